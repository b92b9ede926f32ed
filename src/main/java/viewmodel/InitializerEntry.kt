package viewmodel

import androidx.lifecycle.ViewModel

/**
 * The factory compares modelClass to the requested class by exact equality.
 */
class InitializerEntry<T : ViewModel>(
    val modelClass: Class<T>,
    val initializer: (ComponentHolder) -> T
)

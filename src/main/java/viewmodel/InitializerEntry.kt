/*
 * Pairs a ViewModel class with the lambda that builds it from a ComponentHolder.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras as ComponentHolder

class InitializerEntry<T : ViewModel>(
    val modelClass: Class<T>,
    val initializer: (ComponentHolder) -> T
)

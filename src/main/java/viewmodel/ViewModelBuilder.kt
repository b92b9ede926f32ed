/*
 * viewModelFactory runs the block on a fresh InitializerBuilder and builds the result.
 * addViewModelInitializer takes the class from its reified type argument.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras as ComponentHolder

inline fun <reified VM : ViewModel> InitializerBuilder.addViewModelInitializer(
    noinline initializer: (ComponentHolder) -> VM
) {
    // VM::class needs the reified VM, and noinline lets the lambda be stored.
    addInitializer(VM::class, initializer)
}

fun viewModelFactory(
    builder: InitializerBuilder.() -> Unit
): ViewModelProvider.Factory {
    return InitializerBuilder().apply(builder).build()
}

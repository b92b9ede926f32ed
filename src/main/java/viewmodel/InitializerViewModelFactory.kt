package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras as ComponentHolder

class InitializerViewModelFactory(
    private vararg val initializers: InitializerEntry<*>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: ComponentHolder): T {
        var viewModel: T? = null
        // Every entry is scanned with no early exit, so when several share a class, the last
        // registered one decides.
        initializers.forEach {
            // Class equality is exact, so an entry registered for a subclass or superclass never
            // matches.
            if (it.modelClass == modelClass) {
                // if we found the correct initializer we invoke the provided lambda;
                // a later matching initializer replaces an earlier result.
                viewModel = it.initializer.invoke(extras) as? T
            }
            // otherwise vm stays as it is
        }

        return viewModel
            // throws exception if vm is null
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}

/*
 * Collects ViewModel initializers keyed by class and turns them into an
 * InitializerViewModelFactory. Each addInitializer call appends one entry in call order, and build
 * hands over the whole list.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras as ComponentHolder
import kotlin.reflect.KClass
import androidx.lifecycle.viewmodel.ViewModelFactoryDsl as DslBuilderMarker

@DslBuilderMarker
class InitializerBuilder {
    private val initializers = mutableListOf<InitializerEntry<*>>()

    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (ComponentHolder) -> T
    ) {
        // Duplicate classes are kept, and the factory lets the last matching entry win.
        initializers.add(InitializerEntry(clazz.java, initializer))
    }

    /**
     * The factory gets a new array, so entries added after this call do not reach it.
     */
    fun build(): ViewModelProvider.Factory = InitializerViewModelFactory(
        *initializers.toTypedArray()
    )
}

/*
 * Lets ViewModelProvider build view models from a Dagger-supplied map of class to Provider,
 * calling the provider of the exact requested class on every create.
 */
package com.sellarel.jlimomapprototype.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * A class with no binding in ViewModelModule is refused.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass]
            ?: throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
        // The cast is unchecked and relies on each map key matching the class its provider builds.
        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
    }
}

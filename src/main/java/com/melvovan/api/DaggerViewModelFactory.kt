/*
 * Creates ViewModels from a map of Dagger-injected providers keyed by class. The factory is handed
 * to ViewModelProvider, which calls create for each ViewModel it needs.
 */
package com.melvovan.api

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
@Suppress("UNCHECKED_CAST")
class DaggerViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Tries an exact key match first. If there is none, it uses the first registered class
        // that is assignable to the requested one, so asking for a base type returns a subtype. An
        // unmatched class throws.
        val creator =
            creators[modelClass] ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
                ?: throw IllegalArgumentException("unknown model class $modelClass")
        try {
            return creator.get() as T
        } catch (e: Exception) {
            // Any failure from the provider is wrapped in a RuntimeException.
            throw RuntimeException(e)
        }
    }
}

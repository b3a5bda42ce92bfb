// Stand-in for the Koin 2.0 package org.koin.android.viewmodel.ext.android (koin-android-viewmodel,
// built on android.arch and not usable with AndroidX): the same viewModel / getViewModel /
// sharedViewModel calls, delegating to koin-androidx-viewmodel 2.0.1.
package org.koin.android.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ext.android.getViewModel as xGetViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as xSharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel as xViewModel

inline fun <reified T : ViewModel> LifecycleOwner.viewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = xViewModel(qualifier, parameters)

inline fun <reified T : ViewModel> LifecycleOwner.getViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): T = xGetViewModel(qualifier, parameters)

inline fun <reified T : ViewModel> Fragment.sharedViewModel(
    qualifier: Qualifier? = null,
    noinline from: () -> ViewModelStoreOwner = { requireActivity() },
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = xSharedViewModel(qualifier, from, parameters)

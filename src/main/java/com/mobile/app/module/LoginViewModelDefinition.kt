/*
 * Koin definition that builds a LoginViewModel, resolving each of its three constructor arguments
 * from the scope by its declared parameter type.
 */
package com.mobile.app.module

import com.mobile.app.business.auth.viewModel.LoginViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val LoginViewModelDefinition: Scope.(DefinitionParameters) -> LoginViewModel = {
    LoginViewModel(
        get(),
        get(),
        get()
    )
}

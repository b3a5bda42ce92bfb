/*
 * Koin definition returning a SplashViewModel wired to the ISplashService resolved from the scope,
 * with a new view model built on every invoke.
 */
package com.mobile.app.module

import com.mobile.app.business.splash.viewmodel.ISplashService
import com.mobile.app.business.splash.viewmodel.SplashViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SplashViewModelDefinition : Function2<Scope, DefinitionParameters, SplashViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SplashViewModel {
        return SplashViewModel(scope.get<ISplashService>())
    }
}

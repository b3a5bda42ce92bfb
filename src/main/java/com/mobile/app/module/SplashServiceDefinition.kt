/*
 * Koin definition function that builds a SplashService around the scope's ApiService.
 */
package com.mobile.app.module

import com.mobile.app.business.splash.viewmodel.SplashService
import com.mobile.app.networkbase.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * It is registered under ISplashService, so it must be requested by that interface.
 */
internal object SplashServiceDefinition : Function2<Scope, DefinitionParameters, SplashService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SplashService {
        return SplashService(scope.get<ApiService>())
    }
}

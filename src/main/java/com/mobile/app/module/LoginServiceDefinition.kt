/*
 * Koin definition function that builds a LoginService around the scope's ApiService; it is
 * registered under ILoginService, so it is resolved only through that interface.
 */
package com.mobile.app.module

import com.mobile.app.business.auth.service.LoginService
import com.mobile.app.networkbase.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginServiceDefinition : Function2<Scope, DefinitionParameters, LoginService>   {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginService {
        return LoginService(scope.get<ApiService>())
    }
}

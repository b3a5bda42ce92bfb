/*
 * Koin definition that constructs CustomerServiceImpl around the ApiService resolved from the
 * scope, so the service uses whatever ApiService the container provides.
 */
package com.mobile.app.module

import com.mobile.app.business.ada.CustomerServiceImpl
import com.mobile.app.networkbase.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomerServiceDefinition : Function2<Scope, DefinitionParameters, CustomerServiceImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CustomerServiceImpl {
        return CustomerServiceImpl(scope.get<ApiService>())
    }
}

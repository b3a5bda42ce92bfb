/*
 * Koin definition function that builds a CclService around the scope's ApiService.
 */
package com.mobile.app.module

import com.mobile.app.business.ccl.viewmodel.CclService
import com.mobile.app.networkbase.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * It is registered under ICclService, so callers must ask for the interface, not this concrete
 * type.
 */
internal object CclServiceDefinition : Function2<Scope, DefinitionParameters, CclService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CclService {
        return CclService(scope.get<ApiService>())
    }
}

/*
 * Koin definition function that wraps the scope's ApiService in a new ProductListService;
 * resolving ApiService fails with a Koin exception if none is defined.
 */
package com.mobile.app.module

import com.mobile.app.business.plp.model.ProductListService
import com.mobile.app.networkbase.ApiService

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductListServiceDefinition : (Scope, DefinitionParameters) -> ProductListService {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): ProductListService {
        val apiService: ApiService = scope.get()
        return ProductListService(apiService)
    }
}

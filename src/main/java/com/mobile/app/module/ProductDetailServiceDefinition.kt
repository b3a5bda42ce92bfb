/*
 * Koin definition function that builds a ProductDetailService from the scope's ApiService.
 */
package com.mobile.app.module

import com.mobile.app.business.pdp.model.ProductDetailService
import com.mobile.app.networkbase.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductDetailServiceDefinition :
    Function2<Scope, DefinitionParameters, ProductDetailService> {
    /**
     * It is registered under IProductDetailService, so lookups by the concrete
     * ProductDetailService type will not find it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductDetailService {
        return ProductDetailService(scope.get<ApiService>())
    }
}

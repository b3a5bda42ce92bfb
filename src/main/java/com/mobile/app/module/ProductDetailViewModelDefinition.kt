/*
 * Koin definition function that builds a ProductDetailViewModel from the IProductDetailService in
 * the scope; that interface lives under a different root package than the view model.
 */
package com.mobile.app.module

import com.melvovan.refactor.business.myaccountv3.model.IProductDetailService
import com.mobile.app.business.pdp.viewmodel.ProductDetailViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductDetailViewModelDefinition : (Scope, DefinitionParameters) -> ProductDetailViewModel {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): ProductDetailViewModel {
        // Lookup is by interface type, so resolution fails if nothing is bound as
        // IProductDetailService.
        val service: IProductDetailService = scope.get()
        return ProductDetailViewModel(service)
    }
}

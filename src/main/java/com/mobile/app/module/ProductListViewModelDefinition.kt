/*
 * Koin definition function that builds a ProductListViewModel from the IProductListService in the
 * scope.
 */
package com.mobile.app.module

import com.mobile.app.business.plp.model.IProductListService
import com.mobile.app.business.plp.viewmodel.ProductListViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductListViewModelDefinition : (Scope, DefinitionParameters) -> ProductListViewModel {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): ProductListViewModel {
        // Resolved by the interface type, so the ProductListService definition must also be bound
        // as IProductListService for this lookup to succeed.
        val productListService: IProductListService = scope.get()
        return ProductListViewModel(productListService)
    }
}

/*
 * Koin definition that builds a WishListViewModel around the IWishListService resolved from the
 * scope; a missing service definition makes resolution fail.
 */
package com.mobile.app.module

import com.mobile.app.business.wishlist.model.IWishListService
import com.mobile.app.business.wishlist.viewmodel.WishListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WishListViewModelDefinition : Function2<Scope, DefinitionParameters, WishListViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WishListViewModel {
        return WishListViewModel(scope.get<IWishListService>())
    }
}

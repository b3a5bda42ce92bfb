/*
 * Koin definition that creates a WishListFoldersViewModel, handing it the IWishListFoldersService
 * resolved from the scope at the moment the container calls invoke.
 */
package com.mobile.app.module

import com.mobile.app.business.wishlistfolder.model.IWishListFoldersService
import com.mobile.app.business.wishlistfolder.viewmodel.WishListFoldersViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WishListFoldersViewModelDefinition :
    Function2<Scope, DefinitionParameters, WishListFoldersViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WishListFoldersViewModel {
        return WishListFoldersViewModel(scope.get<IWishListFoldersService>())
    }
}

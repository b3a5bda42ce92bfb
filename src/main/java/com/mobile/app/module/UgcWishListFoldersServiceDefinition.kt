/*
 * Koin definition function that wraps the scope's ApiService in a new UgcWishListFoldersService.
 */
package com.mobile.app.module

import com.mobile.app.business.wishlistfolder.model.UgcWishListFoldersService
import com.mobile.app.networkbase.ApiService

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UgcWishListFoldersServiceDefinition : (Scope, DefinitionParameters) -> UgcWishListFoldersService {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): UgcWishListFoldersService {
        // Resolved by type from the scope passed in by Koin; a missing ApiService definition makes
        // this lookup throw instead of returning null.
        val apiService: ApiService = scope.get()
        return UgcWishListFoldersService(apiService)
    }
}

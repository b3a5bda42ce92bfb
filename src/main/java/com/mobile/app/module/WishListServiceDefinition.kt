/*
 * Koin definition that builds WishListService around the ApiService resolved from the container,
 * so creation fails if ApiService is not declared.
 */
package com.mobile.app.module

import com.mobile.app.business.wishlist.model.WishListService
import com.mobile.app.networkbase.ApiService
import org.koin.core.definition.Definition

internal val WishListServiceDefinition: Definition<WishListService> = {
    WishListService(get<ApiService>())
}

package com.melvovan.cart

import android.content.Context

import com.melvovan.api.ApiManager
import com.melvovan.catalog.CatalogManager
import com.melvovan.classes.PreferenceManager
import com.melvovan.models.ProductInfoJsonModel
import com.melvovan.models.ProductJsonModel

/**
 * Serves the edit-cart data requests by passing both lookups to a CatalogManager built from the
 * same context, API manager and preferences. Callbacks are handed through unchanged, so when they
 * run and whether they get null depend on CatalogManager. dispose is not part of the interface, so
 * only holders of the concrete type can call it.
 */
class EditCartInteractor(val context: Context, val apiManager: ApiManager, val preferenceManager: PreferenceManager) :
        EditCartContract.Interactor {

    private val catalogManager = CatalogManager(context, apiManager, preferenceManager)

    override fun getRecommendation(
        cartProducts: List<ProductJsonModel>, callback: (ProductInfoJsonModel?) -> Unit
    ) {
        catalogManager.getRecommendationsForCart(cartProducts, callback)
    }

    override fun getRecentlyViewed(callback: (ProductInfoJsonModel?) -> Unit) {
        catalogManager.getRecentlyViewed(callback)
    }

    fun dispose() {
        catalogManager.dispose()
    }
}

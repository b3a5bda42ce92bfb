/*
 * Supplies the recently viewed product list by delegating to a CatalogManager that is built once
 * from the same context, API manager and preference manager. The callback is passed through
 * unchanged and can receive null.
 */
package com.melvovan.catalog.recentlyviewed

import android.content.Context
import com.melvovan.api.ApiManager
import com.melvovan.catalog.CatalogManager
import com.melvovan.classes.PreferenceManager
import com.melvovan.models.ProductInfoJsonModel

class RecentlyViewedInteractor(val context: Context?, val apiManager: ApiManager, val preferenceManager: PreferenceManager) : RecentlyViewedContract.Interactor {

    val catalogManager = CatalogManager(context, apiManager, preferenceManager)

    override fun getProductList(callback: (productListJson: ProductInfoJsonModel?) -> Unit) {
        catalogManager.getRecentlyViewed(callback)
    }
}

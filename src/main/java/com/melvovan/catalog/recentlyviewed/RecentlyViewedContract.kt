/*
 * Declares the three roles of the recently viewed screen: the interactor fetches product data
 * through a callback, the presenter starts that load, and the view receives the products and a
 * count.
 */
package com.melvovan.catalog.recentlyviewed

import com.melvovan.models.ProductInfoJsonModel
import com.melvovan.models.ProductModelInterface

interface RecentlyViewedContract {

    interface Interactor {
        fun getProductList(callback: (productListJson: ProductInfoJsonModel?) -> Unit)
    }

    interface Presenter {
        fun init()
    }

    interface View {
        fun updateProductAdapter(productList: List<ProductModelInterface>)
        fun setProductCount(productCount: String)
    }
}

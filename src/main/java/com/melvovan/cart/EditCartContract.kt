package com.melvovan.cart

import com.melvovan.models.CartModel
import com.melvovan.models.ProductInfoJsonModel
import com.melvovan.models.ProductJsonModel
import com.melvovan.models.ProductModelInterface

/**
 * Declares the three roles of the edit-cart screen. The presenter asks the interactor for recently
 * viewed and recommended products. The interactor answers through callbacks whose argument is
 * nullable. The presenter then fills or hides the matching view section.
 */
interface EditCartContract {
    interface View {
        fun updateRecentlyViewed(recentlyViewedList: List<ProductModelInterface>)
        fun updateRecommended(recommendedList: List<ProductModelInterface>)
        fun hideRecentlyViewed()
        fun hideRecommendation()
    }

    interface Presenter {
        fun init()
        fun onCartUpdated(cartModel: CartModel)
    }

    interface Interactor {
        fun getRecommendation(cartProducts: List<ProductJsonModel>, callback: (ProductInfoJsonModel?) -> Unit)
        fun getRecentlyViewed(callback: (ProductInfoJsonModel?) -> Unit)
    }
}

/*
 * Fills the edit-cart screen's two product rows. init requests recently viewed products once, and
 * every onCartUpdated requests recommendations for the current cart contents. Both responses are
 * handled the same way. A null response, null list or empty list hides the row. Otherwise each
 * product is wrapped in NativeProductJsonModel and the whole list goes to the view.
 */
package com.melvovan.cart

import com.melvovan.models.CartModel
import com.melvovan.models.NativeProductJsonModel
import com.melvovan.models.ProductInfoJsonModel
import com.melvovan.models.ProductModelInterface

class EditCartPresenter(val editCartView: EditCartContract.View,
                        val editCartInteractor: EditCartContract.Interactor)
    : EditCartContract.Presenter {


    override fun init() {
        editCartInteractor.getRecentlyViewed(handleRecentlyViewed)
    }

    override fun onCartUpdated(cartModel: CartModel) {
        // A cart with a null product list sends no request, so the recommendation row keeps
        // whatever it showed last.
        if (cartModel.prodList != null) {
            val cartProducts = cartModel.prodList
            editCartInteractor.getRecommendation(cartProducts, handleRecommendation)
        }
    }

    /**
     * Declared below init and onCartUpdated but set during construction, so it exists before
     * either method can run.
     */
    private val handleRecentlyViewed: (product: ProductInfoJsonModel?) -> Unit = {
        if (it == null || it.prodList == null || it.prodList.size == 0) {
            editCartView.hideRecentlyViewed()
        } else {
            // A response with two products gives a two-item list in the same order.
            val products = ArrayList<ProductModelInterface>()
            for (product in it.prodList) {
                products.add(NativeProductJsonModel(product))
            }
            editCartView.updateRecentlyViewed(products)
        }
    }

    private val handleRecommendation: (product: ProductInfoJsonModel?) -> Unit = {
        if (it == null || it.prodList == null || it.prodList.size == 0) {
            editCartView.hideRecommendation()
        } else {
            val products = ArrayList<ProductModelInterface>()
            for (product in it.prodList) {
                products.add(NativeProductJsonModel(product))
            }
            editCartView.updateRecommended(products)
        }
    }
}

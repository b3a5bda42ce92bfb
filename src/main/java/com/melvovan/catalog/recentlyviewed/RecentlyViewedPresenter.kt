/*
 * Asks the interactor for recently viewed products and, when the product list is not null, sends
 * the view the count and then the items wrapped as NativeProductJsonModel.
 */
package com.melvovan.catalog.recentlyviewed

import com.melvovan.models.NativeProductJsonModel
import com.melvovan.models.ProductInfoJsonModel

class RecentlyViewedPresenter(val recentlyViewedView: RecentlyViewedContract.View, val recentlyViewedInteractor: RecentlyViewedContract.Interactor) : RecentlyViewedContract.Presenter {

    override fun init() {
        recentlyViewedInteractor.getProductList(handleProductInfo)
    }

    /**
     * A null result or null prodList does nothing, so the view keeps its previous list and count.
     * An empty list sets the count to 0 and empties the adapter.
     */
    val handleProductInfo = { result: ProductInfoJsonModel? ->
        if (result?.prodList != null) {
            var list = ArrayList<NativeProductJsonModel>()
            recentlyViewedView.setProductCount("${result.prodList.size}")

            for(item in result.prodList) {
                list.add(NativeProductJsonModel(item))
            }

            recentlyViewedView.updateProductAdapter(list)
        }
    }
}

/*
 * Declares the comparison tray's roles. The presenter reacts to clicks, long clicks and add,
 * remove and clear actions. The view opens or closes the panel, shows the product list or dialogs,
 * and navigates to a product.
 */
package com.melvovan.catalog.comparison

import com.melvovan.models.ProductModelInterface

interface ComparisonContract {

    interface Presenter {

        fun productOnClick(pid: String)
        fun productOnLongClick(pid: String)
        fun refresh()
        fun addProduct(pid: String)
        fun removeProduct(pid: String)
        fun removeAllProduct()
        fun close()
        fun init()
    }

    interface View {

        fun expandPanel()
        fun closePanel()
        fun updateComparableProducts(productList: List<ProductModelInterface>)
        fun showRemoveProductDialog(pid: String)
        fun showErrorCompareDialog()
        fun goToProductInfo(pid: String)
        fun showClearTrayDialog()

    }

}

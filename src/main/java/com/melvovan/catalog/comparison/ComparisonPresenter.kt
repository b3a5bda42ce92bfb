/*
 * Drives the comparison tray from user actions, using ProductComparisonManager as the store of
 * selected pids. Every change ends in refresh or updateEmptyList. refresh reloads the saved pids
 * and requests their products, while an empty selection pushes an empty list and closes the panel.
 */
package com.melvovan.catalog.comparison

import com.melvovan.models.NativeProductJsonModel
import com.melvovan.models.ProductModelInterface

class ComparisonPresenter(private val comparisonView: ComparisonContract.View, private val productComparisonManager: ProductComparisonManager) : ComparisonContract.Presenter {

    override fun productOnLongClick(pid: String) {
        comparisonView.showRemoveProductDialog(pid)
    }

    override fun productOnClick(pid: String) {
        comparisonView.goToProductInfo(pid)
    }

    override fun refresh() {
        productComparisonManager.readFromPreference()
        // getCompareProducts returns false without making a request when no pids are stored.
        // Otherwise the list update happens only inside the asynchronous callback, and a null
        // response or missing prodList leaves the view unchanged.
        if (!productComparisonManager.getCompareProducts(callback = { response ->
            response?.prodList?.let { prodList ->
                val list = mutableListOf<ProductModelInterface>()
                prodList.forEach { product ->
                    list.add(NativeProductJsonModel(product))
                }
                comparisonView.updateComparableProducts(list)
            }
        })) {
            updateEmptyList()
        }
    }

    override fun addProduct(pid: String) {
        if(productComparisonManager.addToCompare(pid)){
            refresh()
        } else {
            comparisonView.showErrorCompareDialog()
        }
        // The panel expands after both outcomes, including a rejected add.
        comparisonView.expandPanel()
    }

    override fun removeProduct(pid: String) {
        productComparisonManager.removeProduct(pid)
        refresh()
    }

    override fun removeAllProduct() {
        productComparisonManager.removeAllProduct()
        updateEmptyList()
    }

    private fun updateEmptyList() {
        val list = mutableListOf<ProductModelInterface>()
        comparisonView.updateComparableProducts(list)
        close()
    }

    override fun close() {
        comparisonView.closePanel()
    }

    override fun init() {

    }

}

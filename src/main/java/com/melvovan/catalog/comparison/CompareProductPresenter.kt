/*
 * On init, asks the interactor for the compare products and passes whatever list its callback
 * delivers straight to the view, unchanged.
 */
package com.melvovan.catalog.comparison

class CompareProductPresenter(
        val compareProductView: CompareProductContract.View,
        val compareProductInteractor: CompareProductContract.Interactor) : CompareProductContract.Presenter {

    override fun init() {
        compareProductInteractor.getCompareProducts(
                callback = { compareProductList ->
                    compareProductView.updateCompareProducts(compareProductList)
                })
    }
}

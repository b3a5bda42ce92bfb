/*
 * Declares the three roles of the comparison screen: the presenter starts a load, the interactor
 * fetches products, and the view shows them.
 */
package com.melvovan.catalog.comparison

import com.melvovan.models.DetailProductModelInterface

interface CompareProductContract {

    interface Presenter{
        fun init()
    }

    interface View{
        fun updateCompareProducts(list: List<DetailProductModelInterface>)
    }

    interface Interactor{
        fun getCompareProducts(callback: (List<DetailProductModelInterface>) -> Unit)
    }
}

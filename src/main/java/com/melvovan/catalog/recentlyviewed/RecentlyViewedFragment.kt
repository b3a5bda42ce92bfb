/*
 * Shows recently viewed products on top of the shared product list screen and builds its own
 * interactor and presenter in onCreate. When the base class calls callApi, the presenter loads the
 * data and calls back into this fragment, which replaces the list contents and the count label.
 */
package com.melvovan.catalog.recentlyviewed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvovan.R
import com.melvovan.catalog.ProductListFragment
import com.melvovan.models.ProductModelInterface

class RecentlyViewedFragment : ProductListFragment(), RecentlyViewedContract.View {

    lateinit var recentlyViewedPresenter: RecentlyViewedContract.Presenter
    lateinit var recentlyViewedInteractor: RecentlyViewedContract.Interactor

    override fun updateProductAdapter(productList: List<ProductModelInterface>) {
        // Skips updates that arrive while the fragment is not attached to its host.
        if(isAdded) {
            this.productList.clear()
            this.productList.addAll(productList)

            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The interactor has to exist first because the presenter takes it as a constructor
        // argument.
        recentlyViewedInteractor = RecentlyViewedInteractor(context, apiManager, preferenceManager)
        recentlyViewedPresenter = RecentlyViewedPresenter(this, recentlyViewedInteractor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!

            setListTitle(getString(R.string.recently_viewed))

        return view
    }

    override fun callApi() {
        recentlyViewedPresenter.init()
    }

    override fun setProductCount(productCount: String) {
        // Appends the localized results word, so a count of "5" is shown as "5" followed by that
        // word.
        if(isAdded) super.setProductCount("$productCount ${getString(R.string.results)}")
    }

    override fun addToCart(v: View?, action: String?) {
       super.addToCart(v, action)
    }
}

/*
 * Cart section view that shows recommended products in a horizontal list. Once a lifecycle owner
 * is attached, it observes the cart view model's recommendation data. Each visible state with a
 * non-null list clears and refills the list given to the adapter at setup, then tells the adapter
 * to redraw.
 */
package com.mobile.app.business.cart.view.sections.recomendation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvovan.R
import com.melvovan.customview.CustomRecyclerView
import com.mobile.app.business.cart.CartItemDecoration
import com.mobile.app.business.cart.CartProductAdapter
import com.mobile.app.business.cart.CartSectionType
import com.mobile.app.business.cart.base.CartBaseSectionView
import com.mobile.app.business.cart.model.CartProductInterface
import com.mobile.app.business.cart.viewmodel.CartViewModel
import com.mobile.app.extensions.observe
import org.koin.java.KoinJavaComponent

class RecommendationView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    CartBaseSectionView(context, attributeSet) {

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.cart_section_title).text =
            context.getString(R.string.recommended_for_you)

        // Each recycler lookup below runs inside the recommendation container, so it finds the
        // list within that container.
        findViewById<View>(R.id.cart_section_recommendation).apply {
            findViewById<CustomRecyclerView>(R.id.cart_section_recyclerview).layoutManager =
                LinearLayoutManager(this@RecommendationView.context, LinearLayoutManager.HORIZONTAL, false)
            findViewById<CustomRecyclerView>(R.id.cart_section_recyclerview).isVerticalScrollBarEnabled = false
            // The adapter gets the same list object that renderList later refills, plus the limit
            // of 15.
            findViewById<CustomRecyclerView>(R.id.cart_section_recyclerview).adapter =
                CartProductAdapter(
                    this@RecommendationView.context,
                    mRecommendationList,
                    limit = limit
                )
            findViewById<CustomRecyclerView>(R.id.cart_section_recyclerview)
                .addItemDecoration(CartItemDecoration(CartSectionType.Recommendation))
        }
    }

    /**
     * Koin resolves the view model here, when the view is built, because value is read straight
     * away.
     */
    private val cartViewModel: CartViewModel = KoinJavaComponent.inject<CartViewModel>(CartViewModel::class.java).value
    private val mRecommendationList = mutableListOf<CartProductInterface>()
    val limit = 15

    /**
     * Observation starts only here, so no recommendations render before a lifecycle owner is
     * attached.
     */
    override fun onLifeCycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.observe(cartViewModel.myRecommendationData) { viewState ->
            render(viewState)
        }
    }

    private fun render(viewState: RecommendationViewState) {
        // A hidden state or a null list leaves the current items and the adapter untouched.
        if (viewState.isVisible)
            viewState.list?.let {
                renderList(it)
            }
    }

    private fun renderList(recommendationList: List<CartProductInterface>) {
        // Clearing and then adding keeps the list instance the adapter was built with.
        mRecommendationList.clear()
        mRecommendationList.addAll(recommendationList)
        findViewById<View>(R.id.cart_section_recommendation)
            .findViewById<CustomRecyclerView>(R.id.cart_section_recyclerview).adapter?.notifyDataSetChanged()
    }

}

/*
 * Shows the buy-again products as a horizontal list inside the cart. initView sets up the recycler
 * view, whose adapter keeps the mBugAgainList instance itself. Once a lifecycle owner is attached,
 * each BuyAgainViewState from the view model goes to render. render either hides the section or
 * refills that same list in place and notifies the adapter. The notify step uses a safe call, so
 * data that arrives before initView has set the adapter only refills the list and does not refresh
 * the view.
 */
package com.mobile.app.business.cart.view.sections.buyagain

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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

@SuppressLint("ViewConstructor")
class BuyAgainView(context: Context, attributeSet: AttributeSet?) : CartBaseSectionView(context, attributeSet) {

    /**
     * Buy Again
     */
    private val mBugAgainList = mutableListOf<CartProductInterface>()


    /**
     * Resolved from Koin right away when the view is built, not lazily.
     */
    private val cartViewModel: CartViewModel = KoinJavaComponent.inject(CartViewModel::class.java).value
    /**
     * Handed to CartProductAdapter together with the list.
     */
    val limit = 15

    override fun initView() {
        super.initView()

        findViewById<TextView>(R.id.cart_section_title).text = context.getString(R.string.ids_lbl_buy_it_again)

        /*Initialize Buy Again Section*/
        findViewById<View>(R.id.cart_section_buy_again).findViewById<CustomRecyclerView>(R.id.cart_section_recyclerview).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        findViewById<View>(R.id.cart_section_buy_again).findViewById<CustomRecyclerView>(R.id.cart_section_recyclerview).isVerticalScrollBarEnabled = false
        // The adapter gets the mutable list instance, which is why renderList changes its contents
        // instead of assigning a new list.
        findViewById<View>(R.id.cart_section_buy_again).findViewById<CustomRecyclerView>(R.id.cart_section_recyclerview).adapter = CartProductAdapter(context, mBugAgainList, limit)
        findViewById<View>(R.id.cart_section_buy_again).findViewById<CustomRecyclerView>(R.id.cart_section_recyclerview).addItemDecoration(
            CartItemDecoration(
                CartSectionType.BuyAgain
            )
        )
    }

    override fun onLifeCycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        // Observation lasts as long as the given owner's lifecycle, and each emitted state is
        // rendered.
        lifecycleOwner.observe(cartViewModel.buyAgainLiveData) {
            render(it)
        }
    }

    private fun render(viewState: BuyAgainViewState) {

        if (viewState.isVisible) {
            findViewById<BuyAgainView>(R.id.cart_bug_again).visibility = View.VISIBLE
            // A visible state with a null list keeps the items already shown.
            viewState.list?.also {
                renderList(it)
            }
        } else {

            // Hiding leaves mBugAgainList as it was, so the old items come back if a later visible
            // state has no list.
            findViewById<BuyAgainView>(R.id.cart_bug_again).visibility = View.GONE
        }

    }

    private fun renderList(bugAgainList: List<CartProductInterface>) {
        mBugAgainList.clear()
        // Copying means later changes to the source list do not reach the adapter until the next
        // render.
        mBugAgainList.addAll(bugAgainList.toMutableList())
        findViewById<View>(R.id.cart_section_buy_again).findViewById<CustomRecyclerView>(R.id.cart_section_recyclerview).adapter?.notifyDataSetChanged()
    }


}

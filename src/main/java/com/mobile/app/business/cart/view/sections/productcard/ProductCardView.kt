/*
 * Shows the cart's products as a vertical list and sends card actions back to the cart view model.
 * initView builds the recycler with a CartProductCardAdapter that reads mProductList and calls
 * back into this view. Once a lifecycle owner is attached, each ProductCardViewState replaces the
 * contents of mProductList and refreshes the adapter. Delete, quantity, wish-list and PDP
 * callbacks become ProductCardEvents posted to productEventsLiveData. The pop-up callback calls
 * the view model directly.
 */
package com.mobile.app.business.cart.view.sections.productcard

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R
import com.melvovan.util.postEvent
import com.mobile.app.business.cart.CartItemDecoration
import com.mobile.app.business.cart.CartProductCardAdapter
import com.mobile.app.business.cart.CartSectionType
import com.mobile.app.business.cart.base.CartBaseSectionView
import com.mobile.app.business.cart.model.IProductCardInterface
import com.mobile.app.business.cart.viewmodel.CartViewModel
import com.mobile.app.extensions.observe
import org.koin.java.KoinJavaComponent

class ProductCardView(context: Context, attributeSet: AttributeSet?) :
    CartBaseSectionView(context, attributeSet), CartProductCardAdapter.CartProductCardCallback {

    /**
     * This is the same instance given to the adapter in initView. render mutates it in place.
     */
    private val mProductList = mutableListOf<IProductCardInterface>()
    private val cartViewModel: CartViewModel = KoinJavaComponent.inject(CartViewModel::class.java).value

    init {
        // On API level P only, the view declares no overlapping rendering, so alpha is applied
        // without an offscreen layer.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            forceHasOverlappingRendering(false)
        }
    }

    override fun onLifeCycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.observe(cartViewModel.productsLiveData) {
            render(it)
        }
    }

    private fun render(viewState: ProductCardViewState) {
        // The list is cleared first, so a null list empties the section. The my-list view differs
        // here: it keeps its old items when the list is null.
        mProductList.clear()
        viewState.list?.let {
            mProductList.addAll(it)
        }
        // This is a full refresh, so every visible card rebinds after each state.
        findViewById<RecyclerView>(R.id.cart_section_recyclerview).adapter?.notifyDataSetChanged()
    }

    override fun initView() {
        super.initView()
        findViewById<RecyclerView>(R.id.cart_section_recyclerview).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.cart_section_recyclerview).isHorizontalScrollBarEnabled =
            false
        findViewById<RecyclerView>(R.id.cart_section_recyclerview).adapter =
            CartProductCardAdapter(context, mProductList, this)
        findViewById<RecyclerView>(R.id.cart_section_recyclerview).addItemDecoration(
            CartItemDecoration(CartSectionType.ProductCard)
        )
    }

    override fun deleteSingleItem(pid: Int) {
        cartViewModel.productEventsLiveData.postEvent(DeleteSingleItemEvent(pid))
    }

    override fun updateQuantity(pid: Int, quantity: Int) {
        cartViewModel.productEventsLiveData.postEvent(UpdateQuantityEvent(pid, quantity))
    }

    override fun moveToWishList(pid: String) {
        cartViewModel.productEventsLiveData.postEvent(MoveToWishListEvent(pid))
    }

    override fun gotoPDPPage(pid: String?) {
        cartViewModel.productEventsLiveData.postEvent(GotoPDPPage(pid))
    }

    /**
     * This action is not turned into an event. The coupon code and display type, either of which
     * may be null, go straight to getCouponCodeInfo.
     */
    override fun showPopUpMessage(couponCode: String?, displayType: Int?) {
        cartViewModel.getCouponCodeInfo(couponCode,displayType)
    }
}

/*
 * Shows the cart header: item-count title, two underlined removal links with confirmation dialogs,
 * and a list of order-level errors. initView wires the links and the errors list. Once a lifecycle
 * owner is attached, each cart update is turned into a product count and an out-of-stock flag,
 * which drive the title and what is visible. A confirmed dialog only posts a HeaderEvent to the
 * shared view model, and the removal itself happens elsewhere.
 */
package com.mobile.app.business.cart.view.sections.header

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.DialogFactory
import com.melvovan.util.DialogUtil
import com.melvovan.util.postEvent
import com.mobile.app.business.cart.CartItemDecoration
import com.mobile.app.business.cart.CartProductCardErrorAdapter
import com.mobile.app.business.cart.CartSectionType
import com.mobile.app.business.cart.base.CartBaseSectionView
import com.mobile.app.business.cart.model.Cart
import com.mobile.app.business.cart.viewmodel.CartViewModel
import com.mobile.app.extensions.observe
import kotlinx.android.synthetic.main.cart_section_header.view.*
import org.koin.java.KoinJavaComponent

class HeaderView(context: Context, attributeSet: AttributeSet?) :
    CartBaseSectionView(context, attributeSet) {

    private val cartViewModel: CartViewModel = KoinJavaComponent.inject(CartViewModel::class.java).value
    /**
     * Stays null until initView runs, and until then showOrderLevelErrors skips setList without
     * failing.
     */
    private var adapter: CartProductCardErrorAdapter? = null


    override fun initView() {
        super.initView()

        // Starts at 0 so the title is never left with the raw {0} placeholder before the first
        // cart update.
        header_section_title.text =
            context.getString(R.string.ids_items_in_your_cart).replace("{0}", "0")

        // remove all items
        header_remove_all_items?.apply {
            makeUnderlined()
            setOnClickListener {
                val bundle = Bundle().apply {
                    putString("EXTRA_TITLE", context.getString(R.string.remove_all_items))
                    putString("EXTRA_CONTENT", context.getString(R.string.remove_all_items_confirm))
                    putString("EXTRA_LEFT_BUTTON", context.getString(R.string.cancel))
                    putString("EXTRA_RIGHT_BUTTON", context.getString(R.string.confirm))
                }
                // onButton2 dismisses the dialog and then requests removal, onButton1 only
                // dismisses, and onButton3 does nothing.
                val dialogFragment = DialogFactory.getDialogWithBundle(DialogFactory.REMOVE_ALL_ITEMS_IN_CART_DIALOG, bundle, object : OnDialogAction {
                    override fun onButton1(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                    }

                    override fun onButton2(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                        removeAllProduct()
                    }

                    override fun onButton3(dialogFragment: DialogFragment) {
                    }
                })
                (context as? FragmentActivity)?.let {
                    DialogUtil.showForceDialog(it, dialogFragment)
                }
            }
        }

        // remove out of stock
        header_remove_out_of_stock?.apply {
            makeUnderlined()
            setOnClickListener {
                val bundle = Bundle().apply {
                    putString("EXTRA_TITLE", context.getString(R.string.ids_remove_out_of_stock))
                    putString("EXTRA_CONTENT", context.getString(R.string.ids_remove_out_of_stock_from_cart))
                    putString("EXTRA_LEFT_BUTTON", context.getString(R.string.cancel))
                    putString("EXTRA_RIGHT_BUTTON", context.getString(R.string.confirm))
                }
                // Same flow as remove-all, but confirming posts RemoveOutOfStockEvent instead.
                val dialogFragment = DialogFactory.getDialogWithBundle(DialogFactory.REMOVE_OOS_ITEMS_IN_CART_DIALOG, bundle, object : OnDialogAction {
                    override fun onButton1(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                    }

                    override fun onButton2(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                        removeOutOfStockProduct()
                    }

                    override fun onButton3(dialogFragment: DialogFragment) {
                    }
                })
                (context as? FragmentActivity)?.let {
                    DialogUtil.showForceDialog(it, dialogFragment)
                }
            }
        }

        header_errors?.run {
            layoutManager = LinearLayoutManager(this@HeaderView.context, LinearLayoutManager.VERTICAL, false)
        }

        // The adapter is kept in a field so each cart update can swap its error list.
        adapter = CartProductCardErrorAdapter(context, null)
        header_errors?.adapter = adapter
        header_errors?.addItemDecoration(CartItemDecoration(CartSectionType.Header))
    }

    internal fun removeAllProduct() {
        // This only publishes the event on headerEventsLiveData, and whichever observer receives
        // it performs the removal.
        cartViewModel.headerEventsLiveData.postEvent(RemoveAllEvent)
    }

    internal fun removeOutOfStockProduct() {
        cartViewModel.headerEventsLiveData.postEvent(RemoveOutOfStockEvent)
    }

    override fun onLifeCycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.observe(cartViewModel.cartModelLiveData) {
            // prodQty is text: "3" gives 3, while null or a non-number such as "abc" gives 0.
            val productCount = it.cart?.prodQty?.toIntOrNull() ?: 0
            var hasOutOfStockProducts = false
            it.cart?.prodList?.let {
                // Null products and null flags count as in stock, and a null prodList leaves the
                // flag false.
                hasOutOfStockProducts = it.any { prod -> prod?.isOutOfStock == true }
            }
            render(productCount, hasOutOfStockProducts)


            showOrderLevelErrors(it.cart)

        }
    }

    private fun showOrderLevelErrors(cart: Cart.CartModel?) {
        // A null cart or a null or empty error list hides the section. Otherwise null entries are
        // dropped before setList.
        if (cart?.basketErrLst.isNullOrEmpty()) {
            header_errors?.visibility = View.GONE
        } else {
            adapter?.setList(cart?.basketErrLst?.filterNotNull())
            header_errors?.visibility = View.VISIBLE
        }
    }

    /**
     * Example: a count of 3 with out-of-stock items shows both links and the divider. A count of 3
     * without such items shows only remove-all. A count of 0 hides all three, whatever the flag
     * says.
     */
    private fun render(productCount: Int, hasOutOfStockProducts: Boolean) {
        header_section_title.text =
            context.getString(R.string.ids_items_in_your_cart).replace("{0}", productCount.toString())

        val isEmpty = productCount == 0
        header_remove_all_items.visibility = if (isEmpty) View.GONE else View.VISIBLE
        header_remove_out_of_stock.visibility =
            if (!isEmpty && hasOutOfStockProducts) View.VISIBLE else View.GONE
        header_divider.visibility =
            if (isEmpty || !hasOutOfStockProducts) View.GONE else View.VISIBLE
    }
}

/*
 * Puts the first disclaimer's tooltip message from the cart into a one-line text view that can be
 * expanded, as a Groupie list item. When the view holder is created, it starts observing the cart
 * LiveData each time the view is attached and stops each time it is detached. Each cart update
 * then goes from the observer to render. bind only tags the view.
 */
package com.mobile.app.business.cart.view.sections.disclaimer

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.melvovan.R
import com.melvovan.models.OrderDisclaimersItem
import com.mobile.app.business.cart.CartSectionType
import com.mobile.app.business.cart.base.CartLifeCycleOwnerCastException
import com.mobile.app.business.cart.model.Cart
import com.mobile.app.business.cart.viewmodel.CartViewModel
import com.mobile.app.extensions.observe
import com.mobile.app.exts.toSpannedString
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.cart_disclaimer.view.*
import org.koin.java.KoinJavaComponent

class DisclaimerSection : Item() {
    /**
     * Fetched from Koin when the item is constructed, and shared by every view holder this item
     * creates.
     */
    private val cartViewModel: CartViewModel = KoinJavaComponent.inject(CartViewModel::class.java).value

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Content is not set here, because render fills it from the cart observer.
        viewHolder.containerView.tag = CartSectionType.Disclaimer
    }

    override fun getLayout(): Int = R.layout.cart_disclaimer

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        // The view's context must be a LifecycleOwner, otherwise creating the view holder throws
        // CartLifeCycleOwnerCastException.
        val owner = itemView.context as? LifecycleOwner ?: throw CartLifeCycleOwnerCastException()
        // Registered while this itemView is attached, so each cart update re-renders it directly
        // without a rebind.
        val observer = Observer<Cart?> { cart ->
            if (cart != null) render(itemView, cart)
        }
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                cartViewModel.cartModelLiveData.observe(owner, observer)
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Removing the observer on detach stops cart updates from reaching an off-screen
                // view, and the next attach registers it again.
                cartViewModel.cartModelLiveData.removeObserver(observer)
            }
        })
        return super.createViewHolder(itemView)
    }

    private fun render(itemView: View, model: Cart) {

        // A null inner cart or null disclaimer list stops here, and an empty list stops at the
        // next check, so earlier text stays in place.
        val disclaimers =
            model.cart?.orderDisclaimers ?: return

        if (disclaimers.isNullOrEmpty()) {
            return
        }

        // Only the first disclaimer is shown, and a null first entry or a null message renders
        // nothing.
        val theFirtOne: OrderDisclaimersItem = disclaimers[0] ?: return
        val msg = theFirtOne.toolTipMessage ?: return


        // setMainText receives the plain text of this converted message through toString.
        val spannedMsg = msg.toSpannedString()

        // The show-less and show-more labels are set before the text and the one-line limit, and
        // each safe call skips a missing view.
        itemView.cart_disclaimer_msg?.addShowLessText(itemView.context.getString(R.string.show_less))
        itemView.cart_disclaimer_msg?.addShowMoreText(itemView.context.getString(R.string.show_more))
        itemView.cart_disclaimer_msg?.setMainText(spannedMsg.toString())
        itemView.cart_disclaimer_msg?.setShowingLine(1)


    }
}

/*
 * Screen that shows the cart fragment: on creation it binds views, sets the toolbar title and
 * hands the launching intent's extras to the fragment before opening it. newIntent builds that
 * intent, so any string list it attaches reaches the fragment as an argument.
 */
package com.mobile.app.business.checkout.cart.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import butterknife.ButterKnife

import com.melvovan.R
import com.mobile.app.business.base.CheckoutActivity

import java.io.Serializable
import java.util.ArrayList

class CheckoutCartActivity : CheckoutActivity() {
    val checkoutCartFragment = CheckoutCartFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)

        setToolBarTitle(getString(R.string.cart))

        // Assigned before openFragment so the fragment gets these extras as its arguments.
        checkoutCartFragment.arguments = intent.extras
        openFragment(checkoutCartFragment, "checkoutCartFragment")
    }

    fun setCartTitle(cartCount: Int) {
        // For a count of 3 the title is the cart string followed by " (3)".
        super.updateTitle(getString(R.string.cart) + " (" + cartCount + ")")
    }

    companion object {
        const val PRODUCT_ITEMS = "prod_items"

        @JvmStatic
        fun newIntent(context: Context, list: ArrayList<String>?): Intent {
            val intent = Intent(context, CheckoutCartActivity::class.java)
            if (list != null) {
                // The cast selects the Serializable overload of putExtra, and the extra is left
                // out when the list is null.
                intent.putExtra(PRODUCT_ITEMS, list as Serializable)
            }
            return intent
        }
    }
}

/*
 * Hosts the cart screen. On first creation, and again on each new intent, openFragment reads an
 * optional JSON array of product lines from the intent and adds each one to the CartViewModel. It
 * then opens a new CartFragmentR built from that intent. The toolbar share item forwards taps to
 * the fragment that is found by tag, so sharing works only while such a fragment exists.
 */
package com.mobile.app.business.cart.view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity
import com.mobile.app.business.cart.viewmodel.CartViewModel
import org.json.JSONArray
import org.koin.android.ext.android.get

class CartActivityR : BaseToolBarActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationRootId = R.id.cart_dest

        setToolBarTitle("")
        // On recreation the fragment is restored and the deep-link products are already in the cart.
        if (savedInstanceState == null) openFragment(intent)
    }

    override fun enableBackArrow(): Boolean = false
    override fun enableToolbarPadding(): Boolean = false

    private fun openFragment(intent: Intent) {
        // The products of a cart deep link are added to the cart, as the legacy cart does.
        intent.getStringExtra("extra_deeplink_cart_payload")?.let { JSONArray(it) }?.let { lines ->
            for (i in 0 until lines.length()) {
                // Each element must be a JSON object; a missing "pid" gives an empty string and a
                // missing "qty" gives 1, so [{"pid":"A","qty":2},{"pid":"B"}] calls
                // addToCart("A",2) and then addToCart("B",1). A payload that is not a valid array
                // makes JSONArray throw.
                get<CartViewModel>().addToCart(lines.getJSONObject(i).optString("pid"), lines.getJSONObject(i).optInt("qty", 1))
            }
        }
        CartFragmentR.newInstance(intent).run {
            openFragment(this)
        }
    }

    private fun getFragment(): CartFragmentR? {
        // Returns null when no fragment has that tag or it is of another type, and then the share
        // tap does nothing.
        return supportFragmentManager.findFragmentByTag(CartFragmentR::class.java.simpleName) as? CartFragmentR
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // REMOVE TEXT FROM AUTOCOMPLETE
        if (this.searchBoxEditText != null) this.searchBoxEditText.setText("")
        // setOnMenuItemClickListener returns the item, so a present share item is also made
        // visible; an absent item is skipped.
        menu.findItem(R.id.action_share)?.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                getFragment()?.share()
                return true
            }
        })?.isVisible = true
        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets later reads of getIntent see the newest deep link.
        this.intent = intent
        // This path ignores savedInstanceState, so every new intent adds its payload products
        // again and opens a fresh fragment.
        intent?.run {
            openFragment(this)
        }
    }

}

/*
 * Hosts the GlobalAir locker map page for one shipping method in a back-arrow toolbar screen.
 * newIntent builds the launch intent: it copies the caller's bundle, marks the page as needing
 * auth, and builds a map-widget URL from the method id and name, the app language, the address's
 * country and postal code, and a return URL on the same checkout domain. onCreate sets the title,
 * then shows a GlobalAirLockerWebViewFragment built from this intent. Both the toolbar arrow and
 * the system back button pass back handling to that fragment.
 */
package com.mobile.app.business.shippingmethod.view.locker

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import com.melvovan.R
import com.melvovan.activities.base.BaseBackArrowToolBarActivity
import com.melvovan.classes.PreferenceManager
import com.melvovan.fragments.WebViewFragment
import com.mobile.app.business.checkout.orderreview.model.orderreview.ShippingAddress

class GlobalAirLockerWebViewActivity : BaseBackArrowToolBarActivity() {

    private var mWebViewFragment: WebViewFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras

        // With no extras or no display name, the fixed fallback title is used.
        val shippingMethodDisplayName = extras?.getString("EXTRA_SHIPPING_METHOD_DISPLAY_NAME")
                ?: "Shopwise"
        title = shippingMethodDisplayName
        toolBar.setNavigationIcon(R.drawable.icon_back_white)
        toolBar.setNavigationOnClickListener { this@GlobalAirLockerWebViewActivity.onBackPressed() }

        // The fragment receives this intent's extras as its arguments, so the url set by newIntent
        // travels with them; newInstance returns a plain Fragment, hence the cast.
        mWebViewFragment = GlobalAirLockerWebViewFragment.newInstance(intent) as WebViewFragment
        mWebViewFragment?.let {
            openFragment(it, "webview")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        hideCartButton()
        hideSearchButton()
        return true
    }

    /**
     * super.onBackPressed is not called, so whether the screen closes is left entirely to the
     * fragment's executeBackAction.
     */
    override fun onBackPressed() {
        mWebViewFragment?.executeBackAction()
    }

    companion object {

        /**
         * The caller's bundle is merged into the intent after the auth flag, so a bundle carrying
         * the same key would replace that flag.
         */
        fun newIntent(context: Context, bundle: Bundle): Intent {
            val intent = Intent(context, GlobalAirLockerWebViewActivity::class.java)
            intent.putExtra("WEB_VIEW_NEEDS_AUTH", true)
            intent.putExtras(bundle)

            // Bundle.get is untyped, so an id or name of any type is accepted and placed in the
            // URL through its string form.
            val shippingMethodId = bundle.get("EXTRA_SHIPPING_METHOD_ID")
            val shippingMethodName = bundle.get("EXTRA_SHIPPING_METHOD_NAME")
            val language = PreferenceManager.getInstance().languageCode
            // as? gives null when the parcelable is missing or of another type, which leaves the
            // postal code null and the country code empty.
            val shippingAddress = bundle.getParcelable<Parcelable>("EXTRA_SHIPPING_ADDRESS") as? ShippingAddress
            val postalCode = shippingAddress?.postalCode
            val countryCode = shippingAddress?.countryCode ?: ""
            val checkoutWebDomain = PreferenceManager.getInstance().checkoutWebDomain
            // This is the path GlobalAirWebViewClient watches for to capture the chosen locker; it
            // is appended unencoded as the last query parameter.
            val returnUrl = checkoutWebDomain + "/transactions/simple-checkout/map-returnUrl"
            // The method name and postal code are URL-encoded; other values go into the query as
            // they are. A missing method id, name or postal code
            // appears as the text "null", and a missing country code gives an empty value.
            val url = checkoutWebDomain + "/transactions/simple-checkout/map-widget?" +
                    "shippingServiceID=$shippingMethodId" +
                    "&language=$language" +
                    "&countryCode=$countryCode" +
                    "&serviceName=" + Uri.encode("$shippingMethodName") +
                    "&zipCode=" + Uri.encode("$postalCode") +
                    "&disableHeaderFooter=true" +
                    "&returnUrl=$returnUrl"

            // Set after putExtras, so this url replaces any url the bundle already held.
            intent.putExtra("url", url)

            return intent
        }
    }
}

/*
 * Opens the locker map page for a shipping method, without the auth flag, language, method name or
 * postal code that the GlobalAir screen sends. newIntent returns null when the bundle has no
 * shipping method id, so callers must handle a missing intent. Otherwise it copies the bundle and
 * adds a map-widget URL. onCreate titles the screen, shows a LockerWebViewFragment built from the
 * extras, and routes both the toolbar arrow and system back to that fragment.
 */
package com.mobile.app.business.shippingmethod.view.locker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import com.melvovan.R
import com.melvovan.activities.base.BaseBackArrowToolBarActivity
import com.melvovan.classes.PreferenceManager
import com.mobile.app.business.checkout.orderreview.model.orderreview.ShippingAddress

class LockerWebViewActivity : BaseBackArrowToolBarActivity() {

    private var lockerWebViewFragment: LockerWebViewFragment? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras

        val shippingMethodDisplayName = extras?.getString("EXTRA_SHIPPING_METHOD_DISPLAY_NAME")
            ?: "Shopwise"
        title = shippingMethodDisplayName
        toolBar.setNavigationIcon(R.drawable.icon_back_white)
        toolBar.setNavigationOnClickListener { this@LockerWebViewActivity.onBackPressed() }

        // intent.extras may be null and is passed on as it is.
        lockerWebViewFragment = LockerWebViewFragment.newInstance(intent.extras)
        openFragment(lockerWebViewFragment!!)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        hideCartButton()
        hideSearchButton()
        return true
    }

    /**
     * super.onBackPressed is not called; closing the screen is left to the fragment.
     */
    override fun onBackPressed() {
        lockerWebViewFragment?.executeBackAction()
    }

    companion object {

        fun newIntent(context: Context, bundle: Bundle): Intent? {
            val shippingMethodId = bundle.get("EXTRA_SHIPPING_METHOD_ID")
            val shippingAddress = bundle.getParcelable<Parcelable>("EXTRA_SHIPPING_ADDRESS") as? ShippingAddress
            // This is empty when the address is missing or not a ShippingAddress, and an empty
            // value drops the countryCode parameter below.
            val countryCode = shippingAddress?.countryCode ?: ""

            // let runs only for a non-null id; with no id the whole method returns null.
            return shippingMethodId?.let {
                val intent = Intent(context, LockerWebViewActivity::class.java)
                intent.putExtras(bundle)

                val checkoutWebDomain = PreferenceManager.getInstance().checkoutWebDomain
                val returnUrl = checkoutWebDomain + "/transactions/simple-checkout/map-returnUrl"
                // Example: id 7 and country NL give
                // domain/transactions/simple-checkout/map-widget?shippingServiceID=7&countryCode=NL&disableHeaderFooter=true&returnUrl=domain/transactions/simple-checkout/map-returnUrl;
                // no value is URL-encoded.
                val url = (checkoutWebDomain
                        + "/transactions/simple-checkout/map-widget?shippingServiceID="
                        + shippingMethodId
                        + (if (countryCode.isNotBlank()) "&countryCode=$countryCode" else "")
                        + "&disableHeaderFooter=true&returnUrl=$returnUrl")

                // Added after putExtras, so this replaces any url in the copied bundle.
                intent.putExtra("url", url)
                intent
            }
        }
    }
}

/*
 * Top-level helpers for the cart's checkout area. setCheckoutButton enables checkout only when the
 * cart reports isCheckoutDisabled as false; otherwise it shows an error label. A tap runs
 * startCheckout, which picks a country and then uses LoginUtil.launchSecureAction. If the user is
 * signed in, it opens either the native order review or the web view checkout. A begin-checkout
 * analytics event is logged on every tap, whatever the sign-in result.
 */
package com.mobile.app.business.cart.view.sections.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.melvovan.R
import com.melvovan.activities.webview.WebViewCheckoutActivity
import com.melvovan.classes.Paths
import com.melvovan.classes.PreferenceManager
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.LoginUtil
import com.melvovan.util.Utils
import com.melvovan.util.isNativeCheckout
import com.mobile.app.business.cart.model.Cart
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.countrySelectionRequest
import com.mobile.app.business.checkout.orderreview.view.OrderReviewActivity

fun setCheckoutButton(data: Cart?, context: Activity?,checkoutButton:TextView, container: View) {
    // A null Cart, a null inner cart or a null flag all lead to the error branch.
    if (data?.cart?.isCheckoutDisabled == false) {
        checkoutButton.text = context?.getString(R.string.checkout)
        container.background = Utils.getDrawable(context, R.drawable.btn_bg_checkout)
        container.setOnClickListener {
            // data.cart cannot be null here, because the condition read its field and compared it
            // to false.
            startCheckout(context, data.cart!!.basketUrl)
            logEvent(data)
        }
    } else {
        checkoutButton.text = context?.getString(R.string.ids_error_in_cart)
        // The empty listener replaces any earlier checkout listener on the same container.
        container.setOnClickListener { }
        container.background = Utils.getDrawable(context, R.drawable.btn_red_bg_melvovan)
    }
}

fun setOrderTotal(data: Cart?,view:TextView ) {
    // A null Cart, a null cart, or a null or empty total all show the placeholder.
    if (data?.cart?.orderTotal.isNullOrEmpty()) {
        view.text = "--.--"
    } else {
        view.text = data?.cart?.orderTotal

    }
}

private fun startCheckout(context: Activity?, basketUrl: String?) {
    // A shipping country held in countrySelectionRequest wins; otherwise the stored "countryCode"
    // preference is used, and "US" when that is unset.
    val countryCode = countrySelectionRequest.shippingCountry
        ?: PreferenceManager.getInstance().getStringValue("countryCode", "US")

    // If the user is not signed in, the callback does nothing and no checkout opens.
    LoginUtil.launchSecureAction(context) { isSignedIn: Boolean ->
        if (isSignedIn) {
            if (isNativeCheckout(countryCode)) {
                gotoNativeCheckout(context, basketUrl)
            } else {
                gotoLegacyCheckout(context, basketUrl)
            }

        }
    }
}


fun gotoLegacyCheckout(context: Activity?, basketUrl: String?) {
    Intent(context, WebViewCheckoutActivity::class.java).apply {
        // The web view gets the checkout page URL from Paths, and the basket URL is passed as a
        // separate extra.
        putExtra("url", Paths.getCheckoutWebviewUrl(context))
        putExtra("isCheckout", true)
        putExtra("basketUrl", basketUrl)
        putExtra("isSensitive", true)
    }.run {
        context?.startActivity(this)
    }
    // Applies a fade transition to the launch; with a null context both this and the launch are
    // skipped.
    context?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
}
fun gotoNativeCheckout(context: Activity?, basketUrl: String?) {
    Intent(context, OrderReviewActivity::class.java).apply {
        putExtra("basketUrl", basketUrl)
    }.run {
        context?.startActivity(this)
    }

}

private fun logEvent(data: Cart?) {


    AnalyticsUtil.getInstance().logEvent(
        AnalyticsEvent.Builder()
            .asType(AnalyticsEvent.EventType.BEGIN_CHECKOUT)
            .withBundle(Bundle().apply {
                // The inner cart is stored as a parcelable under "items", and a null Cart stores
                // null.
                putParcelable("items", data?.cart)
            })
            .build()
    )
}

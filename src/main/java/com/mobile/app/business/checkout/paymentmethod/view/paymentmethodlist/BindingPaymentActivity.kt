/*
 * Supplies an Intent factory that opens this WebView2Activity subclass on a given URL and title.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist

import android.content.Context
import android.content.Intent

import com.melvovan.activities.webview.WebView2Activity

class BindingPaymentActivity : WebView2Activity() {

    companion object {
        fun newIntent(context: Context, title: String, url: String): Intent {
            val intent = Intent(context, BindingPaymentActivity::class.java)
            // Extras use literal string keys. Besides url and title, it sets the back-button-only
            // and auth flags to true and isCheckoutUrl to false.
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("EXTRA_ONLY_SHOW_BACK_BUTTON", true)
            intent.putExtra("WEB_VIEW_NEEDS_AUTH", true)
            intent.putExtra("isCheckoutUrl", false)

            return intent
        }
    }
}

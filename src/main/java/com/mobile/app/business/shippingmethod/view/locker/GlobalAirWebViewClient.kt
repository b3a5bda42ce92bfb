/*
 * Intercepts page loads in the GlobalAir locker web view. When a URL contains the map return path,
 * its query parameters are copied into a new Address, which is passed to the GlobalAirInteraction,
 * and the load is stopped by returning true. Any other URL, or any exception while parsing or in
 * the callback, returns false so the web view loads the page normally; the exception is only
 * logged.
 */
package com.mobile.app.business.shippingmethod.view.locker

import android.app.Activity
import android.net.Uri
import android.webkit.WebView
import com.melvovan.activities.webview.MyWebViewClient
import com.melvovan.activities.webview.WebViewInterface
import com.melvovan.util.AnalyticsUtil
import com.mobile.app.business.shippingaddress.model.Address
import java.net.URLDecoder

class GlobalAirWebViewClient(activity: Activity, webViewFragment: WebViewInterface, val globalAirInteraction: GlobalAirInteraction) : MyWebViewClient(activity, webViewFragment) {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        try {
            // The return path is matched as a substring anywhere in the URL.
            if (url != null && url.contains("/transactions/simple-checkout/map-returnUrl")) {

                // The URL is parsed as received, and getQueryParameter decodes each
                // value once.
                val matrix = Uri.parse(url)

                // Any parameter missing from the URL leaves its field null.
                val address = Address()
                address.addressId = matrix.getQueryParameter("addressId")
                address.addressLine1 = matrix.getQueryParameter("addressLine1")
                address.addressLine2 = matrix.getQueryParameter("addressLine2")
                address.fullName = matrix.getQueryParameter("name")
                // Here addressLine3 repeats the name parameter, whereas LockerWebViewClient reads
                // addressLine3 from its own parameter.
                address.addressLine3 = address.fullName
                address.addressType = matrix.getQueryParameter("addressType")
                address.city = matrix.getQueryParameter("city")
                // Country code and shipping service id are read only by this client, not by
                // LockerWebViewClient.
                address.countryCode = matrix.getQueryParameter("countryCode")
                address.firstName = matrix.getQueryParameter("firstName")
                address.lastName = matrix.getQueryParameter("lastName")
                address.phoneNumber = matrix.getQueryParameter("phoneNumber")
                address.pickupId = matrix.getQueryParameter("pickupId")
                address.postalCode = matrix.getQueryParameter("postalCode")
                address.regionName = matrix.getQueryParameter("regionName")
                // The fragment later returns this value as the shipping service id in its result.
                address.shippingServiceId = matrix.getQueryParameter("shippingServiceId")
                // The callback runs before true is returned; if it throws, the catch below logs
                // the exception and the method returns false.
                globalAirInteraction.onLockerSelected(address)
                return true
            }
        } catch (e: Exception) {
            AnalyticsUtil.getInstance().logException(e)
        }

        return false
    }
}

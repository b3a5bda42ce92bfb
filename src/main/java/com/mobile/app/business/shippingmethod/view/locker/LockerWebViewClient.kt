/*
 * Web view client for the plain locker map. It refuses pages whose certificate fails validation,
 * reports load errors, and turns the map's return URL into an Address for the
 * LockerAddressSelectedCallback. shouldOverrideUrlLoading first lets NavigationUtil take URLs it
 * can handle through an intent scheme. It then intercepts the return path, and otherwise returns
 * false so the page loads. Both error callbacks close the gray overlay dialog before showing a
 * dialog, but only when the activity is a BaseActivity.
 */
package com.mobile.app.business.shippingmethod.view.locker

import android.app.Activity
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import com.melvovan.activities.base.BaseActivity
import com.melvovan.activities.webview.WebViewInterface
import com.melvovan.classes.Constants
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.Utils
import com.melvovan.util.navigation.NavigationUtil
import com.mobile.app.business.shippingaddress.model.Address
import com.mobile.app.webview.WebViewWithTrackingClient

/**
 * The optional callback comes first, so callers that leave it out must pass the other two
 * arguments by name; without it, a selected address is parsed and then dropped.
 */
class LockerWebViewClient(
    private val lockerAddressSelectedCallback: LockerWebViewFragment.LockerAddressSelectedCallback? = null,
        private val mActivity: Activity,
        private val mWebViewInterface: WebViewInterface) : WebViewWithTrackingClient() {

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
        (mActivity as? BaseActivity)?.dismissGrayOverlayDialog()
        // A certificate that failed validation is never accepted.
        handler.cancel()
        // The user sees the certificate dialog only after the load has been cancelled.
        mWebViewInterface.showCertificateErrorDialog()
    }

    /**
     * The dialogs appear only for a BaseActivity; the log line and the log file are written for
     * any activity.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        (mActivity as? BaseActivity)?.dismissGrayOverlayDialog()

        (mActivity as? BaseActivity)?.showWebViewTaskErrorDialog(Constants.ApiError.DATA)
        // The failing URL, the description and the error code are joined into one text that is
        // used for both logs.
        val error = "failingUrl:  $failingUrl, $description; $errorCode"
        Utils.setLog("MyWebViewClient", "onReceivedError", error)
        Utils.writeLogToInternalStorageFile(mActivity, error, "melvoVanRecentWebviewUrlsLogCat")
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        try {
            // This check comes first, so a URL NavigationUtil can handle is passed to it even if
            // it contains the return path.
            if (NavigationUtil.determineIfCanHandleUrlWithIntentSchema(mActivity, url)) {
                return true
            } else if (url != null && url.contains("/transactions/simple-checkout/map-returnUrl")) {
                // Unlike GlobalAirWebViewClient, this reads no country code or shipping service
                // id, and takes addressLine3 from its own parameter; missing parameters leave
                // fields null.
                val matrix = Uri.parse(url)
                val address = Address()
                address.addressId = matrix.getQueryParameter("addressId")
                address.addressLine1 = matrix.getQueryParameter("addressLine1")
                address.addressLine2 = matrix.getQueryParameter("addressLine2")
                address.addressLine3 = matrix.getQueryParameter("addressLine3")
                address.addressType = matrix.getQueryParameter("addressType")
                address.city = matrix.getQueryParameter("city")
                address.firstName = matrix.getQueryParameter("firstName")
                address.lastName = matrix.getQueryParameter("lastName")
                address.fullName = matrix.getQueryParameter("name")
                address.phoneNumber = matrix.getQueryParameter("phoneNumber")
                address.pickupId = matrix.getQueryParameter("pickupId")
                address.postalCode = matrix.getQueryParameter("postalCode")
                address.regionName = matrix.getQueryParameter("regionName")

                // Even with no callback, true is returned, so the web view never loads the return
                // URL itself.
                lockerAddressSelectedCallback?.addressSelected(address)

                return true
            }
        } catch (ex: Exception) {
            // Any exception from parsing, NavigationUtil or the callback is only logged, and the
            // method then returns false.
            AnalyticsUtil.getInstance().logException(ex)
        }
        return false
    }
}

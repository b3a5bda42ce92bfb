/*
 * Shows the GlobalAir locker map and saves the chosen locker as an address. createWebView installs
 * a GlobalAirWebViewClient, which calls onLockerSelected with the address parsed from the return
 * URL. That address is posted to the address API on the threads set by schedulers. On success, the
 * new address id, the service id and the address go back to the host activity as an OK result, and
 * the activity finishes. On failure, the error is logged and a CANCELED result carrying an error
 * flag is set.
 */
package com.mobile.app.business.shippingmethod.view.locker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.melvovan.fragments.WebViewFragment
import com.melvovan.util.AnalyticsUtil
import com.mobile.app.business.shippingaddress.model.Address
import com.mobile.app.networkbase.ApiService
import com.mobile.app.util.schedulers
import retrofit2.HttpException

class GlobalAirLockerWebViewFragment : WebViewFragment(), GlobalAirInteraction {

    override fun createWebView(container: View?) {
        super.createWebView(container)
        // When the fragment is detached, activity is null, so no GlobalAirWebViewClient is
        // installed and locker selection is not intercepted.
        mWebView.webViewClient = activity?.let {
            GlobalAirWebViewClient(it, this, this)
        }
    }

    override fun onLockerSelected(address: Address) {
        createAddress(address)
    }

    override fun getWebViewCacheStrategy(): Int {
        return -1
    }

    private fun createAddress(address: Address) {
        // Without a context, or if the service or address API is null, no request is sent and no
        // result is ever set.
        context?.let {
            ApiService.getInstance(it)?.getAddressApi()?.createAddress(address)
                    ?.compose(schedulers())
                    ?.subscribe({ responseBody ->
                        // The new address id comes back as a quoted string; strip the quotes.
                        val addressId = responseBody?.string()
                                ?.let { body -> body.substring(1, body.length - 1) }

                        // Example: a body of "42" with its quotes, length 4, gives substring(1, 3)
                        // = 42. A null body leaves addressId null, so no result is set and the
                        // screen stays open.
                        if (addressId != null) {
                            val intent = Intent()
                            intent.putExtra("EXTRA_SHIPPING_ADDRESS_ID", addressId)
                            intent.putExtra("EXTRA_GLOBALAIR_LOCKER_SHIPPING_SERVICE_ID", address.shippingServiceId)
                            intent.putExtra("EXTRA_SHIPPING_LOCKER_ADDR", address)
                            activity?.setResult(Activity.RESULT_OK, intent)
                            activity?.finish()
                        }
                    }, { error ->
                        val errorMsg = if (error is HttpException)
                            // Only an HTTP error adds its error body to the logged message; any
                            // other error adds an empty string, and a missing body appears as the
                            // text null.
                            error.response()?.errorBody()?.string()
                        else
                            ""
                        AnalyticsUtil.getInstance().logEvent("Failed to create pickup address$errorMsg")

                        val intent = Intent()
                        intent.putExtra("EXTRA_PICKUP_LOCATION_ERROR", true)
                        // The result is set before the activity is closed so the caller can see
                        // the error flag.
                        activity?.setResult(Activity.RESULT_CANCELED, intent)
                        finishActivity()
                    })
        }
    }

    companion object {

        /**
         * Both factories only create the fragment and set its arguments; this one uses the
         * intent's extras, which may be null.
         */
        fun newInstance(i: Intent): Fragment {
            val fragment = GlobalAirLockerWebViewFragment()
            fragment.arguments = i.extras
            return fragment
        }

        fun newInstance(bundle: Bundle?): Fragment {
            val fragment = GlobalAirLockerWebViewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}

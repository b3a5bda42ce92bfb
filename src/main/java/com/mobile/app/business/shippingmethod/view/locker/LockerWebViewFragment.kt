/*
 * Shows a web page for choosing a parcel locker and turns the address the page reports into a
 * saved shipping address for the host activity. onCreateView reads the start URL and shipping
 * service id from the fragment arguments, and onViewCreated then loads that URL, so the two must
 * run in that order. When the page's LockerWebViewClient reports a selection, the callback fills
 * in fields from the arguments and posts the address to the address API. On success it returns the
 * new id and the address with RESULT_OK and finishes the activity; on failure it logs the server
 * message and returns RESULT_CANCELED with an error flag.
 */
package com.mobile.app.business.shippingmethod.view.locker

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import com.melvovan.R
import com.melvovan.fragments.WebViewFragment
import com.melvovan.util.AnalyticsUtil
import com.mobile.app.business.checkout.orderreview.model.customs.ShippingService
import com.mobile.app.business.checkout.orderreview.model.orderreview.ShippingAddress
import com.mobile.app.business.shippingaddress.model.Address
import com.mobile.app.networkbase.ApiService
import com.mobile.app.util.schedulers
import io.reactivex.functions.Consumer
import retrofit2.HttpException

class LockerWebViewFragment : WebViewFragment() {

    /**
     * The is the current shipping method service ID
     * Set by in newInstance
     */
    var shippingServiceId: String? = null

    /**
     * The callback which is called when the user selects an address
     * from the a WebView which cntains the pickup address selector
     * implementation
     */
    interface LockerAddressSelectedCallback {

        fun addressSelected(addr: Address)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback captures the host activity as `it`; that activity receives the result and
        // is finished, so the callback only works while the fragment is attached.
        this.mWebView.setWebViewClient(activity?.let {
            LockerWebViewClient(object : LockerAddressSelectedCallback {

                override fun addressSelected(addr: Address) {
                    // Skipping a closing activity means no address is created and no result is set
                    // on it.
                    if (it.isFinishing)
                        return
                    val bundle = arguments
                    (bundle?.getParcelable("EXTRA_SHIPPING_ADDRESS") as? ShippingAddress)?.let { shippingAddress ->
                        addr.countryCode = shippingAddress.countryCode
                    }
                    // Only for the 5Post locker service is the recipient name copied into
                    // addressLine3.
                    if (shippingServiceId != null && shippingServiceId == ShippingService.Russia_5Post_Locker.serviceId) {
                        addr.addressLine3 = addr.fullName
                    }

                    ApiService.getInstance(it)?.getAddressApi()?.run {
                        createAddress(addr)?.compose(schedulers())?.subscribe(
                                Consumer { body ->
                                    // The response body is the new address id wrapped in quotes
                                    val addressIdWithQuote = body?.string()
                                    // Removes the first and last characters, so a body of "a1b2"
                                    // with its quotes becomes a1b2.
                                    val addressId = addressIdWithQuote?.substring(1, addressIdWithQuote.length - 1)
                                    if (addressId != null) {
                                        // The caller gets both the id of the stored address and
                                        // the full address that was sent.
                                        val intent = Intent()
                                        intent.putExtra("EXTRA_SHIPPING_ADDRESS_ID", addressId)
                                        intent.putExtra("EXTRA_SHIPPING_LOCKER_ADDR", addr)
                                        it.setResult(Activity.RESULT_OK, intent)
                                        it.finish()
                                    }
                                },
                                object : Consumer<Throwable> {
                                    override fun accept(throwable: Throwable?) {
                                        // Only HTTP failures add the server's error body to the
                                        // logged message; any other throwable logs an empty
                                        // suffix.
                                        val message = if (throwable is HttpException) {
                                            throwable.response()?.errorBody()?.string()
                                        } else {
                                            ""
                                        }

                                        AnalyticsUtil.getInstance().logEvent("Failed to create pickup address" + message)
                                        val data = Intent()
                                        // Handle custom error
                                        data.putExtra("EXTRA_PICKUP_LOCATION_ERROR", true)
                                        it.setResult(Activity.RESULT_CANCELED, data)
                                        finishActivity()
                                    }
                                })
                    }
                }
            },
                    it,
                    this)
        })

        loadInitialWebviewUrl()
    }

    /**
     * LOAD_DEFAULT lets the WebView use its cache according to the HTTP cache headers.
     */
    override fun getWebViewCacheStrategy() = WebSettings.LOAD_DEFAULT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentView = inflater.inflate(R.layout.fragment_webview, container, false)
        bindView(fragmentView)
        createWebView(fragmentView)

        // Without arguments there is no URL to load, so the host activity is closed instead.
        arguments?.let {
            mUrlString = it.getString("url", null)
            shippingServiceId = it.getString("EXTRA_SHIPPING_METHOD_ID")
        } ?: run {
            activity?.finish()
        }

        return fragmentView
    }

    override fun loadInitialWebviewUrl() {
        val headers = HashMap<String, String>()
        // Headers given to loadUrl go only with this first request, not with later navigation
        // inside the page.
        headers.put("os-version", Build.VERSION.RELEASE)
        mWebView.loadUrl(mUrlString, headers)
    }

    companion object {

        fun newInstance(bundle: Bundle?): LockerWebViewFragment {
            val webViewFragment = LockerWebViewFragment()
            webViewFragment.arguments = bundle
            webViewFragment.shippingServiceId = bundle?.getString("EXTRA_SHIPPING_METHOD_ID")
            return webViewFragment
        }
    }
}

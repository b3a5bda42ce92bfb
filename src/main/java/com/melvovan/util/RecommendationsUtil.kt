/*
 * Reports product views and add-to-cart events to the data science tracking service. The two
 * public trackers build a target url and a referrer from product ids, search data or location,
 * then hand off to trackUserEvent. That method drops the event when there is no search id, appends
 * stored country, currency and language settings as a query string, and queues the call under
 * getUID's id. A successful response is only logged. getURLEncodedBrowsingHistory returns the
 * stored last-viewed product list with its separators encoded.
 */
package com.melvovan.util

import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.PreferenceManager
import com.melvovan.tasks.BaseCallback
import java.util.Locale
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class RecommendationsUtil {
    companion object Factory {
        /**
         * Prefix put before product ids; id "123" becomes "/pr//123".
         */
        private var PRODUCT_PATH = "/pr//"
        private var ADD_TO_CART = "/addtocart/"

        private fun trackUserEvent(
            baseActivity: BaseActivity,
            url: String,
            ref: String,
            pcr: Int?,
            sid: String?,
            quantity: String?,
            pageSize: Int?,
        ) {
            // A null or empty sid ends here, so no event is sent without a search id.
            if (sid == null || sid.isEmpty()) {
                return
            }

            Timber.d("trackUserEvent, start")
            // Defaults fill missing settings, so nothing stored gives
            // "sccode=US&scurcode=USD&lan=en-US", and a pageSize of 20 adds "&noitems=20".
            val params = PreferenceManager.getInstance().run {
                var str =
                    "sccode=${getStringValue("countryCode", "US")}&scurcode=${
                        getStringValue("currency", "USD")
                    }&lan=${getStringValue("languageCode", "en-US")}"
                pageSize?.let {
                    str += "&noitems=${pageSize}"
                }
                str
            }
            // The try covers only building and queueing the call; errors raised later in the
            // response callback are not caught here.
            try {
                baseActivity.apiManager.dataScienceApiService
                    .trackUserEvent(
                        getUID(),
                        url,
                        params,
                        ref,
                        "android",
                        pcr,
                        sid,
                        quantity
                    ).enqueue(object : BaseCallback<ResponseBody>(baseActivity),
                        Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>?,
                            response: Response<ResponseBody>,
                        ) {
                            // Apart from BaseCallback's handling, a success only writes a debug
                            // log, and the body is never read.
                            super.onResponse(call, response)
                            if (response.isSuccessful) {
                                Timber.d("trackUserEvent successful")
                            }
                        }
                    })
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        fun getUID(): String {
            // The session id wins; the anonymous token is used only when getSessionID returns
            // null.
            return MelvoVanAccountManager.getSessionID()?: MelvoVanAccountManager.getAnonymousToken()
        }

        fun trackUserEventProduct(
            baseActivity: BaseActivity?,
            previousPid: String?,
            newPid: String,
            keyword: String?,
            location: String?,
            sid: String?,
            pcr: Int?,
            pageSize: Int?,
        ) {
            // A null or finishing activity sends nothing.
            if (baseActivity != null && !baseActivity.isFinishing) {
                var url = PRODUCT_PATH + newPid
                var ref: String? = null
                // The previous product takes precedence over the keyword, then the location
                if (previousPid != null) {
                    ref = PRODUCT_PATH + previousPid
                } else if (keyword != null) {
                    ref = keyword
                } else if (location != null) {
                    ref = location
                }
                // If previousPid, keyword and location are all null, ref stays null and nothing is
                // sent. The ref is lowercased but the url is not, so previousPid "AB12" and newPid
                // "CD34" give ref "/pr//ab12" and url "/pr//CD34".
                ref?.let {
                    trackUserEvent(
                        baseActivity,
                        url,
                        ref!!.lowercase(Locale.getDefault()),
                        pcr,
                        sid,
                        null,
                        pageSize
                    )
                }
            }
        }

        fun trackUserEventAddToCart(
            baseActivity: BaseActivity?,
            productId: String?,
            searchUrl: String?,
            quantity: String?,
            searchId: String?,
            pcr: Int?,
            pageSize: Int?,
        ) {
            // A null productId sends nothing.
            if (baseActivity != null && !baseActivity.isFinishing && productId != null) {
                val qValue = ADD_TO_CART + productId
                // The referrer is the search url when given, else the product path. With productId
                // "55" and no searchUrl, the url is "/addtocart/55" and the ref "/pr//55". This
                // ref is never null and is not lowercased.
                val prValue = searchUrl ?: (PRODUCT_PATH + productId)
                prValue.let {
                    trackUserEvent(baseActivity, qValue, prValue, pcr, searchId, quantity, pageSize)
                }
            }
        }

        fun getURLEncodedBrowsingHistory(): String? {
            // A null stored value passes through as null; otherwise each ";;" becomes "%2C", so
            // "a;;b" is returned as "a%2Cb".
            return PreferenceManager.getInstance().getStringValue("lastViewedProd")?.replace(";;", "%2C")
        }
    }
}

/*
 * Turns timing and outcome data for an HTTP call into a flat JSONObject for analytics. The public
 * overloads take an OkHttp response, a Retrofit response or no response, reduce it to a status
 * code and success flag, and pass them to one private builder. A separate overload records a bare
 * URL string for web-view loads, taking the host from java.net.URL.
 */
package com.mobile.app.networkbase.logging

import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.net.MalformedURLException
import java.net.URL

class APITrackingInfoGenerator {
    companion object {
        fun generateTrackAPIPropertyJSON(duration: Double, request: Request?, response: Response?, requestTimeout: Boolean): JSONObject {
            return generateTrackAPIPropertyJSON(duration, request, response?.code(), response?.isSuccessful, requestTimeout)
        }

        fun <T> generateTrackAPIPropertyJSON(duration: Double, request: Request?, response: retrofit2.Response<T>?, requestTimeout: Boolean): JSONObject {
            return generateTrackAPIPropertyJSON(duration, request, response?.code(), response?.isSuccessful, requestTimeout)
        }

        fun generateTrackAPIPropertyJSON(duration: Double, request: Request, requestTimeout: Boolean): JSONObject {
            return generateTrackAPIPropertyJSON(duration, request, null, null, requestTimeout)
        }

        /**
         * Android's JSONObject.put drops the key when the value is null, so a null request leaves
         * out the req_ fields and a missing response leaves out res_code and res_is_success.
         */
        private fun generateTrackAPIPropertyJSON(duration: Double, request: Request?, responseCode: Int?, responseIsSuccessful: Boolean?, requestTimeout: Boolean): JSONObject {
            val props = JSONObject()

            props.put("\$duration", duration)

            // Add request properties to json object.
            props.put("req_url", request?.url())
            props.put("req_host", request?.url()?.host())
            // Path segments are joined without a leading slash, so "/v1/items/5" is stored as
            // "v1/items/5".
            props.put("req_path", request?.url()?.pathSegments()?.joinToString(separator = "/"))
            props.put("req_method", request?.method())
            props.put("req_timeout", requestTimeout)

            // Add response properties to json object.
            responseCode?.let { props.put("res_code", responseCode) }
            responseIsSuccessful?.let { props.put("res_is_success", responseIsSuccessful) }

            return props
        }

        fun generateTrackAPIPropertyJSON(duration: Double, url: String?, requestTimeout: Boolean, requestWebView: Boolean): JSONObject {
            val props = JSONObject()

            props.put("\$duration", duration)
            props.put("req_url", url)
            props.put("req_host", extractHost(url))
            props.put("req_timeout", requestTimeout)
            props.put("req_webview", requestWebView)

            return props
        }
        private fun extractHost(url: String?): String {
            try {
                url?.let {
                    return URL(url).host
                }
            } catch (e: MalformedURLException) {
            }
            return ""
        }

    }

}

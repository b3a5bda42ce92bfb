/*
 * Converts product-list filters between three forms: a deep link's query string, a JSON string and
 * a ProductListRequest. getStringFromProductListRequest copies the known query keys into a request
 * and serializes it with Gson. getProductListRequest reads JSON from a Bundle's deeplink_query
 * entry and parses it with getProductListRequestFromString. Failures in either direction are
 * recorded to Crashlytics and return null.
 */
package com.mobile.app.util.deeplink.handler

import android.net.Uri
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.mobile.app.business.plp.model.ProductListRequest
import com.mobile.app.exts.getStringParametersByKey
import java.util.Locale

fun getStringFromProductListRequest(uri: Uri):String? {
    return try {
        val request = ProductListRequest()

        uri.queryParameterNames.forEach {
            // Keys are matched case-insensitively with the English locale, so CIDS and cids both
            // fill categoryIds, and unknown keys are skipped. Most list values are split on
            // commas, while specialtyfilters is kept as one raw string and sit defaults to false.
            // For ratings, sortedDescending().reversed() leaves the values in ascending string
            // order, so 5,3,4 becomes 3,4,5.
            when (it.lowercase(Locale.ENGLISH)) {
                "cids" ->
                    request.categoryIds = uri.getStringParametersByKey(it, ",")

                "bids" ->
                    request.brandCodes = uri.getStringParametersByKey(it, ",")

                "avids" ->
                    request.attributeValueIds = uri.getStringParametersByKey(it, ",")

                "htids" ->
                    request.healthTopicIds = uri.getStringParametersByKey(it, ",")

                "sit" ->
                    request.showITested = uri.getBooleanQueryParameter(it, false)

                "ranges" -> request.priceRanges = uri.getStringParametersByKey(it, ",")

                "specialtyfilters" -> request.specials = uri.getQueryParameter(it)

                "weightfilters" ->  request.weights = uri.getStringParametersByKey(it, ",")

                "ratings" -> request.ratings =
                    uri.getStringParametersByKey(it, ",").sortedDescending().reversed()
            }
        }
        Gson().toJson(request)
    }catch (e : Exception){
        // Any exception while reading the parameters or serializing is recorded and becomes a null
        // result.
        FirebaseCrashlytics.getInstance().recordException(e)
        null
    }
}

fun getProductListRequest(bundle: Bundle?): ProductListRequest? {
    return when {
        bundle != null -> {
            // A missing deeplink_query entry yields null, just like a null bundle, rather than an
            // empty request.
            bundle.getString("deeplink_query")?.let {
                getProductListRequestFromString(it)
            }
        }
        else -> null
    }
}

fun getProductListRequestFromString(string: String?): ProductListRequest? {
    return when(string) {
        null -> null
        else -> {
            try{
                // Malformed JSON is recorded to Crashlytics and yields null instead of being
                // thrown to the caller.
                Gson().fromJson(string, ProductListRequest::class.java)
            }catch (e : Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        }
    }
}

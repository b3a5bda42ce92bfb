/*
 * Network interceptor that, when a GET request carries a Cache-Control max-age above zero,
 * replaces the response's Cache-Control header with that same max-age.
 */
package com.mobile.app.networkbase

import java.util.concurrent.TimeUnit

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

object CacheHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)

        // E.g. a request with "Cache-Control: max-age=300" gives a response header of
        // "max-age=300"; with no max-age, maxAgeSeconds() is -1 and the response is left as is.
        val cc = CacheControl.parse(request.headers())

        // Copy the request's max-age onto the response of GET requests
        if (cc.maxAgeSeconds() > 0) {
            when (request.method().uppercase()) {
                "GET" -> {
                    val cacheControl = CacheControl.Builder()
                    cacheControl.maxAge(cc.maxAgeSeconds(), TimeUnit.SECONDS)

                    response = response.newBuilder()
                        .header("Cache-Control", cacheControl.build().toString())
                        .build()
                }

                else -> {
                }
            }
        }

        return response
    }
}

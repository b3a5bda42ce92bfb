/*
 * Application interceptor that logs each request's URL through Stetho's LogUtil, then passes an
 * identical copy of the request on.
 */
package com.mobile.app.networkbase

import com.facebook.stetho.common.LogUtil

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

object RequestLogInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        LogUtil.i("==**==storefront request==**==" + chain.request().url())
        return chain.proceed(builder.build())
    }
}

/*
 * Intercepts OkHttp calls and, only when logging is enabled globally, records the request method,
 * encoded path, full URL and response status code as one JSON line through MelvoVanLog.i,
 * returning the response unchanged.
 */
package com.melvovan.logger

import com.google.gson.Gson
import com.melvovan.logger.exts.getGson
import com.melvovan.logger.uploader.network.ResponseStatus
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs the method, path, url and status code of each response as JSON.
 */
class MelvoVanLogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        //  skip logging if MelvoVanLog is disabled.
        if (!GlobalConfig.isEnable()) {
            return chain.proceed(request)
        }

        val method = request.method()
        val url = request.url().toString()
        val response = chain.proceed(request)
        val responseStatus = ResponseStatus(
            method,
            request.url().encodedPath(),
            url,
            response.code()
        )
        val gson = getGson()
        // The New Relic wrapper is used only when getGson returns a Gson instance; otherwise the
        // returned object's own toJson serializes the status.
        val text = if (gson !is Gson) {
            gson.toJson(responseStatus)
        } else {
            GsonInstrumentation.toJson(gson, responseStatus)
        }
        MelvoVanLog.i(text)

        return response
    }

}

/*
 * Records the duration and outcome of every OkHttp call as a "com_track_api" analytics event.
 * Durations are measured in milliseconds and divided by 1000, so 1500 ms becomes 1.5 seconds.
 */
package com.mobile.app.networkbase.logging

import com.melvovan.util.AnalyticsUtil
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

class ApiTrackerInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = System.currentTimeMillis()
        val request = chain.request()
        val response = try {
            chain.proceed(request)
        } catch (e: SocketTimeoutException) {
            val durationInSeconds = (System.currentTimeMillis() - startTime).toDouble() / 1000
            val logProperties = APITrackingInfoGenerator.generateTrackAPIPropertyJSON(durationInSeconds, request, null as Response?, true)
            AnalyticsUtil.getInstance().trackAPIPerformance("com_track_api", logProperties)
            throw e
        }
        val durationInSeconds = (System.currentTimeMillis() - startTime).toDouble() / 1000
        val logProperties = APITrackingInfoGenerator.generateTrackAPIPropertyJSON(durationInSeconds, request, response, false)
        AnalyticsUtil.getInstance().trackAPIPerformance("com_track_api", logProperties)
        return response
    }
}

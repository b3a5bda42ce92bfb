/*
 * Retrofit interface for the in-app message service: one GET fetches a user's messages, and three
 * POSTs report open, click and consume events. Each POST sends a request model as the JSON body
 * and returns the same response type, wrapped in an RxJava Observable.
 */
package com.mobile.app.api.external

import com.melvovan.iterable.models.ConsumeInAppNotificationRequest
import com.melvovan.iterable.models.GetInAppMessagesResponse
import com.melvovan.iterable.models.InAppClickRequest
import com.melvovan.iterable.models.InAppOpenRequest
import com.melvovan.iterable.models.InAppResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IterableApi {
    @GET("api/inApp/getMessages")
    fun getInAppMessages(
        @Query("email") email: String? = null,
        @Query("userId") userId: String,
        @Query("count") count: Int,
        @Query("platform") platform: String = "Android",
        @Query("SDKVersion") sdkVersion: String = "none"
    ): Observable<GetInAppMessagesResponse>

    @POST("api/events/trackInAppOpen")
    fun postInAppOpen(
        @Body body: InAppOpenRequest
    ): Observable<InAppResponse>

    @POST("api/events/trackInAppClick")
    fun postInAppClick(
        @Body body: InAppClickRequest
    ): Observable<InAppResponse>

    @POST("api/events/inAppConsume")
    fun postConsumeInApp(
        @Body body: ConsumeInAppNotificationRequest
    ): Observable<InAppResponse>
}

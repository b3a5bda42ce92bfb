/*
 * Retrofit endpoints for Iterable in-app messaging. One call fetches a user's messages, and three
 * post events for messages being opened, clicked and consumed. Each call returns an RxJava Single
 * that emits the parsed response or an error.
 */
package com.melvovan.api

import com.melvovan.iterable.models.ConsumeInAppNotificationRequest
import com.melvovan.iterable.models.GetInAppMessagesResponse
import com.melvovan.iterable.models.InAppClickRequest
import com.melvovan.iterable.models.InAppOpenRequest
import com.melvovan.iterable.models.InAppResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IterableApiInterface {
    /**
     * Retrofit leaves a null email out of the query, so userId alone identifies the user. When the
     * caller passes nothing else, platform is sent as "Android" and SDKVersion as "none".
     */
    @GET("api/inApp/getMessages")
    fun getInAppMessages(
        @Query("email") email: String? = null,
        @Query("userId") userId: String,
        @Query("count") count: Int,
        @Query("platform") platform: String = "Android",
        @Query("SDKVersion") sdkVersion: String = "none"
    ) : Single<GetInAppMessagesResponse>

    @POST("api/events/trackInAppOpen")
    fun postInAppOpen(@Body body: InAppOpenRequest) : Single<InAppResponse>

    @POST("api/events/trackInAppClick")
    fun postInAppClick(@Body body: InAppClickRequest) : Single<InAppResponse>

    @POST("api/events/inAppConsume")
    fun postConsumeInApp(@Body body: ConsumeInAppNotificationRequest) : Single<InAppResponse>
}

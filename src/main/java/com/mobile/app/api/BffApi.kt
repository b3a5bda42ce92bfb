/*
 * Fetches the health topics landing page with a no-cache request header, so caches must revalidate
 * with the server.
 */
package com.mobile.app.api

import com.mobile.app.business.catalog.healthtopics.model.HealthTopicsLandingResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers

interface BffApi {
    @Headers("Cache-control: no-cache")
    @GET("app/v1/landing/healthtopic")
    fun getHealthTopicsLanding(): Observable<HealthTopicsLandingResponse>
}

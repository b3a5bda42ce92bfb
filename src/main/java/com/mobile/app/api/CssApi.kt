/*
 * Fetches the live-chat serving department for a local date-time string sent as visitLdt, and
 * checks whether a chat session is available.
 */
package com.mobile.app.api

import com.mobile.app.business.ada.AdaSetting
import com.mobile.app.business.ada.DepartmentSetting
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface CssApi {
    @GET("live-chat/serving-department")
    fun getDepartmentSetting(@Query("visitLdt") localDatetime: String): Observable<DepartmentSetting>

    @GET("config/is-session-available")
    fun getAdaSetting(): Observable<AdaSetting>
}

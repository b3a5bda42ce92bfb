/*
 * Declares Retrofit calls that fetch the regional domain set for a region code, as a plain Call or
 * as an RxJava Single.
 */
package com.melvovan.api.config

import com.melvovan.api.config.models.domains.RegionalDomains
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ConfigApiInterface {
    @GET("/domains/{regionCode}")
    fun getRegionalDomains(@Path("regionCode") regionCode: String): Call<RegionalDomains>

    /**
     * Without the leading slash, Retrofit resolves this path against the base URL's path rather
     * than the host root.
     */
    @GET("domains/{regionCode}")
    fun getRegionalDomainsRx(@Path("regionCode") regionCode: String): Single<RegionalDomains>
}

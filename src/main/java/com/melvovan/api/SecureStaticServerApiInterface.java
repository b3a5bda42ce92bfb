/*
 * Declares the static-server endpoints that fetch a version descriptor, as a Call or an
 * Observable, and a JavaScript bundle stored under a version path segment. A null version query is
 * left out of the URL.
 */
package com.melvovan.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SecureStaticServerApiInterface {
    @GET("react/android.version.json")
    Call<ResponseBody> getReactVersion(@Query("v") String version);

    @GET("react/android.version.json")
    Observable<ResponseBody> getReactVersionRx(@Query("v") String version);

    @GET("react/{version}/main.android.js")
    Observable<ResponseBody> getReactBundle(@Path("version") String version);
}

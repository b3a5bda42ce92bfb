/*
 * Reads a customer's communication preferences, and subscribes or unsubscribes them for one
 * notification or for a whole channel. Each write returns the bare Response, so callers can check
 * its status.
 */
package com.mobile.app.api

import com.mobile.app.business.communicationprefs.model.CommsPreferenceModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface CommsPreferenceApi {

	/**
	 * The customerId path segment is filled from the userId argument.
	 */
	@GET("/Preferences/{customerId}")
	fun getCommsPreference(
			@Path("customerId") userId: String
	): Observable<CommsPreferenceModel>

	/**
	 * Every value here is a path segment, and subscribe is written as the text true or false. For
	 * example, subscribe=false ends the URL in /false.
	 */
	@PUT("/Preferences/{customerId}/{channel}/{storeId}/{notificationName}/{subscribe}")
	fun subscribe(
			@Path("customerId") userId: String,
			@Path("channel") channel: String,
			@Path("storeId") storeId: String,
			@Path("notificationName") notificationName: String,
			@Path("subscribe") subscribe: Boolean,
			@Body pushPreferencesBody: RequestBody
	): Observable<Response<Void>>

	/**
	 * subscribeAll and unsubscribeAll differ only in their last path segment, and both take the
	 * same raw RequestBody.
	 */
	@PUT("/Preferences/{customerId}/{channel}/subscribe")
	fun subscribeAll(
			@Path("customerId") userId: String,
			@Path("channel") channel: String,
			@Body pushPreferencesBody: RequestBody
	): Observable<Response<Void>>

	@PUT("/Preferences/{customerId}/{channel}/unsubscribe")
	fun unsubscribeAll(
			@Path("customerId") userId: String,
			@Path("channel") channel: String,
			@Body pushPreferencesBody: RequestBody
	): Observable<Response<Void>>
}

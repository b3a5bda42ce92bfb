/*
 * Finds a cached in-app message for a screen location and fetches message lists from the remote
 * API. The lookup parses JSON saved under one preference key. The fetch unwraps the API response
 * into its message list.
 */
package com.mobile.app.business.catalog.home.model

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue
import com.melvovan.classes.PreferenceManager
import com.melvovan.iterable.models.InAppMessage
import com.mobile.app.api.external.IterableApi
import com.mobile.app.networkbase.ApiService

import io.reactivex.Observable

class IterableService(apiService: ApiService, private val preferenceManager: PreferenceManager) : IIterableService {
    private val iterableApi: IterableApi = apiService.iterableApi

    override fun getInAppMessage(location: String): InAppMessage? {
        val listAsString = preferenceManager.getStringValue("PROPERTY_ITERABLE_MESSAGES", null)

        // A new mapper is built on each call. With unknown-property failure turned off, extra JSON
        // fields in stored messages are skipped instead of throwing.
        val mapper = ObjectMapper().registerModule(KotlinModule()).configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

        // With no stored value the method returns null. Otherwise the first message whose payload
        // location matches ignoring case is returned, so a stored "HOME" matches "home".
        if (listAsString != null) {
            val in_app_messages: List<InAppMessage> = mapper.readValue(listAsString)
            in_app_messages
                    .forEach { message ->
                        if (message.content.payload.location.equals(location, ignoreCase = true)) return message
                    }
        }
        return null
    }

    /**
     * Turns each API response into its inAppMessages list. The email may be null, but userId and
     * count are always sent.
     */
    fun getInAppMessages(email: String?, userId: String, count: Int): Observable<List<InAppMessage>> {
        return iterableApi
                .getInAppMessages(email = email, userId = userId, count = count)
                .flatMap { inAppMessageResponse ->
                    Observable.just(inAppMessageResponse.inAppMessages)
                }
    }

}

/*
 * Implements the repository over a remote API and a JSON list of messages stored in preferences
 * under one key. Network calls build a request body and return the API's Single unchanged, except
 * the fetch, which unwraps the message list from its response. Local lookup and removal read and
 * deserialize the whole stored list on each call with a newly built Jackson mapper. Removal then
 * writes back the filtered list or deletes the key, and consuming a message removes its local copy
 * before the API call is returned.
 */
package com.melvovan.iterable

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.melvovan.api.IterableApiInterface
import com.melvovan.classes.PreferenceManager
import com.melvovan.iterable.models.ConsumeInAppNotificationRequest
import com.melvovan.iterable.models.InAppClickRequest
import com.melvovan.iterable.models.InAppMessage
import com.melvovan.iterable.models.InAppOpenRequest
import com.melvovan.iterable.models.InAppResponse

import io.reactivex.Single

import java.io.IOException

class IterableRepositoryImpl(val iterableApi: IterableApiInterface, val preferenceManager: PreferenceManager) : IterableRepository {

    override fun getInAppMessages(email: String?, userId: String, count: Int): Single<List<InAppMessage>> {
        // Anything thrown while the Single is being built synchronously becomes an error Single;
        // failures during the request itself already arrive through the Single.
        return try {
            // flatMap into Single.just maps the response to its inAppMessages list.
            iterableApi.getInAppMessages(email, userId, count).flatMap { inAppMessagesResponse ->
                Single.just(inAppMessagesResponse.inAppMessages)
            }
        } catch (e: Throwable) {
            return Single.error(e)
        }
    }

    override fun trackInAppClick(email: String?, userId: String, messageId: String, clickedUrl: String): Single<InAppResponse> {
        val body = InAppClickRequest(email, userId, messageId, clickedUrl)
        return iterableApi.postInAppClick(body)
    }

    override fun trackInAppOpen(email: String?, userId: String, messageId: String): Single<InAppResponse> {
        val body = InAppOpenRequest(email, userId, messageId)
        return iterableApi.postInAppOpen(body)
    }

    @Throws(IOException::class)
    override fun getInAppMessage(location: String): InAppMessage? {
        // When the key is absent this is null, and the method returns null without parsing.
        val iterableMessages = preferenceManager.getStringValue("PROPERTY_ITERABLE_MESSAGES", null)
        // KotlinModule lets Jackson build Kotlin classes, and turning off
        // FAIL_ON_UNKNOWN_PROPERTIES makes extra JSON fields be ignored instead of failing the
        // parse.
        val mapper: ObjectMapper = ObjectMapper()
                .registerModule(KotlinModule()).configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        if (iterableMessages != null) {
            // Malformed JSON makes readValue throw a Jackson exception, which is an IOException,
            // matching the declared throw.
            val savedMessages: List<InAppMessage> = mapper.readValue(iterableMessages, object : TypeReference<List<InAppMessage>>() {})
            savedMessages.forEach {
                // The match ignores case, so a stored "Home" matches "home", and the first match
                // in stored order wins; a message with no content, payload or location compares as
                // null and never matches a non-null location.
                if (it?.content?.payload?.location.equals(location, true))
                    return it
            }
        }
        return null
    }

    override fun removedInAppMessage(messageId: String) {
        val iterableMessages = preferenceManager.getStringValue("PROPERTY_ITERABLE_MESSAGES", null)
        val mapper: ObjectMapper = ObjectMapper()
                .registerModule(KotlinModule()).configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        // Starting empty means a missing key also ends in the remove branch below.
        var savedMessages: List<InAppMessage> = emptyList()
        if (iterableMessages != null) {
            // Every entry with the id is dropped: stored ids a, b, a with messageId a leave only
            // b.
            savedMessages = mapper.readValue(iterableMessages, object : TypeReference<List<InAppMessage>>() {})
                    .filter { it.messageId != messageId }
        }
        // Drop the stored entry entirely once no messages remain
        if (savedMessages.isEmpty())
            preferenceManager.remove("PROPERTY_ITERABLE_MESSAGES")
        else {
            val messagesAsString = ObjectMapper().writeValueAsString(savedMessages)
            preferenceManager.setStringValue("PROPERTY_ITERABLE_MESSAGES", messagesAsString)
        }
    }

    override fun consumeInAppNotification(email: String?, userId: String, messageId: String): Single<InAppResponse> {
        // Runs when the Single is created, on the calling thread, so the local copy is gone even
        // if the Single is never subscribed or the request fails.
        removedInAppMessage(messageId)
        val body = ConsumeInAppNotificationRequest(email, userId, messageId)
        return iterableApi.postConsumeInApp(body)
    }
}

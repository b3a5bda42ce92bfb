/*
 * Declares the in-app message operations: network fetch and tracking calls that return Single,
 * plus a synchronous lookup and a removal of locally stored messages.
 */
package com.melvovan.iterable

import com.melvovan.iterable.models.InAppMessage
import com.melvovan.iterable.models.InAppResponse

import io.reactivex.Single

import java.io.IOException

interface IterableRepository {

    fun getInAppMessages(email: String? = null, userId: String, count: Int): Single<List<InAppMessage>>

    fun trackInAppClick(email: String? = null, userId: String, messageId: String, clickedUrl: String): Single<InAppResponse>

    fun trackInAppOpen(email: String? = null, userId: String, messageId: String): Single<InAppResponse>

    /**
     * Unlike the Single-returning calls, this runs synchronously and can throw IOException.
     */
    @Throws(IOException::class)
    fun getInAppMessage(location : String): InAppMessage?

    fun removedInAppMessage(messageId: String)

    fun consumeInAppNotification(email: String? = null, userId: String, messageId: String): Single<InAppResponse>
}

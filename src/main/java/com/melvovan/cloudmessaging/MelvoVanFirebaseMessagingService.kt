/*
 * Handles Firebase Cloud Messaging callbacks: a refreshed token is passed on to the Iterable SDK,
 * and each incoming message is either handed to Iterable or turned into a background job.
 * Non-Iterable data payloads are copied into WorkManager input data and queued as a one-time
 * MelvoVanCloudMessagingWorker request. The companion's constant keys are the names under which
 * scheduleJob stores payload fields, so the worker must read them with the same strings.
 * Notification payloads are only logged here.
 */
package com.melvovan.cloudmessaging

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableFirebaseMessagingService

import timber.log.Timber

class MelvoVanFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Firebase calls this when the registration token changes; the base class runs first, then
     * Iterable's token refresh handler is notified.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        IterableFirebaseMessagingService.handleTokenRefresh()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("onMessageReceived, start, from: ${remoteMessage.from}")

        // The result is not used; the data payload is handled either way.
        remoteMessage.data?.isNotEmpty()!!
        Timber.d("onMessageReceived, data message: ${remoteMessage.data}")
        // Routing rule: a data map with an "itbl" entry belongs to Iterable and is not scheduled
        // as a job; every other message goes to scheduleJob.
        if(remoteMessage.data["itbl"] != null){
            IterableFirebaseMessagingService.handleMessageReceived(this, remoteMessage)
        }else{
            scheduleJob(remoteMessage.data)
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Timber.d("onMessageReceived, notification message: ${it.body}")
        }
    }

    companion object {

        /**
         * These are the keys of the worker's input Data, so the worker must use these strings
         * exactly as spelled.
         */
        const val URL = "URL"
        const val PROD_NAME_KEY = "PROD_NAME_KEY"
        const val PID_KEY = "PID_KEY"
        const val ORDER_NUMBER_KEY = "ORDER_NUMBER_KEY"
        const val NOTIFICATION_TYPE_KEY = "NOTIFICATION_TYPE_KEY"
        const val PRODUCT_QTY = "PRODUCT_QTY"
        const val IMG_URLS_KEY = "IMG_URLS_KEY"
        const val ORDER_TRACk_NUMBER_KEY = "ORDER_TRACk_NUMBER_KEY"
        /**
         * Maps payload field names such as pid, prodName and trackingNumber onto the constant
         * keys; a field missing from the payload is put as a null string.
         */
        fun scheduleJob(messageData: Map<String, String>) {

            Timber.d("scheduleJob, start")

            val data = Data.Builder()
                    .putString(PID_KEY, messageData["pid"])
                    .putString(PROD_NAME_KEY, messageData["prodName"])
                    .putString(ORDER_NUMBER_KEY, messageData["orderNumber"])
                    .putString(NOTIFICATION_TYPE_KEY, messageData["notificationType"])
                    .putString(IMG_URLS_KEY, messageData["imgUrls"])
                    .putString(ORDER_TRACk_NUMBER_KEY, messageData["trackingNumber"])
                    .putString(URL, messageData["url"])
                    .putString(PRODUCT_QTY, messageData["productQty"])
                    .build()
            Timber.d("scheduleJob, data.keyValueMap: ${data.keyValueMap}")
            val oneTimeWorkRequest = OneTimeWorkRequest.Builder(MelvoVanCloudMessagingWorker::class.java)
                    .setInputData(data)
                    .build()

            // Each call enqueues a new independent request, so two identical messages produce two
            // separate jobs.
            WorkManager.getInstance().beginWith(oneTimeWorkRequest).enqueue()
        }

    }

}

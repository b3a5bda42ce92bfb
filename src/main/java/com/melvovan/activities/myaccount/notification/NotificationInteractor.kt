/*
 * Declares the notification-preferences contract: callers fetch or save settings, and results come
 * back through NotificationCallback, while CloudMessagingRegistrationCallback signals finished
 * cloud messaging registration.
 */
package com.melvovan.activities.myaccount.notification

import com.melvovan.activities.myaccount.notification.model.PushNotificationJsonModel
import com.melvovan.models.PushNotificationInterface

interface NotificationInteractor {
        fun getNotificationPreferences(callback: NotificationCallback)

        fun savePreferences(pushNotificationInterface: PushNotificationInterface)

        interface NotificationCallback {

                fun notificationResponse(model: PushNotificationJsonModel)

                fun saveNotificationResponse(successful: Boolean)
        }

        /**
         * Implemented by the interactor, so registration can resume the save once it is done.
         */
        interface CloudMessagingRegistrationCallback {
                fun onCloudMessagingRegistrationComplete(pushNotificationInterface: PushNotificationInterface)
        }
}

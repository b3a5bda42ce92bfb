/*
 * Loads and saves push-notification preferences for an account screen, holding the activity only
 * weakly. Loading sends an authorized request for the settings and passes a successful, non-empty
 * body to the given NotificationCallback. Saving checks Play Services first. It reuses the stored
 * registration when it is current; otherwise it starts registration and names itself as the
 * completion callback. Both paths end in registerPushNotifications.
 */
package com.melvovan.activities.myaccount.notification

import com.melvovan.activities.base.BaseActivity
import com.melvovan.activities.myaccount.notification.model.PushNotificationJsonModel
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.models.PushNotificationInterface
import com.melvovan.tasks.BaseCallback
import com.melvovan.util.NetworkUtil
import com.melvovan.util.StringUtil
import com.melvovan.util.Utils
import java.lang.ref.WeakReference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationInteractorImpl(val baseActivity: BaseActivity,
                                 val callback: NotificationInteractor.NotificationCallback) : NotificationInteractor, NotificationInteractor.CloudMessagingRegistrationCallback {
        /**
         * Every method goes through this reference, so once the activity has been collected, calls
         * return without doing anything and no callback fires.
         */
        private val weakReferenceBaseActivity: WeakReference<out BaseActivity> = WeakReference(baseActivity)


        /**
         * The callback parameter shadows the constructor property, so the result goes to the one
         * passed here.
         */
        override fun getNotificationPreferences(callback: NotificationInteractor.NotificationCallback) {
                weakReferenceBaseActivity.get()?.apply {
                        apiManager.secureMyAccountApi
                                .getPushNotification(MelvoVanAccountManager.getAuthorizationHeader()).enqueue(object : BaseCallback<PushNotificationJsonModel>(this), Callback<PushNotificationJsonModel> {
                                        override fun onResponse(call: Call<PushNotificationJsonModel>, response: Response<PushNotificationJsonModel>) {
                                                // Lets BaseCallback handle the response before the
                                                // body is checked.
                                                super.onResponse(call, response)
                                                // Failed responses and null bodies are dropped, so
                                                // the callback is not told about them.
                                                if (response.isSuccessful) {
                                                        response.body()?.let {
                                                                callback.notificationResponse(it)
                                                        }
                                                }
                                        }
                                })
                }
        }

        override fun savePreferences(pushNotificationInterface: PushNotificationInterface) {
                weakReferenceBaseActivity.get()?.apply {
                        // Without Play Services nothing is registered and only a log line is
                        // written.
                        if (Utils.checkPlayServices(this)) {
                                val savedVersionUpdatedFCM = preferenceManager.getIntValue("PROPERTY_APP_VERSION_UPDATED_FCM")
                                val appVersion = NetworkUtil.getAppVersion(this)
                                // Reuses the registration only if an id exists and the stored app
                                // version equals the current one. For example, a saved 41 against
                                // a current 42 forces registration again.
                                if (!StringUtil.isNullOrEmpty(MelvoVanAccountManager.getPushNotificationRegistrationId()) && savedVersionUpdatedFCM == appVersion) {
                                        registerPushNotifications(pushNotificationInterface)
                                } else {
                                        // Passes this interactor as the
                                        // CloudMessagingRegistrationCallback, so completion comes
                                        // back through onCloudMessagingRegistrationComplete.
                                        registerInBackground(pushNotificationInterface, this@NotificationInteractorImpl)
                                }
                        } else {
                                Utils.setLog(TAG, "StartNotificationService", "No valid Google Play Services APK found")
                        }
                }
        }

        /**
         * Completes the save on the path where registration had to run first.
         */
        override fun onCloudMessagingRegistrationComplete(pushNotificationInterface: PushNotificationInterface) {
                registerPushNotifications(pushNotificationInterface)
        }


        // Intentionally does nothing for now.
        private fun registerPushNotifications(pushNotificationInterface: PushNotificationInterface) {
        }

        companion object {
                /**
                 * Used as the log tag when Play Services are missing.
                 */
                val TAG = NotificationInteractorImpl::class.simpleName
        }
}

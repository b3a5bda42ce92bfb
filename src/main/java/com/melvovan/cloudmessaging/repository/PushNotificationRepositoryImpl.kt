/*
 * Builds a NotificationInfo from the new token, a device OS code and this device's ID, then posts
 * it through the secure account API with the current authorization header. The caller receives the
 * raw response body as a Single.
 */
package com.melvovan.cloudmessaging.repository

import android.content.Context

import com.melvovan.activities.myaccount.notification.model.NotificationInfo
import com.melvovan.api.myaccount.v2.SecureMyAccountApiInterface
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.util.Utils

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.ResponseBody

class PushNotificationRepositoryImpl @Inject constructor(
        val myAccountApi: SecureMyAccountApiInterface,
        val context: Context
) : PushNotificationRepository {

    override fun updateRegistrationId(newToken: String): Single<ResponseBody> {
        val notificationInfo = NotificationInfo()
        notificationInfo.setRegID(newToken)
        // The OS code is fixed at 1 for every registration sent from this class.
        notificationInfo.setDevOS(1)
        // The device ID comes from Utils using the injected context, so each device reports its
        // own ID alongside the token.
        notificationInfo.setDevID(Utils.getDeviceID(context))
        // The token and device ID go out with the authorization header from MelvoVanAccountManager.
        return myAccountApi.postUpdateRegistrationId(
                MelvoVanAccountManager.getAuthorizationHeader(),
                notificationInfo)
    }
}

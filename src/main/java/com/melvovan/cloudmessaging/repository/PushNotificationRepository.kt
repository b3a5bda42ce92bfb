/*
 * Sends a refreshed push token to the backend and returns its response.
 */
package com.melvovan.cloudmessaging.repository

import io.reactivex.Single

import okhttp3.ResponseBody

interface PushNotificationRepository {

    fun updateRegistrationId(newToken: String): Single<ResponseBody>
}

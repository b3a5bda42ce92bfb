/*
 * Declares the account operations as RxJava Singles, each emitting one result or an error: profile
 * and avatar reads, an avatar upload, login token revocation and a customer locale update.
 */
package com.melvovan.api.myaccount

import com.melvovan.activities.myaccount.profile.viewmodel.MyAccountV3ViewModel
import com.melvovan.api.myaccount.v2.models.customerlocale.CustomerLocaleRequest
import com.melvovan.models.ProfileModel
import com.melvovan.models.ProfilePictureJsonModel

import io.reactivex.Single

import okhttp3.ResponseBody

interface MyAccountRepository {
    fun getProfile(): Single<ProfileModel>
    fun getAvatar(): Single<ProfilePictureJsonModel>
    fun putAvatar(avatar: MyAccountV3ViewModel.AvatarData): Single<ResponseBody>
    fun revokeLoginToken(): Single<ResponseBody>
    fun postCustomerLocale(authorizationToken: String, customerLocaleRequest: CustomerLocaleRequest): Single<ResponseBody>
}

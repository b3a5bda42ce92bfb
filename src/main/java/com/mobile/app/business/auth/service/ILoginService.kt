package com.mobile.app.business.auth.service

import com.melvovan.models.LoginInfoModel
import com.melvovan.models.ProfileModel
import com.mobile.app.business.auth.model.AuthConnectModel
import io.reactivex.Observable

/**
 * Calls behind the social and fingerprint sign-in: token exchange, the login dictionary and the
 * profile.
 */
interface ILoginService {

    fun authConnectTokenThirdParty(grantType: String, token: String): Observable<AuthConnectModel>

    fun callGetLoginDictionary(anonToken: String?, authHeader: String?): Observable<LoginInfoModel>

    fun getProfile(accessToken: String?): Observable<ProfileModel>
}

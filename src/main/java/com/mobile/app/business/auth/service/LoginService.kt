/*
 * Builds the sign-in requests as RxJava Observables. The third-party token exchange and the
 * profile go through ApiService's secure login API, and the login dictionary goes through its
 * secure checkout API. The only state is the injected ApiService.
 */
package com.mobile.app.business.auth.service

import com.melvovan.BuildConfig
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.models.LoginInfoModel
import com.melvovan.models.ProfileModel
import com.melvovan.util.LoginUtil
import com.mobile.app.business.auth.model.AuthConnectModel
import com.mobile.app.networkbase.ApiService
import io.reactivex.Observable

/**
 * Sign-in calls: the Google / Facebook token exchanged for the shop's tokens, the login dictionary
 * (session, cart count, rewards code) and the profile.
 */
class LoginService(private val apiService: ApiService) : ILoginService {

    /**
     * The caller supplies grantType and the provider token. The OIDC client id comes from
     * LoginUtil and the client credential from the build config.
     */
    override fun authConnectTokenThirdParty(grantType: String, token: String): Observable<AuthConnectModel> =
        apiService.getSecureLoginApi().authConnectTokenThirdParty(
            grantType, LoginUtil.OIDC_CLIENT_ID, token, BuildConfig.APP_AUTH_CLIENT_SECRET)

    override fun callGetLoginDictionary(anonToken: String?, authHeader: String?): Observable<LoginInfoModel> =
        apiService.getSecureCheckoutApi().postLoginDictionaryRX(anonToken, authHeader)

    /**
     * The raw access token is turned into an Authorization header value before the request is
     * built.
     */
    override fun getProfile(accessToken: String?): Observable<ProfileModel> =
        apiService.getSecureLoginApi().getProfile(MelvoVanAccountManager.prepareAuthorizationHeader(accessToken))
}

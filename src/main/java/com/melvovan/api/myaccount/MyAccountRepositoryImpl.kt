/*
 * Implements the account operations by handing each call to one of two injected API interfaces and
 * returning that interface's Single with no mapping or caching. Profile, avatar and locale calls
 * go to the account API, and token revocation goes to the checkout web service. Tokens are read
 * from MelvoVanAccountManager when each method is called, not when the Single is subscribed.
 */
package com.melvovan.api.myaccount

import com.melvovan.activities.myaccount.profile.viewmodel.MyAccountV3ViewModel
import com.melvovan.api.SecureCheckoutWebsiteInterface
import com.melvovan.api.myaccount.v2.SecureMyAccountApiInterface
import com.melvovan.api.myaccount.v2.models.customerlocale.CustomerLocaleRequest
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.models.ProfileModel
import com.melvovan.models.ProfilePictureJsonModel

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.ResponseBody

class MyAccountRepositoryImpl @Inject constructor(
    private val myAccountApi: SecureMyAccountApiInterface,
    private val checkoutWebService: SecureCheckoutWebsiteInterface
) : MyAccountRepository {


    override fun getProfile(): Single<ProfileModel> {
        return myAccountApi.getProfileRx(MelvoVanAccountManager.getAccessToken())
    }

    override fun getAvatar(): Single<ProfilePictureJsonModel> {
        return myAccountApi.getProfilePictureRx(MelvoVanAccountManager.getAccessToken())
    }

    override fun putAvatar(avatar: MyAccountV3ViewModel.AvatarData): Single<ResponseBody> {
        return myAccountApi.putProfilePicture(MelvoVanAccountManager.getAccessToken(), avatar)
    }

    /**
     * Sends the stored refresh token with the fixed type "refresh_token" and a client id, and
     * returns the raw response body.
     */
    override fun revokeLoginToken(): Single<ResponseBody> {
        return checkoutWebService.authRevokeTokenRx(
            MelvoVanAccountManager.getRefreshToken(),
            "refresh_token",
            "YOUR_OIDC_CLIENT_ID"
        )
    }

    /**
     * Unlike the other calls, the token comes from the caller instead of the account manager.
     */
    override fun postCustomerLocale(authorizationToken: String, customerLocaleRequest: CustomerLocaleRequest): Single<ResponseBody> {
        return myAccountApi.postCustomerLocaleRx(authorizationToken, customerLocaleRequest)
    }
}

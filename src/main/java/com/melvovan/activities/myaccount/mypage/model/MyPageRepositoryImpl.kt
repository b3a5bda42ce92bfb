/*
 * Implements the page repository by passing each operation to the secure account API, together
 * with the current credential from the account manager. Nothing is cached here, so every call
 * reads the credential again at the moment the method is invoked.
 */
package com.melvovan.activities.myaccount.mypage.model

import com.melvovan.api.myaccount.v2.SecureMyAccountApiInterface
import com.melvovan.classes.MelvoVanAccountManager

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.ResponseBody

class MyPageRepositoryImpl @Inject constructor(private val myAccountApi: SecureMyAccountApiInterface) :
    MyPageRepository {

    override fun getPageInfo(): Single<PageInformationModel> {
        return myAccountApi.getPageInformation(MelvoVanAccountManager.getAccessToken())
    }

    override fun getProfileInfo(): Single<ProfileInfoModel> {
        return myAccountApi.getProfileInfo(MelvoVanAccountManager.getAccessToken())
    }

    /**
     * Only this read passes the authorization header instead of the access token.
     */
    override fun getShowProfileRank(): Single<Boolean> {
        return myAccountApi.showProfileRank(MelvoVanAccountManager.getAuthorizationHeader())
    }

    override fun setPageInfo(info: PageInformationModel): Single<ResponseBody> {
        return myAccountApi.updatePageInformation(MelvoVanAccountManager.getAccessToken(), info)
    }

    override fun setShowProfileRank(toShow: Boolean): Single<ResponseBody> {
        return myAccountApi.updateShowProfileRank(MelvoVanAccountManager.getAccessToken(), toShow)
    }

    /**
     * Unlike the other writes, this one yields an ErrorModel instead of a raw response body.
     */
    override fun setUrlName(urlModel: UrlNameModel): Single<ErrorModel> {
        return myAccountApi.setUrlName(MelvoVanAccountManager.getAccessToken(), urlModel)
    }

}

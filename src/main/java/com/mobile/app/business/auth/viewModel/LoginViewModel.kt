/*
 * Drives a third-party or fingerprint sign-in and then a chain of server calls, publishing each
 * stage through LiveData. executeOnClick picks one of the prebuilt flows by its type string and
 * starts it; the Google and Facebook flows report a token through handleCallback, which calls
 * callAuthConnectToken. A token response carrying both access and refresh tokens leads to
 * callGetLoginDictionary, whose success stores the tokens, hands the result to the chosen flow and
 * then requests the profile. Failures post an ERROR ViewData to the LiveData of their stage.
 * Activity results must be forwarded through handleLoginResponse so the active flow can finish.
 */
package com.mobile.app.business.auth.viewModel

import android.content.Intent
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.melvovan.api.checkout.models.oauth.AuthConnectTokenResponse
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.models.LoginInfoModel
import com.melvovan.models.ProfileModel
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.StringUtil
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.auth.FacebookLoginFlow
import com.mobile.app.business.auth.FingerPrintFlow
import com.mobile.app.business.auth.GoogleLoginFlow
import com.mobile.app.business.auth.LoginFlow
import com.mobile.app.business.auth.model.AuthConnectModel
import com.mobile.app.business.auth.service.ILoginService
import com.mobile.app.business.auth.view.LoginStatus
import com.mobile.app.model.ViewData
import com.mobile.app.util.schedulers

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import timber.log.Timber

class LoginViewModel(
    val loginService: ILoginService,
    private val facebookLoginManager: LoginManager,
    private val facebookCallbackManager: CallbackManager
) : LifecycleViewModel() {

    /**
     * The flow chosen by the latest executeOnClick with a recognized type; null until then, and
     * while null handleLoginResponse does nothing.
     */
    var loginFlow: LoginFlow? = null

    var googleLoginFlow: GoogleLoginFlow? = null
    var facebookLoginFlow: FacebookLoginFlow? = null

    var fingerPrintFlow: FingerPrintFlow? = null

    val loginAuthConnectTokenLiveData = MutableLiveData<ViewData<AuthConnectTokenResponse>>()
    val loginDictionaryLiveData = MutableLiveData<ViewData<LoginInfoModel>>()
    val profileLiveData = MutableLiveData<ViewData<ProfileModel>>()
    val loginStatusLiveData = MutableLiveData<LoginStatus>()
    /**
     * Holds the raw type string from the last executeOnClick, including strings that match no
     * flow.
     */
    var accountType: String? = null

    // Declared before init so that the login flows receive an initialized callback
    private val handleCallback = { itToken: String, grantTypeString: String ->
        callAuthConnectToken(grantTypeString, itToken)
    }

    init {
        iniLoginFlow()
    }

    /**
     * Takes the grant type first and the token second, the reverse of handleCallback's parameter
     * order; success and error both go to the handlers below.
     */
    fun callAuthConnectToken(grantTypeString: String, tokenString: String) {
        loginService.authConnectTokenThirdParty(grantTypeString, tokenString).
            compose(schedulers()).subscribe({ response -> handleAuthConnectTokenResponse(response) },
                { handleAuthConnectTokenError() })
    }

    /**
     * Builds each flow once at construction; only the Google and Facebook flows get
     * handleCallback, so only they can start the token exchange from here.
     */
    private fun iniLoginFlow() {
        googleLoginFlow = GoogleLoginFlow(handleCallback)
        facebookLoginFlow = FacebookLoginFlow(handleCallback, facebookLoginManager, facebookCallbackManager)
        fingerPrintFlow = FingerPrintFlow()
    }

    fun executeOnClick(activity: FragmentActivity?, type: String) {
        accountType = type

        // Matching is exact and case-sensitive; any other string leaves loginFlow unchanged, so
        // for example "google" reuses whichever flow was chosen before, or nothing if none was.
        when (type) {
            "Facebook" -> loginFlow = facebookLoginFlow
            "Google" -> loginFlow = googleLoginFlow
            "FingerPrint" -> loginFlow = fingerPrintFlow
        }
        // The listener is reassigned on every click so status from the active flow reaches
        // loginStatusLiveData; postValue lets the flow report from any thread.
        loginFlow?.loginStateListener = { loginStatusLiveData.postValue(it) }
        loginFlow?.executeOnClick(activity)
    }

    private fun handleAuthConnectTokenResponse(response: AuthConnectModel) {
        // Both tokens must be non-empty; a response with an access token but an empty refresh
        // token is treated as a failure and never reaches the dictionary call.
        if (!TextUtils.isEmpty(response.access_token) && !TextUtils.isEmpty(response.refresh_token)) {
            Timber.d("auth connect token, success")
            AnalyticsUtil.getInstance().logEvent(
                AnalyticsEvent.Builder()
                    .asType(AnalyticsEvent.EventType.AUTH)
                    .withBundle(AnalyticsBundleFactory.getAuthArmCallEventParams())
                    .build()
            )
            callGetLoginDictionary(response.access_token!!, response.refresh_token!!)
        } else {
            handleAuthConnectTokenError()
        }
    }

    private fun handleAuthConnectTokenError() {
        Timber.d("auth connect token, error")
        AnalyticsUtil.getInstance().logEvent(
            AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.AUTH)
                .withBundle(AnalyticsBundleFactory.getAuthConnectTokenErrorEventParams())
                .build()
        )
        // The three trailing ViewData fields are null here, so observers get only the ERROR
        // status.
        loginAuthConnectTokenLiveData.postValue(ViewData(ViewData.Status.ERROR, null, null, null))
    }

    fun callGetLoginDictionary(accessToken: String, refreshToken: String) {
        // Sent with the anonymous token plus an authorization header built from the new access
        // token; setAuthTokens runs only in the success branch, so a failure here leaves the new
        // tokens unsaved.
        loginService.callGetLoginDictionary(
            MelvoVanAccountManager.getAnonymousToken(),
            MelvoVanAccountManager.prepareAuthorizationHeader(accessToken)
        )
            .compose(schedulers())
            .subscribe({ response ->
                MelvoVanAccountManager.setAuthTokens(accessToken, refreshToken)
                handleGetLoginDictionaryResponse(response) },
                { handleGetLoginDictionaryError() })
    }

    private fun handleGetLoginDictionaryResponse(response: LoginInfoModel) {
        Timber.d("arm call, success")
        // Copying the mutable property into a local lets the null check smart-cast, since
        // loginFlow could change between the check and the call.
        val currentFlow = loginFlow
        if (currentFlow != null) {
            currentFlow.handleDictionaryResult(response)
        } else {
            handleGetLoginDictionaryError()
        }
        loginDictionaryLiveData.postValue(
            ViewData(ViewData.Status.SUCCESS, response))
        // Runs only after the dictionary call succeeded and setAuthTokens was called with the new
        // tokens.
        getProfile()
    }

    fun handleLoginResponse(requestCode: Int, resultCode: Int, data: Intent?) {
        // Activity results go to the active flow unchanged; with no flow chosen they are ignored.
        loginFlow?.handleLoginResponse(requestCode, resultCode, data)
    }

    private fun handleGetLoginDictionaryError() {
        Timber.d("arm call, error")
        AnalyticsUtil.getInstance().logEvent(
            AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.AUTH)
                .withBundle(AnalyticsBundleFactory.getAuthArmErrorEventParams())
                .build()
        )
        loginDictionaryLiveData.postValue(ViewData(ViewData.Status.ERROR, null, null, null))
    }

    fun getProfile() {
        // Unlike the other calls, this one sets the io and main-thread schedulers directly instead
        // of using schedulers().
        loginService.getProfile(MelvoVanAccountManager.getAccessToken()).
            subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).
            subscribe({ response -> handleGetProfileResponse(response) },
                { error ->
                    val httpCode = when (error) {
                        is HttpException -> error.code()
                        else -> null
                    }

                    Timber.d("get profile call, error")
                    val localizedMessage = error.localizedMessage

                    profileLiveData.postValue(
                        ViewData(
                            ViewData.Status.ERROR,
                            null,
                            localizedMessage,
                            httpCode
                        )
                    )
                }
            )
    }

    private fun handleGetProfileResponse(profileModel: ProfileModel) {
        Timber.d("get profile call, success")
        val prf = profileModel.prf
        // Email is used when the check reports it non-empty; with an email of "" the phone number
        // becomes the user id instead.
        val userId: String? = when (StringUtil.isNullOrEmpty(prf.custInfo.email)) {
            false -> prf.custInfo.email
            else -> prf.custInfo.phoneNumber
        }
        Timber.d("callFetchProfile onResponse userId = %s", userId)
            MelvoVanAccountManager.setUserInfo(
                prf.custInfo?.fullName,
                prf.custInfo?.firstName,
                prf.custInfo?.lastName,
                prf.custInfo?.email,
                prf.custInfo?.phoneNumber
            )
        // The chosen id goes to analytics, while setUserInfo above stores all five contact fields
        // regardless of which one was picked.
        AnalyticsUtil.getInstance().setUserId(userId)
        profileLiveData.postValue(
            ViewData(ViewData.Status.SUCCESS, profileModel))
    }
}

/*
 * Drives Facebook SDK login. The init block registers facebookCallback with the given LoginManager
 * and CallbackManager. executeOnClick then starts a read-permission login, and handleLoginResponse
 * passes the activity result to the CallbackManager, which calls one of the callback's three
 * methods. On success the access token string goes to handleCallback with the label "Facebook".
 * Cancel and error report a LoginStatus to loginStateListener.
 */
package com.mobile.app.business.auth

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.mobile.app.business.auth.view.LoginStatus
import timber.log.Timber

class FacebookLoginFlow(
    handleCallback: (String, String) -> Unit,
    facebookLoginManager: LoginManager,
    facebookCallbackManager: CallbackManager
) : LoginFlow() {

    /**
     * Constructor parameters aren't properties, so these fields keep the managers; they are filled
     * only in init, which makes every use go through safe calls.
     */
    var mFacebookLoginManager: LoginManager? = null
    var mFacebookCallbackManager: CallbackManager? = null

    /**
     * Captures the constructor's handleCallback in a closure, so the callback keeps working after
     * construction.
     */
    var facebookCallback: FacebookCallback<LoginResult>? =
        object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Timber.d("Facebook, success")
                handleCallback(loginResult.accessToken.token, "Facebook")
            }

            override fun onCancel() {
                recordLogs("login, Facebook, cancel")
                // A cancel records a non-fatal log and sends CANCEL; no analytics event is logged
                // here, unlike the error path.
                loginStateListener?.invoke(
                    LoginStatus.CANCEL
                )
            }

            override fun onError(error: FacebookException) {
                error.printStackTrace()
                AnalyticsUtil.getInstance().logEvent(
                    AnalyticsEvent.Builder()
                        .asType(AnalyticsEvent.EventType.AUTH)
                        .withBundle(AnalyticsBundleFactory.getAuthFacebookErrorEventParams())
                        .build()
                )
                error.printStackTrace()
                recordLogs("login, Facebook, error: $error")
                loginStateListener?.invoke(
                    LoginStatus.FACEBOOK_ERROR
                )
            }
        }

    /**
     * A null activity makes this a no-op: nothing is logged and no login starts.
     */
    override fun executeOnClick(activity: FragmentActivity?) {
        activity?.let {
            Timber.d("executeOnClick")
            // trigger FB SDK login
            NativeLoginLandingActivity.logEvent(AnalyticsEvent.EventType.FACEBOOK_START)
            // Logging out first clears any current Facebook access token, so the login that
            // follows starts from no session.
            mFacebookLoginManager?.logOut()
            mFacebookLoginManager?.logInWithReadPermissions(
                it, listOf("email", "public_profile")
            )
        }
    }

    override fun handleLoginResponse(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("handleFacebookLoginResponse")
        // Facebook results arrive through the hosting activity's onActivityResult; unless they are
        // forwarded here, none of facebookCallback's methods runs.
        mFacebookCallbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Kotlin runs initializers in declaration order, and this block comes after facebookCallback.
     * The callback object therefore already exists when it is registered. Moving init above it
     * would register null.
     */
    init {
        mFacebookLoginManager = facebookLoginManager
        mFacebookCallbackManager = facebookCallbackManager
        mFacebookLoginManager?.registerCallback(mFacebookCallbackManager, facebookCallback)
    }
}

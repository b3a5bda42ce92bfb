/*
 * Runs Google sign-in through Auth.GoogleSignInApi. executeOnClick builds the sign-in intent from
 * the host BaseActivity's googleApiClient and starts it with request code 1. handleLoginResponse
 * later parses the returned Intent through signInResult. A success that carries an ID token goes
 * to mHandleCallback with the label "Google". Every other outcome logs a non-fatal exception, and
 * all but the missing-token case also report GOOGLE_ERROR or CANCEL to loginStateListener.
 */
package com.mobile.app.business.auth

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.melvovan.activities.base.BaseActivity
import com.melvovan.exception.LoginNonFatalException
import com.melvovan.util.AnalyticsUtil
import com.mobile.app.business.auth.view.LoginStatus
import timber.log.Timber

class GoogleLoginFlow(private val mHandleCallback: (String, String) -> Unit) : LoginFlow() {

    var signInResult = MyGoogleSignInResult()

    /**
     * requestCode is never checked, so any result routed here is treated as a Google sign-in
     * result.
     */
    override fun handleLoginResponse(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result code other than RESULT_OK, RESULT_CANCELED included, falls to the cancel
        // branch below.
        if (resultCode == Activity.RESULT_OK) {
            val googleSignInResult = data?.let {
                signInResult.getResult(it)
            }
            if (googleSignInResult != null) {
                if (googleSignInResult.isSuccess) {
                    val acct = googleSignInResult.signInAccount
                    Timber.d("Google, success, ID: " + acct?.id)
                    // If the account or its idToken is null, only a non-fatal log is recorded and
                    // loginStateListener is not invoked.
                    if (acct?.idToken != null) {
                        Timber.d("Google, success")
                        mHandleCallback(acct.idToken, "Google")
                    } else {
                        recordLogs("handleLoginResponse error: Google, fail, acct or idToken is null")
                    }
                } else {
                    recordLogs("handleLoginResponse error: Google, fail, status: ${googleSignInResult.status}")
                    loginStateListener?.invoke(
                        LoginStatus.GOOGLE_ERROR
                    )
                }
            } else {
                // recordLogs returns Unit, which is non-null, so the elvis branch runs only when
                // data itself is null. This separates "Intent present but unparseable" from "no
                // Intent".
                data?.run {
                    recordLogs("handleLoginResponse error: Google, failed, null GoogleSignInResult")
                } ?: run {
                    recordLogs("handleLoginResponse error: Google, failed, null Intent")
                }

                loginStateListener?.invoke(
                    LoginStatus.GOOGLE_ERROR
                )
            }
        } else {
            val nonFatalException =
                LoginNonFatalException("handleLoginResponse error: Google, user canceled")
            AnalyticsUtil.getInstance().logException(nonFatalException)
            loginStateListener?.invoke(
                LoginStatus.CANCEL
            )
        }
    }

    override fun executeOnClick(activity: FragmentActivity?) {
        // A null activity, or one that isn't a BaseActivity, passes a null client to
        // getSignInIntent.
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(
            (activity as? BaseActivity)?.googleApiClient
        )
        // The request code 1 comes back to the host activity's onActivityResult, which must route
        // the result to handleLoginResponse.
        activity?.startActivityForResult(
            signInIntent,
            1
        )
    }

    /**
     * Wraps the static parsing call in an instance that signInResult holds.
     */
    class MyGoogleSignInResult {
        fun getResult(intent: Intent): GoogleSignInResult? {
            return Auth.GoogleSignInApi.getSignInResultFromIntent(intent)
        }
    }
}

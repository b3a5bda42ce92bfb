/*
 * Turns certain page loads inside a login WebView into native login actions instead of letting the
 * page navigate. Both shouldOverrideUrlLoading overloads convert their input to a Uri and pass it
 * to handleUri. Its boolean result tells the WebView whether the load was consumed (true) or
 * should go ahead (false). Every URL is first reported to the callback for page-load logging. It
 * is then checked in order against the app redirect prefix, the external-login path and a contact
 * path.
 */
package com.melvovan.auth

import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.annotation.RequiresApi

import com.melvovan.util.Utils
import com.mobile.app.webview.WebViewWithTrackingClient

class OAuthWebViewClient(val callback: LoginContract.View) : WebViewWithTrackingClient() {

    companion object {
        /**
         * Compared to the URI path without regard to case, so "/Auth/Account/externallogin" also
         * matches.
         */
        const val EXTERNAL_LOGIN_PATH = "/auth/account/ExternalLogin"
        const val PROVIDER_QUERY = "provider"
        const val GOOGLE_PROVIDER_ID = "google"
        const val FACEBOOK_PROVIDER_ID = "facebook"
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        val uri = request.url
        return handleUri(uri)
    }

    @SuppressWarnings("deprecation")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        val uri = Uri.parse(url)
        return handleUri(uri)
    }

    private fun handleUri(uri: Uri): Boolean {
        callback.logWebViewPageLoad(uri)
        // Matched on the whole URI string rather than the path because the redirect uses a custom
        // scheme. Returning true stops the WebView from trying to load it.
        if (uri.toString().startsWith("com.melvovan.checkout:/oauth2redirect")) {
            // The redirect carries the authorization response, so only its path is logged
            Utils.setLog("LoginWebViewActivity", "handleUri", "uri: ${uri.buildUpon().clearQuery().fragment(null).build()}")
            callback.handleEmailLoginResponse(uri)
            return true
        } else if (uri.path?.startsWith(EXTERNAL_LOGIN_PATH, true) == true) {
            // The provider value is lowercased before matching. An unknown or missing provider
            // falls through to return false, so the page loads normally.
            when (uri.getQueryParameter(PROVIDER_QUERY)?.toLowerCase()) {
                FACEBOOK_PROVIDER_ID -> {
                    callback.onFacebookLoginClick()
                    return true
                }
                GOOGLE_PROVIDER_ID -> {
                    callback.onGoogleLoginClick()
                    return true
                }
            }
        } else if (uri.path?.contains("/css/contact") == true) {
            // The callback decides whether the load is consumed. The "intent" value is null when
            // the query parameter is absent.
            return callback.onChatLoad(uri.getQueryParameter("intent"))
        }

        return false
    }
}

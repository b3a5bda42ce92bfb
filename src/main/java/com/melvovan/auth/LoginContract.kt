package com.melvovan.auth

import android.net.Uri

/**
 * Contract of the login web view: the screen that hosts it answers what OAuthWebViewClient
 * routes out of the page.
 */
interface LoginContract {

    interface View {

        fun logWebViewPageLoad(uri: Uri)

        /**
         * Receives the OAuth redirect that carries the authorization response.
         */
        fun handleEmailLoginResponse(uri: Uri)

        fun onFacebookLoginClick()

        fun onGoogleLoginClick()

        /**
         * Returns true when the host takes over the chat page, so the web view does not load it.
         */
        fun onChatLoad(intent: String?): Boolean
    }
}

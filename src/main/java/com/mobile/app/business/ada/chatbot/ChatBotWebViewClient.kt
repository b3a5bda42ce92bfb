/*
 * Routes chatbot web view navigation into the ChatBotViewInteraction callbacks and otherwise
 * defers to MyWebViewClient. Login page loads and email-us links are taken over by the app. A
 * finished token verification hands control to the fragment, and the auth callback page steps
 * back. Authorize requests are also passed to the separate auth web view. Load errors are logged
 * as an auth error analytics event before the base handling runs.
 */
package com.mobile.app.business.ada.chatbot

import android.app.Activity
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.melvovan.activities.webview.MyWebViewClient
import com.melvovan.activities.webview.WebViewInterface
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil

open class ChatBotWebViewClient(val chatBotViewInteraction: ChatBotViewInteraction, val webViewInterface: WebViewInterface, activity: Activity) : MyWebViewClient(activity, webViewInterface) {


    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returning true cancels the load in this web view; because login is checked first, a URL
        // matching both patterns counts as a login.
        return if (url != null && !url.isBlank() && url.contains("auth-ada/Account/Login")) {
            chatBotViewInteraction.login()
            true
        } else if(url != null && !url.isBlank() && url.contains("/css/email-us")) {
            chatBotViewInteraction.emailUs(url)
            true
        } else super.shouldOverrideUrlLoading(view, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        // Matching is by substring; this is the only shown caller of loadAfterVerification, and
        // the web view is hidden before the fragment loads the chat URL.
        if (url.contains("/auth/account/verifytoken")) {
            webViewInterface.hideWebView()
            chatBotViewInteraction.loadAfterVerification()
        } else if (url.contains("api/oauth/melvoVan_Auth")) {
            chatBotViewInteraction.back()
        } else {
            // Base page-finished handling is skipped for the two matched URLs.
            super.onPageFinished(view, url);
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        AnalyticsUtil.getInstance().logNewRelicEvent(
            AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.ADA_AUTH_ERROR)
                .withBundle(AnalyticsBundleFactory.getAdaAuthErrorParam(failingUrl, errorCode, description))
                .build())
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        if (url != null && url.contains("auth-ada/connect/authorize")) {
            // The authorize request is replayed in the hidden auth web view
            chatBotViewInteraction.loadInAuthWebView(url)
            // Returning null still lets this web view fetch the request itself.
            return null
        }
        return super.shouldInterceptRequest(view, url)
    }

}

package com.melvovan.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.fullstory.instrumentation.InstrumentInjector
import com.melvovan.util.AdaLaunchUtil
import com.melvovan.util.LoginUtil
import timber.log.Timber

/**
 * Shows the sign-in page of the authorization request. The redirect back to the app goes to
 * LoginUtil, which exchanges its code with the request's code verifier, and ends the screen with
 * RESULT_OK and the redirect uri as data; a social sign-in link ends it with RESULT_CANCELED so
 * the landing screen's own buttons take over.
 */
class LoginWebViewActivity : AppCompatActivity(), LoginContract.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(EXTRA_URL)
        if (url == null) {
            finish()
            return
        }
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        InstrumentInjector.setWebViewClient(webView, OAuthWebViewClient(this))
        setContentView(webView)
        webView.loadUrl(url)
    }

    override fun logWebViewPageLoad(uri: Uri) {
        Timber.d("login page: %s", uri.buildUpon().clearQuery().fragment(null).build().toString())
    }

    override fun handleEmailLoginResponse(uri: Uri) {
        LoginUtil.handleEmailLoginResponse(this, uri, intent.getStringExtra(EXTRA_CODE_VERIFIER))
        setResult(Activity.RESULT_OK, Intent().setData(uri)
                .putExtra(EXTRA_CODE_VERIFIER, intent.getStringExtra(EXTRA_CODE_VERIFIER)))
        finish()
    }

    override fun onFacebookLoginClick() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onGoogleLoginClick() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onChatLoad(intent: String?): Boolean {
        AdaLaunchUtil.launchAdaSecurity(this)
        return true
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_CODE_VERIFIER = "codeVerifier"

        fun newIntent(activity: Activity, url: String, codeVerifier: String?): Intent =
                Intent(activity, LoginWebViewActivity::class.java)
                        .putExtra(EXTRA_URL, url)
                        .putExtra(EXTRA_CODE_VERIFIER, codeVerifier)
    }
}

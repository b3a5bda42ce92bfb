/*
 * Shows the chatbot in the inherited web view only after the user's token has been checked.
 * onViewCreated reads the URL argument, builds a hidden auth web view, attaches
 * ChatBotWebViewClient and loads the verify-token page with the Authorization header. When that
 * page finishes, loadAfterVerification marks verification done and refreshUrl loads the chat URL.
 * If the page demands a login, login() clears credentials, runs the login flow and re-verifies,
 * then waits for a user info change before refreshing. The flags verifyTokenFinished,
 * userInfoChanged and afterLogin gate refreshUrl.
 */
package com.mobile.app.business.ada.chatbot

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment

import com.fullstory.instrumentation.InstrumentInjector
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.Paths
import com.melvovan.fragments.WebViewFragment
import com.melvovan.interfaces.LoginCallback
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.LoginUtil
import com.melvovan.util.Utils
import com.mobile.app.util.CommonUtils
import com.mobile.app.extensions.addSafely

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.util.HashMap

import timber.log.Timber

class ChatBotWebViewFragment : WebViewFragment(), ChatBotViewInteraction {

    /**
     * Chat URL from the "url" argument; when it is null, loadAfterVerification loads nothing.
     */
    var url: String? = null
    /**
     * Second web view that only replays authorize requests; it is not added to any view here.
     */
    private lateinit var authWebView: WebView
    @VisibleForTesting
    var chatBotWebViewClient: ChatBotWebViewClient? = null
    private val compositeDisposable = CompositeDisposable()

    /**
     * Set only after a successful login followed by a user info change; lets refreshUrl open a new
     * activity when the rebuilt URL differs.
     */
    @VisibleForTesting
    @JvmField
    var afterLogin = false

    /**
     * False while the verify-token page loads; blocks the base initial load and refreshUrl until
     * loadAfterVerification sets it.
     */
    private var verifyTokenFinished = false

    /**
     * Starts true so the first verification loads the chat straight away; login clears it until
     * the account reports changed user info.
     */
    @VisibleForTesting
    @JvmField
    var userInfoChanged = true


    override fun loadInitialWebviewUrl() {
        // The initial page is only loaded once the token check has finished
        if(verifyTokenFinished)
            super.loadInitialWebviewUrl()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the host activity is finished, though the setup below still runs with
        // a null url.
        arguments?.apply {
            url = getString("url", null)
            Timber.v("url $url")
        } ?: finishActivity()
        // Each new view starts outside the after-login state, so refreshUrl reloads in place
        // unless a login happens here.
        afterLogin = false
        try {
            initAuthWebView()
            InstrumentInjector.setWebViewClient(
                mWebView,
                getActivity()?.let { ChatBotWebViewClient(this, this, it).also { client -> chatBotWebViewClient = client } }
            )
            // Verification must start after the client is attached, because only that client
            // reacts to the verify-token page finishing.
            verifyToken()
        } catch (e: Exception) {
            CommonUtils.reportWebViewException(e)
        }
    }

    private fun initAuthWebView() {
        authWebView = WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // LOAD_NO_CACHE makes every authorize replay go to the network.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            InstrumentInjector.setWebViewClient(this, object : WebViewClient(){
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Login redirects are cancelled here; only the main web view's client starts
                    // the app login.
                    if (url.isNotEmpty() && url.contains("auth-ada/Account/Login")) {
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }

                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    AnalyticsUtil.getInstance().logNewRelicEvent(
                        AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.ADA_AUTH_ERROR)
                            .withBundle(AnalyticsBundleFactory.getAdaAuthErrorParam(failingUrl, errorCode, description))
                            .build())
                    super.onReceivedError(view, errorCode, description, failingUrl)
                }
            })
        }
    }

    internal fun verifyToken() {
        // Reset first so refreshUrl and the initial load stay blocked until this new check
        // finishes.
        verifyTokenFinished = false
        val headers: MutableMap<String, String> = HashMap()
        // A missing header is sent as an empty Authorization value.
        headers["Authorization"] = MelvoVanAccountManager.getAuthorizationHeader() ?: ""
        mWebView.loadUrl(Paths.getSecureCheckoutWebUrl() + "/auth/account/verifytoken", headers)
    }

    override fun login() {
        activity?.apply {
            // Cleared before login so the verify that follows login does not reload the old URL;
            // the user info change event sets it again.
            userInfoChanged = false
            LoginUtil.removeLoginCredentials()
            LoginUtil.unsubscribeIterable(this)
            LoginUtil.launchSecureAction(
                this,
                object : LoginCallback {
                    override fun onLoginCallback(loginSuccessful: Boolean) {
                        // The callback can arrive after the fragment is detached; then it does
                        // nothing.
                        if (!this@ChatBotWebViewFragment.isAdded) {
                            return
                        }
                        if (loginSuccessful) {
                            // Subscribes before re-verifying. refreshUrl needs both flags, so
                            // whichever of the change event and the verify finish comes last
                            // triggers the load.
                            compositeDisposable.addSafely(
                                MelvoVanAccountManager.userInfoChangeObservable
                                    .subscribe(Consumer {
                                        userInfoChanged = true
                                        afterLogin = true
                                        refreshUrl()
                                        // Disposing the composite ends this subscription after its
                                        // first event.
                                        compositeDisposable.dispose()
                                    })
                            )
                            verifyToken()
                        } else {
                            // A cancelled or failed login closes the activity.
                            finish()
                        }
                    }
                }
            )
        }
    }

    override fun loadAfterVerification() {
        verifyTokenFinished = true
        if (url != null)
            refreshUrl()
    }

    /**
     * Example: after a login that changed the account's name, the rebuilt URL differs from url and
     * afterLogin is true, so a ChatBotWebActivity intent carrying the new URL is started. In every
     * other case the existing url is reloaded here.
     */
    internal fun refreshUrl() {
        if (userInfoChanged && verifyTokenFinished) {
            // Copies department and intent from the current url into the activity, so the rebuilt
            // URL keeps them and the activity's credential check sees them.
            setQueryParameter()
            (activity as? ChatBotWebActivity)?.let {
                val newUri = ChatbotUtil.getChatbotUri(it, it.department, it.query_intent)
                val newUrl = newUri.toString()
                if (!TextUtils.equals(newUrl, url) && 
                    afterLogin) {
                    val title = getString(R.string.app_title_chat_bot)
                    startActivity(ChatBotWebActivity.newIntent(it, title, newUrl))
                } else {
                    url?.let { mWebView.loadUrl(it) }
                }
            }
        }
    }

    private fun setQueryParameter() {
        url?.let {
            val uri = Uri.parse(it)
            (activity as? ChatBotWebActivity)?.apply {
                department = uri.getQueryParameter("department")
                query_intent = uri.getQueryParameter("intent")
            }
        }
    }


    override fun back() {
        mWebView.goBack()
    }

    override fun loadInAuthWebView(url: String?) {
        activity?.apply {
        // shouldInterceptRequest runs off the main thread, so the load is posted to the UI thread,
        // where WebView calls must run.
        runOnUiThread { authWebView.loadUrl(url) }
        }
    }

    override fun emailUs(url: String) {
        (activity as? BaseActivity)?.launchWebview(getString(R.string.contact_us), url, false);
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends a pending user info subscription if the fragment is destroyed mid-login.
        compositeDisposable.dispose()
    }

    companion object {
        fun newInstance(intent: Intent): Fragment {
            return ChatBotWebViewFragment().apply {
                try {
                    // The intent's extras, including url and title, become the fragment's
                    // arguments.
                    arguments = intent.extras
                } catch (e: Exception) {
                    Utils.handleException(e)
                }
            }
        }
    }
}

/*
 * Shows an external checkout page in a WebView and reports the outcome to its host activity.
 * newInstance packs the URL, data string and KCP flag into arguments, and onCreate reads them
 * back. onViewCreated binds the views, hides them, configures the WebView and starts with an
 * access-token check. The WebView client gets this fragment as both payment-view interfaces and
 * drives the later loads and outcome callbacks. Success and PayPal cancel set RESULT_OK or
 * RESULT_CANCELED and finish, while KCP hosts are sent to a leave-the-app dialog instead of being
 * loaded.
 */
package com.mobile.app.business.checkout.externalpaymentmethod.paypal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.melvovan.R
import com.melvovan.activities.webview.MyWebChromeClient
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.OnDialogAction
import com.melvovan.classes.Paths
import com.melvovan.classes.PreferenceManager
import com.melvovan.dialog.DialogFactory
import com.melvovan.fragments.BaseFragment
import com.melvovan.util.DialogUtil
import com.melvovan.util.Utils
import com.melvovan.util.getKcpDomain
import com.melvovan.util.navigation.NavigationUtil
import com.mobile.app.webview.ApplicationIdHeaderWebView
import timber.log.Timber

class ExternalWebViewFragment : BaseFragment(), IExternalPaymentView,
    IPayPalExternalPaymentView {

    /**
     * Set in onCreate from the arguments; a blank or missing value finishes the host activity
     * there.
     */
    private lateinit var mUrlString: String
    private lateinit var mDataString: String
    /**
     * When false, the WebView's user agent is replaced with "android mobile"; when true, the
     * WebView's default agent is kept.
     */
    private var mIsKCP = false

    private lateinit var mLoadingContainer: View
    lateinit var mWebView: ApplicationIdHeaderWebView
    private lateinit var mProgressBarView: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getString with a default of "" means a missing URL key is treated the same as a blank
        // one.
        arguments?.let { args ->
            mUrlString = args.getString(EXTRA_URL, "")
            mDataString = args.getString(EXTRA_DATA, "")
            mIsKCP = args.getBoolean(EXTRA_IS_KCP, false)

            if (mUrlString.isBlank()) {
                activity?.finish()
                return
            }
        } ?: run {
            activity?.finish()
            return
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_pay_pal_web_view, container, false)

        // mWebView is only bound in onViewCreated, so on a fresh instance it is uninitialized and
        // no restore is tried.
        if (!::mWebView.isInitialized || savedInstanceState == null) {
            // No need to restore webview state
        } else {
            // Restore webview state
            mWebView.restoreState(savedInstanceState)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView() returns the view built in onCreateView, the same one passed in as view.
        mLoadingContainer = requireView().findViewById<LinearLayout>(R.id.paypalwebview_container_loading)
        mWebView = requireView().findViewById(R.id.paypalwebview_webview)
        mProgressBarView = requireView().findViewById(R.id.paypalwebview_progressbar)

        // hide webview and loading bar until the page has finished loading
        hideWebViewAndLoadingBar()

        // Must run after the findViewById calls above, because it configures mWebView.
        createWebView(view)

        // The first request is the token check; later pages load through the interface methods
        // below.
        loadVerifyAccessToken()
    }

    private fun createWebView(v: View) {
        // Allow cookies for file:// URLs
        CookieManager.setAcceptFileSchemeCookies(true)
        mWebView.webChromeClient = object : MyWebChromeClient(activity) {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Progress callbacks can arrive after the fragment is detached; returning early
                // keeps them off the views.
                if (!isAdded()) {
                    return
                }
                Timber.d("onProgressChanged, newProgress: $newProgress")
                mProgressBarView.progress = newProgress
                if (newProgress == 100) {
                    // show webview when progress reach 100
                    showWebView()
                    // Resetting to 0 makes the bar start empty on the next page load.
                    mProgressBarView.progress = 0
                }
            }
        }

        // This fragment is passed for both view interfaces, so the client reaches loading, error
        // and PayPal callbacks through the same object.
        mWebView.webViewClient = ExternalPaymentWebViewClient(this, this)

        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.domStorageEnabled = true
        mWebView.settings.useWideViewPort = false
        mWebView.settings.loadWithOverviewMode = true
        mWebView.settings.builtInZoomControls = false
        mWebView.settings.saveFormData = false
        // Every page is fetched from the network rather than from the WebView cache.
        mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE // load online by default
        mWebView.keepScreenOn = false

        if (!mIsKCP) {
            mWebView.settings.userAgentString = "android mobile"
        }
        Timber.d("mWebView.settings.userAgentString = " + mWebView.settings.userAgentString)

        mWebView.isFocusable = true
        mWebView.isFocusableInTouchMode = true
        mWebView.requestFocus(View.FOCUS_DOWN)

        // no scrollbar
        mWebView.isVerticalScrollBarEnabled = false
    }

    /**
     * Loads the secure checkout verifyaccesstoken page with the account's Authorization header.
     * Headers given to loadUrl go only with this request.
     */
    override fun loadVerifyAccessToken() {
        Timber.d("prepareWebviewSetup, verifyaccesstoken, start")
        val additionalHeaders: MutableMap<String, String> = HashMap()

        additionalHeaders["Authorization"] = MelvoVanAccountManager.getAuthorizationHeader()
        mWebView.loadUrl(
            Paths.getSecureCheckoutWebUrl() + "/account/verifyaccesstoken",
            additionalHeaders
        )
    }

    override fun loadAppValidate() {
        // With no stored preferences this gives
        // "?mav=2&regionType=GLOBAL&countryCode=US&languageCode=en-US&currencyCode=USD".
        val params = String.format(
            "?mav=%s&regionType=%s&countryCode=%s&languageCode=%s&currencyCode=%s",
            "2",
            "GLOBAL",
            PreferenceManager.getInstance().getStringValue("countryCode", "US"),
            PreferenceManager.getInstance().getStringValue("languageCode", "en-US"),
            PreferenceManager.getInstance().getStringValue("currency", "USD"))
        // The preferences are read on each call, so changed country, language or currency values
        // appear in the next validate URL. Unlike the token check, this request sends no extra
        // headers.
        mWebView.loadUrl(Paths.getSecureCheckoutWebUrl() + "/app/validate" + params)
    }

    /**
     * Loads the URL from the arguments with an os-version header, unless it points to a KCP host.
     */
    override fun loadInitialWebviewUrl() {
        Timber.d("loadInitialWebviewUrl: $mUrlString")

        // check for kcp intercept
        if (shouldKCPIntercept()) {
            return
        }

        // prepare headers
        val addHeaders: MutableMap<String, String> = HashMap()

        val sb = StringBuilder()
        // add mobile phone os version
        sb.append(Build.VERSION.RELEASE)
        // The header holds only Build.VERSION.RELEASE, for example "13" on Android 13.
        addHeaders["os-version"] = sb.toString()
        mWebView.loadUrl(mUrlString, addHeaders)
        // Besides loading, the URL is written to an internal-storage log file.
        Utils.writeLogToInternalStorageFile(context, "Initial URL: $mUrlString", "melvoVanRecentWebviewUrlsLogCat")
    }


    /**
     * Returns true when the URL's host contains the KCP domain, so the caller skips loading it. A
     * URL with no parseable host gives a null host and false. When detached, it still returns true
     * but shows no dialog.
     */
    private fun shouldKCPIntercept(): Boolean {
        if (Uri.parse(mUrlString).host?.contains(getKcpDomain()) == true) {
            if (!isAdded()) {
                return true
            }
            val OnDialogActionListener: OnDialogAction = object : OnDialogAction {
                // Dismisses the dialog and goes back to the order details.
                override fun onButton1(dialogFragment: DialogFragment) {
                    if (!isAdded()) {
                        return
                    }
                    dialogFragment.dismiss()
                    executeBackAction()
                }

                // Goes back to the order details like button 1, then also opens the URL in the
                // system browser if a context is still available.
                override fun onButton2(dialogFragment: DialogFragment) {
                    if (!isAdded()) {
                        return
                    }
                    dialogFragment.dismiss()
                    executeBackAction()

                    // open system browser
                    val context = context
                    if (context != null) {
                        NavigationUtil.openUrlInBrowser(context, mUrlString)
                    }
                }

                override fun onButton3(dialogFragment: DialogFragment) {
                }
            }
            getBaseActivity()?.showCustomNavigateOutOfAppDialog(mUrlString, null, OnDialogActionListener)

            return true
        } else {
            return false
        }
    }

    override fun logUrlLoading(uri: Uri?) {
        Timber.d("logUrlLoading: $uri")
    }

    /**
     * Shows only a toast; the fragment takes no other action on an SSL error.
     */
    override fun onReceivedSslError() {
        Timber.d("onReceivedSslError")
        val context = context
        if (context != null) {
            Utils.showToastMessage(context, "onReceivedSslError")
        }
    }

    override fun onReceivedError(errorCode: Int, description: String, failingUrl: String) {
        Timber.d("onReceivedError, code: $errorCode, description: $description, failingUrl: $failingUrl")
        val context = context
        if (context != null) {
            Utils.showToastMessage(context, "onReceivedError, code: $errorCode, description: $description, failingUrl: $failingUrl")
        }
    }

    /**
     * Hides the page but shows the loading container, unlike hideWebViewAndLoadingBar, which hides
     * both.
     */
    override fun hideWebView() {
        mWebView.visibility = View.GONE
        mLoadingContainer.visibility = View.VISIBLE
    }

    override fun hideWebViewAndLoadingBar() {
        mWebView.visibility = View.GONE
        mLoadingContainer.visibility = View.GONE
    }

    override fun showWebView() {
        mWebView.visibility = View.VISIBLE
        mLoadingContainer.visibility = View.GONE
    }


    /**
     * Acts only when the host is an ExternalWebViewActivity; any other host leaves this as a
     * no-op.
     */
    override fun executeBackAction() {
        (activity as? ExternalWebViewActivity)?.navigateToOrderDetails()
    }

    /**
     * Returns without setting a result when the fragment has no context, such as when it is
     * detached.
     */
    override fun onPayPalSuccess() {
        val context = context ?: return

        exitActivitySuccess()
    }

    override fun onPayPalCancel() {
        val context = context ?: return

        exitActivityCanceled()
    }

    override fun onPaymentCancel() {
        (activity as? ExternalWebViewActivity)?.navigateToOrderDetails()
    }

    /**
     * Shows a forced dialog whose first button finishes the activity without setting a result; the
     * other buttons do nothing.
     */
    override fun onPayPalAddressInvalid() {

        val dialogAction: OnDialogAction = object : OnDialogAction {
            override fun onButton1(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
                // finish current activity...
                finishActivity()
            }

            override fun onButton2(dialogFragment: DialogFragment) {
            }

            override fun onButton3(dialogFragment: DialogFragment) {
            }
        }

        DialogUtil.showForceDialog(
            activity,
            DialogFactory.getDialog(DialogFactory.PAYPAL_ADDRESS_INVALID_DIALOG, dialogAction)
        )
    }

    /**
     * Sets RESULT_OK with an empty Intent, so the caller gets no extra data, then finishes.
     */
    fun exitActivitySuccess() {
        val resultIntent = Intent()
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        finishActivity()
    }

    /**
     * Same as exitActivitySuccess but sets RESULT_CANCELED.
     */
    fun exitActivityCanceled() {
        val resultIntent = Intent()
        activity?.setResult(Activity.RESULT_CANCELED, resultIntent)
        finishActivity()
    }

    companion object {
        const val EXTRA_URL = "EXTRA_URL"
        const val EXTRA_DATA = "EXTRA_DATA"
        const val EXTRA_IS_KCP = "EXTRA_IS_KCP"

        /**
         * Builds the arguments bundle that onCreate reads; a blank url makes the host activity
         * finish as soon as the fragment is created.
         */
        @JvmStatic
        fun newInstance(url: String, data: String, isKCP: Boolean): ExternalWebViewFragment {
            return ExternalWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_URL, url)
                    putString(EXTRA_DATA, data)
                    putBoolean(EXTRA_IS_KCP, isKCP)
                }
            }
        }
    }

}

/*
 * Builds the login landing screen: it decides which sign-in options to show from stored
 * fingerprint data and the saved country code, renders the terms and privacy sentence with
 * tappable links, and wires the email, fingerprint and social buttons. Email clicks go to the
 * landing activity's static callback, while other clicks go through LoginViewModel. Four LiveData
 * streams from the view model are observed, and their results become a LoginStatus that
 * finishViaStatus turns into a toast or an activity finish, then a LoginUtil.returnToCallback
 * call. The view model's accountType string picks the branch each observer runs.
 */
package com.mobile.app.business.auth.view

import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.Paths
import com.melvovan.classes.PreferenceManager
import com.melvovan.databinding.FragmentNativeLoginLandingPageBinding
import com.melvovan.fragments.BaseFragment
import com.melvovan.interfaces.LoginCallback
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.LoginLogUtil
import com.melvovan.util.LoginUtil
import com.melvovan.util.StringUtil
import com.melvovan.util.Utils
import com.mobile.app.business.auth.NativeLoginLandingActivity
import com.mobile.app.business.auth.viewModel.LoginViewModel
import com.mobile.app.business.myaccount.fingerprint.FingerprintFlowManager
import com.mobile.app.business.myaccount.fingerprint.IFingerprintFlowManager
import com.mobile.app.model.ViewData
import com.mobile.app.util.DebouncedOnClickListener

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

import timber.log.Timber

/**
 * A [Fragment] that represents the Login Landing Page.
 */
class NativeLoginLandingFragment : BaseFragment() {

    /**
     * Resolved through the Koin viewModel delegate, which is lazy, so the instance is created on
     * first access from initView or a click.
     */
    val viewModel: LoginViewModel by viewModel()

    // View Binding
    var binding: FragmentNativeLoginLandingPageBinding? = null

    /**
     * A companion object to provide a much cleaner approach to instantiating this Fragment.
     *
     * @return the newly instantiated instance of [NativeLoginLandingFragment]
     *
     */
    companion object {
        fun newInstance() = NativeLoginLandingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // Inflated without the container, so the root's layout params from XML are not applied
        // against a parent.
        this.binding = FragmentNativeLoginLandingPageBinding.inflate(inflater)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Order matters only for the observers, which are registered last. generateTermDecText
     * appends, so calling initView again on the same view would repeat the terms sentence.
     */
    fun initView() {
        setAccountInfo()
        setAccountsWithCCLCountry()
        generateTermDecText()
        setLoginButtonClickListener()
        setupObservers()
    }

    /**
     * Produces "part1 [terms] part2 [privacy]" with single spaces between the pieces.
     * TextView.append keeps the spans of each styled piece.
     */
    private fun generateTermDecText() {
        binding?.loginPageTerm?.let {
            it.append(getString(R.string.ids_login_landing_page_user_wellknow_1) + " ")
            val termsOfUse = getString(R.string.ids_login_landing_page_terms_of_use)
            it.append(
                makeUnderlineText(
                    termsOfUse,
                    termsClickableCallback,
                    TermsClickableType.TERMSOFUSE,
                )
            )
            it.append(" " + getString(R.string.ids_login_landing_page_user_wellknow_2) + " ")
            val privacyPolicy = getString(R.string.ids_login_landing_page_privacy_policy)
            it.append(
                makeUnderlineText(
                    privacyPolicy,
                    termsClickableCallback,
                    TermsClickableType.PRIVACYPOLICY,
                )
            )
            it.linksClickable = true
            // Without LinkMovementMethod the ClickableSpan onClick is never delivered, so the
            // links would be styled but inert.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Span clicks can arrive after the fragment is detached, so isAdded guards getString and
     * context. If the host is not a BaseActivity, the tap is ignored silently. The title is always
     * R.string.information and only the URL depends on the type.
     */
    private val termsClickableCallback: (TermsClickableType) -> Unit = { termsClickableType ->
        if (isAdded) {
            val baseActivity = activity as? BaseActivity
            if (baseActivity != null) {
                val title = getString(R.string.information)
                val url = when (termsClickableType) {
                    TermsClickableType.TERMSOFUSE -> Paths.getTermsOfUseWebviewUrl(context)
                    TermsClickableType.PRIVACYPOLICY -> Paths.getPrivacyWebviewUrl(context)
                }
                baseActivity.launchWebview(title, url)
            }
        }
    }

    /**
     * Applies four spans over the whole string, from 0 to its length, with
     * SPAN_EXCLUSIVE_EXCLUSIVE, so text appended before or after it does not inherit the styling.
     * With a null callback the text is still styled, but tapping it does nothing.
     */
    private fun makeUnderlineText(
        reference: String,
        callback: ((TermsClickableType) -> Unit)? = null,
        type: TermsClickableType,
    ): Spannable {
        val spannable: Spannable = SpannableString(reference)
        spannable.setSpan(
            TypefaceSpan("sans-serif-medium"),
            0,
            reference.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // The colour is resolved from the fragment's context at the time this method runs.
        spannable.setSpan(
            ForegroundColorSpan(Utils.getColor(context, R.color.green_rma)),
            0,
            reference.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            UnderlineSpan(),
            0,
            reference.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    callback?.invoke(type)
                }
            },
            0,
            reference.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    private fun setAccountInfo() {
        // The fingerprint option needs API 23 or higher and saved fingerprint data. It shows the
        // email stored under PROPERTY_FINGERPRINT_EMAIL. Both branches set all three views, so the
        // result does not depend on the layout defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && FingerprintFlowManager.isContainsFingerprintData()) { // show fingerprint icon
            binding?.loginPageButtonSignInWithEmail?.visibility = View.GONE
            binding?.llFingerprintSignIn?.visibility = View.VISIBLE
            binding?.loginPageAccountInfo?.visibility = View.VISIBLE
            binding?.loginPageAccountInfo?.text = PreferenceManager.getInstance().getStringValue("PROPERTY_FINGERPRINT_EMAIL")
        } else { // Show mail icon
            binding?.loginPageButtonSignInWithEmail?.visibility = View.VISIBLE
            binding?.llFingerprintSignIn?.visibility = View.GONE
            binding?.loginPageAccountInfo?.visibility = View.GONE
        }
    }

    private fun setAccountsWithCCLCountry() {
        val preferenceManager = PreferenceManager.getInstance()
        // The check is an exact, case-sensitive match. A null or any other code, for example "cn",
        // takes the else branch and shows the social buttons.
        if (preferenceManager.countryCode == "CN") {
            binding?.loginPageButtonSignInWithFacebook?.visibility = View.GONE
            binding?.loginPageButtonSignInWithGoogle?.visibility = View.GONE
            binding?.loginPageDivider?.visibility = View.GONE
        } else {
            binding?.loginPageButtonSignInWithFacebook?.visibility = View.VISIBLE
            binding?.loginPageButtonSignInWithGoogle?.visibility = View.VISIBLE
            binding?.loginPageDivider?.visibility = View.VISIBLE
        }
    }

    private fun setLoginButtonClickListener() {
        // Both email buttons lead to the same launchLoginWebPage.
        binding?.loginPageButtonSignInWithEmail?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                launchLoginWebPage()
            }
        })
        binding?.loginPageButtonSignInWithEmail2?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                launchLoginWebPage()
            }
        })
        binding?.loginPageButtonSignInWithFingerprint?.setOnClickListener {
            // This runs on every API level. Below M it is the only effect of the tap.
            viewModel.executeOnClick(activity, "FingerPrint")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // If Koin supplies an implementation that is not a FingerprintFlowManager, the
                // cast yields null and no dialog is shown.
                val flowManager = KoinJavaComponent.get(IFingerprintFlowManager::class.java) as? FingerprintFlowManager
                flowManager?.showProcessDialog(activity, FingerprintFlowManager.TYPE_FINGERPRINT_LOGIN) {
                    // On a successful refresh, the session ID comes from the stored MD5 customer
                    // ID and the login dictionary is requested with the fresh tokens. The result
                    // arrives in the loginDictionaryLiveData observer under the "FingerPrint"
                    // branch.
                    LoginUtil.refreshToken(context, LoginCallback { success ->
                        if (success) {
                            MelvoVanAccountManager.setSessionID(PreferenceManager.getInstance().getStringValue("PROPERTY_FINGERPRINT_MD5_CUSTOMER_ID"))
                            viewModel.callGetLoginDictionary(MelvoVanAccountManager.getAccessToken(), MelvoVanAccountManager.getRefreshToken())
                        } else {
                            // On failure the stored authentication and email are cleared, so
                            // setAccountInfo will show the email option next time. The toast is
                            // skipped once the fragment has lost its context.
                            flowManager.cleanAuthenticate()
                            flowManager.cleanFingerprintEmail()
                            if (context != null) {
                                Utils.showToastMessage(
                                    context,
                                    getString(R.string.ids_app_fingerprint_token_expire)
                                )
                            }
                        }
                    }, LoginUtil.REFRESH_TOKEN_TYPE.CHECKOUT)
                }
            }
        }
        // The Facebook and Google buttons are handed this fragment. They are not given click
        // listeners here.
        binding?.loginPageButtonSignInWithFacebook?.setFragment(this)
        binding?.loginPageButtonSignInWithGoogle?.setFragment(this)
    }

    /**
     * The email path bypasses the view model. If no authorization callback is set, only the
     * analytics event is recorded.
     */
    private fun launchLoginWebPage() {
        Timber.d("launchLoginWebPage")
        NativeLoginLandingActivity.logEvent(AnalyticsEvent.EventType.EMAIL_START)
        NativeLoginLandingActivity.requestAuthorizationCallback?.onLoginLaunchedCallback()
    }

    /**
     * Forwards the provider string to executeOnClick only while the fragment is attached. It is
     * ignored otherwise.
     */
    val loginBtnCallback: (String) -> Unit = {
        if (isAdded) {
            Timber.d("loginBtnCallback")
            viewModel.executeOnClick(activity, it)
        }
    }

    /**
     * The activity is handled first, then the callback. returnToCallback gets true only for the
     * three success states. For example, GOOGLE_ERROR shows the error toast, hides the mask and
     * passes false.
     */
    private fun finishViaStatus(login: LoginStatus) {
        Timber.d("finishViaStatus:${login.name}")
        finishLandingActivity(login)
        LoginUtil.returnToCallback(
            (login == LoginStatus.FACEBOOK_SUCCESS) ||
                (login == LoginStatus.GOOGLE_SUCCESS) ||
                (login == LoginStatus.FINGERPRINT_SUCCESS)
        )
    }

    /**
     * With no activity attached nothing happens here, not even a toast.
     */
    private fun finishLandingActivity(loginState: LoginStatus) {
        activity?.let {
            when (loginState) {
                LoginStatus.FACEBOOK_ERROR, LoginStatus.GOOGLE_ERROR, LoginStatus.FINGERPRINT_ERROR -> {
                    Utils.showToastMessage(context, it.getString(R.string.error))
                    (activity as? NativeLoginLandingActivity)?.showOrHideMask(false)
                }
                LoginStatus.CANCEL -> {
                    Utils.showToastMessage(context, it.getString(R.string.cancel))
                    (activity as? NativeLoginLandingActivity)?.showOrHideMask(false)
                }
                LoginStatus.GOOGLE_SUCCESS, LoginStatus.FACEBOOK_SUCCESS, LoginStatus.FINGERPRINT_SUCCESS -> {
                    // Finishes with a stay and slide-out-bottom transition instead of the default.
                    it.finish()
                    it.overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
                }
                else -> {}
            }
        }
    }

    private fun setupObservers() {
        // Only errors are handled on this stream, and only for Facebook and Google. Other statuses
        // and account types are ignored.
        viewModel.loginAuthConnectTokenLiveData.observe(this, Observer { viewData ->
            when (viewData.status) {
                ViewData.Status.ERROR -> {
                    when(viewModel.accountType) {
                        "Facebook" -> {
                            finishViaStatus(LoginStatus.FACEBOOK_ERROR)
                            NativeLoginLandingActivity.logEvent(AnalyticsEvent.EventType.FACEBOOK_FAILURE)
                        }
                        "Google" -> {
                            finishViaStatus(LoginStatus.GOOGLE_ERROR)
                            NativeLoginLandingActivity.logEvent(AnalyticsEvent.EventType.GOOGLE_FAILURE)
                        }
                    }
                }
                else -> {}
            }
        })

        viewModel.loginDictionaryLiveData.observe(this, Observer { viewData ->
            when (viewData.status) {
                ViewData.Status.SUCCESS -> {
                    // This runs before the accountType check, so it happens even when no branch
                    // below matches.
                    startNotificationServiceForNewUserAfterLoginSuccess()
                    when(viewModel.accountType) {
                        "Facebook" -> {
                            finishViaStatus(LoginStatus.FACEBOOK_SUCCESS)
                            NativeLoginLandingActivity.logEvent(AnalyticsEvent.EventType.FACEBOOK_SUCCESS)
                        }
                        "Google" -> {
                            finishViaStatus(LoginStatus.GOOGLE_SUCCESS)
                            NativeLoginLandingActivity.logEvent(AnalyticsEvent.EventType.GOOGLE_SUCCESS)
                        }
                        "FingerPrint" -> {
                            // Unlike the social providers, fingerprint results log no analytics
                            // event.
                            finishViaStatus(LoginStatus.FINGERPRINT_SUCCESS)
                        }
                    }
                }
                ViewData.Status.ERROR -> {
                    when(viewModel.accountType) {
                        "Facebook" -> {
                            finishViaStatus(LoginStatus.FACEBOOK_ERROR)
                            NativeLoginLandingActivity.logEvent(AnalyticsEvent.EventType.FACEBOOK_FAILURE)
                        }
                        "Google" -> {
                            finishViaStatus(LoginStatus.GOOGLE_ERROR)
                            NativeLoginLandingActivity.logEvent(AnalyticsEvent.EventType.GOOGLE_FAILURE)
                        }
                        "FingerPrint" -> {
                            finishViaStatus(LoginStatus.FINGERPRINT_ERROR)
                        }
                    }
                }
                else -> {}
            }
        })

        // Profile errors are only logged, with the body and HTTP code. They do not change the
        // login status or the screen.
        viewModel.profileLiveData.observe(this, Observer { viewData ->
            when (viewData.status) {
                ViewData.Status.ERROR -> {
                    val msg = "error body = ${viewData.errorMessage} error code = ${viewData.httpCode}"
                    LoginLogUtil.logGPFError(context, "callFetchProfile: $msg")
                }
                else -> {}
            }
        })

        // Each emitted status goes straight to finishViaStatus. For example, CANCEL shows the
        // cancel toast, hides the mask and passes false to the callback.
        viewModel.loginStatusLiveData.observe(this, Observer {
            Timber.v("status = $it")
            finishViaStatus(it)
        })
    }

    private fun startNotificationServiceForNewUserAfterLoginSuccess() {
        // The service starts only when no push registration ID is stored, whether null or empty,
        // and only if the host is a BaseActivity.
        if (StringUtil.isNullOrEmpty(MelvoVanAccountManager.getPushNotificationRegistrationId())) {
            (activity as? BaseActivity)?.startNotificationServiceForNewUser()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The binding is released after super, so no view is touched later. The fingerprint
        // manager is cleaned up only on API levels where it could have been used.
        this.binding = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val manager = KoinJavaComponent.get(IFingerprintFlowManager::class.java) as? FingerprintFlowManager
            manager?.onDestroy()
        }
    }

}

/*
 * Runs the launch screen: it sets up analytics, loads the tag-manager container, refreshes
 * push-promotion preferences for logged-in users, and then decides where to go next. Once a
 * container holder is ready, or its load ends in failure or timeout, checkIfNewUser picks the
 * route. A returning user goes straight to home. A new user with a supported language asks the
 * view model for regional info, then for domains, and the domains observer opens home. A new user
 * with an unsupported language is sent to the regional settings screen.
 */
package com.mobile.app.business.splash.view

import android.content.Intent
import android.os.Bundle
import android.webkit.CookieSyncManager
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.tagmanager.ContainerHolder
import com.google.android.gms.tagmanager.TagManager
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.activities.myaccount.notification.NotificationInteractor
import com.melvovan.activities.myaccount.notification.NotificationInteractorImpl
import com.melvovan.activities.myaccount.notification.model.PushNotificationJsonModel
import com.melvovan.api.catalog.v3.models.regional.RegionalResponse
import com.melvovan.api.config.models.domains.RegionalDomains
import com.melvovan.application.MelvoVanApplication
import com.melvovan.classes.ContainerHolderSingleton
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.PreferenceManager
import com.melvovan.navigation.ShopActivity
import com.melvovan.settings.regional.RegionalActivity
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.LocaleUtil
import com.melvovan.util.NetworkUtil
import com.melvovan.util.Utils
import com.mobile.app.business.base.BaseAndroidLifecycleObserver
import com.mobile.app.business.splash.viewmodel.SplashViewModel
import com.mobile.app.event.OptimizeEventManager
import org.koin.android.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity() {

    /**
     * This holds the container load while it is in flight. onStop cancels it, and onResume sees
     * the cancelled state and starts the tag-manager setup again.
     */
    private var mPendingResult: PendingResult<ContainerHolder>? = null
    internal val splashViewModel: SplashViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Under unit test none of the setup or navigation runs, and only the cookie manager is
        // created.
        if (!MelvoVanApplication.get(this).isUnitTest) {
            setupGoogleAnalytics()
            setupGoogleTagManager()
            observeViewModel()
            checkPromoPushNotificationRegistration()
        }
        CookieSyncManager.createInstance(this)
    }

    override fun onStop() {
        // Cancelling here stops a result callback from navigating while the activity is stopped.
        mPendingResult?.apply {
            if (!this.isCanceled) {
                cancel()
            }
        }
        super.onStop()
    }

    private fun checkPromoPushNotificationRegistration() {
        // Notification preferences are only fetched for logged-in users.
        if (!MelvoVanAccountManager.isLoggedIn()) {
            return
        }
        val callback = object : NotificationInteractor.NotificationCallback {
            override fun notificationResponse(model: PushNotificationJsonModel) {
                with(PreferenceManager.getInstance()) {
                    // A response with no notifInfo counts as not registered. The shown-dialog flag
                    // is always reset to false.
                    setRegisteredForPromoPushNotifications(model.notifInfo?.promotionsNotif ?: false)
                    setHasDisplayedPromoPushNotificationDialog(false)
                }
            }

            override fun saveNotificationResponse(successful: Boolean) {}
        }
        NotificationInteractorImpl(this, callback).getNotificationPreferences(callback)
    }

    private fun setupGoogleAnalytics() {
        analytics = GoogleAnalytics.getInstance(this)
        // analytics and tracker live in the companion object, so after the first initialised
        // instance later launches in the same process skip this block. The dispatch period is 30 *
        // 60 = 1800 seconds.
        if (analytics?.isInitialized == false) {
            analytics?.logger?.logLevel = 0
            analytics?.setLocalDispatchPeriod(30 * 60)
            tracker = analytics?.newTracker("UA-XXXXXX-XX")?.apply {
                enableExceptionReporting(true)
                enableAdvertisingIdCollection(true)
                enableAutoActivityTracking(true)
            }
        }
    }

    private fun setupGoogleTagManager() {
        // If a holder is already cached it is refreshed and routing happens at once. Otherwise a
        // container is loaded from the network, with a bundled raw resource as the fallback.
        ContainerHolderSingleton.getContainerHolder()?.run {
            this.refresh()
            checkIfNewUser()
        } ?: run {
            TagManager.getInstance(this).run {
                this.setVerboseLoggingEnabled(true)
                mPendingResult = loadContainerPreferNonDefault("GTM-XXXXXX", R.raw.gtm_n5x3vt_v39)
                // The callback waits at most 2 seconds. Only a successful holder is cached, but
                // checkIfNewUser runs either way, so a failed load still leads on to routing.
                mPendingResult?.setResultCallback(ResultCallback { containerHolder ->
                    val status = containerHolder.status
                    if (!status.isSuccess) {
                        Utils.setLog("SplashActivity", "setupTagManager", "failure loading container")
                    } else {
                        ContainerHolderSingleton.setContainerHolder(containerHolder)
                    }
                    checkIfNewUser()
                }, 2, TimeUnit.SECONDS)
            }
        }
    }

    private fun checkIfNewUser() {
        // For example, a null countryCode with isNewUser true means a new user. Any stored
        // countryCode marks the user as returning, even if the flag is still true.
        val isNewUser = getPreferenceManager().getStringValue("countryCode") == null && getPreferenceManager().isNewUser
        AnalyticsUtil.getInstance().setUserType(isNewUser)
        if (isNewUser) {
            //set localization and regional info to defaults
            Timber.d("checkIfNewUser, isNewUser: %s, %s", getPreferenceManager().getStringValue("languageCode"), LocaleUtil.getSystemDefaultLanguageLocale(this))

            // With no stored languageCode, the system default language locale is used.
            val languageCode = getPreferenceManager().getStringValue("languageCode", LocaleUtil.getSystemDefaultLanguageLocale(this))
            val languageCodes = resources.getStringArray(R.array.language_codes).asList()
            // Once hasUnsupportedLocale has been set, a user who is still new skips the
            // supported-language check on later launches and goes to the regional screen again.
            if (!getPreferenceManager().hasUnsupportedLocale && languageCode in languageCodes) {
                super.setLocalePreference(languageCode)
                callGetRegional()
            } else {
                super.setLocalePreference("en-US")
                startRegionalActivity()
                getPreferenceManager().hasUnsupportedLocale = true
            }
        } else {
            startHomeActivity()
        }
    }

    private fun observeViewModel() {
        // A null payload and an error both fall through to the failure handler, so routing always
        // continues toward the domains request.
        splashViewModel.regionInfoLiveData.observe(this, object : BaseAndroidLifecycleObserver<RegionalResponse, Throwable>(this@SplashActivity) {
            override fun onComplete(regionInfo: RegionalResponse?) {
                regionInfo?.run {
                    handleGetRegionalResponse(this)
                } ?: run {
                    handleGetRegionalFailure()
                }
            }

            override fun onGetErrorMessage(e: Throwable) {
                super.onGetErrorMessage(e)
                handleGetRegionalFailure()
            }
        })

        splashViewModel.domainsLiveData.observe(this, object : BaseAndroidLifecycleObserver<RegionalDomains, Throwable>(this@SplashActivity) {
            // Home opens even when no domains arrive. In that case nothing is persisted before the
            // application refresh.
            override fun onComplete(regionDomainModel: RegionalDomains?) {
                if (regionDomainModel != null) {
                    NetworkUtil.persistDomains(regionDomainModel)
                }
                (application as MelvoVanApplication).refresh()
                startHomeActivity()
            }
        })
    }

    private fun callGetRegional() {
        splashViewModel.getRegionInfo()
    }

    fun handleGetRegionalResponse(regionalResponse: RegionalResponse) {
        // New users get "US". Returning users get their stored countryCode, and the flag is
        // cleared only after the request is sent.
        val country = if (getPreferenceManager().isNewUser) "US" else getPreferenceManager().countryCode
        fetchDataForHomeActivity(country)
        getPreferenceManager().isNewUser = false
        // Writing countryCode "US" here, on both the success and failure paths, makes the next
        // launch treat the user as returning.
        setDefaultRegionalInfo()
    }

    /**
     * On failure the defaults are stored and the locale is forced to en-US before domains for "US"
     * are requested.
     */
    fun handleGetRegionalFailure() {
        setDefaultRegionalInfo()
        super.setLocalePreference("en-US")
        fetchDataForHomeActivity("US")
    }

    private fun setDefaultRegionalInfo() {
        getPreferenceManager().setStringValue("countryCode", "US")
        getPreferenceManager().setStringValue("currency", "USD")
        getPreferenceManager().setStringValue("weightCode", "pounds")
    }

    private fun fetchDataForHomeActivity(countryCode: String) {
        getCountryList()
        splashViewModel.getRegionDomians(countryCode)
    }

    private fun startRegionalActivity() {
        startActivity(RegionalActivity.newIntent(this))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }

    private fun startHomeActivity() {
        setCartCount()
        val intent: Intent?
        if (getPreferenceManager().getStringValue("widgetAction") != null) {
            intent = Utils.getWidgetActionIntent(this)
        } else {
            super.setLocalePreference(getPreferenceManager().getStringValue("languageCode"))
            intent = Intent(this, ShopActivity::class.java)
                .putExtra("navigation_task_root_id", R.id.home_dest)
        }

        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    private fun setCartCount() {
        // The cart count is reset to "0" only when the user is neither anonymous nor logged in.
        if (!MelvoVanAccountManager.isAnonymous() && !MelvoVanAccountManager.isLoggedIn()) {
            getPreferenceManager().setStringValue("cartCount", "0")
        }
    }

    override fun startDeepLinkIntent(intent: Intent, isSecure: Boolean) {
        // NEW_TASK with CLEAR_TASK makes the deep-link target the root of a fresh task, and finish
        // removes the splash screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        super.startDeepLinkIntent(intent, isSecure)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // A cancelled load from onStop is restarted here, which leads back into routing.
        if (mPendingResult?.isCanceled == true) {
            setupGoogleTagManager()
        }
        // The app-launch timing end is recorded on every resume, not only the first.
        OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.AppLaunch, System.currentTimeMillis())
    }

    // The version check is skipped on the splash screen
    override fun checkVersionInfo() {}

    companion object {
        /**
         * These are process-wide, so every SplashActivity instance shares one analytics instance
         * and one tracker.
         */
        private var analytics: GoogleAnalytics? = null
        private var tracker: Tracker? = null
    }
}

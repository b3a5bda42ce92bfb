/*
 * Sets up the home screen of the shop. It builds a Dagger HomeComponent that injects the home
 * listener, shows NewHomeFragment, preloads a cookie consent web view in a hidden fragment and may
 * pop up a remote-config announcement. Performance timers start at the top of onCreate, and the
 * display-frame timer is closed in onResume. The announcement JSON is shown only while a counter,
 * stored in preferences under the message uuid, stays below its repeat_count; any parse failure is
 * logged with the raw JSON.
 */
package com.melvovan.navigation

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.melvovan.R
import com.melvovan.activities.base.BaseActivityModule
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.application.MelvoVanApplication
import com.melvovan.classes.Paths
import com.melvovan.classes.PreferenceManager
import com.melvovan.fragments.WebViewFragment
import com.melvovan.home.DaggerHomeComponent
import com.melvovan.home.HomeComponent
import com.melvovan.home.HomeContract
import com.melvovan.home.HomeDependency
import com.melvovan.home.HomeListenerModule
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.FragmentUtil
import com.melvovan.util.Utils
import com.melvovan.util.getAnnouncement
import com.mobile.app.business.catalog.newhome.NewHomeFragment
import com.mobile.app.event.OptimizeEventManager
import com.mobile.app.exts.trackAPISForPerformance
import com.mobile.app.model.RcMsg
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import java.nio.charset.CharacterCodingException
import javax.inject.Inject
import timber.log.Timber

class ShopActivity : BaseToolBarActivity(), HomeDependency{

    /**
     * Filled by homeComponent.inject(this). As a lateinit property it throws if onCreate reaches
     * handleWidgetAction before inject has run.
     */
    @Inject
    lateinit var homeListener: HomeContract.HomeListener

    private var homeComponent: HomeComponent? = null

    override fun getHomeComponent(): HomeComponent? = homeComponent

    override fun inject() {
        // Combines the application-wide api manager component with modules bound to this activity,
        // then injects this activity's @Inject fields from the result.
        homeComponent = DaggerHomeComponent.builder()
                .apiManagerComponent((application as MelvoVanApplication).apiManagerComponent)
                .baseActivityModule(BaseActivityModule(this))
                .homeListenerModule(HomeListenerModule(this))
                .build()
        homeComponent?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so anything in the base setup that reads currentBottomTab
        // already sees the home tab.
        PreferenceManager.getInstance().currentBottomTab = R.id.home_dest
        super.onCreate(savedInstanceState)

        // Called first so that the HomePageDisplayFrame timer covers the rest of creation up to
        // onResume.
        initOptimizeTrack()

        setToolBarTitle("")

        openFragment(NewHomeFragment())

        getSiteCountrySubdomainInfo()

        homeListener.handleWidgetAction()
        homeListener.handleShortcut(intent)
        // Preload the cookie consent page in a hidden web view fragment
        var args = Bundle()
        args.putString("url", Paths.getCookieConsentWebviewUrl(this))
        var webViewFragment: WebViewFragment? = null
        // A failure to create or cast the fragment is only logged, and the screen still opens
        // without the preloaded page.
        try {
            webViewFragment = WebViewFragment.newInstance(args) as WebViewFragment
        } catch (e: Exception) {
            Utils.setLog("ShopActivity", "onCreate", "create webview fragment exception: " + e)
        }
        webViewFragment?.let {
            FragmentUtil.addFragmentHidden(this, it, "cookieConsent")
        }
        navigationRootId = R.id.home_dest
        // A malformed announcement ends in the exception handlers of showRemoteConfigMessage
        // rather than crashing onCreate.
        showRemoteConfigMessage(getAnnouncement())
        logo?.visibility = View.GONE
        AnalyticsUtil.getInstance().logEvent(
                AnalyticsEvent.Builder()
                        .asType(AnalyticsEvent.EventType.SCREEN_VIEW)
                        .withBundle(AnalyticsBundleFactory.getPageInitLogEventParams())
                        .build()
        )
    }

    override fun setInitialStatePanel() {
        setPanelDependingOnState()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        //searchbar text should be empty
        if (searchBoxEditText != null) searchBoxEditText!!.setText("")
        showNewDesignSearchBar(menu)
        return true
    }

    override fun enableBackArrow(): Boolean {
        return false
    }

    override fun enableToolbarPadding(): Boolean {
        return false
    }

    /**
     * With repeat_count 3 and a stored count of 0, 1 or 2, the dialog appears. Once three showings
     * have raised the count to 3, it no longer does. Content and uuid must both be present. The
     * specific exceptions are caught before the general Exception branch, and every branch logs
     * the original JSON.
     */
    private fun showRemoteConfigMessage(msgJson: String) {
        try {
            val rcMsg : RcMsg? = GsonInstrumentation.fromJson(Gson(),msgJson,RcMsg::class.java)
            if(rcMsg != null){
                val countNumber = preferenceManager.getIntValue(rcMsg.uuid)
                val repeatCount = rcMsg.repeat_count
                // repeat_count is converted with toInt, and a failed conversion is reported by the
                // NumberFormatException branch.
                if(repeatCount!=null && countNumber < repeatCount.toInt()) {
                    val content = rcMsg.content
                    if (content != null) {
                        val uuid = rcMsg.uuid
                        if (uuid != null) {
                            showRcMsgDialog(content, uuid, countNumber)
                        }
                    }
                }
            }else{
                Timber.v("No Message")
            }
        } catch (e: JsonSyntaxException) {
            logException(Exception("show RC message failed:msgJson has syntax error throw JsonSyntaxException, Json:$msgJson"))
        } catch(n:NumberFormatException){
            logException(Exception("show RC message failed:repeat_count is wrong format throw NumberFormatException, Json:$msgJson"))
        } catch(e:CharacterCodingException){
            logException(Exception("show RC message failed:Charsets converting error throw CharacterCodingException Json:$msgJson"))
        } catch (e: Exception) {
            logException(Exception("show RC message failed:throw ${e.javaClass.simpleName} message:${e.message}, Json:$msgJson"))
        }
    }

    /**
     * Sends the error both to the local log and to the analytics exception log.
     */
    private fun logException(e: Exception) {
        Timber.e(e)
        AnalyticsUtil.getInstance().logException(e)
    }

    /**
     * The dialog body is a centered 13sp TextView, padded 20dp on the left, top and right and 0 at
     * the bottom. The OK button has no listener, so it only closes the dialog.
     */
    private fun showRcMsgDialog(content: String, uuid: String, countNumber: Int) {
        val alertBuilder =
            AlertDialog.Builder(this).setPositiveButton(R.string.ok, null)

        val horPadding = Utils.dpToPx(20)
        val padVertical = horPadding

        val tv = TextView(this).apply {
            text = content
            setPadding(horPadding, padVertical, horPadding, 0)
            textSize = 13f
            gravity = Gravity.CENTER
            movementMethod = ScrollingMovementMethod.getInstance()
        }

        alertBuilder.setView(tv).show()

        // The showing is counted as soon as the dialog appears, whether or not the user reads it.
        // The next launch compares this value against repeat_count.
        preferenceManager.setIntValue(uuid, countNumber + 1)
    }

    override fun logShareEvent() {
        AnalyticsUtil.getInstance().logEvent(
                AnalyticsEvent.Builder()
                        .asType(AnalyticsEvent.EventType.E_NAV_SHARE_ICON)
                        .withBundle(AnalyticsBundleFactory.getShareParams("s_home"))
                        .build())
    }

    /**
     * Starts two timers at the current time and registers this activity's API performance tracker
     * with the manager.
     */
    protected fun initOptimizeTrack(){
        OptimizeEventManager.getInstance().trackStart(
                OptimizeEventManager.TrackPage.HomePageDisplayFrame,System.currentTimeMillis())
        OptimizeEventManager.getInstance().setHomePageTrack(this.trackAPISForPerformance())
        OptimizeEventManager.getInstance().trackStart(
                OptimizeEventManager.TrackPage.HomePageLoadData,System.currentTimeMillis())
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the activity, so this end time is recorded again after
        // each resume, not only after creation.
        OptimizeEventManager.getInstance().trackEnd(
                OptimizeEventManager.TrackPage.HomePageDisplayFrame,System.currentTimeMillis())
    }
}

/*
 * A toolbar screen that hosts CustomNotificationFragment. onCreate sets the title, then initView
 * logs a screen-view analytics event. initView also resets the view model's preference data to
 * EMPTY and calls finish when there is no session ID. The fragment is then opened with the
 * launching intent's extras.
 */
package com.mobile.app.business.communicationprefs

import android.os.Bundle
import android.view.Menu

import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.STATUS
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.mobile.app.business.communicationprefs.viewmodel.NotificationViewModel
import com.mobile.app.business.communicationprefs.viewmodel.data.CommsPreferenceData

import org.koin.java.KoinJavaComponent

class CustomNotificationActivity : BaseToolBarActivity() {
    companion object {
        const val STORE_ID = "0"
        const val EXTRA_SELECT_TAB = "EXTRA_SELECT_TAB"
    }

    /**
     * Calling .value on inject resolves the view model as soon as the activity is constructed.
     */
    private val viewModel: NotificationViewModel = KoinJavaComponent.inject(NotificationViewModel::class.java).value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBarTitle(getString(com.melvovan.R.string.communication_preferences))
        initView()
        openFragment(CustomNotificationFragment.newInstance(intent.extras), "settings")
    }

    private fun initView() {
        AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.SCREEN_VIEW)
                .withBundle(AnalyticsBundleFactory.getCommunicationPreferenceEventParams())
                .build())
        // Clears any earlier result so that observers registered afterwards receive EMPTY first
        // rather than an old value.
        viewModel.commsPreferenceData.value = CommsPreferenceData(STATUS.EMPTY, null, null)
        // finish does not end onCreate, so openFragment still runs after this branch.
        if (MelvoVanAccountManager.getSessionID().isNullOrEmpty()) {
            finish()
        }
    }

    override fun enableBackArrow(): Boolean = true

    override fun enableToolbarPadding(): Boolean = true

    override fun enableNewDesignHeader(): Boolean = true

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val ret = super.onCreateOptionsMenu(menu)
        // Runs after the base class has built the menu, so the search button it adds is hidden.
        hideSearchButton()
        return ret
    }
}

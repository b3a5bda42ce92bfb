/*
 * Hosts the explore screen as the content fragment of a toolbar activity, and can swap in a
 * network-error fragment whose retry opens a new explore fragment. onCreate starts performance
 * tracking before showing any content. Each onResume ends the display-frame track. A refresh flag
 * set from outside makes the next onResume rebuild the explore fragment once.
 */
package com.melvovan.navigation

import android.os.Bundle
import android.view.Menu

import androidx.fragment.app.Fragment

import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.fragments.NewNetworkErrorFragment
import com.melvovan.tasks.BaseCallback
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.mobile.app.business.explore.ExploreActivityFragment
import com.mobile.app.event.OptimizeEventManager

class ExploreActivity : BaseToolBarActivity() {
    /**
     * Set through setNeedRefreshExplore and cleared in onResume, so each true value causes a
     * single rebuild on the next resume.
     */
    private var mNeedRefreshExplore = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking starts before the root id is set and the fragment is opened, so the recorded
        // time covers fragment setup too.
        initOptimizeTrack()
        navigationRootId = com.melvovan.R.id.explore_dest
        showExploreFragment()
    }

    protected override fun onResume() {
        super.onResume()
        if (mNeedRefreshExplore) {
            // Cleared before rebuilding, so later resumes skip the rebuild unless the flag is set
            // again.
            mNeedRefreshExplore = false
            showExploreFragment()
        }
        // Runs on every resume, not only the first, so each call records a new end time for the
        // same page track.
        OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ExplorePageDisplayFrame, System.currentTimeMillis())
    }

    private fun instantiateContentFragment(): Fragment {
        return ExploreActivityFragment.newInstance()
    }

    private fun showExploreFragment() {
        val exploreFragment = instantiateContentFragment()
        setToolBarTitle("")
        openFragment(exploreFragment)
    }

    fun showErrorFragment(errorType: BaseCallback.NetworkErrorType) {
        // Retry replaces the error screen with a fresh explore fragment, while this callback
        // ignores the back press.
        val errorFragment = NewNetworkErrorFragment.newInstance(errorType, object : NewNetworkErrorFragment.ErrorCallback {
            override fun retry() {
                showExploreFragment()
            }

            override fun backButtonPressed() {
                //do nothing.
            }
        })
        openFragment(errorFragment)
    }

    fun setNeedRefreshExplore(needRefreshExplore: Boolean) {
        mNeedRefreshExplore = needRefreshExplore
    }

    override fun enableToolbarPadding(): Boolean {
        return false
    }

    override fun enableBackArrow(): Boolean {
        return false
    }

    public override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The superclass result is kept and returned, so adding the search bar does not change
        // whether the menu is shown.
        val menuVisible = super.onCreateOptionsMenu(menu)
        showNewDesignSearchBar(menu)
        return menuVisible
    }

    override fun logShareEvent() {
        AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_NAV_SHARE_ICON)
         .withBundle(AnalyticsBundleFactory.getShareParams("s_explore"))
         .build())
    }

    private fun initOptimizeTrack() {
        OptimizeEventManager.getInstance().trackStart(OptimizeEventManager.TrackPage.ExplorePageDisplayFrame, System.currentTimeMillis())
        // Only the explore API call is registered for tracking on this page.
        val track = setOf(OptimizeEventManager.TrackAPI.ExplorePage_Get_Explore)
        OptimizeEventManager.getInstance().setExploreTrack(track)
        // The load-data track starts right after the display-frame track, so both share nearly the
        // same start time.
        OptimizeEventManager.getInstance().trackStart(OptimizeEventManager.TrackPage.ExplorePageLoadData, System.currentTimeMillis())
    }

}

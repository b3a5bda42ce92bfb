/*
 * Hosts the health topics fragment in the base toolbar screen and shows a share action that shares
 * a fixed health-topics web link.
 */
package com.mobile.app.business.catalog.healthtopics.view

import android.os.Bundle
import android.view.Menu

import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.classes.Paths

class HealthTopicsActivity : BaseToolBarActivity() {
    /**
     * Created when the activity object is constructed, before onCreate, and handed to openFragment
     * under the tag healthtopics.
     */
    val healthTopicsFragment = HealthTopicsFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openFragment(healthTopicsFragment, "healthtopics")
    }

    override fun setContentView() {
        setContentView(R.layout.activity_base_toolbar_bottom_nav_with_fab_menu)
    }

    override fun enableToolbarPadding(): Boolean {
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The base menu is built first so the share item exists to be found; the base result is
        // returned unchanged.
        val superCreateOptionsMenu = super.onCreateOptionsMenu(menu)
        menu?.findItem(R.id.action_share)?.apply {
            isVisible = true
            setOnMenuItemClickListener {
                share(
                    getString(R.string.share_rewards_code),
                    Paths.getMobileWebUrl() + "/l/health-topics",
                    false
                )
                // Returning true marks the click as handled.
                true
            }
        }
        return superCreateOptionsMenu
    }
}

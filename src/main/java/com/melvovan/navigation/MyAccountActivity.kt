/*
 * Reuses the profile account activity as a navigation root, with a different content fragment and
 * no back arrow or settings button.
 */
package com.melvovan.navigation

import android.os.Bundle
import android.view.Menu

import androidx.fragment.app.Fragment

import com.mobile.app.business.myaccount.MyAccountFragment

class MyAccountActivity : com.melvovan.activities.myaccount.profile.view.MyAccountActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set only after the superclass onCreate has returned.
        navigationRootId = com.melvovan.R.id.myaccount_dest
    }

    override fun instantiateContentFragment(): Fragment {
        return MyAccountFragment.newInstance()
    }

    override fun enableBackArrow(): Boolean {
        return false
    }

    public override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuInflated = super.onCreateOptionsMenu(menu)
        // Runs after the superclass has built the menu, and the superclass result is returned
        // unchanged.
        initSettingButton()
        return menuInflated
    }

    private fun initSettingButton() {
        hideSettingsButton()
    }
}

/*
 * Hosts the profile fragment under a back-arrow toolbar, and getIntent builds the intent that
 * launches it.
 */
package com.melvovan.activities.myaccount.mypage.view.profileinformation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu

import com.melvovan.activities.base.BaseBackArrowToolBarActivity

class MyPageProfileActivity : BaseBackArrowToolBarActivity() {

    companion object {
        /**
         * Intent For [MyPageProfileActivity]
         * @param ctx context
         * @return intent
         */
        fun getIntent(ctx: Context): Intent {
            return Intent(ctx, MyPageProfileActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openFragment(MyPageProfileFragment.newInstance())
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        // The save item is shown but disabled once the menu is built, and only the fragment's text
        // watcher and update callbacks turn it back on.
        showSaveButton()
        deactivateSaveButton()
        return result
    }

    override fun enableToolbarPadding(): Boolean = false
}

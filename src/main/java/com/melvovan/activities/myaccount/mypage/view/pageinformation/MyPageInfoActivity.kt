/*
 * Hosts the page-information fragment under the back-arrow toolbar, calls showSaveButton each time
 * the options menu is created, and turns off toolbar padding for this screen.
 */
package com.melvovan.activities.myaccount.mypage.view.pageinformation

import android.os.Bundle
import android.view.Menu

import com.melvovan.activities.base.BaseBackArrowToolBarActivity

class MyPageInfoActivity : BaseBackArrowToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openFragment(MyPageInfoFragment.newInstance())
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        showSaveButton()
        return result
    }

    override fun enableToolbarPadding(): Boolean {
        return false
    }
}

/*
 * Hosts the account info navigation fragment under a toolbar titled with the my-account string
 * resource.
 */
package com.melvovan.activities.myaccount.myinfo.landing.view

import android.os.Bundle

import butterknife.BindString
import butterknife.ButterKnife

import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity

class MyInfoNavigationActivity : BaseToolBarActivity() {

    @BindString(R.string.myaccount)
    lateinit var myAccountHeaderText: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
        val fragment = MyInfoNavigationFragment.newInstance()
        // The title string is injected by ButterKnife.bind above; reading it before that call
        // would throw for an uninitialized lateinit property.
        setToolBarTitle(myAccountHeaderText)
        openFragment(fragment)
    }
}

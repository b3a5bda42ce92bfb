package com.melvovan.activities.myaccount.mypage.view.landing

import android.os.Bundle

import com.melvovan.activities.base.BaseBackArrowToolBarActivity

/**
 * To display the My Page Feature
 */
class MyPageActivity : BaseBackArrowToolBarActivity() {

    /**
     * The fragment is opened on every create, including recreation after a configuration change.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        openFragment(MyPageFragment.newInstance())
    }

    companion object {
        /**
         * Preference key under which the my page url is stored
         */
        const val PREF_MYPAGE_URL = "pref key mypage url"
    }
}

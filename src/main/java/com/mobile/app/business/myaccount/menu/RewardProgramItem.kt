/*
 * Rewards program row built on NeedAuthMenuItem; its init block supplies the page title and URL
 * that the inherited tap handler sends to WebView2Activity.
 */
package com.mobile.app.business.myaccount.menu

import android.content.Context

import androidx.fragment.app.Fragment

import com.melvovan.R
import com.melvovan.classes.Paths

class RewardProgramItem(context: Context, fragment: Fragment) :
    NeedAuthMenuItem(context, fragment) {

    /**
     * This runs after MenuItem's constructor has inflated the row, so these values are ready for
     * taps but not for the view setup.
     */
    init {
        setTitle(context.getString(R.string.rewards_program))
        path = Paths.getRewardsProgramWebviewUrl(context)
    }

    override fun getTitleRes(): Int {
        return R.string.rewards_program
    }
}

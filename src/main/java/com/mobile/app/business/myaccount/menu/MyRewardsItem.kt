/*
 * Row that opens WebViewRewardsInfoActivity on the rewards summary URL from Paths, launched
 * through LoginUtil.launchSecureActivity with a slide transition.
 */
package com.mobile.app.business.myaccount.menu

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.melvovan.R
import com.melvovan.activities.webview.WebViewRewardsInfoActivity
import com.melvovan.classes.Paths
import com.melvovan.util.LoginUtil

class MyRewardsItem(context: Context, val fragment: Fragment) : MenuItem(context) {

    override fun onItemClick() {
        val intent = Intent(context, WebViewRewardsInfoActivity::class.java)
        // The extras are matched by their key strings, so "url", "title" and "WEB_VIEW_NEEDS_AUTH"
        // must be exactly the keys the receiving activity reads.
        intent.putExtra("url", Paths.getRewardsSummaryWebviewUrl(context))
        // Fragment.getString needs the fragment to be attached and throws IllegalStateException
        // otherwise.
        intent.putExtra("title", fragment.getString(R.string.rewards))
        intent.putExtra("WEB_VIEW_NEEDS_AUTH", true)
        LoginUtil.launchSecureActivity(
            fragment.activity,
            intent
        )
        fragment.activity?.overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    override fun getTitleRes(): Int {
        return R.string.my_rewards
    }

}

/*
 * Row with a title and no divider that opens the super rewards URL through
 * BaseActivity.launchWebview, passing true as its third argument, unlike the other web view rows.
 */
package com.mobile.app.business.myaccount.menu

import android.content.Context

import androidx.fragment.app.Fragment

import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.Paths

class SuperRewardsItem(context: Context, val fragment: Fragment) :
    MenuItem(context) {


    override fun onItemClick() {
        // Paths.getSuperRewardsWebviewUrl takes no context, and its result is fetched before the
        // host check, even when the tap then does nothing.
        var url = Paths.getSuperRewardsWebviewUrl();
        if (fragment.activity is BaseActivity) {
            (fragment.activity as BaseActivity).launchWebview(
                fragment.getString(R.string.information),
                url,
                true
            )
        }
    }


    override fun getTitleRes(): Int {
        return R.string.label_super_rewards
    }

    override fun hideDivider(): Boolean {
        return true
    }


}

/*
 * Row with a title only that opens the privacy policy URL from Paths through
 * BaseActivity.launchWebview; a tap does nothing unless the host is a BaseActivity.
 */
package com.mobile.app.business.myaccount.menu

import android.content.Context

import androidx.fragment.app.Fragment

import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.Paths

class PrivacyPolicyItem(context: Context, val fragment: Fragment) : MenuItem(context) {


    override fun onItemClick() {
        // Being null fails the is-check, so a tap on a detached fragment is ignored instead of
        // throwing.
        if (fragment.activity is BaseActivity) {
            (fragment.activity as BaseActivity).launchWebview(
                fragment.getString(R.string.information),
                Paths.getPrivacyWebviewUrl(context)
            )
        }
    }


    override fun getTitleRes(): Int {
        return R.string.privacy_policy
    }
}

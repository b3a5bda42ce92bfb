/*
 * Menu entry whose click opens the disclaimer page in a web view titled with the information
 * string; nothing happens if the host is not a BaseActivity.
 */
package com.mobile.app.business.myaccount.menu

import android.content.Context
import androidx.fragment.app.Fragment
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.Paths

class DisclaimerItem(context: Context, val fragment: Fragment) : MenuItem(context) {
    override fun getTitleRes(): Int = R.string.disclaimer
    override fun onItemClick() {
        (fragment.activity as? BaseActivity)?.launchWebview(fragment.getString(R.string.information), Paths.getDisclaimerWebviewUrl(context))
    }
}

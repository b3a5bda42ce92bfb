/*
 * Menu entry shown only for the stored country code US; its click opens the privacy web page at
 * its cali-notice anchor.
 */
package com.mobile.app.business.myaccount.menu

import android.content.Context
import androidx.fragment.app.Fragment
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.Paths
import com.melvovan.classes.PreferenceManager
import com.mobile.app.exts.equalsIgnoreCase

class CaliforniaPrivacyItem(context: Context, val fragment: Fragment) : MenuItem(context) {
    /**
     * The comparison ignores case, so both us and US show the entry while CA hides it.
     */
    override fun isVisible(): Boolean {
        return PreferenceManager.getInstance().countryCode.equalsIgnoreCase("US")
    }

    override fun getTitleRes(): Int = R.string.cali_privacy

    override fun onItemClick() {
        (fragment.activity as? BaseActivity)?.launchWebview(fragment.getString(R.string.information), "${Paths.getPrivacyWebviewUrl(context)}#cali-notice")
    }
}

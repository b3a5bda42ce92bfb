/*
 * Menu entry that logs a click event and opens CustomNotificationActivity through
 * LoginUtil.launchSecureActivity, with its divider hidden.
 */
package com.mobile.app.business.myaccount.menu

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.LoginUtil
import com.mobile.app.business.communicationprefs.CustomNotificationActivity

class ComPreferenceItem(context: Context, val fragment: Fragment) : MenuItem(context) {
    override fun getIconRes(): Int = R.drawable.ic_menu_preference

    override fun getTitleRes(): Int = R.string.communication_preferences

    override fun onItemClick() {
        // The event is logged only when a launch actually happens. Both casts are unchecked, so a
        // host that is not a BaseActivity throws ClassCastException.
        if (!(fragment.activity as BaseActivity).isSpecificClass("CustomNotificationActivity")) {
            AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder()
                    .asType(AnalyticsEvent.EventType.E_MORE_COMEESPREF_CLICK)
                    .build())
            LoginUtil.launchSecureActivity(fragment.activity as Activity, CustomNotificationActivity::class.java)
        }
    }
    override fun hideDivider(): Boolean {
        return true
    }
}

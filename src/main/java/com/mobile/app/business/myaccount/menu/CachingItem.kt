/*
 * Menu entry that opens CacheSettings2Activity with a slide-in from the right and hides its
 * divider.
 */
package com.mobile.app.business.myaccount.menu

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.activities.myaccount.CacheSettings2Activity

class CachingItem(context: Context, val fragment: Fragment) : MenuItem(context) {
    override fun getTitleRes(): Int = R.string.caching

    override fun onItemClick() {
        // Nothing starts when isSpecificClass matches this class name. The cast is unchecked, so a
        // host that is not a BaseActivity throws ClassCastException.
        if (!(fragment.activity as BaseActivity).isSpecificClass("CacheSettings2Activity")) {
            val intent = Intent(context, CacheSettings2Activity::class.java)
            fragment.startActivity(intent)
            fragment.activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    override fun hideDivider(): Boolean {
        return true
    }
}

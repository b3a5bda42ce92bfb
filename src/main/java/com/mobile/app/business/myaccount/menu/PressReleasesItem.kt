/*
 * Row with a title only that passes the press-release URL from Paths to
 * BaseActivity.launchWebview, with the information string as the page title.
 */
package com.mobile.app.business.myaccount.menu

import android.content.Context

import androidx.fragment.app.Fragment

import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.Paths

class PressReleasesItem(context: Context, val fragment: Fragment) : MenuItem(context) {


    override fun onItemClick() {
        // fragment.activity is a Java getter, so Kotlin cannot smart-cast it after the check, and
        // the code casts it explicitly.
        if (fragment.activity is BaseActivity) {
            (fragment.activity as BaseActivity).launchWebview(
                fragment.getString(R.string.information),
                Paths.getPressReleaseWebviewUrl(context)
            )
        }
    }


    override fun getTitleRes(): Int {
        return R.string.label_press_releases
    }
}

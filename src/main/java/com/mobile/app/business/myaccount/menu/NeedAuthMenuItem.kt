/*
 * Base class for rows that open a web page in WebView2Activity. A subclass fills in path and calls
 * setTitle, and a tap then starts the activity directly with the URL, the title and several
 * boolean flags as extras, without going through LoginUtil.
 */
package com.mobile.app.business.myaccount.menu

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.activities.webview.WebView2Activity

abstract class NeedAuthMenuItem(context: Context, val fragment: Fragment) : MenuItem(context) {

    /**
     * Subclasses must set this and pageTitle before the row is tapped, because onItemClick sends
     * them as they are.
     */
    protected var path = ""
    private var pageTitle = ""

    override fun onItemClick() {
        val activity = fragment.activity
        // The is-check also fails on null, so a tap does nothing if the fragment is detached or
        // its host is not a BaseActivity.
        if (activity is BaseActivity) {
            val intent = Intent(activity, WebView2Activity::class.java)
            intent.putExtra("url", path)
            intent.putExtra("title", pageTitle)
            intent.putExtra("isSensitive", true)
            intent.putExtra("WEB_VIEW_NEEDS_AUTH", true)
            intent.putExtra("is_only_verify_token_after_login", true)
            intent.putExtra("navigation_task_root_id", R.id.myaccount_dest)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    open fun setTitle(title: String) {
        pageTitle = title
    }
}

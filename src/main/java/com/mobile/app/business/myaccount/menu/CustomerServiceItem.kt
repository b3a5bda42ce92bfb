/*
 * Menu entry that opens WebView2Activity on the contact page, with a slide transition.
 */
package com.mobile.app.business.myaccount.menu

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.activities.webview.WebView2Activity
import com.melvovan.classes.Paths

class CustomerServiceItem(context: Context, val fragment: Fragment) : MenuItem(context) {
    override fun getTitleRes(): Int = R.string.customer_service
    override fun getIconRes(): Int = R.drawable.ic_menu_cutomer_service

    override fun onItemClick() {
        (fragment.activity as? BaseActivity)?.let {
            val intent = Intent(it, WebView2Activity::class.java)
            intent.putExtra("url", Paths.getContactWebviewUrl())
            intent.putExtra("title", fragment.getString(R.string.customer_service))
            intent.putExtra("isSensitive", true)
            intent.putExtra("WEB_VIEW_NEEDS_AUTH", true)
            intent.putExtra("is_only_verify_token_after_login", true)
            intent.putExtra("navigation_task_root_id", R.id.myaccount_dest)
            it.startActivity(intent)
            it.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }
}

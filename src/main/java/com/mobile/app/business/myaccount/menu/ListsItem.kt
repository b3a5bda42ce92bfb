/*
 * Adds the "my list" row with a list icon. A click builds an Intent for ListActivity and passes
 * it, with the fragment's activity, to LoginUtil.launchSecureActivity. It then applies a
 * slide-in-from-right transition.
 */
package com.mobile.app.business.myaccount.menu

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.melvovan.R
import com.melvovan.navigation.ListActivity
import com.melvovan.util.LoginUtil

@SuppressLint("ViewConstructor")
class ListsItem(context: Context, val fragment: Fragment) : MenuItem(context) {

    override fun getIconRes(): Int {
        return R.drawable.ic_menu_list
    }

    override fun getTitleRes(): Int {
        return R.string.my_list
    }

    override fun onItemClick() {
        val intent = Intent(context, ListActivity::class.java)
        LoginUtil.launchSecureActivity(fragment.activity, intent)
        // overridePendingTransition must come right after the start call to affect it. A null
        // activity skips it through the safe call.
        fragment.activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }


}

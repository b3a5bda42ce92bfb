/*
 * Row with a password icon and title that opens ChangePwdActivity through
 * LoginUtil.launchSecureActivity, then sets a right-to-left slide on the host activity if there is
 * one.
 */
package com.mobile.app.business.myaccount.menu

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.melvovan.R
import com.melvovan.activities.account.ChangePwdActivity
import com.melvovan.util.LoginUtil

class PasswordItem(context: Context, val fragment: Fragment) :
    MenuItem(context) {

    override fun onItemClick() {
        var intent = Intent(context, ChangePwdActivity::class.java);
        LoginUtil.launchSecureActivity(
            fragment.activity,
            intent
        )

        fragment.activity?.overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    /**
     * Because this is not 0, initIconView shows the icon instead of hiding it.
     */
    override fun getIconRes(): Int {
        return R.drawable.ic_menu_password
    }

    override fun getTitleRes(): Int {
        return R.string.change_password
    }
}

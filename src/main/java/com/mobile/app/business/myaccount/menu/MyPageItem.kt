/*
 * Row with a title and no icon, because getIconRes keeps its default of 0; a tap opens
 * MyPageActivity through LoginUtil.launchSecureActivity and sets a slide transition.
 */
package com.mobile.app.business.myaccount.menu

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.melvovan.R
import com.melvovan.activities.myaccount.mypage.view.landing.MyPageActivity
import com.melvovan.util.LoginUtil

class MyPageItem(context: Context, val fragment: Fragment) :
    MenuItem(context) {


    override fun onItemClick() {
        var intent = Intent(context, MyPageActivity::class.java);
        LoginUtil.launchSecureActivity(
            fragment.activity,
            intent
        )
        // overridePendingTransition only affects an activity change that has already been
        // requested, which is why it comes after the launch call.
        fragment.activity?.overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    override fun getTitleRes(): Int {
        return R.string.label_my_page
    }
}

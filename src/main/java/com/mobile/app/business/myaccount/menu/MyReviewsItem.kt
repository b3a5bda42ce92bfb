/*
 * Row with a title and no icon that opens MyReviewsActivity through
 * LoginUtil.launchSecureActivity, using the same slide-in-right and slide-out-left animations as
 * the other secure rows.
 */
package com.mobile.app.business.myaccount.menu

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.melvovan.R
import com.melvovan.reviews.MyReviewsActivity
import com.melvovan.util.LoginUtil

class MyReviewsItem(context: Context, val fragment: Fragment) : MenuItem(context) {


    override fun onItemClick() {
        var intent = Intent(context, MyReviewsActivity::class.java);
        LoginUtil.launchSecureActivity(
            fragment.activity,
            intent
        )
        fragment.activity?.overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    override fun getTitleRes(): Int {
        return R.string.my_reviews
    }

}

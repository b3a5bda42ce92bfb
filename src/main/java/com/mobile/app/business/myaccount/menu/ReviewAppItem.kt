/*
 * Row without a divider that shows the app rating and feedback flow from AppRating when tapped.
 */
package com.mobile.app.business.myaccount.menu

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.melvovan.R
import com.mobile.app.business.rating.AppRating

class ReviewAppItem(context: Context, val fragment: Fragment) :
    MenuItem(context) {


    /**
     * This uses the row's own context instead of the fragment, so the tap does nothing unless that
     * context is itself a FragmentActivity.
     */
    override fun onItemClick() {
        (context as? FragmentActivity)?.let {
            AppRating.instance.showRatingAndFeedback(it)
        }
    }

    override fun getTitleRes(): Int {
        return R.string.ids_app_btn_rating_feedback
    }

    override fun hideDivider(): Boolean {
        return true
    }


}

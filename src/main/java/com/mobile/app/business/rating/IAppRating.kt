/*
 * Entry points callers use to start the app-rating prompts.
 */
package com.mobile.app.business.rating

import androidx.fragment.app.FragmentActivity

interface IAppRating {
    fun checkInAppRating(activity: FragmentActivity?)
    fun showRatingAndFeedback(activity: FragmentActivity?)
}

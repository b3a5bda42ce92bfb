/*
 * Opens the review details screen: it adds a feedback toast layout to the screen header, then
 * shows a ReviewDetailsFragment that receives the activity's launch extras as its arguments.
 */
package com.mobile.app.business.review.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity

class ReviewDetailsActivity : BaseToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addFeedbackToastView()
        val fragment = ReviewDetailsFragment.newInstance()
        // The intent extras are handed over unchanged, so the fragment receives whatever keys the
        // caller put into the launch intent.
        fragment.arguments = intent.extras
        openFragment(fragment)
    }

    private fun addFeedbackToastView() {
        // If the current layout has no head_reminder_ll, this is null and no feedback view is
        // added.
        val headView: ViewGroup? = findViewById(R.id.head_reminder_ll)
        headView?.apply {
            // Passing the header as the root attaches the inflated toast layout as its child.
            LayoutInflater.from(this@ReviewDetailsActivity).inflate(R.layout.toast_thumb_review_feedback, this)
        }
    }
}

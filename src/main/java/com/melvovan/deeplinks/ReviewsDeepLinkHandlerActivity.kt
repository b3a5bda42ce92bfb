/*
 * Unlike the handlers that return an intent, this one starts the reviews screen itself, together
 * with its declared parent activities, and then returns null.
 */
package com.melvovan.deeplinks

import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.melvovan.R
import com.melvovan.reviews.ReviewsActivity

class ReviewsDeepLinkHandlerActivity: BaseDeepLinkHandlerActivity(){
    override fun getDeepLinkDestinationIntent(): Intent? {

        val deepLinkIntent = Intent(this, ReviewsActivity::class.java)
        // Forwards the incoming URI so the reviews screen receives the same link data.
        deepLinkIntent.data = this.intent.data

        TaskStackBuilder.create(this).apply {

            // Puts the parent chain declared for ReviewsActivity ahead of it, so Back walks
            // through those parents.
            addNextIntentWithParentStack(deepLinkIntent)

            startActivities()
        }

        return null
    }

    override fun getNavigationTaskRootId(): Int = R.id.home_dest
}

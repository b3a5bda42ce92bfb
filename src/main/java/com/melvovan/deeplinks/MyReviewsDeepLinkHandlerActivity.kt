/*
 * Routes a reviews deep link to the user's reviews screen, with the account destination as
 * navigation root and isSecure answering true.
 */
package com.melvovan.deeplinks

import android.content.Intent
import com.melvovan.R
import com.melvovan.reviews.MyReviewsActivity

class MyReviewsDeepLinkHandlerActivity : BaseDeepLinkHandlerActivity() {

    override fun getDeepLinkDestinationIntent(): Intent? {

        val myReviewsIntent = Intent(this, MyReviewsActivity::class.java)

        val dl = this.intent

        if(dl != null){
            // Only a filter query value equal to the string "3" adds the reviewRatingFilter extra
            // as int 3; for example ?filter=4, or no filter at all, returns the intent with no
            // extras.
            dl.data?.let { uri ->
                uri.getQueryParameter("filter")?.let { filter ->
                    if(filter == "3"){
                        myReviewsIntent.putExtra(
                            "reviewRatingFilter",
                            3
                        )
                    }
                }
            }
        }

        return myReviewsIntent
    }

    override fun getNavigationTaskRootId(): Int  = R.id.myaccount_dest

    override fun isSecure(): Boolean {
        return true
    }
}

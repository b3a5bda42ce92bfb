/*
 * Opens the list screen for a wish-list deep link, rooted at the account destination; isSecure
 * answers true for this link.
 */
package com.melvovan.deeplinks

import android.content.Intent
import com.melvovan.R
import com.melvovan.navigation.ListActivity

class WishListDeepLinkHandlerActivity: BaseDeepLinkHandlerActivity() {

    override fun getDeepLinkDestinationIntent(): Intent? = Intent(this, ListActivity::class.java)

    override fun getNavigationTaskRootId(): Int  = R.id.myaccount_dest

    override fun isSecure(): Boolean {
        return true
    }

}

/*
 * Shows the wish list through the inherited screen, or opens it in a web view and closes itself
 * when both checks are false.
 */
package com.melvovan.navigation

import android.os.Bundle

import com.melvovan.classes.Paths
import com.melvovan.classes.PreferenceManager
import com.melvovan.util.isGetWishListFromUgc
import com.melvovan.wishlist.WishListActivity

class ListActivity : WishListActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A true preference returns early and keeps the inherited wish list screen.
        if (PreferenceManager.getInstance().getBooleanValue("PROPERTY_TO_UGC_FOR_WISH_LIST", false)) {
            return
        }

        if (!isGetWishListFromUgc()) {
            launchWebview(getString(com.melvovan.R.string.wish_list), Paths.getWishListWebviewUrl(), true)
            // Finishing after the launch takes this activity off the back stack.
            finish()
        }
    }

    override fun enableToolbarPadding(): Boolean {
        return false
    }
}

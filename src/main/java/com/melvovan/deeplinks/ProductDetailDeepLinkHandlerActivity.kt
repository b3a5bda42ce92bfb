/*
 * Opens the product detail screen for a product deep link; the returned intent carries no extras
 * or URI of its own, and the root is the home destination.
 */
package com.melvovan.deeplinks

import android.content.Intent
import com.melvovan.R
import com.melvovan.catalog.ProductDetailActivity

class ProductDetailDeepLinkHandlerActivity: BaseDeepLinkHandlerActivity(){
    override fun getDeepLinkDestinationIntent(): Intent? {
        return Intent(this, ProductDetailActivity::class.java)
    }

    override fun getNavigationTaskRootId(): Int = R.id.home_dest
}

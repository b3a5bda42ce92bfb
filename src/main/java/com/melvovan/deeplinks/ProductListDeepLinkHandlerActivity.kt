/*
 * Opens the product list screen for a listing deep link; the returned intent adds no extras or URI
 * of its own, and the root is the home destination.
 */
package com.melvovan.deeplinks

import android.content.Intent
import com.melvovan.R
import com.mobile.app.business.plp.view.BaseProductListActivityR

class ProductListDeepLinkHandlerActivity: BaseDeepLinkHandlerActivity() {
    override fun getDeepLinkDestinationIntent(): Intent? {
        return Intent(this, BaseProductListActivityR::class.java)
    }

    override fun getNavigationTaskRootId(): Int = R.id.home_dest
}

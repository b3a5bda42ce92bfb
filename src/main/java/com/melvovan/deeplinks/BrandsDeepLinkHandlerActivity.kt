/*
 * Deep-link handler that opens the brands screen, with the home destination as the navigation task
 * root.
 */
package com.melvovan.deeplinks

import android.content.Intent
import com.melvovan.R
import com.melvovan.activities.catalog.BrandsActivity

class BrandsDeepLinkHandlerActivity : BaseDeepLinkHandlerActivity(){
     override fun getNavigationTaskRootId(): Int = R.id.home_dest
     override fun getDeepLinkDestinationIntent(): Intent? {
            return Intent(this, BrandsActivity::class.java)
        }
}

package com.melvovan.deeplinks

import android.content.Intent
import com.melvovan.R
import com.melvovan.activities.catalog.BrandsActivity

/**
 * Opens the brands list, with home as the navigation task root.
 */
class BrandsDeepLinkHandlerActivity : BaseDeepLinkHandlerActivity(){
     override val navigationTaskRootId: Int
        get() = R.id.home_dest
     override val deepLinkDestinationIntent: Intent?
        get() {
            return Intent(this, BrandsActivity::class.java)
        }
}

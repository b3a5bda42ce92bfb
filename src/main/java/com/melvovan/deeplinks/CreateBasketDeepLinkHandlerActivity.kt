/*
 * Deep-link handler that opens CreateBasket2Activity with is_from_deeplink set, using the home
 * destination as the navigation task root.
 */
package com.melvovan.deeplinks

import android.content.Intent
import com.melvovan.R
import com.melvovan.activities.cart.CreateBasket2Activity

class CreateBasketDeepLinkHandlerActivity : BaseDeepLinkHandlerActivity() {
     override fun getNavigationTaskRootId(): Int = R.id.home_dest
     override fun getDeepLinkDestinationIntent(): Intent? {
            val intent = Intent(this, CreateBasket2Activity::class.java)
            intent.putExtra("is_from_deeplink", true)
            return intent
        }
}

/*
 * Picks the cart screen to open: CartActivityR when isAndroidUMECartEnable() returns true,
 * otherwise CartActivity.
 */
package com.melvovan.util

import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.navigation.CartActivity
import com.mobile.app.business.cart.view.CartActivityR

fun getCartDestination(): Class<out BaseToolBarActivity> {
    return if (isAndroidUMECartEnable()) CartActivityR::class.java else com.melvovan.navigation.CartActivity::class.java
}

/*
 * Open subclass of BaseCenterTitleWithoutBottomNavActivity with no members of its own.
 */
package com.mobile.app.business.base

import com.melvovan.activities.base.BaseCenterTitleWithoutBottomNavActivity

open class CheckoutActivity : BaseCenterTitleWithoutBottomNavActivity()

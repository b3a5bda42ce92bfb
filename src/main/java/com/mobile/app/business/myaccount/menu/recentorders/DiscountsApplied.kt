/*
 * Holds one discount applied to a line item; every field may be null.
 */
package com.mobile.app.business.myaccount.menu.recentorders

data class DiscountsApplied(
    val amount: Double?,
    val discountId: Int?,
    val message: String?,
    val percentage: Any?
)

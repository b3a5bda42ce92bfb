/*
 * Holds color resource ids, label text and a truncated percent for a deal bar.
 */
package com.mobile.app.business.pdp.model.data

data class SpecialDealsDisplayInfo(
    val barColor: Int,
    val textColor: Int,
    val claimedText: String,
    val percentageClaimed: Int
)

/*
 * Turns how much of a special deal has been claimed into what the progress bar shows: the bar
 * color, the text color, the label and a whole-number percent. Strings are read through the given
 * Context. The result is null when there is no context, no percentage, or a percentage below 10.
 */
package com.mobile.app.business.pdp.model.data

import android.content.Context
import com.melvovan.R

data class SpecialDealInfo(
    val percentageClaimed: Double? = null,
    var isCompletelyClaimed: Boolean? = null,
) {

    fun getDisplayInfo(context: Context?): SpecialDealsDisplayInfo? {
        if (context != null) {
            percentageClaimed?.let {
                when {
                    // The range is inclusive, so exactly 60.0 still gets the green bar. toInt
                    // truncates, so 59.9 shows as 59 in the {0} placeholder.
                    it in 10.0..60.0 ->
                        return SpecialDealsDisplayInfo(
                            barColor = R.color.primary_green,
                            textColor = R.color.gray35,
                            claimedText = context.getString(R.string.flash_deal_claimed).replace("{0}", it.toInt().toString()),
                            percentageClaimed = it.toInt()
                        )

                    it > 60 && it < 90 ->
                        return SpecialDealsDisplayInfo(
                            barColor = R.color.orange8,
                            textColor = R.color.gray35,
                            claimedText = context.getString(R.string.flash_deal_claimed).replace("{0}", it.toInt().toString()),
                            percentageClaimed = it.toInt()
                        )

                    // Exactly 90 lands here, and the claimed-count text is replaced by the
                    // almost-sold-out string.
                    it >= 90 ->
                        return SpecialDealsDisplayInfo(
                            barColor = R.color.heavy_red,
                            textColor = R.color.almost_sold_out_text_color,
                            claimedText = context.getString(R.string.ids_txt_almost_sold_out),
                            percentageClaimed = it.toInt()
                        )

                    else -> {}
                }
            }
        }
        // Reached for values under 10, for NaN, and when the context or percentage is missing.
        return null
    }
}

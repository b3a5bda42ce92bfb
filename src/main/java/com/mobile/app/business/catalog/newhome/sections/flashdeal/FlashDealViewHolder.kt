/*
 * Holds the views of one flash-deal product cell and hands the deal-specific parts to a
 * FlashDealDecorator, which builds the claimed-percentage and countdown display. Each setFlashDeal
 * call replaces the decorator, detaching the old one's timer first and attaching the new one's
 * after decorating. attachFlashDealTimer and detachFlashDealTimer only forward to the current
 * decorator, so they do nothing until the first bind.
 */
package com.mobile.app.business.catalog.newhome.sections.flashdeal

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.melvovan.R
import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.customview.CustomPriceView.CustomPriceView

class FlashDealViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var root = itemView
    val flashDealImage = itemView.findViewById<AppCompatImageView>(R.id.flash_deal_image)
    var flashDealImageContainer: ViewGroup? =
        root.findViewById<RelativeLayout>(R.id.flash_deal_image_container)
    var flashDealDescription = root.findViewById<TextView>(R.id.flash_deal_description)
    var flashDealRatingStars = root.findViewById<AppCompatImageView>(R.id.flash_deal_review_stars)
    var flashDealRatingCount = root.findViewById<TextView>(R.id.flash_deal_count_text)
    var flashDealPriceContainer = root.findViewById<CustomPriceView>(R.id.price_container)
    var flashDealArea: View? = root.findViewById<Group>(R.id.flash_deal_flash_deal_area)
    var flashDealProgressBar =
        root.findViewById<ProgressBar>(R.id.flash_deal_percentage_claimed_bar)
    var flashDealPercentClaimedText =
        root.findViewById<TextView>(R.id.flash_deal_percent_claimed_text)
    var flashDealCountdownText = root.findViewById<TextView>(R.id.flash_deal_countdown_text)
    var flashDealWrapper = root.findViewById<ConstraintLayout>(R.id.flash_deal_wrapper)

    /**
     * Null until the first setFlashDeal call, then replaced on every bind.
     */
    private var flashDealDecorator: FlashDealDecorator? = null

    fun setFlashDeal(flashDealInfo: NewHomeProductInterface?, context: Context?) {
        // The previous decorator is detached before the reference is overwritten, because after
        // reassignment nothing here can reach it to detach it later.
        flashDealDecorator?.detachFlashDealTimer()
        flashDealDecorator =
            FlashDealDecorator(flashDealInfo, context, flashDealPercentClaimedText)
        // The flash-deal area group is passed as a one-element list, and it may be null if the
        // layout lacks that id.
        flashDealDecorator?.decorate(
            listOf(flashDealArea),
            flashDealProgressBar,
            flashDealPercentClaimedText,
            flashDealCountdownText
        )
        // The timer is attached only after decorate has set up the views it works with.
        flashDealDecorator?.attachFlashDealTimer()
    }

    /**
     * Restarts the current decorator's timer without rebuilding it, keeping the bound item's data.
     */
    fun attachFlashDealTimer() {
        flashDealDecorator?.attachFlashDealTimer()
    }

    /**
     * Stops the timer but keeps the decorator, so a later attach can resume it.
     */
    fun detachFlashDealTimer() {
        flashDealDecorator?.detachFlashDealTimer()
    }

}

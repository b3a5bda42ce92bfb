/*
 * Binds the home page's flash-deal product cards. getItemCount caps the list at limit.
 * onBindViewHolder fills in the name, image, stars, review count and prices, and wires up the tap.
 * The holder's flash-deal timer is attached in onViewAttachedToWindow and detached in
 * onViewDetachedFromWindow, so it follows the card on and off screen. A tap opens the product
 * through the hosting BaseActivity and logs SELECT_ITEM with eventType and the card's position.
 */
package com.mobile.app.business.catalog.newhome.sections.flashdeal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.Utils
import com.melvovan.util.checkIfZero
import com.melvovan.util.isNewRatingStarEnable
import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.customview.CustomPriceView.PriceModel
import com.mobile.app.util.StarUtil

/**
 * Shows at most limit flash-deal cards from list (a null list shows none). A card's countdown runs
 * only while the card is on screen; a tap opens the product and logs a SELECT_ITEM event.
 */
class FlashDealAdapter(
    context: Context,
    private val list: List<NewHomeProductInterface>?,
    private val limit: Int,
    private val eventType: AnalyticsEvent.EventType
) : RecyclerView.Adapter<FlashDealViewHolder>() {

    /**
     * This is null when the context passed in is not a BaseActivity; a tap then still logs the
     * event but opens nothing.
     */
    private val mContext: BaseActivity? = context as? BaseActivity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlashDealViewHolder =
        FlashDealViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.flash_deal_card, parent, false))

    /**
     * The count is the smaller of the list size and limit: a list of 12 with limit 6 shows 6, and
     * a null list shows none.
     */
    override fun getItemCount(): Int = list?.size?.coerceAtMost(limit) ?: 0

    override fun onBindViewHolder(holder: FlashDealViewHolder, position: Int) {
        val product = list?.get(position) ?: return
        val context = holder.root.context
        holder.root.setOnClickListener {
            product.getProductId()?.let { mContext?.goToProductInfo(it) }
            AnalyticsUtil.getInstance().logEvent(
                AnalyticsEvent.Builder()
                    .asType(AnalyticsEvent.EventType.SELECT_ITEM)
                    .withBundle(AnalyticsBundleFactory.getHomeProductCardEventParams(eventType, position, product))
                    .build()
            )
        }
        holder.flashDealDescription?.text = product.getProductName()
        ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(context, product.getImageUrl(), holder.flashDealImage)
        // A null or empty real rating falls back to getProductRndRating.
        val rating = if (product.getProductRating().isNullOrEmpty()) product.getProductRndRating() else product.getProductRating()
        if (isNewRatingStarEnable()) {
            // The new style draws the stars as the background, so the image drawable is cleared
            // first to keep a reused holder from showing both.
            holder.flashDealRatingStars?.setImageDrawable(null)
            holder.flashDealRatingStars?.background = StarUtil.getNewRatingDrawable(context, rating)
        } else {
            holder.flashDealRatingStars?.setImageDrawable(
                StarUtil.getRatingDrawable(context, rating) ?: Utils.getDrawable(context, R.drawable.stars_0)
            )
        }
        val ratingCount = product.getProductRatingCount()
        // A null, empty or zero count (per checkIfZero) blanks the count text and makes the stars
        // INVISIBLE, so the row keeps its space.
        val noReviews = ratingCount.isNullOrEmpty() || checkIfZero(ratingCount)
        holder.flashDealRatingCount?.text = if (noReviews) "" else ratingCount
        holder.flashDealRatingStars?.visibility = if (noReviews) View.INVISIBLE else View.VISIBLE
        holder.flashDealPriceContainer?.updatePriceView(
            PriceModel(product.getProductDiscountPrice(), product.getProductListPrice())
        )
        holder.setFlashDeal(product, context)
    }

    override fun onViewAttachedToWindow(holder: FlashDealViewHolder) {
        holder.attachFlashDealTimer()
    }

    override fun onViewDetachedFromWindow(holder: FlashDealViewHolder) {
        holder.detachFlashDealTimer()
    }
}

/*
 * Fills a RecyclerView with home product cards, showing at most `limit` items from `list`. Each
 * bind sets the card's name and price, rebuilds its image and sets its rating stars. It also
 * attaches a click listener that opens product info through the hosting BaseActivity and logs an
 * analytics event. Subclasses can swap the card layout through getLayout, and the layout is read
 * through the ids that BaseProductViewHolder looks up.
 */
package com.mobile.app.business.base

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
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
import com.mobile.app.customview.CustomPriceView.CustomPriceView
import com.mobile.app.customview.CustomPriceView.PriceModel
import com.mobile.app.util.StarUtil

open class BaseProductCellAdapter(context: Context, val list: List<NewHomeProductInterface>?,
                                  private val limit: Int, private val eventType: AnalyticsEvent.EventType) :
        RecyclerView.Adapter<BaseProductViewHolder>() {

    /**
     * Null when the context is not a BaseActivity; clicks then skip navigation, and null is passed
     * to image loading, drawable lookups and the ImageView constructor.
     */
    var mContext: BaseActivity? = context as? BaseActivity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseProductViewHolder {
        val view = inflateView(parent)
        return BaseProductViewHolder(view)
    }

    private fun inflateView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(getLayout(), parent, false)
    }

    /**
     * A replacement layout needs the ids BaseProductViewHolder looks up; any missing id leaves
     * that holder field null, and its ?. update here is skipped.
     */
    open fun getLayout(): Int {
        return R.layout.new_home_page_card_component
    }

    override fun getItemCount(): Int {
        list ?: return 0
        // Caps the count at `limit`: a list of 10 with limit 4 shows 4 cards, and a list of 2 with
        // limit 4 shows 2.
        return list.size.coerceAtMost(limit)
    }

    override fun onBindViewHolder(holder: BaseProductViewHolder, position: Int) {
        list?.run {
            this[position]?.let { dataModel ->
                holder.root.setOnClickListener {
                    // Navigation happens only when the product has an id, but the analytics event
                    // below is logged on every click.
                    dataModel.getProductId()?.let {
                        mContext?.goToProductInfo(it)
                    }
                    // The event carries this adapter's eventType and the position captured when
                    // the card was bound.
                    AnalyticsUtil.getInstance().logEvent(
                            AnalyticsEvent.Builder()
                                    .asType(AnalyticsEvent.EventType.SELECT_ITEM)
                                    .withBundle(AnalyticsBundleFactory.getHomeProductCardEventParams(eventType,
                                            position, dataModel))
                                    .build()
                    )
                }
                holder.cardDescription?.text = dataModel.getProductName()
                setProductImage(holder, dataModel)
                setRating(holder, dataModel)
                // PriceModel gets the discount price first and the list price second.
                holder.cardPriceContainer?.updatePriceView(PriceModel(dataModel.getProductDiscountPrice(), dataModel.getProductListPrice()))

            }

        }
    }

    private fun setProductImage(holder: BaseProductViewHolder, data: NewHomeProductInterface?) {
        // Holders are recycled, so the previous card's ImageView is removed first; without this,
        // images would pile up in the container on each bind.
        holder.cardImageContainer?.removeAllViews()
        val imageView = ImageView(mContext)
        imageView.background = mContext?.let {
            ContextCompat.getDrawable(it, R.drawable.bg_round_corner_gray0)
        }
        ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(mContext, data?.getImageUrl(), imageView)
        // Converts the 72 dp side to pixels with the screen density, e.g. density 2.0 gives 144
        // px; toInt() drops any fraction.
        val dimensionsPixelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SECTION_IMAGE_SIZE, mContext?.resources?.displayMetrics).toInt()

        val layoutParams = RelativeLayout.LayoutParams(dimensionsPixelSize, dimensionsPixelSize)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        imageView.layoutParams = layoutParams
        holder.cardImageContainer?.addView(imageView)
    }

    /**
     * Uses getProductRating, or getProductRndRating when that is null or empty. Stars are hidden
     * and the count cleared when the review count is null, empty or reported zero by checkIfZero.
     */
    private fun setRating(holder: BaseProductViewHolder, data: NewHomeProductInterface?) {
        val productRating: String? =
                if (data?.getProductRating().isNullOrEmpty())
                    data?.getProductRndRating()
                else
                    data?.getProductRating()

        setRating(holder.cardRatingStars, productRating)
        var reviewCount = data?.getProductRatingCount()
        if (reviewCount.isNullOrEmpty() || checkIfZero(reviewCount)) {
            holder.cardRatingCount?.text = ""
            // INVISIBLE rather than GONE keeps the stars' space, so the card layout does not
            // shift.
            holder.cardRatingStars?.visibility = View.INVISIBLE
        } else {
            holder.cardRatingCount?.text = reviewCount
            holder.cardRatingStars?.visibility = View.VISIBLE
        }

    }

    /**
     * With the new star style on, the image is cleared and the stars go into the background.
     * Otherwise they become the image drawable, with stars_0 used when StarUtil returns null.
     */
    fun setRating(ratingView: AppCompatImageView?, ratingVar: String?) {
        if (isNewRatingStarEnable()) {
            ratingView?.setImageDrawable(null)
            ratingView?.background = StarUtil.getNewRatingDrawable(mContext, ratingVar)
        } else {
            var ratingDrawable = StarUtil.getRatingDrawable(mContext, ratingVar)
            if (ratingDrawable == null) ratingDrawable = Utils.getDrawable(mContext, R.drawable.stars_0)
            ratingView?.setImageDrawable(ratingDrawable)
        }

    }

    companion object {
        /**
         * Side length in dp of the square product image.
         */
        private const val SECTION_IMAGE_SIZE = 72f
    }

}

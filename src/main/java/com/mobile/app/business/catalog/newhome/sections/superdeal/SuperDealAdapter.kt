/*
 * Fills super deal cards in a RecyclerView from a nullable list of home products and shows at most
 * `limit` of them. For each position, onBindViewHolder sets the name, image, rating, percent-off
 * label, claimed progress bar and price. It also attaches a click that opens product info and logs
 * a SELECT_ITEM analytics event. The context is kept in mContext only when it is a BaseActivity,
 * and every call that needs it goes through mContext. The list is read at bind time, so a caller
 * that changes its contents must notify the adapter.
 */
package com.mobile.app.business.catalog.newhome.sections.superdeal

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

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
import com.mobile.app.business.pdp.model.data.SpecialDealInfo
import com.mobile.app.business.pdp.model.data.SpecialDealsDisplayInfo
import com.mobile.app.customview.CustomPriceView.PriceModel
import com.mobile.app.util.StarUtil

class SuperDealAdapter(context: Context, private val list: List<NewHomeProductInterface>?, private val limit: Int,private val eventType: AnalyticsEvent.EventType) : RecyclerView.Adapter<SuperDealViewHolder>() {
    /**
     * Set once in init; it stays null when the constructor context is not a BaseActivity, and the
     * safe calls that use it then do nothing.
     */
    var mContext: BaseActivity? =null

    init {
        this.mContext = context as? BaseActivity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuperDealViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.super_deal_card, parent, false)
        return SuperDealViewHolder(view)
    }

    /**
     * position is always below getItemCount, so it stays within the first min(list size, limit)
     * elements.
     */
    override fun onBindViewHolder(holder:  SuperDealViewHolder, position: Int) {
        list?.let {
            val data = it[position]
            // A null element binds nothing, so the recycled holder keeps whatever the previous
            // binding left in it.
            data?.let {
                bindClickListener(holder.root, it, position)
                holder.superDealProdName?.setText(data.getProductName())

                setProductImage(holder,data)
                setRating(holder,data)
                setDealDiscountPercentOff(holder.superDealDiscountPercentOff, data.getSalesDiscountPercentage())
                setProgressBarAndClaimed(holder.superDealProgressBar, holder.superDealPercentClaimedText, data.getSpecialDeal())

                // The discounted price and the list price go to the price view together as one
                // PriceModel.
                holder.superDealPriceContainer?.updatePriceView(
                    PriceModel(
                        data?.getProductDiscountPrice(),
                        data?.getProductListPrice()
                    )
                )
            }
        }
    }

    /**
     * The label resource carries a "{0}" placeholder that is replaced with the raw percentage, so
     * "30" fills in 30. With no percentage the label is INVISIBLE rather than GONE, so the card
     * keeps its space.
     */
    private fun setDealDiscountPercentOff(superDealDiscountPercentOff: TextView?, salesDiscountPercentage: String?) {
        salesDiscountPercentage?.let {
            superDealDiscountPercentOff?.setVisibility(View.VISIBLE)
            superDealDiscountPercentOff?.text = mContext?.getString(R.string.label_percent_off)?.replace("{0}", it)
        } ?: run {
            superDealDiscountPercentOff?.text = mContext?.getString(R.string.label_percent_off)
            superDealDiscountPercentOff?.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * The bar and the claimed text are shown only when the deal exists and getDisplayInfo returns
     * a value; in every other case both are GONE. The claimed text is updated only when the
     * progress bar view also exists.
     */
    private fun setProgressBarAndClaimed(superDealProgressBar: ProgressBar?, claimedText: TextView?, specialDeal: SpecialDealInfo?) {
        specialDeal?.run {
            val displayInfo = getDisplayInfo(mContext)
            displayInfo?.run {
                superDealProgressBar?.let {
                    setProgressBarDisplay(it, this)
                    claimedText?.let {
                        it.visibility = View.VISIBLE
                        it.setTextColor(Utils.getColor(mContext, this.textColor))
                        it.text = this.claimedText
                    }
                }
            } ?: run {
                superDealProgressBar?.setVisibility(View.GONE)
                claimedText?.visibility = View.GONE
            }
        } ?: run {
            superDealProgressBar?.setVisibility(View.GONE)
            claimedText?.visibility = View.GONE
        }
       }

    /**
     * mutate() keeps the tint from reaching other bars that share the same drawable state. The
     * cast requires a LayerDrawable, and layer 1 is the one tinted with barColor.
     */
    private fun setProgressBarDisplay(progressBar : ProgressBar, displayInfo: SpecialDealsDisplayInfo) {
        progressBar.setVisibility(View.VISIBLE)
        val progressDrawable = progressBar.progressDrawable.mutate() as LayerDrawable
        progressDrawable.getDrawable(1).setColorFilter(Utils.getColor(mContext, displayInfo.barColor), PorterDuff.Mode.SRC_IN)
        progressBar.progress = displayInfo.percentageClaimed
    }


    /**
     * A list of 14 items with limit 10 gives 10 rows, and a null list gives 0.
     */
    override fun getItemCount(): Int {
        var count = 0
        list?.let {
            count = it.size.coerceAtMost(limit)
        }
        return count
    }

    /**
     * Each bind sets a new listener, replacing the one from the holder's earlier binding; position
     * is captured when the listener is set. Navigation happens only when the product id is
     * non-null, but the analytics event is logged in both cases.
     */
    private fun bindClickListener(root: View, product: NewHomeProductInterface, position: Int) {
        root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                product.getProductId()?.let {
                    mContext?.goToProductInfo(it)
                }

                AnalyticsUtil
                    .getInstance()
                    .logEvent(
                        AnalyticsEvent.Builder()
                            .asType(AnalyticsEvent.EventType.SELECT_ITEM)
                            .withBundle(AnalyticsBundleFactory.getHomeProductCardEventParams(eventType,
                                position,product)
                            )
                            .build()
                    )

            }
        })
    }

    /**
     * The container is emptied first so a recycled holder does not stack images, and then a new
     * ImageView is created on each bind. The 96 dp size is converted to pixels, so 192 px at
     * density 2.0. The image is centered horizontally with a RelativeLayout rule.
     */
    private fun setProductImage(holder: SuperDealViewHolder,data: NewHomeProductInterface?) {
        holder.superDealImageContainer?.removeAllViews()
        val imageView = ImageView(mContext)
        imageView.background = mContext?.let { ContextCompat.getDrawable( it, R.drawable.bg_round_corner_gray0) }

        ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(mContext, data?.getImageUrl(), imageView)

        val imageSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SUPER_DEAL_IMAGE_SIZE, mContext?.resources?.displayMetrics).toInt()
        val params = RelativeLayout.LayoutParams(imageSize,imageSize)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        imageView.layoutParams = params
        holder.superDealImageContainer?.addView(imageView)

    }
    /**
     * The product rating is used when it is non-empty; otherwise the Rnd rating is used. The stars
     * are made INVISIBLE and the count is blanked when the count is null, empty or zero by
     * checkIfZero.
     */
    private fun setRating(holder: SuperDealViewHolder, data: NewHomeProductInterface?) {
        var ratingVar = if (data?.getProductRating().isNullOrEmpty()) data?.getProductRndRating() else data?.getProductRating()
        setRating(holder.superDealRatingStars, ratingVar)

        val ratingCount = data?.getProductRatingCount()
        if(ratingCount.isNullOrEmpty() || checkIfZero(ratingCount)) {
            holder.superDealRatingCount?.text = ""
            holder.superDealRatingStars?.visibility = View.INVISIBLE
        } else {
            holder.superDealRatingCount?.text = ratingCount
            holder.superDealRatingStars?.visibility = View.VISIBLE
        }

    }
    /**
     * When isNewRatingStarEnable() is true, the image is cleared and the new drawable is set as
     * the background. Otherwise StarUtil's drawable is set as the image, and stars_0 is used when
     * it returns null.
     */
    fun setRating(ratingView: AppCompatImageView?, ratingVar: String?) {
        if (isNewRatingStarEnable()) {
            ratingView?.setImageDrawable(null)
            ratingView?.background =
                StarUtil.getNewRatingDrawable(mContext, ratingVar)
        } else {
            var rating_drawable = StarUtil.getRatingDrawable(mContext, ratingVar)
            rating_drawable?.let {
                ratingView?.setImageDrawable(rating_drawable)
            } ?: run {
                rating_drawable = Utils.getDrawable(mContext, R.drawable.stars_0)
                ratingView?.setImageDrawable(rating_drawable)
            }
        }
    }
    companion object {
        /**
         * A size in dp, converted to pixels in setProductImage.
         */
        private const val SUPER_DEAL_IMAGE_SIZE = 96f
    }
}

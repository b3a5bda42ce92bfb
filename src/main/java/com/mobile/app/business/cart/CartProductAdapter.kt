/*
 * Shows cart products in rows built from cart_section_component, capped at limit rows. Each bind
 * fills the image, description, rating stars and count, price and click handlers from one
 * CartProductInterface. Clicks call the top-level addToCart and gotoPDPPage functions, which
 * forward to the CartViewModel in CartServiceKt. View lookups happen once per holder in
 * CartViewHolder, and every setter uses null-safe calls on those views.
 */
package com.mobile.app.business.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.AppsflyerProvider
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.Utils
import com.melvovan.util.checkIfZero
import com.melvovan.util.isNewRatingStarEnable
import com.mobile.app.business.cart.model.CartProductInterface
import com.mobile.app.customview.CustomPriceView.CustomCartPriceView
import com.mobile.app.customview.CustomPriceView.PriceModel
import com.mobile.app.util.StarUtil

class CartProductAdapter(val context: Context, val list: List<CartProductInterface>?, private val limit: Int) :
    RecyclerView.Adapter<CartProductAdapter.CartViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        // viewType is ignored, so every row uses the same layout property.
        return CartViewHolder(inflateView(parent))
    }

    private fun inflateView(parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(layout, parent, false)
    }

    override fun getItemCount(): Int {
        // Caps the list size at limit, so 12 products with a limit of 10 show 10 rows. A null list
        // shows no rows.
        return list?.size?.coerceAtMost(limit) ?: 0
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        // The position stays below itemCount, which never exceeds the list size, so get stays in
        // range.
        val cpi = list?.get(position) ?: return
        holder.run {
            setProductImage(productImage, cpi.productImage)
            setProductDescription(productDes, cpi.productDes)
            setProductRating(this, cpi)
            setPriceView(this, cpi)
            setClickListener(this, cpi)
        }
    }

    /**
     * Listeners are set again on every bind, replacing those left from the product that the
     * recycled holder showed before.
     */
    private fun setClickListener(holder: CartViewHolder, data: CartProductInterface) {
        holder.addToCartImage?.setOnClickListener {
            // Adds a quantity of 1 and logs an analytics event built from a one-item list holding
            // this product.
            addToCart(data.productId, 1)
            AnalyticsUtil.getInstance().logEvent(AppsflyerProvider.getAfAddToUMECartEvent(listOf(data)))
        }

        holder.itemView.setOnClickListener { gotoPDPPage(data.productId) }
    }

    private fun setPriceView(holder: CartViewHolder, data: CartProductInterface) {
        holder.priceView?.updatePriceView(PriceModel(data.productDiscountPrice, data.productListPrice), R.color.heavy_red)
    }

    private fun setProductRating(holder: CartViewHolder, data: CartProductInterface) {
        setRatingImage(holder, data)
        setRatingCount(holder, data.productRatingCount)
    }

    private fun setRatingImage(holder: CartViewHolder, data: CartProductInterface) {
        // A null or empty score falls back to productRndRating.
        val rating = if (data.productRatingScore.isNullOrEmpty()) data.productRndRating else data.productRatingScore
        if (isNewRatingStarEnable()) {
            // The new style draws the stars as the background, at size 13 with spacing 1. The
            // image drawable is cleared first so that an old-style drawable from a recycled row
            // does not sit on top of it.
            holder.ratingScoreImage?.setImageDrawable(null)
            holder.ratingScoreImage?.setBackground(StarUtil.getNewRatingDrawable(context,rating)?.starSize(13)?.starSpace(1))
        } else {
            // Falls back to the stars_0 drawable when getRatingDrawable returns null.
            val ratingDrawable = StarUtil.getRatingDrawable(context,rating) ?: Utils.getDrawable(context,R.drawable.stars_0)
            holder.ratingScoreImage?.setImageDrawable(ratingDrawable)
        }
    }

    private fun setRatingCount(holder: CartViewHolder, ratingCount: String?) {
        // A count is written only when it is non-empty, checkIfZero returns false for it and it
        // parses as an Int. For example, "1500" shows "999+" and "42" shows "42".
        if (!ratingCount.isNullOrEmpty() && checkIfZero(ratingCount).not()) {
            ratingCount.toIntOrNull()?.let { count ->
                if(count > 999) {
                    holder.ratingCountTextView?.text = "999+"
                }else{
                    holder.ratingCountTextView?.text = ratingCount
                }
            }
            holder.ratingScoreImage?.visibility = View.VISIBLE
        } else {
            holder.ratingCountTextView?.text = ""
            // INVISIBLE, unlike GONE, keeps the star image's space in the layout.
            holder.ratingScoreImage?.visibility = View.INVISIBLE
        }
    }

    private fun setProductDescription(desView: TextView?, desText: String?) {
        desView?.text = desText
    }

    private fun setProductImage(productImage: AppCompatImageView?, imageUrl: String?) {
        ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(context, imageUrl, productImage)
    }

    /**
     * All views are looked up once here and may be null. Each use goes through a safe call, so a
     * missing id only skips that part of the bind.
     */
    inner class CartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productImage: AppCompatImageView? = itemView.findViewById<AppCompatImageView?>(R.id.cart_product_image)
        val productDes: TextView? = itemView.findViewById<TextView?>(R.id.cart_section_product_des)
        val ratingScoreImage: AppCompatImageView? = itemView.findViewById<AppCompatImageView?>(R.id.cart_section_review_stars)
        val ratingCountTextView: TextView? = itemView.findViewById<TextView>(R.id.cart_section_review_count)
        val addToCartImage: AppCompatImageView? = itemView.findViewById<AppCompatImageView?>(R.id.cart_section_cart_image)
        val priceView: CustomCartPriceView? = itemView.findViewById<CustomCartPriceView?>(R.id.cart_price_view)

    }

    val layout: Int
        get() = R.layout.cart_section_component
}

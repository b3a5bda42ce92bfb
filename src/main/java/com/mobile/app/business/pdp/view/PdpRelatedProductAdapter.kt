/*
 * Binds a fixed list of related products to product cards in a RecyclerView. onCreateViewHolder
 * inflates one card layout per holder, and onBindViewHolder hands the product at that position to
 * ViewHolder.setContent. setContent fills in the name, rating count, prices, stock label, image
 * and stars. Because holders are recycled, its else branches clear text, strike-through and
 * visibility so a reused card does not keep the previous product's values. Taps are forwarded to
 * the supplied ProductClickListener with the product's part number and ID stored as tags on the
 * tapped view.
 */
package com.mobile.app.business.pdp.view

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.melvovan.R
import com.melvovan.customview.CustomTextView
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.Utils
import com.melvovan.util.isNewRatingStarEnable
import com.mobile.app.business.pdp.model.RecommendationRelatedProduct
import com.mobile.app.util.StarUtil
import kotlinx.android.synthetic.main.product_shop_h_list_item_for_rv.view.*

class PdpRelatedProductAdapter(private val mContext: Context, private val relatedProducts: List<RecommendationRelatedProduct>, val productClickListener: ProductClickListener) : androidx.recyclerview.widget.RecyclerView.Adapter<PdpRelatedProductAdapter.ViewHolder>() {
    // Inner so setContent can reach the adapter's mContext and productClickListener; child views
    // are reached through synthetic properties and findViewById on the inflated card.
    inner class ViewHolder(val view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {

        fun setContent(productModel: RecommendationRelatedProduct) {
            // The part number and ID travel on the view as tags, because onProductClicked receives
            // only the clicked view.
            view.product_info_item.setTag(R.id.prod_part_num, productModel.PartNumber)
            view.product_info_item.setTag(R.id.prod_id, productModel.ID)

            view.product_info_item.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    productClickListener.onProductClicked(v!!)
                }
            })

            view.product_info_text.setText(productModel.Name)
            // RatingCount is converted with toInt before display; null clears the text.
            view.rating.setText(if (productModel.RatingCount != null) productModel.RatingCount!!.toInt().toString() else null)

            // Counts the characters of the prices shown, so the code below can choose a row or a
            // column layout.
            var priceCharCount = 0
            if (productModel.DiscountedPrice != null) {
                view.discounted_price.setText(productModel.DiscountedPrice)
                priceCharCount += productModel.DiscountedPrice!!.length
            } else {
                view.discounted_price.setText(null)
            }

            // The list price is shown struck through when there is no discounted price or it
            // differs from the discounted price; otherwise the flag is removed so a recycled view
            // does not keep it.
            if (productModel.ListPrice != null && (productModel.DiscountedPrice == null || productModel.ListPrice != productModel.DiscountedPrice)){
                view.list_price.setText(productModel.ListPrice)
                view.list_price.setPaintFlags(view.list_price.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                priceCharCount += productModel.ListPrice!!.length
            } else {
                view.list_price.setText(null)
                view.list_price.setPaintFlags(view.list_price.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv())
            }

            // When the two prices are equal, the list price is hidden but keeps its space; in
            // every other case the discounted price turns green.
            if (productModel.DiscountedPrice != null && productModel.ListPrice != null && productModel.DiscountedPrice == productModel.ListPrice){
                view.list_price.visibility = View.INVISIBLE
            }else{
                view.list_price.visibility = View.VISIBLE
                view.discounted_price.setTextColor(ContextCompat.getColor(mContext, R.color.primary_green))
            }

            // Stack the prices vertically when their combined text is too long for one row
            if (view.findViewById<LinearLayout>(R.id.price_container) != null) {
                // For example, "$1,299.99" (9 characters) plus "$1,499.99" (9) gives 18, which is
                // over 12, so the list price moves under the discounted price, pulled up by a
                // negative 6 dp top margin; a total of 12 or less stays in one row.
                if (priceCharCount > 12) {
                    view.findViewById<LinearLayout>(R.id.price_container).setOrientation(LinearLayout.VERTICAL)
                    val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(0, -Utils.dip2px(mContext, 6f), 0, 0)

                    view.findViewById<CustomTextView>(R.id.list_price).setLayoutParams(layoutParams)
                } else {
                    view.findViewById<LinearLayout>(R.id.price_container).setOrientation(LinearLayout.HORIZONTAL)
                    val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    // Zero margins undo the negative margin that an earlier vertical bind may have
                    // left on this recycled view.
                    layoutParams.setMargins(0, 0, 0, 0)

                    view.findViewById<CustomTextView>(R.id.list_price).setLayoutParams(layoutParams)
                }
            }

            // The Discontinued flag is applied first, then a non-null OutOfStock overrides it.
            // True shows the out-of-stock text, and false hides the label even for a discontinued
            // product. When OutOfStock is null, the Discontinued result stands.
            view.findViewById<CustomTextView>(R.id.stock_status)?.let {
                if(productModel.Discontinued != null && productModel.Discontinued!!){
                    it.setText(it.getResources().getString(R.string.discontinued));
                    it.setVisibility(View.VISIBLE);
                }else{
                    it.setText(null)
                    it.setVisibility(View.GONE)
                }
                if(productModel.OutOfStock != null) {
                    if(productModel.OutOfStock!!){
                        it.setText(it.getResources().getString(R.string.out_of_stock));
                        it.setVisibility(View.VISIBLE);
                    }else{
                        it.setVisibility(View.GONE);
                    }
                }
            }

            ImageLoadHolder.getInstance().loadImageWithPlaceHolder(mContext, productModel.ProductImageMobile, view.findViewById(R.id.prod_info_img))

            val rating = productModel.Rating
            // The stars are made INVISIBLE, keeping their space, when the rating count is null or
            // zero.
            if (productModel.RatingCount == null || productModel.RatingCount != null && productModel.RatingCount!!.toInt() == 0) {
                view.findViewById<ImageView>(R.id.rating_img)?.visibility = View.INVISIBLE
            } else {
                view.findViewById<ImageView>(R.id.rating_img)?.visibility = View.VISIBLE
            }
            // With the new star style, the image is cleared and a size-16 rating drawable is set
            // as the background. Otherwise the rating drawable, or the zero-star drawable when
            // Rating is null, is set as the image.
            if (isNewRatingStarEnable()) {
                view.findViewById<ImageView>(R.id.rating_img)?.setImageDrawable(null)

                view.findViewById<ImageView>(R.id.rating_img).background = StarUtil.getNewRatingDrawable(view.context, rating.toString())?.starSize(16)

            } else {

                if (rating != null) {
                    view.findViewById<ImageView>(R.id.rating_img).setImageDrawable(StarUtil.getRatingDrawable(mContext, rating.toString()))
                } else {
                    view.findViewById<ImageView>(R.id.rating_img).setImageDrawable(Utils.getDrawable(mContext, R.drawable.stars_0))
                }
            }
        }
    }

    // The view passed in is the tapped card, which carries the prod_part_num and prod_id tags.
    interface ProductClickListener {
        fun onProductClicked(v: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdpRelatedProductAdapter.ViewHolder{
        // attachToRoot is false because RecyclerView attaches item views itself; parent is still
        // passed so the XML layout params are applied.
        val view = LayoutInflater.from(mContext).inflate(R.layout.product_shop_h_list_item_for_rv, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return relatedProducts.size
    }

    override fun onBindViewHolder(holder: PdpRelatedProductAdapter.ViewHolder, position: Int) {
        holder.setContent(relatedProducts.get(position))
    }
}

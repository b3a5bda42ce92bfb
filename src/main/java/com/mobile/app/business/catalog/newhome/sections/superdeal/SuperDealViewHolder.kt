/*
 * Holds the views of one super deal item so a RecyclerView adapter can fill in the product name,
 * rating stars and count, price, claimed-percentage bar and text, and discount label.
 */
package com.mobile.app.business.catalog.newhome.sections.superdeal

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.melvovan.R
import com.mobile.app.customview.CustomPriceView.CustomPriceView

class SuperDealViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var root: View = itemView
    /**
     * Every lookup runs once, when the holder is built, so binding doesn't search the view tree
     * again. The fields are nullable because findViewById returns null when the inflated layout
     * lacks that id.
     */
    var superDealImageContainer: ViewGroup? = itemView.findViewById<RelativeLayout>(R.id.super_deal_image_container)
    var superDealProdName: TextView? = root.findViewById(R.id.product_name)
    var superDealRatingStars: AppCompatImageView? = root.findViewById(R.id.super_deal_review_stars)
    var superDealRatingCount: TextView? = root.findViewById(R.id.super_deal_rating_count_text)
    var superDealPriceContainer: CustomPriceView? = root.findViewById(R.id.price_container)
    var superDealProgressBar: ProgressBar? = root.findViewById(R.id.super_deal_percentage_claimed_bar)
    var superDealPercentClaimedText: TextView? = root.findViewById(R.id.super_deal_percent_claimed_text)
    var superDealDiscountPercentOff: TextView? = root.findViewById(R.id.discount_percentage_off)
}

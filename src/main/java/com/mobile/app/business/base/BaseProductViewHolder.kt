/*
 * Holds one product card's views, found by id once when the holder is created, so binding never
 * searches the view tree again. Every field is nullable: a layout without an id leaves that field
 * null. root is the whole item view and serves as the click target.
 */
package com.mobile.app.business.base

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R
import com.mobile.app.customview.CustomPriceView.CustomPriceView

open class BaseProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var root: View = itemView
    var cardImage: AppCompatImageView? = itemView.findViewById(R.id.card_image)
    /**
     * Looked up as a RelativeLayout because the adapter gives its child
     * RelativeLayout.LayoutParams.
     */
    var cardImageContainer: ViewGroup? = root.findViewById<RelativeLayout>(R.id.card_image_container)
    var cardDescription: TextView? = root.findViewById(R.id.card_description)
    var cardRatingStars: AppCompatImageView? = root.findViewById(R.id.card_review_stars)
    var cardRatingCount: TextView? = root.findViewById(R.id.card_count_text)
    var cardPriceContainer: CustomPriceView? = root.findViewById(R.id.card_price_container)
    var productCardWrapper: ConstraintLayout? = root.findViewById(R.id.product_card_wrapper)
}

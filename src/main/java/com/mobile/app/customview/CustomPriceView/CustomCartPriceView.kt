/*
 * Shows a cart price as a main price text plus an optional struck-through list price, inflated
 * into this layout once XML inflation finishes. updatePriceView handles three cases: exactly one
 * price present, none present, or both present. When both are present and differ, the discount
 * price takes the caller's color and the list price is shown struck through in grey.
 */
package com.mobile.app.customview.CustomPriceView

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvovan.R
import com.melvovan.util.Utils

class CustomCartPriceView constructor(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The child views come from content_cart_price only after this inflate, so
        // updatePriceView's findViewById calls need it to have run first.
        bindView()
    }

    fun bindView() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.content_cart_price, this)
    }

    fun updatePriceView(data: PriceModel?, @ColorRes color: Int?) {

        val listPrice = data?.listPrice
        val discountPrice = data?.discountPrice
        // True when exactly one price is null or empty; e.g. list "10" with discount "" gives
        // true, while both empty or both set gives false.
        val isOnlyOnePriceEmpty = listPrice.isNullOrEmpty() xor discountPrice.isNullOrEmpty()

        if (isOnlyOnePriceEmpty) {
            // The one present price is always shown in off_black, and the caller's color is
            // ignored.
            updateDiscountPriceView(
                findViewById(R.id.cart_discount_price),
                if (listPrice.isNullOrEmpty()) discountPrice else listPrice,
                R.color.off_black)
            findViewById<AppCompatTextView>(R.id.cart_listPriceInline).visibility = GONE
            return
        } else if (listPrice.isNullOrEmpty() || discountPrice.isNullOrEmpty()) {
            // When both prices are missing, the old prices are cleared.
            findViewById<AppCompatTextView>(R.id.cart_listPriceInline).visibility = GONE
            findViewById<AppCompatTextView>(R.id.cart_discount_price).text = null
            return
        }

        // Plain string comparison decides this, so "10" and "10" take the else branch and show one
        // off_black price with no list price.
        if (discountPrice != listPrice) {
            updateDiscountPriceView(findViewById(R.id.cart_discount_price), discountPrice, color)
            findViewById<AppCompatTextView>(R.id.cart_listPriceInline).apply {
                // The list price update is queued with post, so it is applied after this call
                // returns rather than immediately.
                post {
                    this.apply {
                        setTextColor(Utils.getColor(context, R.color.zep_grey_2))
                        text = listPrice
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        visibility = VISIBLE
                    }
                }
            }
        } else {
            findViewById<AppCompatTextView>(R.id.cart_listPriceInline).apply {
                visibility = GONE
            }
            updateDiscountPriceView(findViewById(R.id.cart_discount_price), listPrice, R.color.off_black)
        }
    }

    private fun updateDiscountPriceView(discountPriceView: TextView, price: String?, @ColorRes color: Int?) {
        // A null color leaves the view's current text color as it is.
        color?.let {
            discountPriceView.setTextColor(Utils.getColor(discountPriceView.context, it))
        }
        discountPriceView.text = price
    }

}

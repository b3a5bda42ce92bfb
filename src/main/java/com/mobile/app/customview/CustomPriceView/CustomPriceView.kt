/*
 * Inflates a price layout in its constructor and keeps the discount and list price text views in
 * fields that subclasses can rebind. updatePriceView writes the present price into the discount
 * view, and when two different prices exist it also shows the list price struck through in grey.
 * The visibility used to hide the list price comes from an overridable method, so subclasses
 * decide whether a hidden list price keeps its space.
 */
package com.mobile.app.customview.CustomPriceView

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvovan.R
import com.melvovan.util.Utils

open class CustomPriceView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    internal lateinit var discountPriceView: TextView
    internal lateinit var listPriceView: TextView

    /**
     * bindView is open, so a subclass override runs here, during base-class construction.
     */
    init {
        bindView()
    }

    open fun bindView() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.content_price, this)
        discountPriceView = findViewById(R.id.discount_price)
        listPriceView = findViewById(R.id.list_price)
    }

    /**
     * INVISIBLE hides the list price but keeps its layout space.
     */
    open fun getVisibilityOfPlaceholder() = View.INVISIBLE

    /**
     * Without an explicit color, the discount price of two differing prices is shown in heavy_red.
     */
    fun updatePriceView(data: PriceModel?, @ColorRes color: Int? = R.color.heavy_red) {

        val listPrice = data?.listPrice;
        val discountPrice = data?.discountPrice;
        // True when exactly one price is null or empty; e.g. discount "5" with list null gives
        // true.
        val isOnlyOnePriceEmpty = listPrice.isNullOrEmpty() xor discountPrice.isNullOrEmpty()

        if (isOnlyOnePriceEmpty) {
            // The single present price is shown in off_black; the filter below then yields one
            // price, so the else branch hides the list price.
            updateDiscountPriceView(discountPriceView, if (listPrice.isNullOrEmpty()) discountPrice else listPrice, R.color.off_black)
        }

        val prices = arrayOf(discountPrice, listPrice)
                .filter {
                    !it.isNullOrEmpty()
                }
        when {
            // With fewer than two prices, the list price is hidden and only the text set above stays.
            prices.size == 2 -> {
                // E.g. discount "5" and list "8" take this branch: "8" shown struck through and
                // "5" shown in the given color.
                if (discountPrice != listPrice) {
                    listPriceView.apply {
                        setTextColor(Utils.getColor(listPriceView.context, R.color.zep_grey_2))
                        text = listPrice
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        visibility = VISIBLE
                    }
                    updateDiscountPriceView(discountPriceView, discountPrice, color)
                } else {
                    this.listPriceView.visibility = getVisibilityOfPlaceholder()
                    updateDiscountPriceView(discountPriceView, listPrice, R.color.off_black)
                }
            }
            else -> {
                listPriceView.visibility = getVisibilityOfPlaceholder()
                // Only when both prices are missing is the old text cleared; with one price, the
                // text set above is kept.
                if (prices.isEmpty()) discountPriceView.text = null
            }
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

/*
 * Grid variant of the price view: it inflates its own layout and hides the list price with GONE,
 * so it takes no space.
 */
package com.mobile.app.customview.CustomPriceView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.melvovan.R

class GridCustomPriceView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : CustomPriceView(context, attrs, defStyleAttr) {
    override fun bindView() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.content_price_grid, this)
        discountPriceView = findViewById(R.id.discount_price)
        listPriceView = findViewById(R.id.list_price)
    }

    fun setInlinePrice() {
        // After this call, list price updates go to the inline view; the view found in bindView is
        // no longer updated.
        listPriceView = findViewById(R.id.listPriceInline)
    }

    override fun getVisibilityOfPlaceholder() = View.GONE
}

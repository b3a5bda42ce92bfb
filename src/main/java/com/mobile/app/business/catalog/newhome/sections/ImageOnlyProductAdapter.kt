/*
 * Narrows the shared product cell to an image-only card. After the base adapter binds each cell,
 * the card wrapper is fixed at 104 dp wide with 16 dp bottom padding. The description, price,
 * rating stars and rating count views are then hidden.
 */
package com.mobile.app.business.catalog.newhome.sections

import android.content.Context
import android.view.View
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.Utils
import com.mobile.app.business.base.BaseProductCellAdapter
import com.mobile.app.business.base.BaseProductViewHolder
import com.mobile.app.business.catalog.newhome.NewHomeProductInterface

class ImageOnlyProductAdapter(context: Context, list: List<NewHomeProductInterface>?, limit: Int,
                              eventType: AnalyticsEvent.EventType) : BaseProductCellAdapter(context, list, limit, eventType) {

    override fun onBindViewHolder(holder: BaseProductViewHolder, position: Int) {
        // Base binding runs first so the width, padding and visibility changes below override
        // whatever it sets.
        super.onBindViewHolder(holder, position)
        val layoutParams = holder.productCardWrapper?.layoutParams
        if (layoutParams != null) {
            layoutParams.width = Utils.dip2px(holder.productCardWrapper?.context, 104f)
        }
        holder.productCardWrapper?.setPadding(0, 0, 0, Utils.dpToPx(16))
        // Assigning layoutParams back requests a relayout so the new width takes effect; a null
        // wrapper skips these calls.
        holder.productCardWrapper?.layoutParams = layoutParams
        holder.cardDescription?.visibility = View.GONE
        holder.cardPriceContainer?.visibility = View.GONE
        holder.cardRatingStars?.visibility = View.GONE
        holder.cardRatingCount?.visibility = View.GONE
    }
}

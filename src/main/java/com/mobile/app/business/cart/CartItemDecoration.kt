/*
 * Adds spacing around cart list items, choosing offsets by the section type fixed at construction.
 * Any side not set here stays zero, because RecyclerView clears the rect before each
 * getItemOffsets call.
 */
package com.mobile.app.business.cart

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.util.Utils

class CartItemDecoration(private val sectionType: CartSectionType) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Without a context no dp values can be computed, so the item gets no offsets.
        val context = parent.context ?: return
        // MyList, BuyAgain and Recommendation get left and right offsets by position. ProductCard
        // and CouponCode get top and bottom offsets. Header and ProductCardError get only a bottom
        // offset, and every other type gets none.
        when (sectionType) {
            CartSectionType.MyList, CartSectionType.BuyAgain, CartSectionType.Recommendation -> {
                val adapterPosition = parent.getChildAdapterPosition(view)
                val adapterCount = parent.adapter?.itemCount ?: 0
                // With 5 items, position 0 gets a right offset of 12dp. Positions 1 to 3 get 8dp
                // on each side, and position 4 gets 12dp on the left and 16dp on the right.
                when {
                    adapterPosition == 0 && adapterPosition < adapterCount -> {     // First item
                        outRect.right = Utils.dip2px(context,12f)
                    }
                    adapterPosition != 0 && adapterPosition != adapterCount -> {
                        if (adapterPosition == adapterCount - 1) {                  // Last item
                            outRect.left = Utils.dip2px(context,12f)
                            outRect.right = Utils.dip2px(context,16f)
                        } else {                                                    // Middle item
                            outRect.left = Utils.dip2px(context,8f)
                            outRect.right = Utils.dip2px(context,8f)
                        }
                    }
                    else -> {
                        // Reached only when the position equals the item count, or when it is 0
                        // with an empty adapter; both sides then get 16dp.
                        outRect.left = Utils.dip2px(context,16f)
                        outRect.right = Utils.dip2px(context,16f)
                    }
                }
            }

            CartSectionType.ProductCard, CartSectionType.CouponCode -> {
                outRect.top = Utils.dip2px(context,8f)
                outRect.bottom = Utils.dip2px(context,8f)
            }

            CartSectionType.Header -> {
                // Elvis binds tighter than <, so this compares against itemCount - 1, or against 0
                // when there is no adapter. Together with the next check, every position up to and
                // including the last gets an 8dp bottom.
                if (parent.getChildAdapterPosition(view) < parent.adapter?.run { itemCount - 1 } ?: 0) {
                    outRect.bottom = Utils.dip2px(context,8f)
                }
                if (parent.getChildAdapterPosition(view) == parent.adapter?.run { itemCount - 1 }) {
                    outRect.bottom = Utils.dip2px(context,8f)
                }
            }

            CartSectionType.ProductCardError -> {
                // All items but the last get an 8dp bottom gap, and the last one gets a bottom of
                // 0.
                if (parent.getChildAdapterPosition(view) < parent.adapter?.run { itemCount - 1 } ?: 0) {
                    outRect.bottom = Utils.dip2px(context,8f)
                }
                if (parent.getChildAdapterPosition(view) == parent.adapter?.run { itemCount - 1 }) {
                    outRect.bottom = Utils.dip2px(context,0f)
                }
            }

            else -> {}
        }
    }
}

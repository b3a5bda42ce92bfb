/*
 * Sets the horizontal spacing for the items of a home page row. getItemOffsets chooses left and
 * right offsets from the section type given at construction and from the item's adapter position.
 * Each section type has its own rule, and every size goes through Utils.dip2px with the parent's
 * context. A null or unlisted section type adds no space. Only outRect.left and outRect.right are
 * ever set.
 */
package com.mobile.app.business.catalog.newhome.sections.recommendation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.util.Utils
import com.mobile.app.business.catalog.newhome.SectionType
import com.mobile.app.util.LangUtils

class NewHomeItemDecoration(private val sectionType: SectionType? = null): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val ctx = parent.context ?: return

        when (sectionType) {

            SectionType.Recommendation -> {
                // With 5 items, position 0 gets 16 left and 12 right, and positions 1 to 3 get 12
                // on each side, so neighbours sit 24 apart. Position 4 gets 12 left and 16 right.
                val pos = parent.getChildAdapterPosition(view)
                val itemCount = state.itemCount
                when {
                    pos == 0 && pos < itemCount -> {
                        outRect.left = Utils.dip2px(ctx, 16.0f); outRect.right =
                            Utils.dip2px(ctx, 12.0f)
                    }
                    pos != 0 && pos != itemCount -> {
                        if (pos == itemCount - 1) {
                            outRect.left = Utils.dip2px(ctx, 12.0f); outRect.right =
                                Utils.dip2px(ctx, 16.0f)
                        } else {
                            outRect.left = Utils.dip2px(ctx, 12.0f); outRect.right =
                                Utils.dip2px(ctx, 12.0f)
                        }
                    }
                    else -> {
                        // Reached when the position equals itemCount, or at position 0 when there
                        // are no items; both sides then get 16.
                        outRect.left = Utils.dip2px(ctx, 16.0f); outRect.right =
                            Utils.dip2px(ctx, 16.0f)
                    }
                }
            }
            SectionType.FlashDeal -> {
                val pos = parent.getChildAdapterPosition(view)
                val itemCount = state.itemCount
                when {
                    // Only the first item swaps its sides under right-to-left layout. It gets 16
                    // on its outer side and 6 toward its neighbour, which is right under RTL and
                    // left otherwise.
                    pos == 0 && pos < itemCount -> {
                        if (LangUtils.isRTL()) {
                            outRect.left = Utils.dip2px(ctx, 6.0f); outRect.right =
                                Utils.dip2px(ctx, 16.0f)
                        } else {
                            outRect.left = Utils.dip2px(ctx, 16.0f); outRect.right =
                                Utils.dip2px(ctx, 6.0f)
                        }

                    }
                    // Middle items get 6 on each side, so neighbours sit 12 apart; with 5 items
                    // this covers positions 1 to 3.
                    pos != 0 && pos != itemCount - 1 -> {
                        outRect.left = Utils.dip2px(ctx, 6.0f); outRect.right =
                            Utils.dip2px(ctx, 6.0f)
                    }
                    else -> {
                        // Catches the last position, which gets 6 left and 16 right whatever the
                        // layout direction.
                        outRect.left = Utils.dip2px(ctx, 6.0f); outRect.right =
                            Utils.dip2px(ctx, 16.0f)
                    }
                }
            }
            SectionType.RecentlyViewed, SectionType.BuyAgain ->{
                val pos = parent.getChildAdapterPosition(view)
                val itemCount = state.itemCount

                // Only the outer edges get space: the first item gets 16 on the left, the last
                // item 16 on the right, and a single item gets both. RecyclerView zeroes the rect
                // before each call, so inner items get none.
                if (pos == 0) {
                    outRect.left = Utils.dip2px(ctx, 16.0f)
                }

                if (pos == itemCount - 1) {
                    outRect.right = Utils.dip2px(ctx, 16.0f)
                }
            }
            SectionType.NewArrival -> {
                val pos = parent.getChildAdapterPosition(view)
                // The count here comes from the attached child views, not the adapter state.
                // Position 0 gets 16 on the left, every other item gets 24, and no right offset is
                // set.
                val itemCount = parent.childCount
                if (pos == 0 && pos < itemCount) {
                    outRect.left = Utils.dip2px(ctx, 16.0f)
                } else {
                    outRect.left = Utils.dip2px(ctx, 24.0f)
                }
            }
            SectionType.Trending -> {
                // Same rule as NewArrival: 16 left for position 0 and 24 left for every other
                // item.
                val pos = parent.getChildAdapterPosition(view)
                val itemCount = parent.childCount
                if (pos == 0 && pos < itemCount) {
                    outRect.left = Utils.dip2px(ctx, 16.0f)
                } else {
                    outRect.left = Utils.dip2px(ctx, 24.0f)
                }
            }
            SectionType.SuperDeal -> {
                val pos = parent.getChildAdapterPosition(view)
                // The first item gets 16 on its leading side (right under RTL, left otherwise) and
                // 24 on the other side. Every later item gets 24 on both sides, so neighbours sit
                // 48 apart.
                if (pos == 0) {
                    if (LangUtils.isRTL()) {
                        outRect.right = Utils.dip2px(ctx, 16.0f)
                        outRect.left = Utils.dip2px(ctx, 24.0f)
                    } else {
                        outRect.left = Utils.dip2px(ctx, 16.0f)
                        outRect.right = Utils.dip2px(ctx, 24.0f)
                    }
                } else {
                    outRect.left = Utils.dip2px(ctx, 24.0f)
                    outRect.right = Utils.dip2px(ctx, 24.0f)
                }
            }
            else -> {}

         }
    }

}

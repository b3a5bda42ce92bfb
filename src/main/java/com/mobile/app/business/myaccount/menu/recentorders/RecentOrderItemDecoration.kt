package com.mobile.app.business.myaccount.menu.recentorders

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the horizontal recent-orders row: 16dp before the first card and after the last,
 * 8dp between cards.
 */
class RecentOrderItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = parent.resources.displayMetrics.density
        val pos = parent.getChildAdapterPosition(view)
        val last = state.itemCount - 1
        outRect.left = ((if (pos == 0) 16 else 4) * density).toInt()
        outRect.right = ((if (pos == last) 16 else 4) * density).toInt()
    }
}

package com.mobile.app.business.catalog.newhome

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.util.Utils

/**
 * Space between the sections of the home list: 8dp under every section but the last.
 */
class NewHomeItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.bottom = Utils.dip2px(parent.context, 8.0f)
        }
    }
}

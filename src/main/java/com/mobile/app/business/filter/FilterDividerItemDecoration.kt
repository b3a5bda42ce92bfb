/*
 * Draws divider lines across the top edge of some rows in a RecyclerView backed by a Groupie
 * GroupAdapter. onDrawOver visits each visible child and finds its Groupie item. Switch rows,
 * section headers, section titles and the row at adapter position 0 go to drawTopLine, which draws
 * across the parent's padded width.
 */
package com.mobile.app.business.filter

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melvovan.R
import com.mobile.app.extensions.px
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item

class FilterDividerItemDecoration : RecyclerView.ItemDecoration() {
    private val lineHeight = 1.px

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Lazy, so the color is looked up only once a line is drawn; a new drawable is built on
        // every pass.
        val divider by lazy { ColorDrawable(ContextCompat.getColor(parent.context, R.color.divider)) }
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val adapter = parent.adapter
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Ends the whole pass, not just this child, if the adapter is missing or is not a
            // GroupAdapter.
            if (parent.adapter == null || adapter !is GroupAdapter<*>) return

            val position = parent.getChildAdapterPosition(child)

            if (position < 0) continue

            val item = adapter.getItem(position)
            when (item) {
                is SwitchItem -> drawTopLine(c, child, divider, left, right)
                is SectionHeaderItem -> drawTopLine(c, child, divider, left, right)
                is FilterSectionTitleItem -> drawTopLine(c, child, divider, left, right)
                else -> if (position == 0) drawTopLine(c, child, divider, left, right)
            }
        }
    }

    private fun drawBottomLine(c: Canvas, child: View, divider: Drawable, left: Int, right: Int) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        val top = child.bottom + params.bottomMargin
        val bottom = top + lineHeight
        divider.setBounds(left, top, right, bottom)
        divider.draw(c)
    }

    private fun drawTopLine(c: Canvas, child: View, divider: Drawable, left: Int, right: Int) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        // The line starts at the child's top plus its top margin and runs down by lineHeight: a
        // top of 100 and a margin of 8 give 108 to 108 + lineHeight.
        val bottom = child.top + params.topMargin
        val top = bottom + lineHeight
        divider.setBounds(left, bottom, right, top)
        divider.draw(c)
    }
}

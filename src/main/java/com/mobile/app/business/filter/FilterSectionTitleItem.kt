/*
 * Groupie row for a filter section title whose underlined clear button passes clicks to a listener
 * set through setOnClickListener.
 */
package com.mobile.app.business.filter

import android.view.View

import com.melvovan.R
import com.mobile.app.extensions.setUnderline
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlinx.android.synthetic.main.item_view_filter_section.view.*

class FilterSectionTitleItem : Item<GroupieViewHolder>() {

    private var clickListener: ((View) -> Unit)? = null

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.itemView) {
            clearButton.setUnderline()

            // The listener is read at click time, so setting it after bind still works; with none
            // set, the click does nothing.
            clearButton.setOnClickListener { clickListener?.invoke(it) }
        }
    }

    override fun getLayout(): Int = R.layout.item_view_filter_section

    override fun isClickable(): Boolean = false

    fun setOnClickListener(clickListener: (View) -> Unit) {
        this.clickListener = clickListener
    }
}

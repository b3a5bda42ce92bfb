/*
 * Binds a collapsible section header with a title, an optional subtitle and a plus or minus icon
 * chosen by isExpanded. Because subtitle and isExpanded are mutable, a caller can change them and
 * rebind the item to update the text and icon.
 */
package com.mobile.app.business.filter

import android.view.View
import com.melvovan.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlinx.android.synthetic.main.item_view_title_subtitle_button.view.*

class SectionHeaderItem(val title: String, var subtitle: String?, var isExpanded: Boolean) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_view_title_subtitle_button

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.apply {
            titleView.text = title
            subtitleView.text = subtitle
            // A minus icon shows while expanded and a plus icon while collapsed.
            button.setImageResource(if (isExpanded) R.drawable.ic_lined_minus else R.drawable.ic_lined_plus)

            // A null or empty subtitle is removed from layout rather than left as a blank line.
            subtitleView.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Forward the button click to the whole item view
            button.setOnClickListener {
                callOnClick()
            }
        }
    }
}

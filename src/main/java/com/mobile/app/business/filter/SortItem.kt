/*
 * Renders one sort option as a radio row, taking the title from the option's name and the checked
 * state from its chosen flag.
 */
package com.mobile.app.business.filter

import com.melvovan.R
import com.melvovan.models.SortOption
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlinx.android.synthetic.main.item_view_radio_title.view.*

class SortItem(val option: SortOption) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_view_radio_title

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.apply {
            titleView.text = option.name
            // The radio state is read from option.chosen only at bind time; nothing here updates
            // it on click.
            radioButtonView.isChecked = option.chosen
        }
    }
}

/*
 * Renders a named toggle row for a filter model, where the switch state is derived from the
 * selection set rather than from the model.
 */
package com.mobile.app.business.filter

import com.melvovan.R
import com.melvovan.models.SelectableItemModel
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlinx.android.synthetic.main.item_view_filter_switch.view.*

class SwitchItem(val model: SelectableItemModel, val selected: Set<String>?) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_view_filter_switch

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.apply {
            // Route switch clicks through the container
            scItem.setOnClickListener { switchContainer.performClick() }
            // Any non-empty set turns the switch on regardless of its contents; a null or empty
            // set leaves it off.
            scItem.isChecked = selected?.isNotEmpty() ?: false

            tvItem.text = model.name
        }
    }
}

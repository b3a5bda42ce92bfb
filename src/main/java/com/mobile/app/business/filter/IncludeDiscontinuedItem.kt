/*
 * Groupie checkbox row for the include-discontinued option, labelled with the model's name.
 */
package com.mobile.app.business.filter

import com.melvovan.R
import com.melvovan.models.SelectableItemModel
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlinx.android.synthetic.main.item_view_check_title.view.*

class IncludeDiscontinuedItem(val model: SelectableItemModel, val selected: Set<String>?) : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.item_view_check_title

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.itemView) {
            // Checked whenever the selected set has any entry, whatever it holds; a null or empty
            // set leaves it unchecked.
            checkBoxView.isChecked = selected?.isNotEmpty() == true
            checkBoxView.text = model.name
        }
    }
}

/*
 * Groupie checkbox row for one selectable filter value, showing its name with its count.
 */
package com.mobile.app.business.filter

import com.melvovan.R
import com.melvovan.models.SelectableItemModel
import com.mobile.app.extensions.setSubstringColor
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlinx.android.synthetic.main.item_view_check_title.view.*

class MultiSelectItem(val model: SelectableItemModel, val selected: Set<String>?) : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.item_view_check_title

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.itemView) {
            // For the name Vitamins and a count of 12, the label reads "Vitamins (12)", with only
            // "(12)" tinted grey.
            val count = "(${model.count})"
            checkBoxView.text = "${model.name} $count"
            checkBoxView.setSubstringColor(count, R.color.zep_grey_2)
            // Checked only when the selected ids contain this model's id; null means unchecked.
            checkBoxView.isChecked = selected?.contains(model.id) == true
        }
    }
}

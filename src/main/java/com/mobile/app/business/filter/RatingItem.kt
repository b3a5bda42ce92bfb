/*
 * Renders one row of a star-rating filter list: the first value stars are drawn active and the
 * rest inactive, and the radio button shows whether this rating is in the selected set.
 */
package com.mobile.app.business.filter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.melvovan.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlinx.android.synthetic.main.item_view_filter_rating.view.*

class RatingItem(val value: Int, val selected: Set<String>?) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_view_filter_rating

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.apply {
            // The first star is always lit, so a value of 0 or 1 still shows one active star; a
            // value of 3 lights stars one to three.
            setStarIcon(ratingStar1, true)
            setStarIcon(ratingStar2, value >= 2)
            setStarIcon(ratingStar3, value >= 3)
            setStarIcon(ratingStar4, value >= 4)
            setStarIcon(ratingStar5, value >= 5)

            // The label is hidden only for five or more stars.
            labelView.visibility = if (value < 5) View.VISIBLE else View.GONE
            cntView.visibility = View.GONE
            // Selection is matched on the decimal string of value, so a value of 4 is checked only
            // if the set holds "4"; a null set leaves it unchecked.
            radioButtonView.isChecked = selected?.contains(value.toString()) ?: false
        }
    }

    private fun setStarIcon(imageView: AppCompatImageView, isActive: Boolean) {
        imageView.setImageResource(if (isActive) R.drawable.ic_star_rate_active else R.drawable.ic_star_rate_inactive)
    }
}

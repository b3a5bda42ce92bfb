/*
 * Renders a show-more or show-less link row whose text is fixed by isShowMore at construction. The
 * item reports itself as not clickable, so taps reach the caller only through the listener stored
 * by setOnClickListener, which the bound button invokes.
 */
package com.mobile.app.business.filter

import android.view.View
import com.melvovan.R
import com.mobile.app.extensions.setUnderline
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlinx.android.synthetic.main.item_view_filter_more.view.*

class SectionMoreItem(private val isShowMore: Boolean) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int {
        return R.layout.item_view_filter_more
    }

    override fun isClickable(): Boolean {
        return false
    }

    // Null until setOnClickListener is called; the button reads it at click time, so a listener
    // set after bind still receives clicks.
    private var clickListener: ((View) -> Unit)? = null

    fun setOnClickListener(clickListener: (View) -> Unit) {
        this.clickListener = clickListener
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.apply {
            // The localized label gets a trailing sign, plus when showing more and minus when
            // showing less.
            moreButton.text = if (isShowMore) {
                "${context.getString(R.string.show_more)} +"
            } else {
                "${context.getString(R.string.show_less)} -"
            }
            moreButton.setUnderline()
            moreButton.setOnClickListener {
                clickListener?.invoke(it)
            }
        }
    }
}

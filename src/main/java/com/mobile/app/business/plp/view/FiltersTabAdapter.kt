/*
 * Adapter for the horizontal row of selected sort/filter tabs. Position 0 is always a "clear all"
 * tab, and each later position shows one selected filter, offset by one. Each view type is the
 * layout resource id itself, so onCreateViewHolder inflates that id directly. Clicks are sent to
 * itemClickListener. The list-changing methods do not notify the adapter, so the caller must call
 * a notify method after them.
 */
package com.mobile.app.business.plp.view

import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.recyclerview.widget.RecyclerView

import com.melvovan.R
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem

class FiltersTabAdapter : RecyclerView.Adapter<TabViewHolder>() {

    interface OnItemClickListener {
        fun onFilterCloseButtonClicked(selectedFilter: SelectedSortFilterItem, filterPosition: Int)
        fun onClearAllTabClicked()
    }

    interface OnFilterTabsChangedListener {
        fun onFilterTabsChanged()
    }

    /**
     * Holds the selected filters in display order. The adapter position is this index plus one.
     */
    private val tabsSelectedFilters = mutableListOf<SelectedSortFilterItem>()

    var itemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val view = View.inflate(parent.context, viewType, null)
        return TabViewHolder(view)
    }

    override fun getItemCount(): Int {
        // An empty list shows nothing at all, not even "clear all". For example, three filters
        // give four items.
        return if (tabsSelectedFilters.isNotEmpty()) tabsSelectedFilters.size + 1 else 0
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        if (position == 0) {
            holder.titleView.text = holder.itemView.context.getString(R.string.clear_all)
            holder.itemView.setOnClickListener {
                itemClickListener?.onClearAllTabClicked()
            }
            holder.titleView.paintFlags = holder.titleView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            val filter = tabsSelectedFilters[position - 1]
            // A rating filter with a positive rating shows its id followed by the "stars" text.
            // Any other filter shows its name.
            if (filter is SelectedSortFilterItem.Rating && filter.rating > 0) {
                holder.titleView.text =
                    "${filter.id} ${holder.titleView.resources.getString(R.string.stars)}"
            } else {
                holder.titleView.text = filter.name
            }

            val closeButton = holder.itemView.findViewById<ImageButton>(R.id.clearButton)
            // Reports both the filter and its index in tabsSelectedFilters, which is the position
            // minus the "clear all" tab.
            closeButton.setOnClickListener {
                itemClickListener?.onFilterCloseButtonClicked(
                    tabsSelectedFilters[position - 1],
                    position - 1
                )
            }
        }

        // The typeface is reset on every bind, so a recycled holder keeps no earlier style.
        holder.titleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    fun addSelectedFilters(titles: List<SelectedSortFilterItem>) {
        // Replaces the contents instead of appending, so repeated calls never duplicate tabs.
        clear()
        tabsSelectedFilters.addAll(titles)
    }

    fun clear() {
        tabsSelectedFilters.clear()
    }

    fun removeSelectedFilterAt(index: Int) {
        // Throws IndexOutOfBoundsException when the index is outside the list.
        tabsSelectedFilters.removeAt(index)
    }

    override fun getItemViewType(position: Int): Int {
        // The returned layout id is used both as the view type and as the layout inflated in
        // onCreateViewHolder.
        return if (position == 0) R.layout.view_clear_all_tab else R.layout.view_filter_tab
    }
}

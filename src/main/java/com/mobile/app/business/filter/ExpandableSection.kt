/*
 * Groupie section that can collapse to its header and pages long lists, showing only the first
 * five items until a footer toggle adds or removes the rest. setPagingItems fills it.
 * onToggleExpanded switches the collapse state and tells the adapter which range changed.
 */
package com.mobile.app.business.filter

import com.xwray.groupie.Group
import com.xwray.groupie.Section

/**
 * Expandable section, which controls collapsing or expansion
 * of its items.
 */
class ExpandableSection(
    val sectionType: FilterSectionType, isExpanded: Boolean, var subtitle: String?
) : Section() {
    var isExpanded: Boolean = true
    var isDisplayAll: Boolean = false

    val initialDisplayCount: Int = 5
    var items: List<Group> = emptyList()

    init {
        this.isExpanded = isExpanded
    }

    /**
     * When collapsed, the section reports one item, which updateHeaderItem expects to be a
     * SectionHeaderItem at position 0.
     */
    override fun getItemCount(): Int = if (isExpanded) super.getItemCount() else 1

    fun setPagingItems(list: List<Group>) {
        items = list
        // Lists of five or fewer count as fully shown, and setupShowMoreOrLess adds no footer for
        // them.
        isDisplayAll = list.size <= initialDisplayCount
        showInitialItems()
    }

    private fun showInitialItems() {
        if (items.isEmpty()) return
        val count = initialDisplayCount.coerceAtMost(items.size)
        addAll(items.subList(0, count))
        setupShowMoreOrLess()
    }

    private fun setupShowMoreOrLess() {
        if (items.size > initialDisplayCount) {
            SectionMoreItem(isDisplayAll.not()).also {
                it.setOnClickListener {
                    if (isDisplayAll.not()) {
                        showMore()
                    } else {
                        showLess()
                    }
                }
                setFooter(it)
            }
        }
    }

    fun showMore() {
        showHideMoreItems(true)
    }

    fun showLess() {
        showHideMoreItems(false)
    }

    /**
     * With eight items, showMore adds items 5 to 7 and showLess removes them; the footer is
     * rebuilt each time with the new state.
     */
    private fun showHideMoreItems(showAll: Boolean) {
        val startIndex = initialDisplayCount
        val endIndex = items.size
        if (showAll) {
            addAll(items.subList(startIndex, endIndex))
        } else {
            removeAll(items.subList(startIndex, endIndex))
        }
        isDisplayAll = showAll
        setupShowMoreOrLess()
        notifyChanged()
    }

    fun onToggleExpanded() {
        // Example: expanded with 7 items, collapsing gives 1, so items 1 to 6 are reported
        // removed; expanding again reports the same range as inserted.
        val sizeBeforeToggle = itemCount
        isExpanded = !isExpanded
        val sizeAfterToggle = itemCount
        if (sizeBeforeToggle > sizeAfterToggle) {
            notifyItemRangeRemoved(sizeAfterToggle, sizeBeforeToggle - sizeAfterToggle)
        } else {
            notifyItemRangeInserted(sizeBeforeToggle, sizeAfterToggle - sizeBeforeToggle)
        }
        updateHeaderItem()
    }

    fun updateHeaderItem() {
        if (itemCount > 0) (getItem(0) as? SectionHeaderItem)?.let {
            it.isExpanded = isExpanded
            it.subtitle = subtitle
            it.notifyChanged()
        }
    }
}

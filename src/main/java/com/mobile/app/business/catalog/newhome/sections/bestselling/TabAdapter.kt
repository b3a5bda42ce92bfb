/*
 * Adapter for the best-selling category tabs. addCategories replaces the titles, and each bind
 * bolds and activates the tab at selectedIndex. A click passes the bound position to
 * itemClickListener and then logs a category-selection analytics event. Neither addCategories nor
 * a change to selectedIndex notifies the adapter, so callers must trigger the redraw.
 */
package com.mobile.app.business.catalog.newhome.sections.bestselling

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvovan.R
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil

class TabAdapter : RecyclerView.Adapter<TabViewHolder>() {

    /**
     * When null, a tab click only logs the analytics event.
     */
    var itemClickListener: OnItemClickListener? = null
    /**
     * Read only while binding, so a change shows after the rows are rebound.
     */
    var selectedIndex = 0

    private val categories: MutableList<String> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        // Inflated with no parent, so the layout params of the XML root are not resolved against
        // the list.
        val view = View.inflate(parent.context, R.layout.view_home_tab, null)
        return TabViewHolder(view)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        var isSelectedTab: Boolean

        holder.apply {
            titleView.text = categories[position]
            // The lambda captures the position at bind time, and both the callback and the event
            // use that value.
            itemView.setOnClickListener {
                itemClickListener?.onItemClick(it, position)
                AnalyticsUtil.getInstance()
                    .logEvent(
                        AnalyticsEvent.Builder()
                            .asType(AnalyticsEvent.EventType.E_CATEGORY_SELECTION)
                            .withBundle(
                                AnalyticsBundleFactory.getClickBestSellingEventParams(
                                    categories[position]
                                )
                            )
                            .build()
                    )
            }

            // Both the activated state and the typeface are set on every bind, so a recycled
            // holder does not keep an earlier tab's selected style.
            isSelectedTab = position == selectedIndex
            titleView.apply {
                isActivated = isSelectedTab
                typeface = Typeface.defaultFromStyle(if (isSelectedTab) Typeface.BOLD else Typeface.NORMAL)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list don't affect the
     * tabs.
     */
    fun addCategories(data: List<String>) {
        categories.clear()
        categories.addAll(data)
    }
}

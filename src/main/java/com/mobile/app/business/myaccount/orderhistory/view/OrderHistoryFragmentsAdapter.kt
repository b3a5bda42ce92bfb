/*
 * Supplies the order-history pager with one fragment per status tab, created through
 * OrderHistoryFragmentKT.newInstance with the status that matches the tab position. The tab count
 * comes from the OrderStatus entries that carry a label, so it follows the enum. instantiateItem
 * lets the base class reuse or create the fragment, then keeps a reference to it in the field for
 * that position.
 */
package com.mobile.app.business.myaccount.orderhistory.view

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.mobile.app.business.myaccount.orderhistory.view.OrderStatus.*

class OrderHistoryFragmentsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private var allFragment: OrderHistoryFragmentKT? = null
    private var pendingFragment: OrderHistoryFragmentKT? = null
    private var cancelledFragment: OrderHistoryFragmentKT? = null
    private var processingFragment: OrderHistoryFragmentKT? = null
    private var shippedFragment: OrderHistoryFragmentKT? = null

    // Position 0 and any position outside 1 to 4 fall back to ORDER_STATUS_ALL; positions 0 to 3
    // follow the order of the labelled OrderStatus entries.
    override fun getItem(position: Int) = when (position) {
        1 -> OrderHistoryFragmentKT.newInstance(ORDER_STATUS_SHIPPED)
        2 -> OrderHistoryFragmentKT.newInstance(ORDER_STATUS_PROCESSING)
        3 -> OrderHistoryFragmentKT.newInstance(ORDER_STATUS_CANCELLED)
        4 -> OrderHistoryFragmentKT.newInstance(ORDER_STATUS_PENDING)
        else -> OrderHistoryFragmentKT.newInstance(ORDER_STATUS_ALL)
    }

    // With the current enum, four entries have a nameId (all, shipped, processing, cancelled), so
    // the pager shows four tabs.
    override fun getCount() = OrderStatus.values().filter { it.nameId != null }.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The base class reuses a fragment the FragmentManager already holds for this position and
        // calls getItem only if there is none, so the casts below rely on getItem returning
        // OrderHistoryFragmentKT.
        val fragment = super.instantiateItem(container, position) as Fragment
        fragment.tag
        when (position) {
            0 -> allFragment = fragment as OrderHistoryFragmentKT
            1 -> shippedFragment = fragment as OrderHistoryFragmentKT
            2 -> processingFragment = fragment as OrderHistoryFragmentKT
            3 -> cancelledFragment = fragment as OrderHistoryFragmentKT
            4 -> pendingFragment = fragment as OrderHistoryFragmentKT
        }
        return fragment
    }
}

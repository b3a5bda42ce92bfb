/*
 * Builds the four order-history tabs, each an OrderHistoryFragment created with a fixed code per
 * tab, and keeps references to the fragments the pager actually attaches. getFragItem returns
 * those references, so it should be called only after instantiateItem has run for that position.
 */
package com.melvovan.activities.myaccount.orderhistory.view

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.melvovan.R
import com.melvovan.fragments.OrderHistoryFragment

class OrderHistoryPagerAdapter(fm: FragmentManager, context: Context) : FragmentPagerAdapter(fm) {
    /**
     * The title order must match the positions in getItem and getFragItem, and its length sets the
     * tab count.
     */
    private val tabTitles: Array<String> = arrayOf(
            context.getString(R.string.label_all),
            context.getString(R.string.shipped),
            context.getString(R.string.processing),
            context.getString(R.string.cancelled))
    /**
     * These fields are assigned only in instantiateItem; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var allFragment: OrderHistoryFragment
    lateinit var shippedFragment: OrderHistoryFragment
    lateinit var processingFragment: OrderHistoryFragment
    lateinit var cancelledFragment: OrderHistoryFragment

    override fun getItem(position: Int): Fragment = when (position) {
        //TODO: Use enum instead of numbers
        0 -> OrderHistoryFragment.newInstance(1337)
        1 -> OrderHistoryFragment.newInstance(0)
        // Any position outside 0..3 gets the same code as position 0.
        2 -> OrderHistoryFragment.newInstance(99)
        3 -> OrderHistoryFragment.newInstance(1)
        else -> {
            OrderHistoryFragment.newInstance(1337)
        }
    }

    override fun getCount(): Int = tabTitles.size

    override fun getPageTitle(pos: Int): CharSequence? {
        // A position beyond 3 throws ArrayIndexOutOfBoundsException.
        return tabTitles[pos]
    }

    /**
     * Every position other than 0, 1 or 2 maps to cancelledFragment; for example, 5 returns
     * cancelledFragment.
     */
    fun getFragItem(pos:Int):Fragment = when(pos) {
        0 -> allFragment
        1 -> shippedFragment
        2 -> processingFragment
        else -> {cancelledFragment}
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
            (super.instantiateItem(container, position) as Fragment).apply {
                when (position) {
                    0 -> allFragment = this as OrderHistoryFragment
                    1 -> shippedFragment = this as OrderHistoryFragment
                    2 -> processingFragment = this as OrderHistoryFragment
                    3 -> cancelledFragment = this as OrderHistoryFragment
                }
            }
}

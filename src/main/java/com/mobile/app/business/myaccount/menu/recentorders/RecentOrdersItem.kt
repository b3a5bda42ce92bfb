/*
 * Shows recent orders as a horizontally scrolling list that serves as one menu row of the account
 * screen. The layout and adapter are built only when the context is a FragmentActivity. The
 * adapter is handed the `list` field, and setData refills that list and then notifies the adapter.
 * initItem shows the row only when the user is logged in and the host fragment reports
 * recent-order data.
 */
package com.mobile.app.business.myaccount.menu.recentorders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvovan.R
import com.melvovan.classes.MelvoVanAccountManager
import com.mobile.app.business.myaccount.MyAccountFragment
import com.mobile.app.business.myaccount.menu.IMenuItem
import kotlinx.android.synthetic.main.view_item_recent_orders.view.*

class RecentOrdersItem(val ctx: Context, val fragment: Fragment) : LinearLayout(ctx), IMenuItem {
    var recentOrdersAdapter: RecentOrdersAdapter? = null
    // This same instance goes to the adapter at construction, so setData clears and refills it
    // rather than assigning a new list.
    var list = mutableListOf<RecentOrderItemModel>()

    init {
        initView()
    }

    private fun initView() {
        (ctx as? FragmentActivity)?.let {
            LayoutInflater.from(it).inflate(R.layout.view_item_recent_orders, this)
            recyclerview.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)

            recyclerview.addItemDecoration(RecentOrderItemDecoration())

            recentOrdersAdapter = RecentOrdersAdapter(it, list)
            recyclerview.adapter = recentOrdersAdapter
        }
    }

    override fun onItemClick() {

    }


    override fun isVisible(): Boolean {
        return if (MelvoVanAccountManager.isLoggedIn()) {
            val fragment = this.fragment as? MyAccountFragment
            // A fragment that is not a MyAccountFragment yields false, which keeps the row hidden.
            fragment?.isRecentOrdersHaveData() ?: false
        } else false
    }

    override fun initItem() {
        // GONE removes the row from layout entirely rather than leaving empty space.
        visibility = if (isVisible()) View.VISIBLE else View.GONE
    }

    fun setData(recentOrderItemModels: List<RecentOrderItemModel>) {
        list.clear()
        list.addAll(recentOrderItemModels)
        recentOrdersAdapter?.notifyDataSetChanged()
    }
}

/*
 * Shows the packs (shipments) of one order as rows. Each row shows the pack's status, a "package N
 * of total" label and a nested list of its products. The nested list is either a collapsed
 * horizontal strip or an expanded vertical list. isCollapsedList holds that choice per adapter
 * position. A row's details button flips its entry and calls notifyDataSetChanged. The rebind then
 * makes setOrderedItemsAdapter read the new entry and swap the nested adapter. setPackList
 * replaces the data and keeps the per-row state only while the pack count stays the same.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melvovan.R
import com.melvovan.models.ProductJsonModel
import com.mobile.app.business.myaccount.orderdetails.model.Pack
import com.mobile.app.extensions.setSpannableStringColorAndClickListener
import com.mobile.app.extensions.setStatusString
import com.mobile.app.extensions.setStatusTextColor

import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil

/**
 * mContext may be null; string lookups then fall back to an empty label instead of failing.
 */
class OrderDetailSplitShipmentAdapter(private val mContext: Context?, private var packs: List<Pack>) : RecyclerView.Adapter<SplitShipmentViewHolder>() {

    /**
     * One entry per pack, indexed by adapter position; true means collapsed. Filled at
     * construction and by setPackList.
     */
    internal var isCollapsedList: ArrayList<Boolean> = ArrayList<Boolean>(packs.map { true })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SplitShipmentViewHolder =
            SplitShipmentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_detail_split_shipment, parent, false))

    override fun getItemCount(): Int {
        return packs.size
    }

    override fun onBindViewHolder(holder: SplitShipmentViewHolder, position: Int) {
        if (packs.isEmpty()) return
        val pack = packs[position]
        // The title counts the products of every pack, not just this one: packs with 2 and 3
        // non-null products give 5. It stays visible only on the first row.
        val title = (mContext?.getString(R.string.order_detail_ordered_items) ?: "").format(calculateProductsSum())
        holder.orderNumberTitle.text = title
        holder.orderNumberTitle.visibility = if (position == 0) View.VISIBLE else View.GONE
        holder.orderStatus.text = pack.status
        holder.orderStatus.setStatusTextColor(pack.statusType)
        val packageNumberLabel = mContext?.getString(R.string.ids_lbl_package_number_of_total) ?: ""
        // Position is zero-based, so the second of three rows passes 2 and 3 to the label's
        // format.
        holder.orderSplitNumber.text = String.format(packageNumberLabel, position + 1, itemCount)
        // A single pack hides the expected date and both decorations, so it looks like an ordinary
        // order.
        if (itemCount == 1) {
            holder.orderExpectedDate.visibility = View.GONE
            holder.decorationView.visibility = View.GONE
            holder.decorationView2.visibility = View.GONE
        } else {
            holder.orderExpectedDate.setStatusString(pack)
            // The top decoration is skipped on the first row, so it only separates one pack from
            // the pack above it.
            if (position != 0) {
                holder.decorationView.visibility = View.VISIBLE
            } else {
                holder.decorationView.visibility = View.GONE
            }
            holder.decorationView2.visibility = View.VISIBLE
        }

        // Null products are dropped. When the whole list is null, the nested RecyclerView is not
        // reassigned here.
        pack.prodList?.filterNotNull()?.let { prodList ->
            setOrderedItemsAdapter(prodList, position, holder, pack.statusType)
        }

        setButtonText(holder, position)
        pack.methodTracking    //tracking number

    }

    /**
     * Null product entries are not counted, and a pack with a null list counts as 0. For example,
     * [a, null, b] plus a null list gives 2.
     */
    private fun calculateProductsSum(): Int {
        val listsSum = packs.map { pack ->
            pack.prodList?.filterNotNull()
        }
        return listsSum.map {
            it?.size ?: 0
        }.sum()
    }

    /**
     * A fresh LinearLayoutManager is built on every bind because a layout manager can be attached
     * to only one RecyclerView. A position not yet in isCollapsedList is treated as collapsed.
     */
    private fun setOrderedItemsAdapter(list: List<ProductJsonModel>, position: Int, holder: SplitShipmentViewHolder, statusCode: Int?) {
        val layoutManager = LinearLayoutManager(mContext)
        val isCollapsed = if (position < isCollapsedList.size) isCollapsedList[position] else true
        val adapter: RecyclerView.Adapter<*> = if (isCollapsed) {
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            OrderedItemsCollapsedAdapter(mContext, list, statusCode)
        } else {
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            OrderedItemsExpandedAdapter(mContext, list, statusCode)
        }

        holder.productRecyclerView.adapter = adapter
        holder.productRecyclerView.layoutManager = layoutManager
    }

    /**
     * On click, logs the analytics event, flips this row's collapsed flag and refreshes the label
     * at once. notifyDataSetChanged then rebinds every row, so the nested adapter is swapped.
     */
    private fun setButtonText(holder: SplitShipmentViewHolder, position: Int) {
        val textView = setButtonsVisibility(holder)
        textView.setSpannableStringColorAndClickListener(getButtonText(position), R.color.green_pdp,
                {
                    AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_ORDERDETAIL_VIEWDETAIL_ITEM).build())
                    isCollapsedList[position] = !isCollapsedList[position]
                    textView.setSpannableStringColorAndClickListener(getButtonText(position), R.color.green_pdp, null)
                    notifyDataSetChanged()
                })
    }

    /**
     * With one pack, orderPart2 is hidden and orderShowDetail1Button is used. With several packs,
     * orderPart2 is shown and orderShowDetail2Button is used. The button in use is returned.
     */
    private fun setButtonsVisibility(holder: SplitShipmentViewHolder): TextView {
        holder.orderPart2.visibility = if (itemCount == 1) View.GONE else View.VISIBLE
        holder.orderShowDetail1Button.visibility = if (itemCount == 1) View.VISIBLE else View.GONE
        return if (itemCount == 1) holder.orderShowDetail1Button else holder.orderShowDetail2Button
    }

    /**
     * Gives the "view details" text while the row is collapsed and the "hide details" text while
     * it is expanded. Position must already exist in isCollapsedList.
     */
    internal fun getButtonText(position: Int): String {
        return if (isCollapsedList[position])
            mContext?.getText(R.string.order_detail_view_details).toString()
        else
            mContext?.getText(R.string.order_detail_hide_details).toString()
    }

    /**
     * When the pack count is unchanged, the existing collapsed flags are kept as they are. When it
     * changes, for example from 2 to 3 packs, the list becomes [true, true, true].
     */
    fun setPackList(packs: List<Pack>) {
        if (packs.size != this.packs.size) {
            // package count changed: reset every package to collapsed
            isCollapsedList.clear()
            (0 until packs.size).forEach { _ ->
                isCollapsedList.add(true)
            }
        }
        this.packs = packs
        notifyDataSetChanged()
    }

}

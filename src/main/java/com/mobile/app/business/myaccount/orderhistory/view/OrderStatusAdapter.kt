/*
 * Shows status labels as tabs in a RecyclerView, drawing the entry at selectedIndex bold and
 * activated and passing debounced taps to itemClickListener with the tapped position.
 * selectedIndex is read only while binding, so after changing it the caller must refresh the
 * affected items before the new style appears.
 */
package com.mobile.app.business.myaccount.orderhistory.view

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvovan.R
import com.mobile.app.util.DebouncedOnClickListener

class OrderStatusAdapter(private val mContent: Context, private val statusList: List<OrderStatus>) : RecyclerView.Adapter<StatusViewHolder>() {
	var selectedIndex: Int = 0
	var itemClickListener: OnItemClickListener? = null

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
		return StatusViewHolder(View.inflate(parent.context, R.layout.view_home_tab, null))
	}

	override fun getItemCount(): Int {
		// Positions 0 up to this count index statusList directly, so labelled entries are expected
		// at the front of the list; with OrderStatus.values() the count is four.
		return statusList.filter { it.nameId != null }.size
	}

	override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
		// An entry without a label returns before any text, listener or style is set.
		val labelId = statusList[position].nameId ?: return;
		holder.titleView.text = mContent.getText(labelId)
		holder.itemView.setOnClickListener(object : DebouncedOnClickListener() {
			override fun onDebouncedClick(v: View) {
				// position is captured when the view is bound, so the reported index is the one
				// this view was last bound to.
				itemClickListener?.onItemClick(v, position)
			}
		})
		val style = if (position == selectedIndex) Typeface.BOLD else Typeface.NORMAL
		holder.titleView.isActivated = position == selectedIndex
		holder.titleView.typeface = Typeface.defaultFromStyle(style)
	}

	interface OnItemClickListener {
		fun onItemClick(view: View, position: Int)
	}
}

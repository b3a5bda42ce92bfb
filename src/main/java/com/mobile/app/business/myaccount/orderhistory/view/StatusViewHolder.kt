/*
 * Holds the title TextView of one status tab, found once when the holder is created, for
 * OrderStatusAdapter to fill.
 */
package com.mobile.app.business.myaccount.orderhistory.view

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvovan.R

class StatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	val titleView: TextView = itemView.findViewById(R.id.tab_title)
}

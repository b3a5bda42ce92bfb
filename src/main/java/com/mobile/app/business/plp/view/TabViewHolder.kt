/*
 * Holds the title TextView of a tab row, looked up once when the holder is created.
 */
package com.mobile.app.business.plp.view

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvovan.R

class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView

    init {
        titleView = itemView.findViewById(R.id.tab_title)
    }
}

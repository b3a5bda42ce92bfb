/*
 * Holds a tab row's view for a RecyclerView and looks up its title text view once, when the holder
 * is constructed.
 */
package com.mobile.app.business.catalog.newhome.sections.bestselling

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvovan.R

class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById(R.id.tab_title)
}

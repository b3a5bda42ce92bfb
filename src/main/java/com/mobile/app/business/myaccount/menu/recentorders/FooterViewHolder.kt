/*
 * Wraps a footer view as a RecyclerView holder, with no binding logic of its own.
 */
package com.mobile.app.business.myaccount.menu.recentorders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FooterViewHolder(val view: View) : RecyclerView.ViewHolder(view)

/*
 * Lists error messages, one per row, each in a MoreTextView set to one line with show-more and
 * show-less labels taken from string resources. The list can be passed in at construction or
 * replaced later through setList.
 */
package com.mobile.app.business.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R
import com.mobile.app.customview.textview.MoreTextView

class CartProductCardErrorAdapter(private val context: Context, private var errorList: List<String>? = null):  RecyclerView.Adapter<CartProductCardErrorAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var itemView = LayoutInflater.from(context).inflate(R.layout.product_card_error_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // A null list means no rows.
        return errorList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = errorList?.get(position)
        if(item != null) {
            holder.errorMessageTextView?.addShowLessText(context.getString(R.string.show_less))
            holder.errorMessageTextView?.addShowMoreText(context.getString(R.string.show_more))
            holder.errorMessageTextView?.setMainText(item)
            holder.errorMessageTextView?.setShowingLine(1)
        }
    }

    fun setList(newList: List<String>? = null) {
        errorList = newList
        // Replaces the whole list and rebinds every row, since no item-level change is reported.
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val errorMessageTextView: MoreTextView? = itemView.findViewById(R.id.product_card_error_message)
    }
}

/*
 * Caches the views of one order-history row so an adapter can fill them without searching the
 * layout on every bind; every lookup runs once, in the constructor, against the inflated row.
 */
package com.mobile.app.business.myaccount.orderhistory.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvovan.R
import com.melvovan.customview.CustomTextView
import com.mobile.app.business.myaccount.orderdetails.view.OrderButtonsLayout
import com.mobile.app.business.myaccount.orderdetails.view.OrderStatusLayout

/**
 * Expects itemView to be inflated from a layout containing the listed ids; the nullable text
 * fields stay null when their id is absent.
 */
class OrderHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Starts as the same object as itemView, so lookups through root and through itemView search
     * the same hierarchy.
     */
    var root: View = itemView;
    val orderNumberTV: TextView? = itemView.findViewById<CustomTextView>(R.id.order_general_section_order_number_field);
    val copyTV: TextView? = root.findViewById<CustomTextView>(R.id.order_general_section_copy_field);
    val orderDateTV: TextView? = root.findViewById<CustomTextView>(R.id.order_general_section_order_date_field);
    val orderExpectedDateTV: TextView? = root.findViewById<CustomTextView>(R.id.order_status_field_expected_date);
    val orderStatusString: TextView? = root.findViewById<CustomTextView>(R.id.order_status_field_status);
    /**
     * Looked up as OrderButtonsLayout but exposed as LinearLayout, so callers see only
     * LinearLayout members unless they cast.
     */
    val buttonsLayout: LinearLayout? = root.findViewById<OrderButtonsLayout>(R.id.order_general_section_buttons_field);
    val moreBtn: TextView? = root.findViewById<CustomTextView>(R.id.order_history_more_items_field);
    /**
     * Unlike the text fields, this and the next two properties are non-null types, so a missing id
     * throws a NullPointerException when the holder is built instead of yielding null.
     */
    val productViewGroup: ViewGroup = root.findViewById<LinearLayout>(R.id.item_order_history_products);
    val orderStatusLayout: OrderStatusLayout = root.findViewById<OrderStatusLayout>(R.id.order_general_section_order_status_layout)
    val orderMessageLayout: LinearLayout = root.findViewById<LinearLayout>(R.id.order_general_section_message_field)
    val orderMessageText: TextView? = root.findViewById<CustomTextView>(R.id.order_history_order_warning_message_text)
}

/*
 * Holds the views of one split-shipment row in an order-details list, so a RecyclerView adapter
 * can fill them without looking them up again on every bind. Each field is resolved once, in the
 * constructor, against the inflated row. Since every field is declared non-null, construction
 * throws if the layout lacks any of these IDs.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R
import com.melvovan.customview.CustomTextView

class SplitShipmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * root is a var, but the lookups below read it only during construction, so reassigning it
     * later leaves every view reference unchanged.
     */
    var root = itemView

    val orderPart1: ViewGroup = root.findViewById(R.id.ordered_items_section_1)
    val orderNumberTitle: CustomTextView = root.findViewById(R.id.ordered_items_title_field)
    val orderShowDetail1Button: CustomTextView = root.findViewById(R.id.ordered_items_show_details1_field)

    val orderPart2: ViewGroup = root.findViewById(R.id.ordered_items_section_2)
    val orderStatus: CustomTextView = root.findViewById(R.id.ordered_items_status_field)
    val orderSplitNumber: CustomTextView = root.findViewById(R.id.ordered_items_split_order_number_field)
    val orderShowDetail2Button: CustomTextView = root.findViewById(R.id.ordered_items_show_details2_field)

    val orderExpectedDate: CustomTextView = root.findViewById(R.id.ordered_items_expected_date_field)

    val productRecyclerView: RecyclerView = root.findViewById(R.id.order_items_section_ordered_items_field)

    val decorationView: View = root.findViewById(R.id.ordered_items_decoration)
    val decorationView2: View = root.findViewById(R.id.ordered_items_decoration2)

}

/*
 * Holds the views of one cancel-reason row, which ButterKnife finds by id when the holder is
 * created.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.melvovan.R

class CancelReasonOptionViewHolder(itemView:View): RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.cancel_option_text)
    lateinit var cancelOptionText: TextView

    @BindView(R.id.cancel_option_radio)
    lateinit var cancelOptionRadio: RadioButton

    @BindView(R.id.cancel_option_wrapper)
    lateinit var cancelOptionWrapper: LinearLayout

    var root: View = itemView

    init {
        // This bind must run before any lateinit view field is read, because reading one earlier
        // throws.
        ButterKnife.bind(this, itemView)
        root = itemView
    }
}

/*
 * Holds the views of one cancel-reason row, which ButterKnife looks up from the row layout when
 * the holder is built.
 */
package com.mobile.app.business.myaccount.orderdetails

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.melvovan.R

class CancelReasonOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.cancel_option_wrapper)
    lateinit var cancelOptionWrapper: LinearLayout
    @BindView(R.id.cancel_option_radio)
    lateinit var cancelOptionRadio: RadioButton

    @BindView(R.id.cancel_option_text)
    lateinit var cancelOptionText: TextView

    var root: View

    init {
        // Binding must run before any lateinit field is read, since reading one earlier throws.
        ButterKnife.bind(this, itemView)
        root = itemView
    }
}

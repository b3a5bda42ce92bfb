/*
 * Shows a list of cancellation reasons as rows, each with a text label and a radio button, and
 * passes the tapped reason's code to the interactor. RecyclerView calls onCreateViewHolder to
 * inflate a row and then onBindViewHolder to fill that row from the list entry at its position.
 * The list and the interactor are given once, at construction.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvovan.R
import com.mobile.app.business.myaccount.orderdetails.model.CancelReason

open class CancelReasonAdapter (private val mContext: Context,
                           private val mCancelReason: List<CancelReason>,
                           internal val mInteractor: CancelReasonInteractor)
    : RecyclerView.Adapter<CancelReasonOptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelReasonOptionViewHolder {
        return CancelReasonOptionViewHolder(inflateView(parent))
    }

    override fun getItemCount(): Int {
        return mCancelReason?.size?:0
    }

    override fun onBindViewHolder(holder: CancelReasonOptionViewHolder, position: Int) {
        if(mCancelReason != null) {
            val reason = mCancelReason[position]
            reason?.let { cancelReason ->
                holder.cancelOptionText?.run {
                    text = cancelReason.cancelReasonDisplayText
                    // The label and the radio both report the same reason code, so a tap on either
                    // one makes the same choice.
                    setOnClickListener {
                        mInteractor?.onCancelReasonOptionClick(cancelReason.cancelReasonCode)
                    }
                }
                holder.cancelOptionRadio?.run {
                    setOnClickListener {
                        mInteractor?.onCancelReasonOptionClick(cancelReason.cancelReasonCode)
                    }
                    // The radio keeps its reason's code as its tag, so the code can be read back
                    // from the radio view itself.
                    tag = cancelReason.cancelReasonCode
                }
            }
        }
    }

    private fun inflateView(parent: ViewGroup): View {
        // Passing the parent lets the row's XML layout params apply, and attachToRoot false leaves
        // attaching the row to RecyclerView.
        return LayoutInflater.from(mContext).inflate(R.layout.cancel_order_option_component, parent, false)
    }
}

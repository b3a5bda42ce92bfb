/*
 * Shows a list of cancel reasons in a RecyclerView as rows, each with a radio button and a label.
 * Each row is inflated from one fixed layout and filled in onBindViewHolder. A click on either the
 * label or the radio is passed to the interactor as that reason's code. The adapter keeps no
 * selection state of its own.
 */
package com.mobile.app.business.myaccount.orderdetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvovan.R
import com.melvovan.activities.myaccount.orderdetails.models.CancelReason

class CancelReasonOptionAdapter(context: Context, cancelReasons: List<CancelReason?>, interactor: CancelReasonInteractor) : RecyclerView.Adapter<CancelReasonOptionViewHolder>() {
    private val mCancelReason: List<CancelReason?>?
    private val mContext: Context
    private val mInteractor: CancelReasonInteractor
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelReasonOptionViewHolder {
        return CancelReasonOptionViewHolder(inflateView(parent))
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are created.
        return if (mCancelReason != null) mCancelReason.size else 0
    }

    override fun onBindViewHolder(holder: CancelReasonOptionViewHolder, position: Int) {
        if (mCancelReason != null) {
            // A null entry still takes a row, but its views are left as they were from their last
            // binding.
            val reason = mCancelReason[position]
            if (reason != null) {
                val cancelOptionText = holder.cancelOptionText
                if (cancelOptionText != null) {
                    cancelOptionText.text = reason.cancelReasonDisplayText
                    // The label and the radio send the same code, so tapping either reports one
                    // choice. The listener is set again on each bind, so a recycled row reports
                    // its current reason.
                    cancelOptionText.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            mInteractor.onCancelReasonOptionClick(reason.cancelReasonCode)
                        }
                    })
                }
                val cancelOptionRadio = holder.cancelOptionRadio
                if (cancelOptionRadio != null) {
                    cancelOptionRadio.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            mInteractor.onCancelReasonOptionClick(reason.cancelReasonCode)
                        }
                    })
                    // The code is also stored as the radio's tag, so other code can tell which
                    // reason a radio stands for.
                    cancelOptionRadio.tag = reason.cancelReasonCode
                }
            }
        }
    }

    private fun inflateView(parent: ViewGroup): View {
        val layoutInflater = LayoutInflater.from(mContext)
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so that its layout params apply.
        return layoutInflater.inflate(R.layout.cancel_order_option_component, parent, false)
    }

    init {
        mContext = context
        mCancelReason = cancelReasons
        mInteractor = interactor
    }
}

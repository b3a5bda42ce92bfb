/*
 * Lists checkout error messages in a RecyclerView, one text row per string. errorList drives both
 * the row count and the text. errorCodeList is replaced and cleared together with errorList but is
 * not read while binding.
 */
package com.mobile.app.business.checkout.orderreview.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.melvovan.R

class CheckoutErrorsAdapter(private val context: Context,
                            private var errorList: List<String?>?,
                            var errorCodeList: List<Int?>? = null)

    : RecyclerView.Adapter<CheckoutErrorsAdapter.ViewHolder>() {


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        @BindView(com.iherc.R.id.orderreview_erroritem_errormessage)
        var errorMessageTextView: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutErrorsAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.orderreview_error_item, parent, false))
    }

    /**
     * The row count comes from errorList alone, and the size of errorCodeList is never compared
     * with it.
     */
    override fun getItemCount(): Int {
        return errorList?.size ?: 0
    }

    override fun onBindViewHolder(holder: CheckoutErrorsAdapter.ViewHolder, position: Int) {
        // A null message leaves the row's text unchanged.
        val errorMessage: String? = errorList?.get(position)
        errorMessage?.let {
            holder.errorMessageTextView?.let { errrorTextView ->
                errrorTextView.setText(it)
            }
        }
    }

    /**
     * Both parameters default to null, so calling setList() with no arguments empties the adapter
     * just as clearList does.
     */
    fun setList(newList: List<String?>? = null, errorCodeList: List<Int?>? = null) {
        this.errorList = newList
        this.errorCodeList = errorCodeList
        notifyDataSetChanged()
    }

    fun clearList() {
        this.errorCodeList = null
        this.errorList = null
        notifyDataSetChanged()
    }


}

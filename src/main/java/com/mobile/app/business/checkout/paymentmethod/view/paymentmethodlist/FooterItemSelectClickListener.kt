/*
 * Selects a footer payment option on tap. The option's paymentType becomes adapter.selectedType
 * and the tapped row becomes adapter.selectedView, and then the list redraws.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist

import android.view.View

internal class FooterItemSelectClickListener(private val paymentType: String,
                                                             private val adapter: PaymentMethodListAdapter,
                                                             private val holder: PaymentMethodListAdapter.FooterViewHolder
                                                             ,
                                                             private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (adapter.selectedType != paymentType) {
            adapter.selectedType = paymentType
            adapter.selectedView = holder.itemView
            adapter.notifyDataSetChanged()

            // The callback gets the option's index within the footer list, converted from the
            // adapter position, not the raw position.
            adapter.paymentMethodListCallback?.onFooterClick(adapter.getIndexInFooterListFromPosition(position))

            adapter.paymentMethodListCallback?.onVerifiedNumberItemSelected(false)

        }
    }
}

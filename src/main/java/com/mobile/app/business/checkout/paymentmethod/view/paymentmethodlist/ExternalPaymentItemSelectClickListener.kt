/*
 * Selects an external payment account on tap. It writes the same adapter.selectedType that the
 * card and footer listeners write, so account ids, card ids and footer payment types share one
 * selection. Tapping the account that is already selected does nothing. Otherwise the id is
 * stored, the list is redrawn and onVerifiedNumberItemSelected(false) is sent.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist

import android.view.View
import com.mobile.app.business.checkout.paymentmethod.model.IPaymentMethodModel
import com.mobile.app.business.checkout.paymentmethod.model.PaymentAccountsModel
import kotlin.jvm.internal.Ref

internal class ExternalPaymentItemSelectClickListener(private val creditCardItem: IPaymentMethodModel,
                                                               private val adapter: PaymentMethodListAdapter,
                                                               private val showNotLinked: Ref.BooleanRef
                                                               ,
                                                               private val holder: PaymentMethodListAdapter.DataItemViewHolder
                                                               ,
                                                               private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
		//click external payment
		if (adapter.selectedType != (creditCardItem as PaymentAccountsModel).paymentAccountId) {
			adapter.selectedType = (creditCardItem as PaymentAccountsModel).paymentAccountId
			adapter.notifyDataSetChanged()
			adapter.paymentMethodListCallback?.onVerifiedNumberItemSelected(false)
		}
    }
}

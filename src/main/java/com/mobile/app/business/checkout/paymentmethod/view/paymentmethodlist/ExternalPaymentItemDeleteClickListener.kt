/*
 * Handles a tap on an external payment account's delete control by passing its paymentAccountId to
 * the callback's onExternalPaymentDelete. The item must be a PaymentAccountsModel or the cast
 * throws. A null id or an unset callback makes the tap do nothing.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist

import android.view.View
import com.mobile.app.business.checkout.paymentmethod.model.IPaymentMethodModel
import com.mobile.app.business.checkout.paymentmethod.model.PaymentAccountsModel
import kotlin.jvm.internal.Ref

internal class ExternalPaymentItemDeleteClickListener(private val creditCardItem: IPaymentMethodModel,
                                                                private val adapter: PaymentMethodListAdapter,
                                                                private val showNotLinked: Ref.BooleanRef
                                                                ,
                                                                private val holder: PaymentMethodListAdapter.DataItemViewHolder
                                                                ,
                                                                private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
		(creditCardItem as PaymentAccountsModel).paymentAccountId?.let {
			adapter.paymentMethodListCallback?.onExternalPaymentDelete(it)
		}
    }
}

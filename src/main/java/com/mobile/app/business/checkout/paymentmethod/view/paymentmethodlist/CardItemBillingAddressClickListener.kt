/*
 * Handles a tap on a saved card's billing-address area. If the adapter says the card needs its
 * missing billing address shown, the list callback opens the billing address book; otherwise
 * nothing happens.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist

import android.view.View
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardsItem
import com.mobile.app.business.checkout.paymentmethod.model.IPaymentMethodModel
import kotlin.jvm.internal.Ref

internal class CardItemBillingAddressClickListener(private val creditCardItem: IPaymentMethodModel,
                                                               private val adapter: PaymentMethodListAdapter,
                                                               private val showNotLinked: Ref.BooleanRef
                                                               ,
                                                               private val holder: PaymentMethodListAdapter.DataItemViewHolder
                                                               ,
                                                               private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
		// The item must be a CreditCardsItem; any other IPaymentMethodModel makes this cast throw
		// ClassCastException.
		if(adapter.needShowMissingBillingAddress(creditCardItem as CreditCardsItem)){
			adapter.paymentMethodListCallback?.onGotoBillingAddressBookPage()
		}
    }
}

/*
 * Binds a payment list header holder's error views, button container and button in the
 * constructor, and nulls them in unbind. A second unbind throws IllegalStateException.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist

import android.view.View
import android.widget.Button
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.melvovan.R

class `PaymentMethodListAdapter$HeaderViewHolder_ViewBinding`(target: PaymentMethodListAdapter.HeaderViewHolder, source: View) : Unbinder {
    private var target: PaymentMethodListAdapter.HeaderViewHolder? = target

    init {

        target.errorView = source.findViewById(R.id.payment_errors_view)

        target.errorMsgView = Utils.findOptionalViewAsType(source, R.id.tv_payment_error, "field 'errorMsgView'", TextView::class.java)
		target.btnContainer = source.findViewById(R.id.btn_container)
        // This id comes from a different R class than the other ids in this file.
        target.headerButton = Utils.findOptionalViewAsType(source, com.iherc.R.id.headerview_button, "field 'headerButton'", Button::class.java)

    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

        target.errorView = null

        target.errorMsgView = null

		target.btnContainer = null

        target.headerButton = null

    }
}

/*
 * Connects a payment list footer holder's fields to views inside the source view as soon as it is
 * constructed, and clears them again in unbind. Fields filled by plain findViewById become null
 * when the layout lacks the id. Fields filled through findOptionalViewAsType are also null for a
 * missing id, but a view of the wrong type throws an error that names the quoted field. The
 * binding keeps the holder in a nullable field, so it can tell when it has already been cleared.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.melvovan.R

class `PaymentMethodListAdapter$FooterViewHolder_ViewBinding`(target: PaymentMethodListAdapter.FooterViewHolder, source: View) : Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private var target: PaymentMethodListAdapter.FooterViewHolder? = target

    init {
        target.externalPaymentGrayTopPadding = source.findViewById(R.id.externalpaymentmethodlist_item_graytoppadding)
        target.externalPaymentInfoContainer = source.findViewById(R.id.externalpaymentmethodlist_item_containerinfo)
        target.externalPaymentRadio = Utils.findOptionalViewAsType(source, R.id.externalpaymentmethodlist_item_radio, "field 'externalPaymentRadio'", RadioButton::class.java)
        target.externalPaymentMethodIcon = Utils.findOptionalViewAsType(source, R.id.externalpaymentmethodlist_item_paymentmethodicon, "field 'externalPaymentMethodIcon'", ImageView::class.java)
        target.externalPaymentName = Utils.findOptionalViewAsType(source, R.id.externalpaymentmethodlist_item_name, "field 'externalPaymentName'", TextView::class.java)
        target.externalPaymentBottomSeparator = source.findViewById(R.id.externalpaymentmethodlist_item_bottomseparator)
        target.externalPaymentLogosContainer = source.findViewById(R.id.externalpaymentmethodlist_item_logos)
        target.externalPaymentKCPLogos = Utils.findOptionalViewAsType(source, R.id.externalpaymentmethodlist_KCP_logos, "field 'externalPaymentKCPLogos'", ImageView::class.java)
		target.externalPaymentWarningView = source.findViewById(R.id.externalpaymentmethodlist_warning)
		target.nicknameView = source.findViewById(R.id.view_nickname)
		target.konbiniView = source.findViewById(R.id.view_konbini_info)
    }

    override fun unbind() {
        // A second call throws because the first call nulled target.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

        // This list must match the assignments in init, so a field added there also needs to be
        // nulled here, or the holder keeps a reference to the view.
        target.externalPaymentGrayTopPadding = null
        target.externalPaymentInfoContainer = null
        target.externalPaymentRadio = null
        target.externalPaymentMethodIcon = null
        target.externalPaymentName = null
        target.externalPaymentBottomSeparator = null
        target.externalPaymentLogosContainer = null
        target.externalPaymentKCPLogos = null
		target.externalPaymentWarningView = null
		target.nicknameView = null
		target.konbiniView = null
    }
}

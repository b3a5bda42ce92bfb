/*
 * Fills and clears the header holder's button field. The constructor looks the button up by id and
 * stores it on the holder. unbind nulls both that field and its own target, so it may run only
 * once.
 */
package com.mobile.app.business.shippingaddress.view.addressbook

import android.view.View
import android.widget.Button

import butterknife.Unbinder
import butterknife.internal.Utils

import com.iherc.R

class `AddressBookAdapter$HeaderViewHolder_ViewBinding`(target: AddressBookAdapter.HeaderViewHolder, view: View) : Unbinder {
    private var target: AddressBookAdapter.HeaderViewHolder? = target

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.headerButton = null
    }

    init {
        target.headerButton = Utils.findOptionalViewAsType(view, R.id.headerview_button, "field 'headerButton'", Button::class.java)
    }
}

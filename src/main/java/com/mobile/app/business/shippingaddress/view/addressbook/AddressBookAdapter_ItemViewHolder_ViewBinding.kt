/*
 * Fills and clears all fifteen view fields of an item holder. The constructor finds each view in
 * the row by id and assigns it to the holder. unbind nulls the same fifteen fields and its own
 * reference to the holder.
 */
package com.mobile.app.business.shippingaddress.view.addressbook

import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.daimajia.swipe.SwipeLayout
import com.melvovan.R

class `AddressBookAdapter$ItemViewHolder_ViewBinding`(target: AddressBookAdapter.ItemViewHolder, view: View) : Unbinder {
    private var target: AddressBookAdapter.ItemViewHolder? = target

    override fun unbind() {
        // target is nulled on the first call, so a second unbind throws IllegalStateException
        // instead of silently running again.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.addressSwipeContainer = null
        target.addressSlideoutButtonsContainer = null
        target.addressSetAsDefault = null
        target.addressDelete = null
        target.addressInfoContainer = null
        target.addressRadio = null
        target.addressEdit = null
        target.addressDefaultAddressLabel = null
        target.addressPhoneNumber = null
        target.addressLine1 = null
        target.addressLine2 = null
        target.addressCityStateZip = null
        target.addressCountry = null
        target.addressName = null
        target.addressBottomSeparator = null
    }

    init {
        // findOptionalViewAsType leaves the field null when the id is absent from the row and
        // casts the found view to the given class. The quoted field name is used only in the
        // message if that cast fails.
        target.addressSwipeContainer = Utils.findOptionalViewAsType(view, R.id.addressbook_item_containerswipelayout, "field 'addressSwipeContainer'", SwipeLayout::class.java)
        // Fields typed as plain View use findViewById directly, since its generic result is
        // inferred as View and no extra cast is needed.
        target.addressSlideoutButtonsContainer = view.findViewById(R.id.addressbook_item_containerswipebuttons)
        target.addressSetAsDefault = view.findViewById(R.id.addressbook_item_setasdefault)
        target.addressDelete = view.findViewById(R.id.addressbook_item_delete)
        target.addressInfoContainer = view.findViewById(R.id.addressbook_item_containerinfo)
        target.addressRadio = Utils.findOptionalViewAsType(view, R.id.addressbook_item_radio, "field 'addressRadio'", RadioButton::class.java)
        target.addressEdit = view.findViewById(R.id.addressbook_item_edit)
        target.addressDefaultAddressLabel = Utils.findOptionalViewAsType(view, R.id.addressbook_item_defaultaddresslabel, "field 'addressDefaultAddressLabel'", TextView::class.java)
        target.addressPhoneNumber = Utils.findOptionalViewAsType(view, R.id.addressbook_item_phoneNumber, "field 'addressPhoneNumber'", TextView::class.java)
        target.addressLine1 = Utils.findOptionalViewAsType(view, R.id.addressbook_item_addressline1, "field 'addressLine1'", TextView::class.java)
        target.addressLine2 = Utils.findOptionalViewAsType(view, R.id.addressbook_item_addressline2, "field 'addressLine2'", TextView::class.java)
        target.addressCityStateZip = Utils.findOptionalViewAsType(view, R.id.addressbook_item_citystatezip, "field 'addressCityStateZip'", TextView::class.java)
        target.addressCountry = Utils.findOptionalViewAsType(view, R.id.addressbook_item_country, "field 'addressCountry'", TextView::class.java)
        target.addressName = Utils.findOptionalViewAsType(view, R.id.addressbook_item_name, "field 'addressName'", TextView::class.java)
        target.addressBottomSeparator = view.findViewById(R.id.addressbook_item_bottomseparator)
    }
}

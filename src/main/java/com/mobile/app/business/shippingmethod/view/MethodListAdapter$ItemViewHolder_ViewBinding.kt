/*
 * Attaches the sixteen views of one shipping method row to an ItemViewHolder: the constructor
 * looks each one up in the row view, and unbind clears them all. Fourteen go through ButterKnife's
 * typed optional lookup, which gives null for an absent id and checks the found view's class. The
 * separator and tooltip use plain findViewById instead. Ids come from both com.melvovan.R and
 * com.iherc.R. unbind may run only once, and the held target reference is what detects a repeat.
 */
package com.mobile.app.business.shippingmethod.view

import android.view.View
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.Unbinder
import butterknife.internal.Utils

import com.melvovan.R

/**
 * target is kept in a nullable property so that unbind can clear it and later recognise that it
 * has already run.
 */
class `MethodListAdapter$ItemViewHolder_ViewBinding`(target: MethodListAdapter.ItemViewHolder, view: View) : Unbinder {

    private var target : MethodListAdapter.ItemViewHolder? = target

    /**
     * Each lookup's description string only shows up in the error raised when the found view has
     * the wrong class.
     */
    init {
        target.methodContainer = Utils.findOptionalViewAsType(view, R.id.shipping_method_item_containerfull,
                "field 'methodContainer'", RelativeLayout::class.java)
        target.errorContainer = Utils.findOptionalViewAsType(view, R.id.shipping_method_item_error_container,
                "field 'errorContainer'", ConstraintLayout::class.java)
        target.methodErrors = Utils.findOptionalViewAsType(view, R.id.shipping_method_erroritem_errormessage,
                "field 'methodErrors'", TextView::class.java)
        target.addressChangeEditContainer = Utils.findOptionalViewAsType(view, R.id.address_change_edit_container,
                "field 'addressChangeEditContainer'", ConstraintLayout::class.java)
        target.changeAddress = Utils.findOptionalViewAsType(view, R.id.change_address,
                "field 'changeAddress'", TextView::class.java)
        // editAddress and freeShipping take their ids from com.iherc.R; the other optional lookups
        // use com.melvovan.R.
        target.editAddress = Utils.findOptionalViewAsType(view, com.iherc.R.id.edit_address,
                "field 'editAddress'", TextView::class.java)
        target.infoContainer = Utils.findOptionalViewAsType(view, R.id.shipping_method_item_containerinfo,
                "field 'infoContainer'", ConstraintLayout::class.java)
        target.methodSelected = Utils.findOptionalViewAsType(view, R.id.shipping_method_item_radio,
                "field 'methodSelected'", RadioButton::class.java)
        target.methodIcon = Utils.findOptionalViewAsType(view, R.id.shipping_method_icon,
                "field 'methodIcon'", AppCompatImageView::class.java)
        target.methodPrice = Utils.findOptionalViewAsType(view, R.id.shipping_method_item_price,
                "field 'methodPrice'", TextView::class.java)
        target.freeShipping = Utils.findOptionalViewAsType(view, com.iherc.R.id.shipping_method_item_free_shipping,
                "field 'freeShipping'", TextView::class.java)
        target.deliveryDate = Utils.findOptionalViewAsType(view, R.id.shipping_method_item_delivery_date,
                "field 'deliveryDate'", TextView::class.java)
        target.shippingMethodHtml = Utils.findOptionalViewAsType(view, R.id.shipping_method_item_html,
                "field 'shippingMethodHtml'", TextView::class.java)
        target.viewMoreOrLess = Utils.findOptionalViewAsType(view, R.id.shipping_method_item_view_more_or_less,
                "field 'viewMoreOrLess'", TextView::class.java)
        // findViewById also returns null for an absent id, but its result is not checked against a
        // class; both fields are typed as plain View.
        target.addressBottomSeparator = view.findViewById(R.id.shipping_method_item_bottom_separator)
        target.toolTipView = view.findViewById(R.id.tooltips)
    }

    /**
     * Nulls every field set in init, so after unbinding the holder no longer keeps the row's views
     * alive.
     */
    override fun unbind() {
        // Throws on a second call because the first one set target to null.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

        target.methodContainer = null
        target.errorContainer = null
        target.methodErrors = null
        target.addressChangeEditContainer = null
        target.changeAddress = null
        target.editAddress = null
        target.infoContainer = null
        target.methodSelected = null
        target.methodIcon = null
        target.methodPrice = null
        target.freeShipping = null
        target.deliveryDate = null
        target.shippingMethodHtml = null
        target.viewMoreOrLess = null
        target.addressBottomSeparator = null
        target.toolTipView = null
    }
}

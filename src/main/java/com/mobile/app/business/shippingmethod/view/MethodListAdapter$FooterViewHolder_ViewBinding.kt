/*
 * Fills a FooterViewHolder through ButterKnife. It looks up the link TextView by id, which may be
 * absent, and reads the add-address text from resources; unbind later drops the view reference.
 */
package com.mobile.app.business.shippingmethod.view

import android.view.View
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.iherc.R

class `MethodListAdapter$FooterViewHolder_ViewBinding`(target: MethodListAdapter.FooterViewHolder, view: View) : Unbinder {

    private var target: MethodListAdapter.FooterViewHolder? = target

    init {
        target.navigate = Utils.findOptionalViewAsType(view, R.id.url_to_navigate, "field 'navigate'", TextView::class.java)
        target.stringChange = view.context.resources.getString(com.melvovan.R.string.add_new_shipping_address)
    }

    override fun unbind() {
        // A second unbind call finds target already null and throws.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

        target.navigate = null
    }
}

/*
 * Looks up the header row's container, zip code text and change link in the given view and stores
 * them on a HeaderViewHolder. unbind nulls them again, so the holder stops referencing those
 * views.
 */
package com.mobile.app.business.shippingmethod.view

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.Unbinder
import butterknife.internal.Utils

import com.melvovan.R

class `MethodListAdapter$HeaderViewHolder_ViewBinding`(target: MethodListAdapter.HeaderViewHolder, view: View) : Unbinder {

    private var target: MethodListAdapter.HeaderViewHolder? = target

    init {
        // findOptionalViewAsType gives null instead of failing when an id is missing from the
        // layout, which is why each field is nullable.
        target.headerContainer = Utils.findOptionalViewAsType(view, R.id.header_view_container,
                "field 'headerContainer'", ConstraintLayout::class.java)
        target.zipCode = Utils.findOptionalViewAsType(view, R.id.zip_code, "field 'zipCode'",
                TextView::class.java)
        target.change = Utils.findOptionalViewAsType(view, R.id.change_zip_code, "field 'change'",
                TextView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        // Clearing the reference before the fields makes any later unbind call throw.
        this.target = null

        target.headerContainer = null
        target.zipCode = null
        target.change = null
    }
}

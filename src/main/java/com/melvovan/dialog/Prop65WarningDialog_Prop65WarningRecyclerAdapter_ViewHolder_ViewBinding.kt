/*
 * Connects a Prop65 row ViewHolder's five view fields to the views with matching ids inside the
 * row, and clears them again on unbind. The constructor does every lookup once. unbind drops the
 * held target and nulls each field. It may run only once: a second call finds the target already
 * cleared and throws IllegalStateException.
 */
package com.melvovan.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.melvovan.R

class `Prop65WarningDialog$Prop65WarningRecyclerAdapter$ViewHolder_ViewBinding`(target: Prop65WarningDialog.Prop65WarningRecyclerAdapter.ViewHolder, view: View) : Unbinder {

    private var target: Prop65WarningDialog.Prop65WarningRecyclerAdapter.ViewHolder? = target;

    init {
        target.productContainerView = view.findViewById(R.id.prop65warning_productitem_containerproduct)
        // findOptionalViewAsType casts the found view to the given class and puts the quoted field
        // name in its error message; the two plain View fields use findViewById directly.
        target.productImageView = Utils.findOptionalViewAsType(view, R.id.prop65warning_productitem_productimage, "field 'productImageView'", ImageView::class.java)
        target.productNameTextView = Utils.findOptionalViewAsType(view, R.id.prop65warning_productitem_productname, "field 'productNameTextView'", TextView::class.java)
        target.warningTextView = Utils.findOptionalViewAsType(view, R.id.prop65warning_productitem_warningmessage, "field 'warningTextView'", TextView::class.java)
        target.bottomSeparatorView = view.findViewById(R.id.prop65warning_productitem_bottomseparator)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null;

        target.productContainerView = null
        target.productImageView = null
        target.productNameTextView = null
        target.warningTextView = null
        target.bottomSeparatorView = null
    }

}

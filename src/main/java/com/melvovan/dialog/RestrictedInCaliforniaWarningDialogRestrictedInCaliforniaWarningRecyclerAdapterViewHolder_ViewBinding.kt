/*
 * Binds the five view fields of the adapter's ViewHolder to views looked up by id in the row view,
 * and clears them again on unbind. The image view and the two text views go through
 * Utils.findOptionalViewAsType, which also checks their type. The container and the separator use
 * plain findViewById.
 */
package com.melvovan.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.melvovan.R

// ButterKnife looks this class up by the binary name of the view holder plus "_ViewBinding"
class `RestrictedInCaliforniaWarningDialog$RestrictedInCaliforniaWarningRecyclerAdapter$ViewHolder_ViewBinding`
    : Unbinder {

    // Non-null only between construction and unbind. Null means the bindings have already been
    // cleared.
    private var target: RestrictedInCaliforniaWarningDialog.RestrictedInCaliforniaWarningRecyclerAdapter.ViewHolder? = null

    constructor(target: RestrictedInCaliforniaWarningDialog.RestrictedInCaliforniaWarningRecyclerAdapter.ViewHolder, source: View) {
        this.target = target

        target.productContainerView = source.findViewById(R.id.restrictedincalifornia_productitem_containerproduct)
        target.productImageView = Utils.findOptionalViewAsType(source, R.id.restrictedincalifornia_productitem_productimage, "field 'productImageView'", ImageView::class.java)
        target.productNameTextView = Utils.findOptionalViewAsType(source, R.id.restrictedincalifornia_productitem_productname, "field 'productNameTextView'", TextView::class.java)
        target.warningTextView = Utils.findOptionalViewAsType(source, R.id.restrictedincalifornia_productitem_warningmessage, "field 'warningTextView'", TextView::class.java)
        target.bottomSeparatorView = source.findViewById(R.id.restrictedincalifornia_productitem_bottomseparator)
    }

    override fun unbind() {
        // A second unbind throws, because the first call sets target to null at its end.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        target.productContainerView = null
        target.productImageView = null
        target.productNameTextView = null
        target.warningTextView = null
        target.bottomSeparatorView = null

        this.target = null
    }
}

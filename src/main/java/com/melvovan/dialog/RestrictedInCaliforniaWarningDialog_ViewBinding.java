/*
 * Binds RestrictedInCaliforniaWarningDialog's product-list RecyclerView with ButterKnife, on top
 * of the bindings of its CustomDialogFragment2 parent. The constructor first lets the parent
 * binding bind its own views, then looks up the list view. unbind reverses this order: it clears
 * this class's field before the parent clears its own.
 */
package com.melvovan.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melvovan.R;

public final class RestrictedInCaliforniaWarningDialog_ViewBinding
        extends CustomDialogFragment2_ViewBinding {

    /**
     * Holds the bound dialog until unbind; null afterwards marks the bindings as cleared.
     */
    private RestrictedInCaliforniaWarningDialog target;

    public RestrictedInCaliforniaWarningDialog_ViewBinding(
            RestrictedInCaliforniaWarningDialog target, View source
    ) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from source or the view is not a
        // RecyclerView; the quoted field name is used in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(
                source,
                R.id.dialog_restrictedincalifornia_recyclerview_productlist,
                "field 'mRecyclerView'",
                RecyclerView.class
        );
    }

    @Override
    public void unbind() {
        RestrictedInCaliforniaWarningDialog target = this.target;
        // A second unbind finds target already null and throws here, so each binding is unbound at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}

/*
 * Binds RestrictedItemsDialog's title TextView and item RecyclerView by id with ButterKnife.
 * Unlike the dialog bindings that extend a parent binding, this class implements Unbinder
 * directly, so it binds and releases only these two fields.
 */
package com.melvovan.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class RestrictedItemsDialog_ViewBinding implements Unbinder {
    private RestrictedItemsDialog target;

    public RestrictedItemsDialog_ViewBinding(
            RestrictedItemsDialog target,
            View source
    ) {
        this.target = target;

        // Both lookups are required: either id missing from source, or a view of the wrong type,
        // makes the constructor fail instead of leaving a field null.
        target.titleText = Utils.findRequiredViewAsType(
                source, R.id.text_prohibited_message, "field 'titleText'", TextView.class
        );
        target.restrictedItemList = Utils.findRequiredViewAsType(
                source, R.id.rv_prohibited_items, "field 'restrictedItemList'", RecyclerView.class
        );
    }

    @Override
    public void unbind() {
        RestrictedItemsDialog target = this.target;
        // target is nulled before the fields are cleared, so a repeated call throws here rather
        // than running the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.restrictedItemList = null;
    }
}

/*
 * Binds the image and name views of RestrictedItemsDialog's row holder, and clears both on unbind.
 */
package com.melvovan.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class RestrictedItemsDialog$RestrictedItemAdapter$ViewHolder_ViewBinding implements Unbinder {

    private RestrictedItemsDialog.RestrictedItemAdapter.ViewHolder target;


    public RestrictedItemsDialog$RestrictedItemAdapter$ViewHolder_ViewBinding(RestrictedItemsDialog.RestrictedItemAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if an id is missing or the view has the wrong type. Once
        // construction succeeds, both lateinit fields are set.
        target.prodImg = Utils.findRequiredViewAsType(source, R.id.restrictedprod_image_productimg, "field 'prodImg'", ImageView.class);
        target.prodName = Utils.findRequiredViewAsType(source, R.id.restrictedprod_label_product_name, "field 'prodName'", TextView.class);
    }


    @Override
    public void unbind() {
        RestrictedItemsDialog.RestrictedItemAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws, since the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.prodImg = null;
        target.prodName = null;

        this.target = null;
    }
}

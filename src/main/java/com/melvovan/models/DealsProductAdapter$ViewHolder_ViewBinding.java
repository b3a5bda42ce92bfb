/*
 * Connects the four view fields of a DealsProductAdapter.ViewHolder to views found in an inflated
 * item layout, and clears them again on unbind, so the constructor must run before the holder's
 * fields are read.
 */
package com.melvovan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public class DealsProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DealsProductAdapter.ViewHolder target;

  public DealsProductAdapter$ViewHolder_ViewBinding(DealsProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source, so the item layout must contain all four
    // ids.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.imageViewContainer = Utils.findRequiredView(source, R.id.imageViewContainer, "field 'imageViewContainer'");
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.deals_item_main_container, "field 'mainLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DealsProductAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.imageViewContainer = null;
    target.mainLayout = null;
  }
}

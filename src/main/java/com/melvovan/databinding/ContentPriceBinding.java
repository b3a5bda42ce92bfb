/*
 * Wraps an inflated price layout and exposes its discount and list price text views as final
 * fields. Both inflate overloads end in bind, and bind can also be called on a root that was
 * already inflated. bind looks up each child once, and the binding keeps those references for its
 * lifetime, so callers never repeat the lookup.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ContentPriceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView discountPrice;

  public final TextView listPrice;

  private ContentPriceBinding(ConstraintLayout rootView, TextView discountPrice,
      TextView listPrice) {
    this.rootView = rootView;
    this.discountPrice = discountPrice;
    this.listPrice = listPrice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContentPriceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the root gets layout params from
   * parent, and is then added by hand. When attachToParent is true, parent must be non-null, or
   * addView throws.
   */
  public static ContentPriceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentPriceBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id of the first view
      // not found. For example, if discount_price exists but list_price does not, the exception
      // names list_price.
      id = com.iherc.R.id.discount_price;
      TextView discountPrice = rootView.findViewById(id);
      if (discountPrice == null) {
        break missingId;
      }

      id = com.iherc.R.id.list_price;
      TextView listPrice = rootView.findViewById(id);
      if (listPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ContentPriceBinding((ConstraintLayout) rootView, discountPrice, listPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

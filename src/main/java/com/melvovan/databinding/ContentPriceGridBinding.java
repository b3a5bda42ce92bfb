/*
 * Binds a grid-style price layout to three price text views plus its root. The views are reached
 * through the inflate overloads, which end in bind, or by passing an existing root to bind. bind
 * checks each required id in a fixed order and fails on the first one it cannot find, so a binding
 * only exists once every view is present.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ContentPriceGridBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind gets it by casting the root, not by looking it up.
   */
  public final ConstraintLayout constraintRoot;

  public final AppCompatTextView discountPrice;

  public final AppCompatTextView listPrice;

  public final AppCompatTextView listPriceInline;

  private ContentPriceGridBinding(ConstraintLayout rootView, ConstraintLayout constraintRoot,
      AppCompatTextView discountPrice, AppCompatTextView listPrice,
      AppCompatTextView listPriceInline) {
    this.rootView = rootView;
    this.discountPrice = discountPrice;
    this.listPrice = listPrice;
    this.listPriceInline = listPriceInline;
    this.constraintRoot = constraintRoot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to turn them into params
   * and are not applied.
   */
  public static ContentPriceGridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentPriceGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_price_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentPriceGridBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = com.iherc.R.id.discount_price;
      // findViewById infers its type from the variable, so a view under this id that is not an
      // AppCompatTextView fails with ClassCastException, not with the missing-view error.
      AppCompatTextView discountPrice = rootView.findViewById(id);
      if (discountPrice == null) {
        break missingId;
      }

      id = com.iherc.R.id.list_price;
      AppCompatTextView listPrice = rootView.findViewById(id);
      if (listPrice == null) {
        break missingId;
      }

      id = com.iherc.R.id.listPriceInline;
      AppCompatTextView listPriceInline = rootView.findViewById(id);
      if (listPriceInline == null) {
        break missingId;
      }

      return new ContentPriceGridBinding((ConstraintLayout) rootView, constraintRoot, discountPrice,
          listPrice, listPriceInline);
    }
    // getResourceName returns text of the form package:type/entry, so a missing inline price gives
    // a message ending in id/listPriceInline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds cart_base_section, a ConstraintLayout that holds a CustomRecyclerView and a title
 * TextView, to two fields. bind checks both ids, which come from a second R class rather than this
 * package's R, and throws naming the first one missing. Both inflate overloads end in bind.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomRecyclerView;

public final class CartBaseSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRecyclerView cartSectionRecyclerview;

  @NonNull
  public final TextView cartSectionTitle;

  private CartBaseSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRecyclerView cartSectionRecyclerview, @NonNull TextView cartSectionTitle) {
    this.rootView = rootView;
    this.cartSectionRecyclerview = cartSectionRecyclerview;
    this.cartSectionTitle = cartSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartBaseSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartBaseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the section root comes back; parent only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cart_base_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartBaseSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The recycler view is checked before the title, so when both are missing, the error names
      // cart_section_recyclerview.
      id = com.iherc.R.id.cart_section_recyclerview;
      CustomRecyclerView cartSectionRecyclerview = rootView.findViewById(id);
      if (cartSectionRecyclerview == null) {
        break missingId;
      }

      id = com.iherc.R.id.cart_section_title;
      TextView cartSectionTitle = rootView.findViewById(id);
      if (cartSectionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CartBaseSectionBinding((ConstraintLayout) rootView, cartSectionRecyclerview,
          cartSectionTitle);
    }
    // id holds whichever lookup broke out; getResourceName gives its package:id/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a footer layout whose LinearLayout root holds one required CustomTextView. Callers get the
 * binding through inflate, which ends in bind, or by calling bind on a root they already have. The
 * binding keeps the root and that one view.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class CreateBasketFooterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CustomTextView addToCardBtn;

  private CreateBasketFooterBinding(LinearLayout rootView, CustomTextView addToCardBtn) {
    this.rootView = rootView;
    this.addToCardBtn = addToCardBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CreateBasketFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so that it picks up layout params from parent, and it is
   * added afterwards only on request. parent must be non-null whenever attachToParent is true.
   */
  public static CreateBasketFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_basket_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreateBasketFooterBinding bind(View rootView) {
    int id;
    missingId: {
      // Only this one id is checked, so it is the only id the failure path can report.
      id = R.id.addToCard_btn;
      CustomTextView addToCardBtn = rootView.findViewById(id);
      if (addToCardBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the footer's root is a LinearLayout.
      return new CreateBasketFooterBinding((LinearLayout) rootView, addToCardBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the cart long-press popup layout, giving typed fields for its move-to-list and remove
 * TextViews under a ConstraintLayout root. inflate builds the tree without attaching it and adds
 * it to the parent only if asked. bind then resolves both views by id and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class CartLongPressPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cartMoveToList;

  @NonNull
  public final TextView cartRemove;

  private CartLongPressPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cartMoveToList, @NonNull TextView cartRemove) {
    this.rootView = rootView;
    this.cartMoveToList = cartMoveToList;
    this.cartRemove = cartRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartLongPressPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartLongPressPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the popup's root, not the parent. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.cart_long_press_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartLongPressPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.iherc.R.id.cart_move_to_list;
      TextView cartMoveToList = rootView.findViewById(id);
      if (cartMoveToList == null) {
        break missingId;
      }

      id = com.iherc.R.id.cart_remove;
      TextView cartRemove = rootView.findViewById(id);
      if (cartRemove == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing view is reported before a
      // wrong root type.
      return new CartLongPressPopupBinding((ConstraintLayout) rootView, cartMoveToList, cartRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

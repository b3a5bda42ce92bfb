/*
 * Binds the orderreview_custom_error_item layout: a ConstraintLayout root, exposed both as
 * rootView and as customInfoValidateError, with a required error-message text view and an icon
 * inside it. inflate creates the tree, and bind either fills the holder or throws with the name of
 * the first missing child.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class OrderreviewCustomErrorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout customInfoValidateError;

  @NonNull
  public final TextView orderreviewErroritemErrormessage;

  @NonNull
  public final ImageView orderreviewErroritemIcon;

  private OrderreviewCustomErrorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customInfoValidateError,
      @NonNull TextView orderreviewErroritemErrormessage,
      @NonNull ImageView orderreviewErroritemIcon) {
    this.rootView = rootView;
    this.customInfoValidateError = customInfoValidateError;
    this.orderreviewErroritemErrormessage = orderreviewErroritemErrormessage;
    this.orderreviewErroritemIcon = orderreviewErroritemIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderreviewCustomErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderreviewCustomErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout parameters here. The view is added to it afterwards if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.orderreview_custom_error_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderreviewCustomErrorItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even if both children are missing.
      ConstraintLayout customInfoValidateError = (ConstraintLayout) rootView;

      id = com.iherc.R.id.orderreview_erroritem_errormessage;
      TextView orderreviewErroritemErrormessage = rootView.findViewById(id);
      if (orderreviewErroritemErrormessage == null) {
        break missingId;
      }

      id = R.id.orderreview_erroritem_icon;
      ImageView orderreviewErroritemIcon = rootView.findViewById(id);
      if (orderreviewErroritemIcon == null) {
        break missingId;
      }

      return new OrderreviewCustomErrorItemBinding((ConstraintLayout) rootView,
          customInfoValidateError, orderreviewErroritemErrormessage, orderreviewErroritemIcon);
    }
    // With two lookups, id belongs either to the error message or to the icon. The message is
    // checked first, so if both are absent only its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

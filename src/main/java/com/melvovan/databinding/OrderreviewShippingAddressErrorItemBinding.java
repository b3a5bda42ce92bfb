/*
 * Binds the orderreview_shipping_address_error_item layout: a ConstraintLayout root, kept both as
 * rootView and as shippingAddressInfoValidateError, with an edit-address text view, an
 * error-message text view and an icon inside it. The inflate overloads create the tree and hand it
 * to bind, which looks up the three children in that order and throws with the name of the first
 * one missing.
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

public final class OrderreviewShippingAddressErrorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editAddress;

  @NonNull
  public final TextView orderreviewErroritemErrormessage;

  @NonNull
  public final ImageView orderreviewErroritemIcon;

  /**
   * Same object as rootView; bind takes it from the cast root rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout shippingAddressInfoValidateError;

  private OrderreviewShippingAddressErrorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editAddress, @NonNull TextView orderreviewErroritemErrormessage,
      @NonNull ImageView orderreviewErroritemIcon,
      @NonNull ConstraintLayout shippingAddressInfoValidateError) {
    this.rootView = rootView;
    this.editAddress = editAddress;
    this.orderreviewErroritemErrormessage = orderreviewErroritemErrormessage;
    this.orderreviewErroritemIcon = orderreviewErroritemIcon;
    this.shippingAddressInfoValidateError = shippingAddressInfoValidateError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderreviewShippingAddressErrorItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderreviewShippingAddressErrorItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the caller's attachToParent alone decides attachment; when it is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.orderreview_shipping_address_error_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderreviewShippingAddressErrorItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = com.iherc.R.id.edit_address;
      TextView editAddress = rootView.findViewById(id);
      if (editAddress == null) {
        break missingId;
      }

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

      // This cast comes after all three lookups, so missing children are reported before a
      // non-ConstraintLayout root can cause ClassCastException.
      ConstraintLayout shippingAddressInfoValidateError = (ConstraintLayout) rootView;

      return new OrderreviewShippingAddressErrorItemBinding((ConstraintLayout) rootView, editAddress,
          orderreviewErroritemErrormessage, orderreviewErroritemIcon,
          shippingAddressInfoValidateError);
    }
    // For example, with edit_address present but the error message missing, id holds
    // orderreview_erroritem_errormessage and the icon is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

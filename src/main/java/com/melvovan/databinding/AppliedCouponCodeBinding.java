/*
 * Maps the applied_coupon_code layout to a binding that holds five text views and a remove button.
 * Either inflate method builds the tree and passes its root to bind, which resolves each view by
 * ID in turn and returns the binding only when all six are present. Otherwise it throws a
 * NullPointerException that names the first ID it could not find.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class AppliedCouponCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponCaption;

  @NonNull
  public final TextView couponCode;

  @NonNull
  public final TextView couponDescription;

  @NonNull
  public final TextView couponDiscount;

  /**
   * The only control here typed as a button; its ID comes from com.melvovan.R, while the other
   * five come from com.iherc.R.
   */
  @NonNull
  public final ImageButton couponcodeRemove;

  @NonNull
  public final TextView eligibleMessage;

  private AppliedCouponCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView couponCaption, @NonNull TextView couponCode,
      @NonNull TextView couponDescription, @NonNull TextView couponDiscount,
      @NonNull ImageButton couponcodeRemove, @NonNull TextView eligibleMessage) {
    this.rootView = rootView;
    this.couponCaption = couponCaption;
    this.couponCode = couponCode;
    this.couponDescription = couponDescription;
    this.couponDiscount = couponDiscount;
    this.couponcodeRemove = couponcodeRemove;
    this.eligibleMessage = eligibleMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppliedCouponCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppliedCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes layout parameters; adding happens
    // below, and a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.applied_coupon_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppliedCouponCodeBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the return with id still set to the failing ID. For
    // example, if coupon_description is missing, couponCaption and couponCode were found and id
    // names coupon_description.
    missingId: {
      id = com.iherc.R.id.coupon_caption;
      TextView couponCaption = rootView.findViewById(id);
      if (couponCaption == null) {
        break missingId;
      }

      id = com.iherc.R.id.coupon_code;
      TextView couponCode = rootView.findViewById(id);
      if (couponCode == null) {
        break missingId;
      }

      id = com.iherc.R.id.coupon_description;
      TextView couponDescription = rootView.findViewById(id);
      if (couponDescription == null) {
        break missingId;
      }

      id = com.iherc.R.id.coupon_discount;
      TextView couponDiscount = rootView.findViewById(id);
      if (couponDiscount == null) {
        break missingId;
      }

      id = R.id.couponcode_remove;
      ImageButton couponcodeRemove = rootView.findViewById(id);
      if (couponcodeRemove == null) {
        break missingId;
      }

      id = com.iherc.R.id.eligible_message;
      TextView eligibleMessage = rootView.findViewById(id);
      if (eligibleMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new AppliedCouponCodeBinding((ConstraintLayout) rootView, couponCaption, couponCode,
          couponDescription, couponDiscount, couponcodeRemove, eligibleMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

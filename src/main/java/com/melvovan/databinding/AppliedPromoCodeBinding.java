/*
 * Binds the applied_promo_code layout. Inflate creates the view tree, and bind collects six text
 * views and a Guideline by ID, in declaration order, into final fields set once by the private
 * constructor. A missing view stops the lookup at once and raises a NullPointerException that
 * names its resource ID, so callers never receive a partly filled binding.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class AppliedPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponCaption;

  @NonNull
  public final TextView couponCode;

  /**
   * Removal here is a TextView, not an ImageButton as in AppliedCouponCodeBinding, so click
   * handling is attached to a text view.
   */
  @NonNull
  public final TextView couponCodeRemove;

  @NonNull
  public final TextView couponDescription;

  @NonNull
  public final TextView couponDiscount;

  @NonNull
  public final TextView eligibleMessage;

  /**
   * The Guideline is looked up like any view and must exist, even though it only positions
   * siblings inside the ConstraintLayout.
   */
  @NonNull
  public final Guideline guideline;

  private AppliedPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView couponCaption, @NonNull TextView couponCode,
      @NonNull TextView couponCodeRemove, @NonNull TextView couponDescription,
      @NonNull TextView couponDiscount, @NonNull TextView eligibleMessage,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.couponCaption = couponCaption;
    this.couponCode = couponCode;
    this.couponCodeRemove = couponCodeRemove;
    this.couponDescription = couponDescription;
    this.couponDiscount = couponDiscount;
    this.eligibleMessage = eligibleMessage;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppliedPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppliedPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.applied_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppliedPromoCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id naming that view, so the exception reports the first
    // missing one in this order.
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

      id = com.iherc.R.id.coupon_code_remove;
      TextView couponCodeRemove = rootView.findViewById(id);
      if (couponCodeRemove == null) {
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

      id = com.iherc.R.id.eligible_message;
      TextView eligibleMessage = rootView.findViewById(id);
      if (eligibleMessage == null) {
        break missingId;
      }

      // Only this ID comes from com.melvovan.R; the six before it come from com.iherc.R.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException.
      return new AppliedPromoCodeBinding((ConstraintLayout) rootView, couponCaption, couponCode,
          couponCodeRemove, couponDescription, couponDiscount, eligibleMessage, guideline);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

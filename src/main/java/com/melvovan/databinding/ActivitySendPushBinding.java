/*
 * Binds the push-sending layout: a LinearLayout root and eleven required Button fields. Both
 * inflate overloads pass the inflated tree to bind. bind looks up the eleven button ids in
 * declaration order and either passes all of them to the private constructor or throws naming the
 * first id not found. Every field is final and non-null once an instance exists, because bind is
 * the only path to the constructor.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

/** The binding class for the {@code activity_send_push.xml} layout file. */
public final class ActivitySendPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The object reference for the {@code btn_backinstock1} View. */
  @NonNull
  public final Button btnBackinstock1;

  /** The object reference for the {@code btn_backinstock2} View. */
  @NonNull
  public final Button btnBackinstock2;

  /**
   * Found by btn_backinstock_addtocart. It is the third lookup, so it is reported only when both
   * back-in-stock buttons before it were found.
   */
  @NonNull
  public final Button btnBackinstockAddtocart;

  /**
   * Found by btn_customerclearance, the fourth id checked.
   */
  @NonNull
  public final Button btnCustomerclearance;

  /** The object reference for the {@code btn_ordercancel} View. */
  @NonNull
  public final Button btnOrdercancel;

  /**
   * Found by btn_orderconfirm, checked right after btn_ordercancel.
   */
  @NonNull
  public final Button btnOrderconfirm;

  /** The object reference for the {@code btn_ordermodify} View. */
  @NonNull
  public final Button btnOrdermodify;

  /**
   * Found by btn_ordership. This field is distinct from btnOrdershipTrack, which has its own id.
   */
  @NonNull
  public final Button btnOrdership;

  /** The object reference for the {@code btn_ordership_track} View. */
  @NonNull
  public final Button btnOrdershipTrack;

  /**
   * Found by btn_reviewreminder, the tenth of the eleven lookups.
   */
  @NonNull
  public final Button btnReviewreminder;

  /**
   * Found by btn_updpayment, the last id checked. A layout missing only this button still fails
   * the whole bind.
   */
  @NonNull
  public final Button btnUpdpayment;

  /**
   * The argument order must match the order bind passes the found views in. Swapping two Button
   * parameters would still compile but store the wrong buttons.
   */
  private ActivitySendPushBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackinstock1,
      @NonNull Button btnBackinstock2, @NonNull Button btnBackinstockAddtocart,
      @NonNull Button btnCustomerclearance, @NonNull Button btnOrdercancel,
      @NonNull Button btnOrderconfirm, @NonNull Button btnOrdermodify, @NonNull Button btnOrdership,
      @NonNull Button btnOrdershipTrack, @NonNull Button btnReviewreminder,
      @NonNull Button btnUpdpayment) {
    this.rootView = rootView;
    this.btnBackinstock1 = btnBackinstock1;
    this.btnBackinstock2 = btnBackinstock2;
    this.btnBackinstockAddtocart = btnBackinstockAddtocart;
    this.btnCustomerclearance = btnCustomerclearance;
    this.btnOrdercancel = btnOrdercancel;
    this.btnOrderconfirm = btnOrderconfirm;
    this.btnOrdermodify = btnOrdermodify;
    this.btnOrdership = btnOrdership;
    this.btnOrdershipTrack = btnOrdershipTrack;
    this.btnReviewreminder = btnReviewreminder;
    this.btnUpdpayment = btnUpdpayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendPushBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout_* attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is left to addView. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_send_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendPushBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so on a break id holds the missing button's id. If
    // btn_ordermodify and btn_ordership are both absent, btn_ordermodify is named.
    missingId: {
      id = com.iherc.R.id.btn_backinstock1;
      Button btnBackinstock1 = rootView.findViewById(id);
      if (btnBackinstock1 == null) {
        break missingId;
      }

      id = com.iherc.R.id.btn_backinstock2;
      Button btnBackinstock2 = rootView.findViewById(id);
      if (btnBackinstock2 == null) {
        break missingId;
      }

      id = com.iherc.R.id.btn_backinstock_addtocart;
      Button btnBackinstockAddtocart = rootView.findViewById(id);
      if (btnBackinstockAddtocart == null) {
        break missingId;
      }

      id = com.iherc.R.id.btn_customerclearance;
      Button btnCustomerclearance = rootView.findViewById(id);
      if (btnCustomerclearance == null) {
        break missingId;
      }

      id = com.iherc.R.id.btn_ordercancel;
      Button btnOrdercancel = rootView.findViewById(id);
      if (btnOrdercancel == null) {
        break missingId;
      }

      id = com.iherc.R.id.btn_orderconfirm;
      Button btnOrderconfirm = rootView.findViewById(id);
      if (btnOrderconfirm == null) {
        break missingId;
      }

      id = com.iherc.R.id.btn_ordermodify;
      Button btnOrdermodify = rootView.findViewById(id);
      if (btnOrdermodify == null) {
        break missingId;
      }

      id = com.iherc.R.id.btn_ordership;
      Button btnOrdership = rootView.findViewById(id);
      if (btnOrdership == null) {
        break missingId;
      }

      id = com.iherc.R.id.btn_ordership_track;
      Button btnOrdershipTrack = rootView.findViewById(id);
      if (btnOrdershipTrack == null) {
        break missingId;
      }

      id = com.iherc.R.id.btn_reviewreminder;
      Button btnReviewreminder = rootView.findViewById(id);
      if (btnReviewreminder == null) {
        break missingId;
      }

      id = com.iherc.R.id.btn_updpayment;
      Button btnUpdpayment = rootView.findViewById(id);
      if (btnUpdpayment == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all eleven
      // buttons were found.
      return new ActivitySendPushBinding((LinearLayout) rootView, btnBackinstock1, btnBackinstock2,
          btnBackinstockAddtocart, btnCustomerclearance, btnOrdercancel, btnOrderconfirm,
          btnOrdermodify, btnOrdership, btnOrdershipTrack, btnReviewreminder, btnUpdpayment);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

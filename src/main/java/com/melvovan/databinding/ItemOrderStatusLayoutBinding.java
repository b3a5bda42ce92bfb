/*
 * Binds the order status row layout: a root ConstraintLayout holding an expected-date text, a
 * status text and a more-details icon, each exposed as a final field. The no-parent inflate
 * delegates to the three-argument inflate, which inflates the layout and passes the root to bind.
 * bind checks all three children in field order and either builds the binding or throws, naming
 * the first id it could not find.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class ItemOrderStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView orderStatusFieldExpectedDate;

  @NonNull
  public final CustomTextView orderStatusFieldStatus;

  @NonNull
  public final ImageView orderStatusIconMoreDetails;

  private ItemOrderStatusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView orderStatusFieldExpectedDate,
      @NonNull CustomTextView orderStatusFieldStatus,
      @NonNull ImageView orderStatusIconMoreDetails) {
    this.rootView = rootView;
    this.orderStatusFieldExpectedDate = orderStatusFieldExpectedDate;
    this.orderStatusFieldStatus = orderStatusFieldStatus;
    this.orderStatusIconMoreDetails = orderStatusIconMoreDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even with a parent. A non-null parent only shapes the
    // root's layout params, and the explicit addView below does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_order_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. Because id is reassigned
    // before each search, after a break it still holds the id that failed, for example the status
    // id when the expected-date view was found but the status view was not.
    missingId: {
      id = com.iherc.R.id.order_status_field_expected_date;
      CustomTextView orderStatusFieldExpectedDate = rootView.findViewById(id);
      if (orderStatusFieldExpectedDate == null) {
        break missingId;
      }

      id = com.iherc.R.id.order_status_field_status;
      CustomTextView orderStatusFieldStatus = rootView.findViewById(id);
      if (orderStatusFieldStatus == null) {
        break missingId;
      }

      id = com.iherc.R.id.order_status_icon_more_details;
      ImageView orderStatusIconMoreDetails = rootView.findViewById(id);
      if (orderStatusIconMoreDetails == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The unchecked cast assumes the layout root
      // is a ConstraintLayout.
      return new ItemOrderStatusLayoutBinding((ConstraintLayout) rootView,
          orderStatusFieldExpectedDate, orderStatusFieldStatus, orderStatusIconMoreDetails);
    }
    // Runs only after a break, so id is always the id of a view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

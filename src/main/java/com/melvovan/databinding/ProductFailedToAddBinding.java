/*
 * Gives typed access to a row with two text views, name and reason, under a LinearLayout root.
 * inflate creates the tree and passes it to bind. bind finds both children or throws, naming the
 * first one missing.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class ProductFailedToAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final CustomTextView reason;

  private ProductFailedToAddBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView name,
      @NonNull CustomTextView reason) {
    this.rootView = rootView;
    this.name = name;
    this.reason = reason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFailedToAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFailedToAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is attached in the next step and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.product_failed_to_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFailedToAddBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // name is looked up before reason. If both are missing, the error names name, because the
    // block exits at the first failure.
    missingId: {
      id = R.id.name;
      CustomTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reason;
      CustomTextView reason = rootView.findViewById(id);
      if (reason == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ProductFailedToAddBinding((LinearLayout) rootView, name, reason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

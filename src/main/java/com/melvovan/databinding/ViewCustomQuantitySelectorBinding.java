/*
 * Binds a quantity selector layout rooted in a LinearLayout, holding two image views for
 * decreasing and increasing, a wrapper layout and a text view for the selected amount. The inflate
 * overloads build the tree and pass its root to bind. bind checks the four children in order and
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * absent one.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ViewCustomQuantitySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDecreaseBtn;

  @NonNull
  public final ImageView ivIncreaseBtn;

  @NonNull
  public final LinearLayout llQuantityWrapper;

  @NonNull
  public final TextView tvSelectQuantity;

  private ViewCustomQuantitySelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDecreaseBtn, @NonNull ImageView ivIncreaseBtn,
      @NonNull LinearLayout llQuantityWrapper, @NonNull TextView tvSelectQuantity) {
    this.rootView = rootView;
    this.ivDecreaseBtn = ivDecreaseBtn;
    this.ivIncreaseBtn = ivIncreaseBtn;
    this.llQuantityWrapper = llQuantityWrapper;
    this.tvSelectQuantity = tvSelectQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomQuantitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomQuantitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView does the attaching, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.view_custom_quantity_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomQuantitySelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Three of the four IDs come from a different R class than the layout; findViewById matches
      // only the integer, so each must equal the ID of the view in this layout.
      id = com.iherc.R.id.iv_decrease_btn;
      ImageView ivDecreaseBtn = rootView.findViewById(id);
      if (ivDecreaseBtn == null) {
        break missingId;
      }

      id = com.iherc.R.id.iv_increase_btn;
      ImageView ivIncreaseBtn = rootView.findViewById(id);
      if (ivIncreaseBtn == null) {
        break missingId;
      }

      id = R.id.ll_quantity_wrapper;
      LinearLayout llQuantityWrapper = rootView.findViewById(id);
      if (llQuantityWrapper == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_select_quantity;
      TextView tvSelectQuantity = rootView.findViewById(id);
      if (tvSelectQuantity == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root of another type fails with a
      // ClassCastException.
      return new ViewCustomQuantitySelectorBinding((LinearLayout) rootView, ivDecreaseBtn,
          ivIncreaseBtn, llQuantityWrapper, tvSelectQuantity);
    }
    // For example, if both image views are found but the wrapper is not, id holds the wrapper's ID
    // when it is resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

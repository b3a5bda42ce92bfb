/*
 * Wraps the shipping-methods layout, giving typed access to its root RelativeLayout, a save button
 * and a LinearLayout wrapping the method entries. inflate always goes through bind, which looks up
 * the two children by id in that order. If either is absent, bind throws a NullPointerException
 * naming it. A constructed binding never holds null views.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class ActivityShippingMethodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView saveBtn;

  @NonNull
  public final LinearLayout shipMethodWrap;

  private ActivityShippingMethodsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView saveBtn, @NonNull LinearLayout shipMethodWrap) {
    this.rootView = rootView;
    this.saveBtn = saveBtn;
    this.shipMethodWrap = shipMethodWrap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root stays detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens on the next
    // lines, and fails at addView if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_shipping_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingMethodsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // save_btn is checked before ship_method_wrap. If both are absent, the message names save_btn.
    missingId: {
      id = R.id.save_btn;
      CustomTextView saveBtn = (CustomTextView) rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.ship_method_wrap;
      LinearLayout shipMethodWrap = (LinearLayout) rootView.findViewById(id);
      if (shipMethodWrap == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout root has
      // another type.
      return new ActivityShippingMethodsBinding((RelativeLayout) rootView, saveBtn,
          shipMethodWrap);
    }
    // The numeric id is resolved to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

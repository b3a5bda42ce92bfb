/*
 * Binds a constraint layout that must contain a text view for shipping method information,
 * following the same inflate and bind path as the sibling bindings.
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

public final class FragmentShippingMethodInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shippingMethodInfo;

  private FragmentShippingMethodInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shippingMethodInfo) {
    this.rootView = rootView;
    this.shippingMethodInfo = shippingMethodInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShippingMethodInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingMethodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw. The parent is still passed to
    // inflate so the root's layout parameters are resolved against it.
    View root = inflater.inflate(R.layout.fragment_shipping_method_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShippingMethodInfoBinding bind(@NonNull View rootView) {
    // A single required child is checked inline, so the failure message is built directly from
    // this id rather than through a labeled block.
    int id = com.iherc.R.id.shipping_method_info;
    TextView shippingMethodInfo = rootView.findViewById(id);
    if (shippingMethodInfo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }

    return new FragmentShippingMethodInfoBinding((ConstraintLayout) rootView, shippingMethodInfo);
  }
}

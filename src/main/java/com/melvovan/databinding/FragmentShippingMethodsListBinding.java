/*
 * Binds a shipping methods list screen: a constraint layout holding a RecyclerViewWithEmptyView
 * from the app's customview package, plus a continue button and its container. inflate delegates
 * to bind, which finds the three children in order and throws naming the first missing id.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.RecyclerViewWithEmptyView;

public final class FragmentShippingMethodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button shippingMethodBtnContinue;

  @NonNull
  public final RelativeLayout shippingMethodContainerContinue;

  @NonNull
  public final RecyclerViewWithEmptyView shippingMethodRecylerview;

  private FragmentShippingMethodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button shippingMethodBtnContinue,
      @NonNull RelativeLayout shippingMethodContainerContinue,
      @NonNull RecyclerViewWithEmptyView shippingMethodRecylerview) {
    this.rootView = rootView;
    this.shippingMethodBtnContinue = shippingMethodBtnContinue;
    this.shippingMethodContainerContinue = shippingMethodContainerContinue;
    this.shippingMethodRecylerview = shippingMethodRecylerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShippingMethodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingMethodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does that only when asked, and then the parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_shipping_methods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShippingMethodsListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, container, then list; the order only decides which id is named when more
    // than one is missing.
    missingId: {
      id = com.iherc.R.id.shipping_method_btn_continue;
      Button shippingMethodBtnContinue = rootView.findViewById(id);
      if (shippingMethodBtnContinue == null) {
        break missingId;
      }

      id = R.id.shipping_method_container_continue;
      RelativeLayout shippingMethodContainerContinue = rootView.findViewById(id);
      if (shippingMethodContainerContinue == null) {
        break missingId;
      }

      id = com.iherc.R.id.shipping_method_recylerview;
      // The declared type RecyclerViewWithEmptyView is applied on assignment, so a view of any
      // other class under this id throws ClassCastException rather than the missing-view error.
      RecyclerViewWithEmptyView shippingMethodRecylerview = rootView.findViewById(id);
      if (shippingMethodRecylerview == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout comes last, after all three children have been
      // found.
      return new FragmentShippingMethodsListBinding((ConstraintLayout) rootView,
          shippingMethodBtnContinue, shippingMethodContainerContinue, shippingMethodRecylerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

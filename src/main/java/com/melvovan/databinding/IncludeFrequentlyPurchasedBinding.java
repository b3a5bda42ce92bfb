/*
 * Binds the include_frequently_purchased layout: a LinearLayout root with one required
 * ProductSelectableContainer child. Inflation and binding follow the same path as the sibling
 * bindings. When that child is absent, bind throws a NullPointerException that names its id.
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
import com.melvovan.customview.ProductSelectableContainer;

public final class IncludeFrequentlyPurchasedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single child reference; bind ensures it is non-null before the constructor runs.
   */
  @NonNull
  public final ProductSelectableContainer productSelectableContainer;

  private IncludeFrequentlyPurchasedBinding(@NonNull LinearLayout rootView,
      @NonNull ProductSelectableContainer productSelectableContainer) {
    this.rootView = rootView;
    this.productSelectableContainer = productSelectableContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFrequentlyPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFrequentlyPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is returned detached; with true, parent must not be null.
    View root = inflater.inflate(R.layout.include_frequently_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFrequentlyPurchasedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.iherc.R.id.product_selectable_container;
      ProductSelectableContainer productSelectableContainer = (ProductSelectableContainer) rootView.findViewById(id);
      if (productSelectableContainer == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new IncludeFrequentlyPurchasedBinding((LinearLayout) rootView, productSelectableContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

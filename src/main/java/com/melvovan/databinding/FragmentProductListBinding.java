/*
 * Binds the product list layout, a FrameLayout root with one required list view. Both inflate
 * overloads inflate detached, attach when asked, and call bind. bind returns the binding or throws
 * a NullPointerException naming the list's resource.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.RecyclerViewWithEmptyView;

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerViewWithEmptyView productInfoList;

  private FragmentProductListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerViewWithEmptyView productInfoList) {
    this.rootView = rootView;
    this.productInfoList = productInfoList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; adding happens below when requested and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure reported below always names this view.
      id = R.id.product_info_list;
      RecyclerViewWithEmptyView productInfoList = rootView.findViewById(id);
      if (productInfoList == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a FrameLayout fails here with
      // ClassCastException.
      return new FragmentProductListBinding((FrameLayout) rootView, productInfoList);
    }
    // Reached only when the list is absent; the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

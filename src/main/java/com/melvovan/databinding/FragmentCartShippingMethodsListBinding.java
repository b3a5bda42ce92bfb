/*
 * Binds the fragment_cart_shipping_methods_list layout to typed fields. Its root must be a
 * LinearLayout, and it must hold the save button and the RecyclerView of items. Both inflate
 * overloads end in bind, which looks up each required view by id and throws when one is absent.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

/**
 * Binds R.layout.fragment_cart_shipping_methods_list: the list of cart shipping methods and the
 * save button below it.
 */
public final class FragmentCartShippingMethodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveShipmentMethod;

  @NonNull
  public final RecyclerView rvItems;

  private FragmentCartShippingMethodsListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSaveShipmentMethod, @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.btnSaveShipmentMethod = btnSaveShipmentMethod;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartShippingMethodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartShippingMethodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout's own root is returned rather than the
    // parent; attaching is done by addView below. Passing attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_cart_shipping_methods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartShippingMethodsListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding that view's id, so
    // the error names the first missing view. The button is checked before the list.
    missingId: {
      id = R.id.btn_save_shipment_method;
      Button btnSaveShipmentMethod = rootView.findViewById(id);
      if (btnSaveShipmentMethod == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCartShippingMethodsListBinding((LinearLayout) rootView,
          btnSaveShipmentMethod, rvItems);
    }
    // Turns the numeric id into its resource name for the message, for example a missing list
    // reports its rv_items name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_modify_order layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind finds all eleven child views by id and calls the private constructor only after every
 * lookup has succeeded. If a view is absent, binding stops with an exception that names the first
 * missing id. Once built, an instance's fields never change, and getRoot returns the top-level
 * LinearLayout.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class FragmentModifyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemQty;

  @NonNull
  public final CustomTextView itemQtyUnavailable;

  @NonNull
  public final CustomTextView orderNumber;

  @NonNull
  public final LinearLayout orderNumberWrapper;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final LinearLayout shipAddr;

  @NonNull
  public final CustomTextView shipAddrUnavailable;

  @NonNull
  public final LinearLayout shipMeth;

  @NonNull
  public final CustomTextView shipMethUnavailable;

  @NonNull
  public final CustomTextView status;

  @NonNull
  public final LinearLayout statusWrapper;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each field is non-null
   * for the whole life of the instance.
   */
  private FragmentModifyOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemQty,
      @NonNull CustomTextView itemQtyUnavailable, @NonNull CustomTextView orderNumber,
      @NonNull LinearLayout orderNumberWrapper, @NonNull ScrollView scrollview,
      @NonNull LinearLayout shipAddr, @NonNull CustomTextView shipAddrUnavailable,
      @NonNull LinearLayout shipMeth, @NonNull CustomTextView shipMethUnavailable,
      @NonNull CustomTextView status, @NonNull LinearLayout statusWrapper) {
    this.rootView = rootView;
    this.itemQty = itemQty;
    this.itemQtyUnavailable = itemQtyUnavailable;
    this.orderNumber = orderNumber;
    this.orderNumberWrapper = orderNumberWrapper;
    this.scrollview = scrollview;
    this.shipAddr = shipAddr;
    this.shipAddrUnavailable = shipAddrUnavailable;
    this.shipMeth = shipMeth;
    this.shipMethUnavailable = shipMethUnavailable;
    this.status = status;
    this.statusWrapper = statusWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the inflater returns the layout root
    // itself rather than the parent; parent is still used to build the root's layout params, and
    // attaching happens separately below so bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_modify_order, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // View.findViewById also matches the view it is called on, and otherwise searches every
      // descendant, not just direct children.
      id = R.id.item_qty;
      LinearLayout itemQty = rootView.findViewById(id);
      if (itemQty == null) {
        break missingId;
      }

      id = R.id.item_qty_unavailable;
      CustomTextView itemQtyUnavailable = rootView.findViewById(id);
      if (itemQtyUnavailable == null) {
        break missingId;
      }

      id = R.id.order_number;
      CustomTextView orderNumber = rootView.findViewById(id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_number_wrapper;
      LinearLayout orderNumberWrapper = rootView.findViewById(id);
      if (orderNumberWrapper == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.ship_addr;
      LinearLayout shipAddr = rootView.findViewById(id);
      if (shipAddr == null) {
        break missingId;
      }

      id = R.id.ship_addr_unavailable;
      CustomTextView shipAddrUnavailable = rootView.findViewById(id);
      if (shipAddrUnavailable == null) {
        break missingId;
      }

      id = R.id.ship_meth;
      LinearLayout shipMeth = rootView.findViewById(id);
      if (shipMeth == null) {
        break missingId;
      }

      id = R.id.ship_meth_unavailable;
      CustomTextView shipMethUnavailable = rootView.findViewById(id);
      if (shipMethUnavailable == null) {
        break missingId;
      }

      id = R.id.status;
      CustomTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_wrapper;
      LinearLayout statusWrapper = rootView.findViewById(id);
      if (statusWrapper == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here, even though all eleven lookups passed.
      return new FragmentModifyOrderBinding((LinearLayout) rootView, itemQty, itemQtyUnavailable,
          orderNumber, orderNumberWrapper, scrollview, shipAddr, shipAddrUnavailable, shipMeth,
          shipMethUnavailable, status, statusWrapper);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null; if
    // ship_addr and status are both absent, the search stops at ship_addr and the message names
    // only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

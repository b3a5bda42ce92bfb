/*
 * Wraps the shipping-addresses layout, giving typed access to its root RelativeLayout and four
 * child views: a continue button, a new-address button, an address list container and a subtitle.
 * Both inflate overloads end in bind, which looks up each child by id once and stops at the first
 * one it cannot find with a NullPointerException naming that id. As a result, every public field
 * is non-null once a binding exists. Fields are final and set only in the private constructor.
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

public final class ActivityShippingAddressesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView continueBtn;

  @NonNull
  public final LinearLayout newAddressBtn;

  @NonNull
  public final LinearLayout shipaddrListContainer;

  @NonNull
  public final CustomTextView shippingAddressSubtitle;

  private ActivityShippingAddressesBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView continueBtn, @NonNull LinearLayout newAddressBtn,
      @NonNull LinearLayout shipaddrListContainer,
      @NonNull CustomTextView shippingAddressSubtitle) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.newAddressBtn = newAddressBtn;
    this.shipaddrListContainer = shipaddrListContainer;
    this.shippingAddressSubtitle = shippingAddressSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so the view handed to bind is the inflated root, not the parent. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_shipping_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingAddressesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Lookups run in field order: continue_btn, new_address_btn, shipaddr_list_container,
    // shipping_address_subtitle. The first null result jumps past the return to the throw below.
    missingId: {
      id = R.id.continue_btn;
      CustomTextView continueBtn = (CustomTextView) rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.new_address_btn;
      LinearLayout newAddressBtn = (LinearLayout) rootView.findViewById(id);
      if (newAddressBtn == null) {
        break missingId;
      }

      id = R.id.shipaddr_list_container;
      LinearLayout shipaddrListContainer = (LinearLayout) rootView.findViewById(id);
      if (shipaddrListContainer == null) {
        break missingId;
      }

      id = R.id.shipping_address_subtitle;
      CustomTextView shippingAddressSubtitle = (CustomTextView) rootView.findViewById(id);
      if (shippingAddressSubtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all four
      // children were found.
      return new ActivityShippingAddressesBinding((RelativeLayout) rootView, continueBtn,
          newAddressBtn, shipaddrListContainer, shippingAddressSubtitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

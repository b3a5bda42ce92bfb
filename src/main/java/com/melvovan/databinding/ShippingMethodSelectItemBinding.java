/*
 * Binds the shipping_method_select_item layout, a LinearLayout root with a radio button, an icon,
 * price, delivery-date, free-shipping, HTML and view-more-or-less text views, and error container,
 * error icon and error text views. inflate produces the tree and calls bind, which finds eleven
 * descendants by ID in a fixed order and throws a NullPointerException naming the first missing
 * one. The root is exposed twice, privately as rootView behind getRoot and publicly as
 * methodContainer.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ShippingMethodSelectItemBinding implements ViewBinding {
  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView freeShipping;

  @NonNull
  public final ConstraintLayout infoContainer;

  /**
   * Same object as methodContainer, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root in bind, not found by ID, so getRoot() == methodContainer always holds.
   */
  @NonNull
  public final LinearLayout methodContainer;

  @NonNull
  public final TextView methodErrors;

  @NonNull
  public final AppCompatImageView methodIcon;

  @NonNull
  public final TextView methodPrice;

  @NonNull
  public final RadioButton methodSelected;

  @NonNull
  public final TextView shippingMethodHtml;

  @NonNull
  public final TextView viewMoreOrLess;

  /**
   * Parameters follow bind's lookup order, with methodContainer inserted where the root is cast;
   * only bind calls this.
   */
  private ShippingMethodSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryDate, @NonNull LinearLayout errorContainer,
      @NonNull ImageView errorIcon, @NonNull TextView freeShipping,
      @NonNull ConstraintLayout infoContainer, @NonNull LinearLayout methodContainer,
      @NonNull TextView methodErrors,
      @NonNull AppCompatImageView methodIcon, @NonNull TextView methodPrice,
      @NonNull RadioButton methodSelected, @NonNull TextView shippingMethodHtml,
      @NonNull TextView viewMoreOrLess) {
    this.rootView = rootView;
    this.deliveryDate = deliveryDate;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.freeShipping = freeShipping;
    this.infoContainer = infoContainer;
    this.methodContainer = methodContainer;
    this.methodErrors = methodErrors;
    this.methodIcon = methodIcon;
    this.methodPrice = methodPrice;
    this.methodSelected = methodSelected;
    this.shippingMethodHtml = shippingMethodHtml;
    this.viewMoreOrLess = viewMoreOrLess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingMethodSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingMethodSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the item's own root; addView below
    // performs any requested attachment, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shipping_method_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingMethodSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps past the return to the throw, with id left at the failing
    // resource.
    missingId: {
      id = R.id.deliveryDate;
      // Example: a layout lacking deliveryDate stops here, and the exception reads Missing
      // required view with ID: followed by that ID's package:id/deliveryDate name.
      TextView deliveryDate = rootView.findViewById(id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.freeShipping;
      TextView freeShipping = rootView.findViewById(id);
      if (freeShipping == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      // Casting the root before the remaining lookups means a wrong root type throws
      // ClassCastException even if later IDs are missing.
      LinearLayout methodContainer = (LinearLayout) rootView;

      id = R.id.methodErrors;
      TextView methodErrors = rootView.findViewById(id);
      if (methodErrors == null) {
        break missingId;
      }

      id = R.id.methodIcon;
      AppCompatImageView methodIcon = rootView.findViewById(id);
      if (methodIcon == null) {
        break missingId;
      }

      id = R.id.methodPrice;
      TextView methodPrice = rootView.findViewById(id);
      if (methodPrice == null) {
        break missingId;
      }

      id = R.id.methodSelected;
      RadioButton methodSelected = rootView.findViewById(id);
      if (methodSelected == null) {
        break missingId;
      }

      id = R.id.shippingMethodHtml;
      TextView shippingMethodHtml = rootView.findViewById(id);
      if (shippingMethodHtml == null) {
        break missingId;
      }

      id = R.id.viewMoreOrLess;
      TextView viewMoreOrLess = rootView.findViewById(id);
      if (viewMoreOrLess == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root is cast to LinearLayout a
      // second time for rootView.
      return new ShippingMethodSelectItemBinding((LinearLayout) rootView, deliveryDate,
          errorContainer, errorIcon, freeShipping, infoContainer, methodContainer, methodErrors,
          methodIcon, methodPrice, methodSelected, shippingMethodHtml, viewMoreOrLess);
    }
    // Converts the failing numeric ID to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

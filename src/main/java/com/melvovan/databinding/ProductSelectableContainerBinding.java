/*
 * Binds the product_selectable_container layout to typed fields. inflate inflates it, optionally
 * adds it to a parent, and calls bind. bind finds the required children by ID and passes them to
 * the private constructor, throwing a NullPointerException that names the first ID not found. The
 * root must be a LinearLayout, and it also fills the container field.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ProductSelectableContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addToCartWithQuantity;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView frequentlyPurchasedTitle;

  @NonNull
  public final TextView priceTotal;

  @NonNull
  public final LinearLayout productContainer;

  @NonNull
  public final LinearLayout productHorizontalContainer;

  @NonNull
  public final TextView selectedCountLabel;

  /**
   * Typed only as View, so a view of any class carrying this ID is accepted without a cast
   * failure.
   */
  @NonNull
  public final View separator;

  private ProductSelectableContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addToCartWithQuantity, @NonNull LinearLayout container,
      @NonNull TextView frequentlyPurchasedTitle, @NonNull TextView priceTotal,
      @NonNull LinearLayout productContainer, @NonNull LinearLayout productHorizontalContainer,
      @NonNull TextView selectedCountLabel, @NonNull View separator) {
    this.rootView = rootView;
    this.addToCartWithQuantity = addToCartWithQuantity;
    this.container = container;
    this.frequentlyPurchasedTitle = frequentlyPurchasedTitle;
    this.priceTotal = priceTotal;
    this.productContainer = productContainer;
    this.productHorizontalContainer = productHorizontalContainer;
    this.selectedCountLabel = selectedCountLabel;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSelectableContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied as LayoutParams at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSelectableContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent;
    // attaching happens separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_selectable_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSelectableContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first null leaves the block with id still set to that
    // view's ID, so only the first missing view is reported.
    missingId: {
      id = R.id.add_to_cart_with_quantity;
      TextView addToCartWithQuantity = rootView.findViewById(R.id.add_to_cart_with_quantity);
      if (addToCartWithQuantity == null) {
        break missingId;
      }

      // The root is reused as container with no lookup; a root that is not a LinearLayout throws
      // ClassCastException here, after add_to_cart_with_quantity has already been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.frequently_purchased_title;
      TextView frequentlyPurchasedTitle = rootView.findViewById(R.id.frequently_purchased_title);
      if (frequentlyPurchasedTitle == null) {
        break missingId;
      }

      id = R.id.price_total;
      TextView priceTotal = rootView.findViewById(R.id.price_total);
      if (priceTotal == null) {
        break missingId;
      }

      id = R.id.product_container;
      LinearLayout productContainer = rootView.findViewById(R.id.product_container);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.product_horizontal_container;
      LinearLayout productHorizontalContainer = rootView.findViewById(R.id.product_horizontal_container);
      if (productHorizontalContainer == null) {
        break missingId;
      }

      id = R.id.selected_count_label;
      TextView selectedCountLabel = rootView.findViewById(R.id.selected_count_label);
      if (selectedCountLabel == null) {
        break missingId;
      }

      // Taken from a different R class than the layout constant; findViewById matches on the
      // integer alone.
      id = com.iherc.R.id.separator;
      View separator = rootView.findViewById(com.iherc.R.id.separator);
      if (separator == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; container and rootView receive the same
      // object.
      return new ProductSelectableContainerBinding((LinearLayout) rootView, addToCartWithQuantity,
          container, frequentlyPurchasedTitle, priceTotal, productContainer,
          productHorizontalContainer, selectedCountLabel, separator);
    }
    // Resolves the saved ID to its package:id/name form for the message; for example, it names
    // price_total when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the cart section header: two plain divider views, a FlexboxLayout, a
 * RecyclerView for errors and three text views under a HeaderView root. The inflate overloads
 * build the tree from the header layout and pass its root to bind. bind searches for each of the
 * seven children in a fixed order and creates the binding only when none is missing. Otherwise it
 * throws with the name of the first id that was not found.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.melvovan.R;
import com.mobile.app.business.cart.view.sections.header.HeaderView;

public final class CartSectionHeaderBinding implements ViewBinding {
  /**
   * Typed as HeaderView, so callers get the custom header class from getRoot without a cast of
   * their own.
   */
  @NonNull
  private final HeaderView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final RecyclerView headerErrors;

  @NonNull
  public final TextView headerRemoveAllItems;

  @NonNull
  public final TextView headerRemoveOutOfStock;

  @NonNull
  public final TextView headerSectionTitle;

  private CartSectionHeaderBinding(@NonNull HeaderView rootView, @NonNull View divider,
      @NonNull FlexboxLayout flexboxLayout, @NonNull View headerDivider,
      @NonNull RecyclerView headerErrors, @NonNull TextView headerRemoveAllItems,
      @NonNull TextView headerRemoveOutOfStock, @NonNull TextView headerSectionTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.flexboxLayout = flexboxLayout;
    this.headerDivider = headerDivider;
    this.headerErrors = headerErrors;
    this.headerRemoveAllItems = headerRemoveAllItems;
    this.headerRemoveOutOfStock = headerRemoveOutOfStock;
    this.headerSectionTitle = headerSectionTitle;
  }

  @Override
  @NonNull
  public HeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and the addView below does the attaching, which means parent must
    // not be null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cart_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartSectionHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Any null lookup breaks out of this block with id still holding that lookup's id. If divider
    // and header_errors are both missing, divider's name is reported because its lookup comes
    // first.
    missingId: {
      id = R.id.divider;
      // Found with the plain View type because only its presence and position matter to the
      // binding; the header_divider lookup below is a separate id and field.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = rootView.findViewById(id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = com.iherc.R.id.header_divider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      id = com.iherc.R.id.header_errors;
      RecyclerView headerErrors = rootView.findViewById(id);
      if (headerErrors == null) {
        break missingId;
      }

      id = com.iherc.R.id.header_remove_all_items;
      TextView headerRemoveAllItems = rootView.findViewById(id);
      if (headerRemoveAllItems == null) {
        break missingId;
      }

      id = com.iherc.R.id.header_remove_out_of_stock;
      TextView headerRemoveOutOfStock = rootView.findViewById(id);
      if (headerRemoveOutOfStock == null) {
        break missingId;
      }

      id = com.iherc.R.id.header_section_title;
      TextView headerSectionTitle = rootView.findViewById(id);
      if (headerSectionTitle == null) {
        break missingId;
      }

      // The root must really be a HeaderView; any other class makes this cast throw
      // ClassCastException after every lookup has already succeeded.
      return new CartSectionHeaderBinding((HeaderView) rootView, divider, flexboxLayout,
          headerDivider, headerErrors, headerRemoveAllItems, headerRemoveOutOfStock,
          headerSectionTitle);
    }
    // Only the break path reaches here; the resource name of the missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

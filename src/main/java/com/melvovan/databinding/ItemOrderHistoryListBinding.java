/*
 * Gives typed access to one order history list row: a ConstraintLayout root holding product,
 * header, separator and empty-state views, plus a nested general-section layout. bind resolves six
 * children in order, wraps the nested section in its own binding, and throws on the first absent
 * ID. inflate only creates the tree and defers to bind.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class ItemOrderHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemOrderHistoryProducts;

  @NonNull
  public final View orderHistoryEmptyView;

  /**
   * A nested binding rather than a view; its own views are reached through this object.
   */
  @NonNull
  public final LayoutOrderGeneralSectionBinding orderHistoryFirstSection;

  @NonNull
  public final View orderHistoryHeader;

  @NonNull
  public final CustomTextView orderHistoryMoreItemsField;

  @NonNull
  public final View orderHistorySeparator;

  private ItemOrderHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemOrderHistoryProducts, @NonNull View orderHistoryEmptyView,
      @NonNull LayoutOrderGeneralSectionBinding orderHistoryFirstSection,
      @NonNull View orderHistoryHeader, @NonNull CustomTextView orderHistoryMoreItemsField,
      @NonNull View orderHistorySeparator) {
    this.rootView = rootView;
    this.itemOrderHistoryProducts = itemOrderHistoryProducts;
    this.orderHistoryEmptyView = orderHistoryEmptyView;
    this.orderHistoryFirstSection = orderHistoryFirstSection;
    this.orderHistoryHeader = orderHistoryHeader;
    this.orderHistoryMoreItemsField = orderHistoryMoreItemsField;
    this.orderHistorySeparator = orderHistorySeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the row root and not the parent.
    View root = inflater.inflate(R.layout.item_order_history_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.iherc.R.id.item_order_history_products;
      LinearLayout itemOrderHistoryProducts = rootView.findViewById(id);
      if (itemOrderHistoryProducts == null) {
        break missingId;
      }

      id = R.id.order_history_empty_view;
      View orderHistoryEmptyView = rootView.findViewById(id);
      if (orderHistoryEmptyView == null) {
        break missingId;
      }

      // The included section's root is first found as a plain View so the null check can run
      // before it is handed to the nested binding.
      id = R.id.order_history_first_section;
      View orderHistoryFirstSection = rootView.findViewById(id);
      if (orderHistoryFirstSection == null) {
        break missingId;
      }
      // Delegates to the nested binding's bind with a view already checked as non-null. It runs
      // before the header, more-items and separator lookups.
      LayoutOrderGeneralSectionBinding binding_orderHistoryFirstSection = LayoutOrderGeneralSectionBinding.bind(orderHistoryFirstSection);

      id = R.id.order_history_header;
      View orderHistoryHeader = rootView.findViewById(id);
      if (orderHistoryHeader == null) {
        break missingId;
      }

      id = com.iherc.R.id.order_history_more_items_field;
      CustomTextView orderHistoryMoreItemsField = rootView.findViewById(id);
      if (orderHistoryMoreItemsField == null) {
        break missingId;
      }

      id = R.id.order_history_separator;
      View orderHistorySeparator = rootView.findViewById(id);
      if (orderHistorySeparator == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included view, so callers reach the section's
      // children without another lookup.
      return new ItemOrderHistoryListBinding((ConstraintLayout) rootView, itemOrderHistoryProducts,
          orderHistoryEmptyView, binding_orderHistoryFirstSection, orderHistoryHeader,
          orderHistoryMoreItemsField, orderHistorySeparator);
    }
    // For example, if everything through the more-items field is found but the separator is not,
    // id was last set to the separator's ID, so that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

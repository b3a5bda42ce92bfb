/*
 * Binds the empty order history page layout: a ConstraintLayout root holding title and content
 * text, an icon and an explore button. inflate builds the tree from the layout resource and hands
 * the root to bind. bind checks the three page views and the button by id and stops with an
 * exception at the first one that is absent. It stores the root twice, once as the root and once
 * as the product layout field.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class LayoutOrderHistoryEmptyPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView emptyOrderPageContent;

  @NonNull
  public final ImageView emptyOrderPageIcon;

  @NonNull
  public final CustomTextView emptyOrderPageTitle;

  /**
   * This is the same object as rootView; bind fills both from the one view passed in, so a change
   * through either reference affects the same layout.
   */
  @NonNull
  public final ConstraintLayout orderHistoryProductLayout;

  @NonNull
  public final CustomTextView orderHistoryStartExploreButtonField;

  private LayoutOrderHistoryEmptyPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView emptyOrderPageContent, @NonNull ImageView emptyOrderPageIcon,
      @NonNull CustomTextView emptyOrderPageTitle,
      @NonNull ConstraintLayout orderHistoryProductLayout,
      @NonNull CustomTextView orderHistoryStartExploreButtonField) {
    this.rootView = rootView;
    this.emptyOrderPageContent = emptyOrderPageContent;
    this.emptyOrderPageIcon = emptyOrderPageIcon;
    this.emptyOrderPageTitle = emptyOrderPageTitle;
    this.orderHistoryProductLayout = orderHistoryProductLayout;
    this.orderHistoryStartExploreButtonField = orderHistoryStartExploreButtonField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderHistoryEmptyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderHistoryEmptyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; it must be non-null if attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_order_history_empty_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderHistoryEmptyPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content, icon, title, then the button; the first null breaks out with id still
    // set to that view's id, which the code after the block reports.
    missingId: {
      id = R.id.empty_order_page_content;
      CustomTextView emptyOrderPageContent = rootView.findViewById(id);
      if (emptyOrderPageContent == null) {
        break missingId;
      }

      id = R.id.empty_order_page_icon;
      ImageView emptyOrderPageIcon = rootView.findViewById(id);
      if (emptyOrderPageIcon == null) {
        break missingId;
      }

      id = R.id.empty_order_page_title;
      CustomTextView emptyOrderPageTitle = rootView.findViewById(id);
      if (emptyOrderPageTitle == null) {
        break missingId;
      }

      // the root view itself is the product layout
      ConstraintLayout orderHistoryProductLayout = (ConstraintLayout) rootView;

      // The root was cast above, before this lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException even when this button is also absent.
      id = com.iherc.R.id.order_history_start_explore_button_field;
      CustomTextView orderHistoryStartExploreButtonField = rootView.findViewById(id);
      if (orderHistoryStartExploreButtonField == null) {
        break missingId;
      }

      return new LayoutOrderHistoryEmptyPageBinding((ConstraintLayout) rootView,
          emptyOrderPageContent, emptyOrderPageIcon, emptyOrderPageTitle,
          orderHistoryProductLayout, orderHistoryStartExploreButtonField);
    }
    // getResourceName gives the id as package:type/entry text; an id unknown to these resources
    // throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

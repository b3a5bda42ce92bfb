/*
 * Binds the product-selection layout: a RelativeLayout root, a continue control and a ListView of
 * order issues. inflate produces the view tree and hands it to bind. bind checks both ids in
 * order, builds the holder only when both are found, and otherwise throws naming the missing one.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

/** The binding class for the {@code activity_select_product.xml} layout file. */
public final class ActivitySelectProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /** The object reference for the {@code continue_btn} View. */
  @NonNull
  public final CustomTextView continueBtn;

  /** The object reference for the {@code product_order_issues_list} View. */
  @NonNull
  public final ListView productOrderIssuesList;

  /**
   * Private; only bind calls it, once both views have been found.
   */
  private ActivitySelectProductBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView continueBtn, @NonNull ListView productOrderIssuesList) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.productOrderIssuesList = productOrderIssuesList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view, and root layout attributes are left unresolved because no parent is
    // supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params. The addView below
    // then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // continue_btn is looked up first, so if it and product_order_issues_list are both absent,
    // only continue_btn appears in the message.
    missingId: {
      id = R.id.continue_btn;
      CustomTextView continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.product_order_issues_list;
      ListView productOrderIssuesList = rootView.findViewById(id);
      if (productOrderIssuesList == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so wrapping a different root type throws
      // ClassCastException.
      return new ActivitySelectProductBinding((RelativeLayout) rootView, continueBtn,
          productOrderIssuesList);
    }
    // Reaching this point means the labeled block was left by a break, and id still holds the
    // failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

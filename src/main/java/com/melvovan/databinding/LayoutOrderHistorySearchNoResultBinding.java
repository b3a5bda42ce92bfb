/*
 * Binds the order history search no-result layout, exposing its content text and icon under a
 * ConstraintLayout root. inflate builds the view tree and passes the root to bind. bind finds the
 * two children by id, throws naming the first absent one, and otherwise builds the immutable
 * binding.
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

public final class LayoutOrderHistorySearchNoResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This uses the same id as the empty page's content view, but findViewById searches only within
   * the given root, so each binding finds the view in its own tree.
   */
  @NonNull
  public final CustomTextView emptyOrderPageContent;

  @NonNull
  public final ImageView emptyOrderPageIcon;

  private LayoutOrderHistorySearchNoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView emptyOrderPageContent, @NonNull ImageView emptyOrderPageIcon) {
    this.rootView = rootView;
    this.emptyOrderPageContent = emptyOrderPageContent;
    this.emptyOrderPageIcon = emptyOrderPageIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderHistorySearchNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderHistorySearchNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from it; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_order_history_search_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderHistorySearchNoResultBinding bind(@NonNull View rootView) {
    int id;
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

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new LayoutOrderHistorySearchNoResultBinding((ConstraintLayout) rootView,
          emptyOrderPageContent, emptyOrderPageIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the order-summary tax-info layout. It exposes the root LinearLayout, an inner toolbar
 * RelativeLayout holding a cancel image and a title, and a WebView for the content. Both inflate
 * paths end in bind, which finds the four children in field order. bind throws a
 * NullPointerException naming the first id that is not in the tree, so a binding only exists when
 * all four were found.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ActivityTaxInfoInOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cancel;

  @NonNull
  public final RelativeLayout innerToolbar;

  @NonNull
  public final TextView taxInfoTitle;

  @NonNull
  public final WebView taxInfoWebview;

  private ActivityTaxInfoInOrderSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView cancel, @NonNull RelativeLayout innerToolbar,
      @NonNull TextView taxInfoTitle, @NonNull WebView taxInfoWebview) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.innerToolbar = innerToolbar;
    this.taxInfoTitle = taxInfoTitle;
    this.taxInfoWebview = taxInfoWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxInfoInOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation uses no container layout params and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxInfoInOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the root, not the parent, reaches bind. The parent is added
    // to afterwards only when asked, and must then be non-null.
    View root = inflater.inflate(R.layout.activity_tax_info_in_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxInfoInOrderSummaryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Lookups go cancel, inner_toolbar, tax_info_title, tax_info_webview. inner_toolbar comes from
    // com.melvovan.R and the other three from com.iherc.R, matched by int value.
    missingId: {
      id = com.iherc.R.id.cancel;
      AppCompatImageView cancel = (AppCompatImageView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.inner_toolbar;
      RelativeLayout innerToolbar = (RelativeLayout) rootView.findViewById(id);
      if (innerToolbar == null) {
        break missingId;
      }

      id = com.iherc.R.id.tax_info_title;
      TextView taxInfoTitle = (TextView) rootView.findViewById(id);
      if (taxInfoTitle == null) {
        break missingId;
      }

      id = com.iherc.R.id.tax_info_webview;
      WebView taxInfoWebview = (WebView) rootView.findViewById(id);
      if (taxInfoWebview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityTaxInfoInOrderSummaryBinding((LinearLayout) rootView, cancel, innerToolbar,
          taxInfoTitle, taxInfoWebview);
    }
    // The failing id is mapped to its full resource name through the root's resources before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

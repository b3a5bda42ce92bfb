/*
 * Wraps the tax-info layout, giving typed access to its root LinearLayout, a close TextView and a
 * WebView for the tax text. inflate hands the inflated root to bind. bind looks up close_button
 * and then tax_info_webview, and throws a NullPointerException naming whichever is found missing
 * first. Both public fields are non-null once construction succeeds.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ActivityTaxInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final WebView taxInfoWebview;

  private ActivityTaxInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull WebView taxInfoWebview) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.taxInfoWebview = taxInfoWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below so that bind gets the inflated root. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_tax_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // Both ids are taken from com.iherc.R. findViewById matches on the int value, so these must
      // equal the ids set in the inflated layout.
      id = com.iherc.R.id.close_button;
      TextView closeButton = (TextView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.iherc.R.id.tax_info_webview;
      WebView taxInfoWebview = (WebView) rootView.findViewById(id);
      if (taxInfoWebview == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails here with ClassCastException.
      return new ActivityTaxInfoBinding((LinearLayout) rootView, closeButton, taxInfoWebview);
    }
    // getResourceName turns the stored id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

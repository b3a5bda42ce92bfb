/*
 * Inflates the fragment_pay_pal_web_view layout with a ConstraintLayout root and holds its three
 * required children: a LinearLayout, a ProgressBar and an ApplicationIdHeaderWebView. bind finds
 * each by ID and either returns the complete holder or throws a NullPointerException naming the
 * first ID it did not find.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mobile.app.webview.ApplicationIdHeaderWebView;

public final class FragmentPayPalWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout paypalwebviewContainerLoading;

  @NonNull
  public final ProgressBar paypalwebviewProgressbar;

  /**
   * The view at this ID must be an ApplicationIdHeaderWebView or a subclass; a plain WebView there
   * fails the generic findViewById cast in bind.
   */
  @NonNull
  public final ApplicationIdHeaderWebView paypalwebviewWebview;

  private FragmentPayPalWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout paypalwebviewContainerLoading,
      @NonNull ProgressBar paypalwebviewProgressbar,
      @NonNull ApplicationIdHeaderWebView paypalwebviewWebview) {
    this.rootView = rootView;
    this.paypalwebviewContainerLoading = paypalwebviewContainerLoading;
    this.paypalwebviewProgressbar = paypalwebviewProgressbar;
    this.paypalwebviewWebview = paypalwebviewWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayPalWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the parent only supplies layout params; when
   * attachToParent is true the root is added by hand, so the parent must be non-null.
   */
  @NonNull
  public static FragmentPayPalWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pay_pal_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the three IDs in order and breaks out at the first null, leaving id set to that ID. A
   * root that is not a ConstraintLayout fails the cast at the return with ClassCastException.
   */
  @NonNull
  public static FragmentPayPalWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.iherc.R.id.paypalwebview_container_loading;
      LinearLayout paypalwebviewContainerLoading = rootView.findViewById(id);
      if (paypalwebviewContainerLoading == null) {
        break missingId;
      }

      id = com.iherc.R.id.paypalwebview_progressbar;
      ProgressBar paypalwebviewProgressbar = rootView.findViewById(id);
      if (paypalwebviewProgressbar == null) {
        break missingId;
      }

      id = com.iherc.R.id.paypalwebview_webview;
      ApplicationIdHeaderWebView paypalwebviewWebview = rootView.findViewById(id);
      if (paypalwebviewWebview == null) {
        break missingId;
      }

      return new FragmentPayPalWebViewBinding((ConstraintLayout) rootView,
          paypalwebviewContainerLoading, paypalwebviewProgressbar, paypalwebviewWebview);
    }
    // getResourceName turns the numeric ID into a readable resource name, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

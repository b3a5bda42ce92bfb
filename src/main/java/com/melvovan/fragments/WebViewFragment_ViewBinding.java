/*
 * Connects WebViewFragment's close button, loading view, progress bar, web view wrapper and footer
 * to the inflated layout, and loads its general-error and disabled-in-checkout strings. Unbinding
 * clears the view fields only.
 */
package com.melvovan.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iherc.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    // The close button is optional, so a layout without it leaves the field null instead of
    // failing.
    target.mCloseButtonWrapper = Utils.findOptionalViewAsType(source, R.id.close_btn, "field 'mCloseButtonWrapper'", LinearLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, com.melvovan.R.id.loading_view, "field 'mLoadingView'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mWebviewWrap = Utils.findRequiredViewAsType(source, com.melvovan.R.id.webview_wrap, "field 'mWebviewWrap'", LinearLayout.class);
    target.mFooterView = Utils.findRequiredViewAsType(source, com.melvovan.R.id.webview_footer_view, "field 'mFooterView'", LinearLayout.class);
    // The two strings are read from the resources of the inflated view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.generalErrorMessage = res.getString(com.melvovan.R.string.err_general);
    target.stringDisabledInCheckout = res.getString(com.melvovan.R.string.disabled_in_checkout);
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are cleared; the two message strings stay set on the fragment.
    target.mCloseButtonWrapper = null;
    target.mLoadingView = null;
    target.mProgressBar = null;
    target.mWebviewWrap = null;
    target.mFooterView = null;
  }
}

/*
 * Binds the fragment_webview layout to typed view references. inflate creates the view tree and
 * passes its root to bind, which looks up each required child by id and builds a holder of final
 * fields. The lookups run in field order and stop at the first view that is absent, which bind
 * reports as a NullPointerException naming that id. The root LinearLayout is exposed twice,
 * through getRoot and through mainview.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView bottomButton;

  @NonNull
  public final LinearLayout closeBtn;

  @NonNull
  public final CustomTextView closeClickableBtn;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * Same object as rootView; bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout mainview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout webviewFooterView;

  @NonNull
  public final LinearLayout webviewPageWrap;

  @NonNull
  public final LinearLayout webviewWrap;

  /**
   * Private, so instances come only from bind, after every looked-up reference has been checked
   * for null.
   */
  private FragmentWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView bottomButton, @NonNull LinearLayout closeBtn,
      @NonNull CustomTextView closeClickableBtn, @NonNull LinearLayout loadingView,
      @NonNull LinearLayout mainview, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout webviewFooterView, @NonNull LinearLayout webviewPageWrap,
      @NonNull LinearLayout webviewWrap) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.closeBtn = closeBtn;
    this.closeClickableBtn = closeClickableBtn;
    this.loadingView = loadingView;
    this.mainview = mainview;
    this.progressBar = progressBar;
    this.webviewFooterView = webviewFooterView;
    this.webviewPageWrap = webviewPageWrap;
    this.webviewWrap = webviewWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_* attributes of the root element have no container to build
    // layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent only supplies
    // layout parameters. The attach happens on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first view not found.
    // For example, if bottom_button is found but close_btn is absent, id points at close_btn and
    // the later views are never searched.
    missingId: {
      id = R.id.bottom_button;
      CustomTextView bottomButton = (CustomTextView) rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }

      id = com.iherc.R.id.close_btn;
      LinearLayout closeBtn = (LinearLayout) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.close_clickable_btn;
      CustomTextView closeClickableBtn = (CustomTextView) rootView.findViewById(id);
      if (closeClickableBtn == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = (LinearLayout) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // No null check is needed here; a root that is not a LinearLayout fails with
      // ClassCastException instead.
      LinearLayout mainview = (LinearLayout) rootView;

      id = com.iherc.R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview_footer_view;
      LinearLayout webviewFooterView = (LinearLayout) rootView.findViewById(id);
      if (webviewFooterView == null) {
        break missingId;
      }

      id = R.id.webview_page_wrap;
      LinearLayout webviewPageWrap = (LinearLayout) rootView.findViewById(id);
      if (webviewPageWrap == null) {
        break missingId;
      }

      id = R.id.webview_wrap;
      LinearLayout webviewWrap = (LinearLayout) rootView.findViewById(id);
      if (webviewWrap == null) {
        break missingId;
      }

      return new FragmentWebviewBinding((LinearLayout) rootView, bottomButton, closeBtn,
          closeClickableBtn, loadingView, mainview, progressBar, webviewFooterView,
          webviewPageWrap, webviewWrap);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

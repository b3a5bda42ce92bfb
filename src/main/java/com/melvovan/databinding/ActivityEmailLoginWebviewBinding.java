/*
 * Binds the activity_email_login_webview layout: inflate() builds the tree, attaching it to a
 * parent only on request, and bind() finds the one ApplicationIdHeaderWebView under a FrameLayout
 * root. If it is absent, bind() stops with a NullPointerException that names the id. getRoot()
 * returns that FrameLayout.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mobile.app.webview.ApplicationIdHeaderWebView;

public final class ActivityEmailLoginWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A required view: bind() does not return a binding until this lookup succeeds, so it is never
   * null here.
   */
  @NonNull
  public final ApplicationIdHeaderWebView contentWebview;

  private ActivityEmailLoginWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull ApplicationIdHeaderWebView contentWebview) {
    this.rootView = rootView;
    this.contentWebview = contentWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailLoginWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailLoginWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which is what the
    // FrameLayout cast in bind() relies on.
    View root = inflater.inflate(R.layout.activity_email_login_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailLoginWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so that, on failure, the code after the block can report which view
      // was not found.
      id = com.iherc.R.id.content_webview;
      ApplicationIdHeaderWebView contentWebview = rootView.findViewById(id);
      if (contentWebview == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the child check, so a wrong root type surfaces as a
      // ClassCastException only once the web view has been found.
      return new ActivityEmailLoginWebviewBinding((FrameLayout) rootView, contentWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the webview-checkout layout, exposing its root FrameLayout under two names, rootView and
 * drawerLayout, plus a loading ProgressBar. bind takes drawerLayout directly from the root and
 * looks up only loading_bar by id. It throws a NullPointerException naming that id if it is
 * absent.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ActivityWebviewCheckoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same view as rootView; it is not a separate child.
   */
  @NonNull
  public final FrameLayout drawerLayout;

  @NonNull
  public final ProgressBar loadingBar;

  private ActivityWebviewCheckoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout drawerLayout, @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation. Attaching, if requested, happens
    // next and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewCheckoutBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a non-FrameLayout root throws ClassCastException even
    // if loading_bar exists.
    FrameLayout drawerLayout = (FrameLayout) rootView;

    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.loading_bar;
      ProgressBar loadingBar = (ProgressBar) rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field, giving rootView and drawerLayout the
      // same object.
      return new ActivityWebviewCheckoutBinding((FrameLayout) rootView, drawerLayout, loadingBar);
    }
    // Only loading_bar can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

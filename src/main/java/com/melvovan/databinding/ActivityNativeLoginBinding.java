/*
 * Binds the activity_native_login layout to typed fields. Its CoordinatorLayout root holds an app
 * bar, a content frame, a close image and a full-screen frame. inflate builds the view tree and
 * hands it to bind, which checks each child in turn and fails with a NullPointerException naming
 * the first one not found.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ActivityNativeLoginBinding implements ViewBinding {
  /**
   * No public field refers to the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout appBar;

  @NonNull
  public final FrameLayout contentMain;

  @NonNull
  public final AppCompatImageView loginPageClose;

  @NonNull
  public final FrameLayout loginPageFullScreen;

  /**
   * Private so that only bind, after all four lookups succeed, can create an instance.
   */
  private ActivityNativeLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout appBar, @NonNull FrameLayout contentMain,
      @NonNull AppCompatImageView loginPageClose, @NonNull FrameLayout loginPageFullScreen) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentMain = contentMain;
    this.loginPageClose = loginPageClose;
    this.loginPageFullScreen = loginPageFullScreen;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent set to true requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_native_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Children are checked in field order, and that order decides which id appears in the error
      // when several are missing.
      id = R.id.app_bar;
      LinearLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = com.iherc.R.id.content_main;
      FrameLayout contentMain = rootView.findViewById(id);
      if (contentMain == null) {
        break missingId;
      }

      id = com.iherc.R.id.login_page_close;
      AppCompatImageView loginPageClose = rootView.findViewById(id);
      if (loginPageClose == null) {
        break missingId;
      }

      id = com.iherc.R.id.login_page_full_screen;
      FrameLayout loginPageFullScreen = rootView.findViewById(id);
      if (loginPageFullScreen == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded, so a wrong root type surfaces as a
      // ClassCastException, not as a missing view.
      return new ActivityNativeLoginBinding((CoordinatorLayout) rootView, appBar, contentMain,
          loginPageClose, loginPageFullScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

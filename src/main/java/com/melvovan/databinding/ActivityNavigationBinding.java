/*
 * Binds the activity_navigation layout, a SlidingUpPanelLayout root, to typed fields. The root
 * holds an app bar, a toolbar, a toolbar container, a bottom navigation view and a plain View with
 * id overflow_anchor. inflate inflates the layout and calls bind. bind looks up five children in
 * order, reuses the root as slidingLayout, and returns the binding only if nothing is missing. The
 * first id that resolves to null is named in the NullPointerException it throws.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melvovan.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class ActivityNavigationBinding implements ViewBinding {
  /**
   * Same object as slidingLayout, and getRoot returns it.
   */
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final Toolbar navigationToolbar;

  @NonNull
  public final View overflowAnchor;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final RelativeLayout toolbarContainer;

  /**
   * Private, so every instance has passed bind's checks.
   */
  private ActivityNavigationBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BottomNavigationView bottomNavView,
      @NonNull Toolbar navigationToolbar, @NonNull View overflowAnchor,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull RelativeLayout toolbarContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomNavView = bottomNavView;
    this.navigationToolbar = navigationToolbar;
    this.overflowAnchor = overflowAnchor;
    this.slidingLayout = slidingLayout;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without the view being attached. attachToParent set to true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = rootView.findViewById(id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.navigation_toolbar;
      Toolbar navigationToolbar = rootView.findViewById(id);
      if (navigationToolbar == null) {
        break missingId;
      }

      id = R.id.overflow_anchor;
      // Typed as a plain View, so any view class under this id is accepted and only its absence
      // fails.
      View overflowAnchor = rootView.findViewById(id);
      if (overflowAnchor == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a SlidingUpPanelLayout
      // throws ClassCastException before toolbar_container is checked.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

      id = R.id.toolbar_container;
      RelativeLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new ActivityNavigationBinding((SlidingUpPanelLayout) rootView, appBar, bottomNavView,
          navigationToolbar, overflowAnchor, slidingLayout, toolbarContainer);
    }
    // With overflow_anchor and toolbar_container both absent, the message names overflow_anchor,
    // since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

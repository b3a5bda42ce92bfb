/*
 * Binds the activity_nativecheckout_toolbar layout, whose root is a SlidingUpPanelLayout, to typed
 * fields. The fields cover its bottom navigation container, the navigation view and a
 * ConstraintLayout. inflate delegates to bind, which looks up the three children in turn and
 * builds the binding only when all are found. Otherwise bind throws a NullPointerException naming
 * the missing id.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melvovan.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class ActivityNativecheckoutToolbarBinding implements ViewBinding {
  /**
   * Same object as slidingLayout, which bind obtains by casting the root rather than by lookup.
   */
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final LinearLayout bottomNavContainer;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final ConstraintLayout mainCoordinatorLayout;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  /**
   * Private because instances come only from bind, so all fields are non-null.
   */
  private ActivityNativecheckoutToolbarBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull LinearLayout bottomNavContainer, @NonNull BottomNavigationView bottomNavView,
      @NonNull ConstraintLayout mainCoordinatorLayout,
      @NonNull SlidingUpPanelLayout slidingLayout) {
    this.rootView = rootView;
    this.bottomNavContainer = bottomNavContainer;
    this.bottomNavView = bottomNavView;
    this.mainCoordinatorLayout = mainCoordinatorLayout;
    this.slidingLayout = slidingLayout;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativecheckoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativecheckoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params. With attachToParent set to
    // true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_nativecheckout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativecheckoutToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup searches the root and its descendants. A found view of another class throws
      // ClassCastException on assignment.
      id = R.id.bottom_nav_container;
      LinearLayout bottomNavContainer = rootView.findViewById(id);
      if (bottomNavContainer == null) {
        break missingId;
      }

      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = rootView.findViewById(id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.main_coordinator_layout;
      ConstraintLayout mainCoordinatorLayout = rootView.findViewById(id);
      if (mainCoordinatorLayout == null) {
        break missingId;
      }

      // Cast after the three lookups, so a root of the wrong type passes every id check and then
      // throws ClassCastException.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

      return new ActivityNativecheckoutToolbarBinding((SlidingUpPanelLayout) rootView,
          bottomNavContainer, bottomNavView, mainCoordinatorLayout, slidingLayout);
    }
    // Reached only by break, and id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

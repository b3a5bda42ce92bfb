/*
 * Binds a layout whose root is a sliding-up panel holding a bottom navigation area, and exposes
 * the panel, the navigation view, its container and a constraint layout as fields. The inflate
 * overloads create the tree and pass it to bind. bind looks up three children by id and throws if
 * any is absent. The panel is reachable twice: getRoot() and slidingLayout return the same object,
 * which is taken from the root itself rather than found by id.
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

public final class ActivityBaseToolbarBottomNavWithFabMenuBinding implements ViewBinding {
    @NonNull
    private final SlidingUpPanelLayout rootView;

    @NonNull
    public final LinearLayout bottomNavContainer;

    @NonNull
    public final BottomNavigationView bottomNavView;

    @NonNull
    public final ConstraintLayout mainCoordinatorLayout;

    /**
     * Holds the same reference as rootView and is never looked up by id, so it cannot be the view
     * named in a missing-view error.
     */
    @NonNull
    public final SlidingUpPanelLayout slidingLayout;

    private ActivityBaseToolbarBottomNavWithFabMenuBinding(@NonNull SlidingUpPanelLayout rootView,
            @NonNull LinearLayout bottomNavContainer,
            @NonNull BottomNavigationView bottomNavView,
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
    public static ActivityBaseToolbarBottomNavWithFabMenuBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseToolbarBottomNavWithFabMenuBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the result is the layout's panel, not the parent.
        // With attach set to true, LayoutInflater would return the parent, and the cast in bind
        // would fail.
        View root = inflater.inflate(R.layout.activity_base_toolbar_bottom_nav_with_fab_menu,
                parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseToolbarBottomNavWithFabMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null. If both bottom_nav_container
            // and main_coordinator_layout are missing, only bottom_nav_container is named in the
            // exception.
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

            // The root is cast instead of searched, so a root that is not a SlidingUpPanelLayout
            // throws a ClassCastException here, after the three lookups have already passed.
            SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

            return new ActivityBaseToolbarBottomNavWithFabMenuBinding((SlidingUpPanelLayout) rootView,
                    bottomNavContainer, bottomNavView, mainCoordinatorLayout, slidingLayout);
        }
        // Converts the id saved before the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

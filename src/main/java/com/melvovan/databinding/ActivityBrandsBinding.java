/*
 * Binds a layout whose ConstraintLayout root holds a bottom navigation view, a FrameLayout and a
 * progress bar, and exposes the three as fields. The inflate overloads create the tree without
 * attaching it through the inflater, optionally add it to a parent, and then call bind. bind looks
 * up the three ids in order and throws a NullPointerException naming the first one that is absent.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melvovan.R;

public final class ActivityBrandsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavView;

    /**
     * Typed as a FrameLayout, so the view carrying drawer_layout must be a FrameLayout or a
     * subclass; otherwise the lookup in bind throws a ClassCastException.
     */
    @NonNull
    public final FrameLayout drawerLayout;

    @NonNull
    public final ProgressBar loadingBar;

    private ActivityBrandsBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationView bottomNavView,
            @NonNull FrameLayout drawerLayout, @NonNull ProgressBar loadingBar) {
        this.rootView = rootView;
        this.bottomNavView = bottomNavView;
        this.drawerLayout = drawerLayout;
        this.loadingBar = loadingBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBrandsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrandsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the result is the ConstraintLayout root itself, which bind casts.
        View root = inflater.inflate(R.layout.activity_brands, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrandsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checked first, so if bottom_nav_view and loading_bar are both missing, the message
            // names bottom_nav_view.
            id = R.id.bottom_nav_view;
            BottomNavigationView bottomNavView = rootView.findViewById(id);
            if (bottomNavView == null) {
                break missingId;
            }

            id = R.id.drawer_layout;
            FrameLayout drawerLayout = rootView.findViewById(id);
            if (drawerLayout == null) {
                break missingId;
            }

            id = R.id.loading_bar;
            ProgressBar loadingBar = rootView.findViewById(id);
            if (loadingBar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws after the lookups have
            // succeeded.
            return new ActivityBrandsBinding((ConstraintLayout) rootView, bottomNavView,
                drawerLayout, loadingBar);
        }
        // Builds the message from the resource name of the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a layout whose root is a sliding-up panel holding a progress bar and a main linear layout,
 * and exposes these as fields. The inflate overloads create the tree without attaching it and pass
 * it to bind. bind finds the two children by id and throws on the first one absent. The panel is
 * both the root returned by getRoot() and the slidingLayout field; it is one object, obtained by
 * casting the root.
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
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class ActivityBaseToolbarWithBottomNavBinding implements ViewBinding {
    @NonNull
    private final SlidingUpPanelLayout rootView;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final LinearLayout mainLinearLayout;

    /**
     * Same reference as rootView, so its state and getRoot()'s are always identical.
     */
    @NonNull
    public final SlidingUpPanelLayout slidingLayout;

    private ActivityBaseToolbarWithBottomNavBinding(@NonNull SlidingUpPanelLayout rootView,
            @NonNull ProgressBar loadingBar, @NonNull LinearLayout mainLinearLayout,
            @NonNull SlidingUpPanelLayout slidingLayout) {
        this.rootView = rootView;
        this.loadingBar = loadingBar;
        this.mainLinearLayout = mainLinearLayout;
        this.slidingLayout = slidingLayout;
    }

    @Override
    @NonNull
    public SlidingUpPanelLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseToolbarWithBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseToolbarWithBottomNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so the returned view is this layout's root, which bind casts.
        // Attaching to a caller's parent happens separately below.
        View root = inflater.inflate(R.layout.activity_base_toolbar_with_bottom_nav, parent,
                false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseToolbarWithBottomNavBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // If loading_bar and main_linear_layout are both absent, the block is left here, and
            // only loading_bar appears in the message.
            id = R.id.loading_bar;
            ProgressBar loadingBar = rootView.findViewById(id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.main_linear_layout;
            LinearLayout mainLinearLayout = rootView.findViewById(id);
            if (mainLinearLayout == null) {
                break missingId;
            }

            // No id lookup is done for the panel. A root of any other class throws a
            // ClassCastException here instead of the missing-view exception.
            SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) rootView;

            return new ActivityBaseToolbarWithBottomNavBinding((SlidingUpPanelLayout) rootView,
                    loadingBar, mainLinearLayout, slidingLayout);
        }
        // Maps the id of the failed lookup to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

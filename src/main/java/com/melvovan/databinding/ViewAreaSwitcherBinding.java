/*
 * Binds a ConstraintLayout-rooted layout that holds a single area text view; inflate builds the
 * tree, and bind checks that the text view exists before casting the root and wrapping both.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ViewAreaSwitcherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvArea;

    private ViewAreaSwitcherBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvArea) {
        this.rootView = rootView;
        this.tvArea = tvArea;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAreaSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAreaSwitcherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the parent for layout params only; attaching is
        // done by addView, so attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.view_area_switcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAreaSwitcherBinding bind(@NonNull View rootView) {
        // Looks up the required child; if it is missing, it is reported by its ID.
        int id;
        missingId:
        {
            // findViewById compares only the integer, so this constant from a different R class
            // must carry the same value as the layout's view ID.
            id = com.iherc.R.id.tv_area;
            TextView tvArea = rootView.findViewById(id);
            if (tvArea == null) {
                break missingId;
            }

            return new ViewAreaSwitcherBinding((ConstraintLayout) rootView, tvArea);
        }
        // With only one lookup in the block, a failure here always reports the area text view's
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

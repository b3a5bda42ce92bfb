/*
 * Binds a menu row layout with a ConstraintLayout root holding an icon, a title, an arrow, a
 * divider and a FrameLayout slot for extra content. bind checks the five children in a fixed order
 * and throws a NullPointerException naming the first absent one. Only when all are present does it
 * cast the root and construct the binding, so every public field is non-null. The inflate
 * overloads differ only in whether a parent is supplied and attached.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ViewMenuItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flExtraView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivDivider;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    private ViewMenuItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flExtraView, @NonNull ImageView ivArrow,
            @NonNull ImageView ivDivider, @NonNull ImageView ivIcon,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flExtraView = flExtraView;
        this.ivArrow = ivArrow;
        this.ivDivider = ivDivider;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; addView does the attaching, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMenuItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its ID.
        int id;
        missingId: {
            // All five IDs here come from a different R class than the layout; findViewById
            // matches only the integer, so each must equal the ID the layout assigns.
            id = com.iherc.R.id.fl_extra_view;
            FrameLayout flExtraView = rootView.findViewById(id);
            if (flExtraView == null) {
                break missingId;
            }

            id = com.iherc.R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = com.iherc.R.id.iv_divider;
            ImageView ivDivider = rootView.findViewById(id);
            if (ivDivider == null) {
                break missingId;
            }

            id = com.iherc.R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = com.iherc.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ViewMenuItemBinding((ConstraintLayout) rootView, flExtraView, ivArrow,
                    ivDivider, ivIcon, tvTitle);
        }
        // For example, when the extra-view slot and arrow are found but the divider is not, id
        // still holds the divider's ID and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

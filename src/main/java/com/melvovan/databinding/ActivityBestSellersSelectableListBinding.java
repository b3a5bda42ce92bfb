/*
 * Binds a list-selection layout with a title, a subtitle, a list container and a button row
 * holding apply and cancel controls, all exposed as typed fields on a LinearLayout root. Either
 * inflate overload inflates the layout and passes the root to bind. bind checks the six ids in a
 * fixed order and only constructs the binding when every one resolves; the first missing id is
 * reported in a NullPointerException. The object holds only references to views owned by the
 * inflated tree.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class ActivityBestSellersSelectableListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a plain TextView. The lookup in bind casts to this type, so a view under
     * btn_apply must be a TextView or one of its subclasses.
     */
    @NonNull
    public final TextView btnApply;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final LinearLayout btnContainer;

    /**
     * A LinearLayout, not an adapter view; whatever fills the list must add child views to it
     * directly.
     */
    @NonNull
    public final LinearLayout filterList;

    @NonNull
    public final CustomTextView filterSubtitle;

    @NonNull
    public final CustomTextView filterTitle;

    private ActivityBestSellersSelectableListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnApply, @NonNull TextView btnCancel,
            @NonNull LinearLayout btnContainer, @NonNull LinearLayout filterList,
            @NonNull CustomTextView filterSubtitle, @NonNull CustomTextView filterTitle) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnCancel = btnCancel;
        this.btnContainer = btnContainer;
        this.filterList = filterList;
        this.filterSubtitle = filterSubtitle;
        this.filterTitle = filterTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBestSellersSelectableListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBestSellersSelectableListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout-parameter creation only. attach is false so the returned
        // view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_best_sellers_selectable_list, parent, false);
        // parent may be null only when attachToParent is false; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBestSellersSelectableListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The order of checks decides what gets reported. With btn_apply present but
            // btn_cancel and filter_title both missing, the block is left at btn_cancel, and the
            // message names that id alone.
            id = R.id.btn_apply;
            // A view with this id whose class is not a TextView causes a ClassCastException here
            // rather than the missing-view error.
            TextView btnApply = rootView.findViewById(id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            TextView btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_container;
            LinearLayout btnContainer = rootView.findViewById(id);
            if (btnContainer == null) {
                break missingId;
            }

            id = R.id.filter_list;
            LinearLayout filterList = rootView.findViewById(id);
            if (filterList == null) {
                break missingId;
            }

            id = R.id.filter_subtitle;
            CustomTextView filterSubtitle = rootView.findViewById(id);
            if (filterSubtitle == null) {
                break missingId;
            }

            id = R.id.filter_title;
            CustomTextView filterTitle = rootView.findViewById(id);
            if (filterTitle == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a LinearLayout throws a
            // ClassCastException only after all six lookups pass.
            return new ActivityBestSellersSelectableListBinding((LinearLayout) rootView, btnApply,
                    btnCancel, btnContainer, filterList, filterSubtitle, filterTitle);
        }
        // id still holds the value assigned immediately before the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

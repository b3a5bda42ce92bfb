/*
 * Binds a small message layout: a LinearLayout root holding a title, a description and a close
 * control, each exposed as a typed field. The layout is inflated from this module's resource
 * class, but bind looks up its three ids through the R class of another package, referenced by
 * full name. Those ids must therefore be the ones the inflated layout actually assigns. bind
 * throws a NullPointerException naming the first id it cannot find.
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

public final class ActivityCartCountryMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A plain TextView; nothing here attaches a click handler to it.
     */
    @NonNull
    public final TextView closeButton;

    @NonNull
    public final TextView description;

    @NonNull
    public final CustomTextView title;

    private ActivityCartCountryMessageBinding(@NonNull LinearLayout rootView,
            @NonNull TextView closeButton, @NonNull TextView description,
            @NonNull CustomTextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.description = description;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCartCountryMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCartCountryMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false, so the returned view is the layout's LinearLayout root, not the parent.
        View root = inflater.inflate(R.layout.activity_cart_country_message, parent, false);
        // A null parent with attachToParent set to true throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCartCountryMessageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // These ids come from a differently qualified R class. If the layout's views carry
            // other id values, findViewById returns null and bind throws, even though the views
            // exist.
            id = com.iherc.R.id.close_button;
            TextView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = com.iherc.R.id.description;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            // Checked last, so it is named only when close_button and description were both found.
            id = com.iherc.R.id.title;
            CustomTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new ActivityCartCountryMessageBinding((LinearLayout) rootView, closeButton,
                    description, title);
        }
        // getResources() comes from the root view, and the name is resolved from the id stored
        // just before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

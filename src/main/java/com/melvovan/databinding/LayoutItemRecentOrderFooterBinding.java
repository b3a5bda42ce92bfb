/*
 * Holds a typed reference to the single TextView inside a layout with a LinearLayout root. inflate
 * creates the layout, optionally attaches it, and calls bind, which throws when the TextView is
 * absent.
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

public final class LayoutItemRecentOrderFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Final and set once; never null, because bind refuses to build an instance without it.
     */
    @NonNull
    public final TextView tvOrderStatusDisplay;

    private LayoutItemRecentOrderFooterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvOrderStatusDisplay) {
        this.rootView = rootView;
        this.tvOrderStatusDisplay = tvOrderStatusDisplay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemRecentOrderFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: no layout params come from a ViewGroup and the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemRecentOrderFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The addView below is the only attach, and it needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.layout_item_recent_order_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemRecentOrderFooterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // With one lookup, tv_order_status_display is the only id this method can ever report.
        missingId: {
            id = com.iherc.R.id.tv_order_status_display;
            TextView tvOrderStatusDisplay = rootView.findViewById(id);
            if (tvOrderStatusDisplay == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new LayoutItemRecentOrderFooterBinding((LinearLayout) rootView,
                    tvOrderStatusDisplay);
        }
        // Builds the full resource name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

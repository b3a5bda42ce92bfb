/*
 * Holds typed references to one AppCompatImageButton and two AppCompatTextViews under a
 * ConstraintLayout root. inflate creates the layout without attaching it through the inflater,
 * optionally adds it to a parent, and then calls bind. bind checks the three children in turn and
 * throws on the first one missing, so a returned instance has all three fields set.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ItemViewTitleSubtitleButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public final fields, each set once in the constructor to the view bind found under the
     * matching id.
     */
    @NonNull
    public final AppCompatImageButton button;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private ItemViewTitleSubtitleButtonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton button,
            @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.button = button;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewTitleSubtitleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params for the root and no attach; the caller places getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewTitleSubtitleButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the addView below does the attaching, and
        // it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_view_title_subtitle_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewTitleSubtitleButtonBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Example: if button is found but subtitleView is not, id holds subtitleView's value at
        // the break, and titleView is never looked up.
        missingId: {
            id = com.iherc.R.id.button;
            AppCompatImageButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = com.iherc.R.id.subtitleView;
            AppCompatTextView subtitleView = rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }

            id = com.iherc.R.id.titleView;
            AppCompatTextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // Reached only after three non-null lookups; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ItemViewTitleSubtitleButtonBinding((ConstraintLayout) rootView, button,
                    subtitleView, titleView);
        }
        // The full resource name for the id that failed, built only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

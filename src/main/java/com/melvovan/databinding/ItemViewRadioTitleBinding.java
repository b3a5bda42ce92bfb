/*
 * Holds typed references to one AppCompatRadioButton and one AppCompatTextView under a
 * ConstraintLayout root. An instance is built by inflate, which creates the layout and passes it
 * to bind, or by bind on an existing tree. bind throws when either child is absent, so neither
 * field is ever null.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ItemViewRadioTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both public fields are final and set once from bind's results.
     */
    @NonNull
    public final AppCompatRadioButton radioButtonView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Private, so the only path to an instance is bind after both lookups succeed.
     */
    private ItemViewRadioTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatRadioButton radioButtonView, @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.radioButtonView = radioButtonView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewRadioTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewRadioTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching happens only through the addView below, which
        // throws NullPointerException when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_view_radio_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewRadioTitleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // The radio button is looked up first, so if both children are missing only its id is
        // reported, because the first break ends the search.
        missingId: {
            id = com.iherc.R.id.radioButtonView;
            AppCompatRadioButton radioButtonView = rootView.findViewById(id);
            if (radioButtonView == null) {
                break missingId;
            }

            id = com.iherc.R.id.titleView;
            AppCompatTextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new ItemViewRadioTitleBinding((ConstraintLayout) rootView, radioButtonView, titleView);
        }
        // Converts the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

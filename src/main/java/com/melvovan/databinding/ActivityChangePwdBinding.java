/*
 * Binds a password-change layout with a ScrollView root, exposing the new-password input and the
 * save control as fields. The inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and call bind. bind finds both ids or throws a
 * NullPointerException naming the first one missing.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditText;
import com.melvovan.customview.CustomTextView;

public final class ActivityChangePwdBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CustomFloatingEditText newPwd;

    /**
     * A CustomTextView used as the save control; the binding only holds the reference, and any
     * click handling must be set by the caller.
     */
    @NonNull
    public final CustomTextView saveBtn;

    private ActivityChangePwdBinding(@NonNull ScrollView rootView,
            @NonNull CustomFloatingEditText newPwd, @NonNull CustomTextView saveBtn) {
        this.rootView = rootView;
        this.newPwd = newPwd;
        this.saveBtn = saveBtn;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the ScrollView root is returned and can be cast in bind.
        View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
        // parent must be non-null when attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePwdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // If new_pwd and save_btn are both absent, the block is left here and only new_pwd is
            // reported.
            id = R.id.new_pwd;
            CustomFloatingEditText newPwd = rootView.findViewById(id);
            if (newPwd == null) {
                break missingId;
            }

            id = R.id.save_btn;
            CustomTextView saveBtn = rootView.findViewById(id);
            if (saveBtn == null) {
                break missingId;
            }

            // A root that is not a ScrollView throws a ClassCastException here after both lookups
            // succeed.
            return new ActivityChangePwdBinding((ScrollView) rootView, newPwd, saveBtn);
        }
        // Resolves the stored id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

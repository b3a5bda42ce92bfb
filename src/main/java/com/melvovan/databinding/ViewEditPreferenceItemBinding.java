/*
 * Binds a preference-item layout with a FrameLayout root containing an add button, an edit area
 * that is a ConstraintLayout, a custom text view for the content and two image views. bind looks
 * up the five children, stops at the first absent one and throws a NullPointerException carrying
 * its resource name. When all are present, it casts the root and passes every view to the private
 * constructor. Both inflate overloads end in bind.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class ViewEditPreferenceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ConstraintLayout btnEdit;

  @NonNull
  public final CustomTextView preferenceContent;

  @NonNull
  public final ImageView preferenceEdit;

  @NonNull
  public final ImageView preferenceIcon;

  private ViewEditPreferenceItemBinding(@NonNull FrameLayout rootView, @NonNull Button btnAdd,
      @NonNull ConstraintLayout btnEdit, @NonNull CustomTextView preferenceContent,
      @NonNull ImageView preferenceEdit, @NonNull ImageView preferenceIcon) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnEdit = btnEdit;
    this.preferenceContent = preferenceContent;
    this.preferenceEdit = preferenceEdit;
    this.preferenceIcon = preferenceIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditPreferenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditPreferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches afterwards, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_edit_preference_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditPreferenceItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = com.iherc.R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = com.iherc.R.id.btn_edit;
      // findViewById infers its return type from the assignment, so the view with this ID must be
      // a ConstraintLayout or a ClassCastException is thrown here.
      ConstraintLayout btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = com.iherc.R.id.preference_content;
      // preferenceContent must be a CustomTextView or a subclass of it; a plain text view with
      // this ID fails the cast, not the null check.
      CustomTextView preferenceContent = rootView.findViewById(id);
      if (preferenceContent == null) {
        break missingId;
      }

      id = com.iherc.R.id.preference_edit;
      ImageView preferenceEdit = rootView.findViewById(id);
      if (preferenceEdit == null) {
        break missingId;
      }

      id = com.iherc.R.id.preference_icon;
      ImageView preferenceIcon = rootView.findViewById(id);
      if (preferenceIcon == null) {
        break missingId;
      }

      return new ViewEditPreferenceItemBinding((FrameLayout) rootView, btnAdd, btnEdit,
          preferenceContent, preferenceEdit, preferenceIcon);
    }
    // If, say, the add button and edit area are found but the content view is not, id holds the
    // content view's ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps R.layout.view_text_title_button, a ConstraintLayout with an ImageView and a
 * CustomTextView, in an object holding final references to the root and both children. inflate
 * creates the tree and hands it to bind. bind finds expandIcon first and titlePreference second,
 * and builds the binding only when both exist; otherwise it throws, naming the missing id.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class ViewTextTitleButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final CustomTextView titlePreference;

  private ViewTextTitleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandIcon, @NonNull CustomTextView titlePreference) {
    this.rootView = rootView;
    this.expandIcon = expandIcon;
    this.titlePreference = titlePreference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextTitleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextTitleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent here only informs layout parameters. Because attachToRoot is false, the
    // inflater returns the new root, which bind then needs.
    View root = inflater.inflate(R.layout.view_text_title_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextTitleButtonBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.iherc.R.id.expand_icon;
      ImageView expandIcon = rootView.findViewById(id);
      if (expandIcon == null) {
        break missingId;
      }

      id = com.iherc.R.id.title_preference;
      // findViewById is generic, so the result is assigned as CustomTextView without a written
      // cast. If the view with this id is some other class, ClassCastException arises at this
      // assignment.
      CustomTextView titlePreference = rootView.findViewById(id);
      if (titlePreference == null) {
        break missingId;
      }

      return new ViewTextTitleButtonBinding((ConstraintLayout) rootView, expandIcon,
          titlePreference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

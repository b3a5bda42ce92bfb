/*
 * Wraps R.layout.view_text_toggle_button, a ConstraintLayout holding a title CustomTextView and a
 * SwitchAnimView, in an object with final references to them. inflate builds the tree and calls
 * bind, which looks up textTitle before toggleButton. bind either returns a complete binding or
 * throws, so no binding is created with a null child.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;
import com.melvovan.customview.SwitchAnimView;

public final class ViewTextToggleButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView textTitle;

  @NonNull
  public final SwitchAnimView toggleButton;

  private ViewTextToggleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView textTitle, @NonNull SwitchAnimView toggleButton) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the caller gets a detached root it can add later. With true, the
    // parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_text_toggle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextToggleButtonBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.iherc.R.id.text_title;
      CustomTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = com.iherc.R.id.toggle_button;
      SwitchAnimView toggleButton = rootView.findViewById(id);
      if (toggleButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found, so a missing
      // child is reported before a wrong root type is.
      return new ViewTextToggleButtonBinding((ConstraintLayout) rootView, textTitle, toggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

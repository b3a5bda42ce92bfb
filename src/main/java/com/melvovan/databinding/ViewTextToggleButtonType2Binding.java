/*
 * Wraps R.layout.view_text_toggle_button_type2, a ConstraintLayout with a Barrier, two
 * CustomTextViews and a SwitchAnimView, in an object holding final references to the root and
 * those four children. The inflate overloads create the tree and delegate to bind. bind resolves
 * barrierVertical, description, textTitle and toggleButtonType2 in that order and stops at the
 * first one missing. The Barrier is looked up like any other child, so a layout without it fails
 * binding even though it draws nothing itself.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;
import com.melvovan.customview.SwitchAnimView;

public final class ViewTextToggleButtonType2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierVertical;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final CustomTextView textTitle;

  @NonNull
  public final SwitchAnimView toggleButtonType2;

  private ViewTextToggleButtonType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierVertical, @NonNull CustomTextView description,
      @NonNull CustomTextView textTitle, @NonNull SwitchAnimView toggleButtonType2) {
    this.rootView = rootView;
    this.barrierVertical = barrierVertical;
    this.description = description;
    this.textTitle = textTitle;
    this.toggleButtonType2 = toggleButtonType2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextToggleButtonType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextToggleButtonType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only feeds layout parameters; attaching is done below by addView. The
    // returned binding's root is therefore the inflated view whether or not it is attached.
    View root = inflater.inflate(R.layout.view_text_toggle_button_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextToggleButtonType2Binding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier_vertical;
      Barrier barrierVertical = rootView.findViewById(id);
      if (barrierVertical == null) {
        break missingId;
      }

      id = com.iherc.R.id.description;
      CustomTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = com.iherc.R.id.text_title;
      CustomTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = com.iherc.R.id.toggle_button_type2;
      SwitchAnimView toggleButtonType2 = rootView.findViewById(id);
      if (toggleButtonType2 == null) {
        break missingId;
      }

      return new ViewTextToggleButtonType2Binding((ConstraintLayout) rootView, barrierVertical,
          description, textTitle, toggleButtonType2);
    }
    // Because id is updated before each lookup, it names whichever child was not found. For
    // example, it names the description view when the Barrier exists but description does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

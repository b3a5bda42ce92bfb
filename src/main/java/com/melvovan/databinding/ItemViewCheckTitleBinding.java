/*
 * Binds a layout whose ConstraintLayout root holds a single AppCompatCheckBox, exposed as
 * checkBoxView. inflate builds the layout and passes the root to bind, and bind either returns a
 * binding with the checkbox or throws, naming the missing id.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ItemViewCheckTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxView;

  private ItemViewCheckTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBoxView) {
    this.rootView = rootView;
    this.checkBoxView = checkBoxView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCheckTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCheckTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching. attachToParent alone decides whether addView runs,
    // and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_check_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCheckTitleBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the break can only leave id holding the checkbox id.
    missingId: {
      id = com.iherc.R.id.checkBoxView;
      AppCompatCheckBox checkBoxView = rootView.findViewById(id);
      if (checkBoxView == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemViewCheckTitleBinding((ConstraintLayout) rootView, checkBoxView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

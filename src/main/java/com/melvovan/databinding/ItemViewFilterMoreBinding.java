/*
 * Binds the filter more row, a ConstraintLayout root holding one AppCompatButton exposed as
 * moreButton. inflate builds the layout and passes the root to bind. bind returns the binding only
 * after finding the button, and otherwise throws with the button's resource name.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ItemViewFilterMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton moreButton;

  private ItemViewFilterMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton moreButton) {
    this.rootView = rootView;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFilterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. Any attaching is done only by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_filter_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFilterMoreBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is looked up, so a failed search always reports the more button's id.
    missingId: {
      id = com.iherc.R.id.moreButton;
      AppCompatButton moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and is not checked first.
      return new ItemViewFilterMoreBinding((ConstraintLayout) rootView, moreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

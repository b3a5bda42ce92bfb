/*
 * Binds a filter section header: a ConstraintLayout root holding a clear button and a title text,
 * exposed as clearButton and titleView. inflate builds the layout and passes its root to bind.
 * bind looks up the button first, then the title, and throws with the resource name of the first
 * view that is missing.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ItemViewFilterSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton clearButton;

  @NonNull
  public final AppCompatTextView titleView;

  private ItemViewFilterSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton clearButton, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFilterSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFilterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, which runs only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_filter_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFilterSectionBinding bind(@NonNull View rootView) {
    int id;
    // If the clear button is missing, the break leaves id at the button's id and the title is
    // never searched. If only the title is missing, id holds the title's id.
    missingId: {
      id = com.iherc.R.id.clearButton;
      AppCompatButton clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = com.iherc.R.id.titleView;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout.
      return new ItemViewFilterSectionBinding((ConstraintLayout) rootView, clearButton, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

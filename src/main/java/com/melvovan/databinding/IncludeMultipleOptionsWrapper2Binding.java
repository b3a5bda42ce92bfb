/*
 * Binds the include_multiple_options_wrapper_2 layout, whose LinearLayout root also serves as
 * multipleOptionsWrapper and contains the LinearLayout found as multipleOptionsList. bind makes
 * only one id lookup, so multipleOptionsList is the only id its exception can report.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class IncludeMultipleOptionsWrapper2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout multipleOptionsList;

  /**
   * Refers to the same view as rootView, so getRoot and this field return one object.
   */
  @NonNull
  public final LinearLayout multipleOptionsWrapper;

  private IncludeMultipleOptionsWrapper2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout multipleOptionsList,
      @NonNull LinearLayout multipleOptionsWrapper) {
    this.rootView = rootView;
    this.multipleOptionsList = multipleOptionsList;
    this.multipleOptionsWrapper = multipleOptionsWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMultipleOptionsWrapper2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMultipleOptionsWrapper2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and attaching happens through addView when
    // requested.
    View root = inflater.inflate(R.layout.include_multiple_options_wrapper_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMultipleOptionsWrapper2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.iherc.R.id.multipleOptionsList;
      LinearLayout multipleOptionsList = (LinearLayout) rootView.findViewById(id);
      if (multipleOptionsList == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so it needs no null check, but a root of another
      // type fails this cast with ClassCastException.
      LinearLayout multipleOptionsWrapper = (LinearLayout) rootView;

      return new IncludeMultipleOptionsWrapper2Binding((LinearLayout) rootView, multipleOptionsList,
          multipleOptionsWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

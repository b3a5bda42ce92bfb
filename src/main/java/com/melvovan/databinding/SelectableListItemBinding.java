/*
 * Binds a selectable list row layout to typed fields. inflate loads the layout and passes its root
 * to bind. bind requires a checkbox, a name text, a rating image and a row wrapper. Even the row
 * wrapper is found by ID rather than by casting the root. The first missing view is named in a
 * NullPointerException.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

/**
 * Caches four child views and the root; whether rowWrapper is the root or a descendant depends on
 * which view in the layout carries its ID.
 */
public final class SelectableListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final ImageView ratingImg;

  /**
   * Resolved by findViewById, which also checks the root itself, so the root may be the view that
   * carries this ID.
   */
  @NonNull
  public final LinearLayout rowWrapper;

  private SelectableListItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull CustomTextView name, @NonNull ImageView ratingImg,
      @NonNull LinearLayout rowWrapper) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.name = name;
    this.ratingImg = ratingImg;
    this.rowWrapper = rowWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach for the single-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.selectable_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // After a break, id names the lookup that returned null, so the throw below reports that view.
    missingId: {
      id = com.iherc.R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.name;
      CustomTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = com.iherc.R.id.rating_img;
      ImageView ratingImg = rootView.findViewById(id);
      if (ratingImg == null) {
        break missingId;
      }

      // The last check. Example: if only the wrapper ID is missing from the layout, the three
      // earlier views are found and the message names this ID.
      id = R.id.row_wrapper;
      LinearLayout rowWrapper = rootView.findViewById(id);
      if (rowWrapper == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds.
      return new SelectableListItemBinding((LinearLayout) rootView, checkbox, name, ratingImg,
          rowWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a filter switch row made of a SwitchCompat, a text view and the ConstraintLayout that
 * holds them. inflate builds the layout and passes its root to bind. bind looks up the switch and
 * the text by id and throws, naming the missing id, if either is absent. The container field is
 * not looked up at all, since it is taken from the root view itself.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ItemViewFilterSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat scItem;

  /**
   * Refers to the same object as rootView, so layout changes made through either field affect the
   * same view.
   */
  @NonNull
  public final ConstraintLayout switchContainer;

  @NonNull
  public final AppCompatTextView tvItem;

  private ItemViewFilterSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat scItem, @NonNull ConstraintLayout switchContainer,
      @NonNull AppCompatTextView tvItem) {
    this.rootView = rootView;
    this.scItem = scItem;
    this.switchContainer = switchContainer;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFilterSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFilterSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. attachToParent alone triggers addView, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_filter_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFilterSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.iherc.R.id.scItem;
      SwitchCompat scItem = rootView.findViewById(id);
      if (scItem == null) {
        break missingId;
      }

      // The root layout doubles as the switch container.
      ConstraintLayout switchContainer = (ConstraintLayout) rootView;

      // The container step has no lookup and cannot break, so a failure here always reports the
      // tvItem id, and a failure above always reports the scItem id.
      id = com.iherc.R.id.tvItem;
      AppCompatTextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as switchContainer. Both casts
      // are unchecked and require a ConstraintLayout root.
      return new ItemViewFilterSwitchBinding((ConstraintLayout) rootView, scItem, switchContainer,
          tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

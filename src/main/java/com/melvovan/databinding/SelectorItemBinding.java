/*
 * Binds a single selector option layout to typed fields. inflate loads the layout and passes its
 * root to bind. bind requires a radio button and a title text beneath the root. The root
 * RelativeLayout is exposed both as the root and as the selectorItem field. If a child is missing,
 * bind throws a NullPointerException naming the first one it could not find.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

/**
 * selectorItem and getRoot return the same RelativeLayout.
 */
public final class SelectorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final RelativeLayout selectorItem;

  @NonNull
  public final TextView selectorItemTitle;

  private SelectorItemBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton radioBtn,
      @NonNull RelativeLayout selectorItem, @NonNull TextView selectorItemTitle) {
    this.rootView = rootView;
    this.radioBtn = radioBtn;
    this.selectorItem = selectorItem;
    this.selectorItemTitle = selectorItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only through the explicit addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The radio button is checked before the title, so if both are absent the radio button's ID is
    // the one reported.
    missingId: {
      id = com.iherc.R.id.radio_btn;
      RadioButton radioBtn = rootView.findViewById(id);
      if (radioBtn == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a RelativeLayout throws
      // ClassCastException once the radio button is found.
      RelativeLayout selectorItem = (RelativeLayout) rootView;

      id = R.id.selector_item_title;
      TextView selectorItemTitle = rootView.findViewById(id);
      if (selectorItemTitle == null) {
        break missingId;
      }

      return new SelectorItemBinding((RelativeLayout) rootView, radioBtn, selectorItem,
          selectorItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message combines the fixed prefix with the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

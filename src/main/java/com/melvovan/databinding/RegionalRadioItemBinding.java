/*
 * Holds references to the check image and the two text views of the regional_radio_item layout.
 * inflate builds the tree and calls bind, which finds each view under a ConstraintLayout root or
 * throws a NullPointerException naming the first missing id.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class RegionalRadioItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ConstraintLayout, so a root of another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView regionalradioitemTextCode;

  @NonNull
  public final TextView regionalradioitemTextDisplayname;

  private RegionalRadioItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView regionalradioitemTextCode,
      @NonNull TextView regionalradioitemTextDisplayname) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.regionalradioitemTextCode = regionalradioitemTextCode;
    this.regionalradioitemTextDisplayname = regionalradioitemTextDisplayname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionalRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionalRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the item's own root. When attachToParent is true,
    // parent must be non-null, or the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.regional_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionalRadioItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // For example, if only regionalradioitem_text_displayname is missing, the first two lookups
    // succeed and the block is left with id set to that view's id.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.regionalradioitem_text_code;
      TextView regionalradioitemTextCode = rootView.findViewById(id);
      if (regionalradioitemTextCode == null) {
        break missingId;
      }

      id = R.id.regionalradioitem_text_displayname;
      TextView regionalradioitemTextDisplayname = rootView.findViewById(id);
      if (regionalradioitemTextDisplayname == null) {
        break missingId;
      }

      return new RegionalRadioItemBinding((ConstraintLayout) rootView, ivCheck,
          regionalradioitemTextCode, regionalradioitemTextDisplayname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

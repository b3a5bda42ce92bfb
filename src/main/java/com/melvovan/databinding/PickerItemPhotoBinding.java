/*
 * Binds the __picker_item_photo layout, rooted in a SquareItemLayout, to four children: a cover
 * view, the photo ImageView, a delete view and a selected-state ImageView. Either inflate overload
 * builds the tree and hands the root to bind. bind finds each child by ID and stops with a
 * NullPointerException naming the first one missing.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

import photopicker.widget.SquareItemLayout;

public final class PickerItemPhotoBinding implements ViewBinding {
  @NonNull
  private final SquareItemLayout rootView;

  /**
   * Typed only as View, so callers can use View methods on it without a cast but nothing more
   * specific.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Also a plain View; a more specific widget type needs a cast at the call site.
   */
  @NonNull
  public final View vDelete;

  @NonNull
  public final ImageView vSelected;

  private PickerItemPhotoBinding(@NonNull SquareItemLayout rootView, @NonNull View cover,
      @NonNull ImageView ivPhoto, @NonNull View vDelete, @NonNull ImageView vSelected) {
    this.rootView = rootView;
    this.cover = cover;
    this.ivPhoto = ivPhoto;
    this.vDelete = vDelete;
    this.vSelected = vSelected;
  }

  @Override
  @NonNull
  public SquareItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the item root comes back detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root for that container while still
    // returning the item root itself. With attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.__picker_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerItemPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run cover, iv_photo, v_delete, v_selected. The first null breaks out with id
    // still set to that view's ID, which the error path then names.
    missingId: {
      id = R.id.cover;
      View cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.v_delete;
      View vDelete = rootView.findViewById(id);
      if (vDelete == null) {
        break missingId;
      }

      id = R.id.v_selected;
      ImageView vSelected = rootView.findViewById(id);
      if (vSelected == null) {
        break missingId;
      }

      // bind accepts only a SquareItemLayout root; any other view type throws ClassCastException
      // at this cast.
      return new PickerItemPhotoBinding((SquareItemLayout) rootView, cover, ivPhoto, vDelete,
          vSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

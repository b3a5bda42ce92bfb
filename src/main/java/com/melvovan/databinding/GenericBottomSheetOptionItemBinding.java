/*
 * Binds the generic_bottom_sheet_option_item layout, a ConstraintLayout whose children are a
 * title, details text, an image and two plain View areas. inflate creates the tree and passes its
 * root to bind. bind looks the children up by id in a fixed order and throws a
 * NullPointerException naming the first one not found. The root also serves as
 * bottomSheetItemLayout, so that field and getRoot return the same object.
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

public final class GenericBottomSheetOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetItemDetails;

  @NonNull
  public final ImageView bottomSheetItemImage;

  /**
   * Identical to rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout bottomSheetItemLayout;

  @NonNull
  public final TextView bottomSheetItemTitle;

  /**
   * Typed only as View, so any widget with this id satisfies bind.
   */
  @NonNull
  public final View containerDetailsClickarea;

  @NonNull
  public final View containerItemClickarea;

  private GenericBottomSheetOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetItemDetails, @NonNull ImageView bottomSheetItemImage,
      @NonNull ConstraintLayout bottomSheetItemLayout, @NonNull TextView bottomSheetItemTitle,
      @NonNull View containerDetailsClickarea, @NonNull View containerItemClickarea) {
    this.rootView = rootView;
    this.bottomSheetItemDetails = bottomSheetItemDetails;
    this.bottomSheetItemImage = bottomSheetItemImage;
    this.bottomSheetItemLayout = bottomSheetItemLayout;
    this.bottomSheetItemTitle = bottomSheetItemTitle;
    this.containerDetailsClickarea = containerDetailsClickarea;
    this.containerItemClickarea = containerItemClickarea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericBottomSheetOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent set to
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericBottomSheetOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. The next step adds root to parent only when asked, and
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.generic_bottom_sheet_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericBottomSheetOptionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the throw below can report which view failed. The
    // title is checked after the root cast, and then the two click areas.
    missingId: {
      id = com.iherc.R.id.bottom_sheet_item_details;
      TextView bottomSheetItemDetails = (TextView) rootView.findViewById(id);
      if (bottomSheetItemDetails == null) {
        break missingId;
      }

      id = com.iherc.R.id.bottom_sheet_item_image;
      ImageView bottomSheetItemImage = (ImageView) rootView.findViewById(id);
      if (bottomSheetItemImage == null) {
        break missingId;
      }

      ConstraintLayout bottomSheetItemLayout = (ConstraintLayout) rootView;

      id = com.iherc.R.id.bottom_sheet_item_title;
      TextView bottomSheetItemTitle = (TextView) rootView.findViewById(id);
      if (bottomSheetItemTitle == null) {
        break missingId;
      }

      id = com.iherc.R.id.container_details_clickarea;
      // No cast is needed because findViewById already returns a View; only null is rejected.
      View containerDetailsClickarea = rootView.findViewById(id);
      if (containerDetailsClickarea == null) {
        break missingId;
      }

      id = com.iherc.R.id.container_item_clickarea;
      View containerItemClickarea = rootView.findViewById(id);
      if (containerItemClickarea == null) {
        break missingId;
      }

      return new GenericBottomSheetOptionItemBinding((ConstraintLayout) rootView,
          bottomSheetItemDetails, bottomSheetItemImage, bottomSheetItemLayout, bottomSheetItemTitle,
          containerDetailsClickarea, containerItemClickarea);
    }
    // Turns the stored numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

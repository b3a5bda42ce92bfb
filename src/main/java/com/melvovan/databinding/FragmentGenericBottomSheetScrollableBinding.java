/*
 * Gives typed access to the fragment_generic_bottom_sheet_scrollable layout: its ConstraintLayout
 * root, an arrow image, a RecyclerView and a Space. inflate inflates the layout and hands the root
 * to bind, which looks up the three children by id in order. It either builds the object or throws
 * a NullPointerException naming the first child it could not find.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentGenericBottomSheetScrollableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomSheetDownArrowImage;

  /**
   * Only the view reference is held; nothing in this class sets an adapter or layout manager on
   * the list.
   */
  @NonNull
  public final RecyclerView bottomSheetOptionList;

  @NonNull
  public final Space space;

  private FragmentGenericBottomSheetScrollableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSheetDownArrowImage,
      @NonNull RecyclerView bottomSheetOptionList, @NonNull Space space) {
    this.rootView = rootView;
    this.bottomSheetDownArrowImage = bottomSheetDownArrowImage;
    this.bottomSheetOptionList = bottomSheetOptionList;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericBottomSheetScrollableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it, and the
   * attach happens before bind checks the children.
   */
  @NonNull
  public static FragmentGenericBottomSheetScrollableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_generic_bottom_sheet_scrollable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericBottomSheetScrollableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first two ids come from another package's R class while space uses the imported R; the
      // layout must contain views carrying these exact id values.
      id = com.iherc.R.id.bottom_sheet_down_arrow_image;
      ImageView bottomSheetDownArrowImage = rootView.findViewById(id);
      if (bottomSheetDownArrowImage == null) {
        break missingId;
      }

      id = com.iherc.R.id.bottom_sheet_option_list;
      RecyclerView bottomSheetOptionList = rootView.findViewById(id);
      if (bottomSheetOptionList == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups succeed, so a root of another
      // type gives ClassCastException instead of the missing-view message.
      return new FragmentGenericBottomSheetScrollableBinding((ConstraintLayout) rootView,
          bottomSheetDownArrowImage, bottomSheetOptionList, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the gridview_category_item layout, a LinearLayout root with one image child and one text
 * child, to typed references. inflate creates the tree and passes its root to bind. bind finds
 * both children by id and throws a NullPointerException naming the first one missing.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class GridviewCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gridviewItemImageview;

  @NonNull
  public final TextView gridviewItemTextview;

  /**
   * Private; only bind constructs it, after both lookups succeed.
   */
  private GridviewCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gridviewItemImageview, @NonNull TextView gridviewItemTextview) {
    this.rootView = rootView;
    this.gridviewItemImageview = gridviewItemImageview;
    this.gridviewItemTextview = gridviewItemTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and with no parent to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is applied by the addView below, not by the inflater, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.gridview_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // If the image is missing, the text view is never looked up and id names the image in the
    // exception.
    missingId: {
      id = com.iherc.R.id.gridview_item_imageview;
      ImageView gridviewItemImageview = (ImageView) rootView.findViewById(id);
      if (gridviewItemImageview == null) {
        break missingId;
      }

      id = com.iherc.R.id.gridview_item_textview;
      TextView gridviewItemTextview = (TextView) rootView.findViewById(id);
      if (gridviewItemTextview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups.
      return new GridviewCategoryItemBinding((LinearLayout) rootView, gridviewItemImageview,
          gridviewItemTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

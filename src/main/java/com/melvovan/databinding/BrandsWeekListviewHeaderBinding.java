/*
 * Wraps the brands_week_listview_header layout, a LinearLayout that holds an
 * ExpandableHeightGridView and a CustomTextView, in a binding whose two fields bind finds once.
 * Both inflate overloads end in bind. bind throws if either id is absent, so it never produces a
 * partly filled binding.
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
import com.melvovan.customview.CustomTextView;
import com.melvovan.customview.ExpandableHeightGridView;

public final class BrandsWeekListviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableHeightGridView brandsWeekGridGridview;

  @NonNull
  public final CustomTextView brandsWeekMessageTextview;

  private BrandsWeekListviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableHeightGridView brandsWeekGridGridview,
      @NonNull CustomTextView brandsWeekMessageTextview) {
    this.rootView = rootView;
    this.brandsWeekGridGridview = brandsWeekGridGridview;
    this.brandsWeekMessageTextview = brandsWeekMessageTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandsWeekListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandsWeekListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the header root, which bind casts to
    // LinearLayout; parent only shapes its layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.brands_week_listview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandsWeekListviewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The grid is checked first, so if both views are missing, the error names
    // brands_week_grid_gridview and never reaches the text view.
    missingId: {
      id = R.id.brands_week_grid_gridview;
      ExpandableHeightGridView brandsWeekGridGridview = rootView.findViewById(id);
      if (brandsWeekGridGridview == null) {
        break missingId;
      }

      id = R.id.brands_week_message_textview;
      CustomTextView brandsWeekMessageTextview = rootView.findViewById(id);
      if (brandsWeekMessageTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new BrandsWeekListviewHeaderBinding((LinearLayout) rootView, brandsWeekGridGridview,
          brandsWeekMessageTextview);
    }
    // Converts the id left in place by the break into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_filter_my_reviews layout: inflate() builds the tree, and bind() checks four
 * required children under a LinearLayout root before creating the object. They are
 * appbar_viewpager, apply_filters_btn, reset_btn and sliding_tabs, looked up in that order. The
 * first one missing is named in a NullPointerException. getRoot() returns the LinearLayout.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.melvovan.R;
import com.melvovan.customview.CustomViewPager;

public final class ActivityFilterMyReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager appbarViewpager;

  @NonNull
  public final TextView applyFiltersBtn;

  @NonNull
  public final TextView resetBtn;

  /**
   * A Material TabLayout, so the sliding_tabs element must be that class or a subclass of it, or
   * the assignment in bind() throws a ClassCastException.
   */
  @NonNull
  public final TabLayout slidingTabs;

  private ActivityFilterMyReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager appbarViewpager, @NonNull TextView applyFiltersBtn,
      @NonNull TextView resetBtn, @NonNull TabLayout slidingTabs) {
    this.rootView = rootView;
    this.appbarViewpager = appbarViewpager;
    this.applyFiltersBtn = applyFiltersBtn;
    this.resetBtn = resetBtn;
    this.slidingTabs = slidingTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterMyReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterMyReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's own root. When
    // attachToParent is true, a non-null parent is then required for the addView call.
    View root = inflater.inflate(R.layout.activity_filter_my_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LinearLayout and which contains all four
   * ids. Lookups cover the root and its descendants.
   */
  @NonNull
  public static ActivityFilterMyReviewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar_viewpager;
      CustomViewPager appbarViewpager = rootView.findViewById(id);
      if (appbarViewpager == null) {
        break missingId;
      }

      id = R.id.apply_filters_btn;
      TextView applyFiltersBtn = rootView.findViewById(id);
      if (applyFiltersBtn == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      TextView resetBtn = rootView.findViewById(id);
      if (resetBtn == null) {
        break missingId;
      }

      // If reset_btn were absent, the block would already have exited, so at most one failing id
      // is ever recorded.
      id = R.id.sliding_tabs;
      TabLayout slidingTabs = rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }

      // applyFiltersBtn and resetBtn are both TextView parameters next to each other, so swapping
      // them here or in the constructor would compile but bind each field to the other view.
      return new ActivityFilterMyReviewsBinding((LinearLayout) rootView, appbarViewpager,
          applyFiltersBtn, resetBtn, slidingTabs);
    }
    // getResourceName converts the failing id into its package:type/entry name for the exception
    // message, or throws Resources.NotFoundException if these resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

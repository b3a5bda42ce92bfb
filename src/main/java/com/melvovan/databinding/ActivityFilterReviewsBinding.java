/*
 * Binds the views of the activity_filter_reviews layout to typed fields. Callers get an instance
 * from either inflate overload, which inflates the layout and passes the root to bind. Callers can
 * also call bind directly on a view inflated elsewhere. bind looks up each required child by id in
 * a fixed order and builds the binding only when every lookup succeeds, so each public field is
 * non-null. A missing child ends binding with a NullPointerException naming the first id not
 * found.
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

public final class ActivityFilterReviewsBinding implements ViewBinding {
  /**
   * Returned by getRoot. The public root field refers to the same object, because bind casts
   * rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager appbarViewpager;

  @NonNull
  public final TextView applyFiltersBtn;

  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView saveSearchBtn;

  @NonNull
  public final LinearLayout savedSearchBtn;

  @NonNull
  public final TabLayout slidingTabs;

  /**
   * Private so that instances come only from bind, after every view has been checked.
   */
  private ActivityFilterReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager appbarViewpager, @NonNull TextView applyFiltersBtn,
      @NonNull TextView resetBtn, @NonNull LinearLayout root, @NonNull TextView saveSearchBtn,
      @NonNull LinearLayout savedSearchBtn, @NonNull TabLayout slidingTabs) {
    this.rootView = rootView;
    this.appbarViewpager = appbarViewpager;
    this.applyFiltersBtn = applyFiltersBtn;
    this.resetBtn = resetBtn;
    this.root = root;
    this.saveSearchBtn = saveSearchBtn;
    this.savedSearchBtn = savedSearchBtn;
    this.slidingTabs = slidingTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params from the
    // parent, and attaching is done separately below. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_filter_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterReviewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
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

      // The root view itself serves as this field, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.saveSearch_btn;
      TextView saveSearchBtn = rootView.findViewById(id);
      if (saveSearchBtn == null) {
        break missingId;
      }

      id = R.id.saved_search_btn;
      LinearLayout savedSearchBtn = rootView.findViewById(id);
      if (savedSearchBtn == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }

      return new ActivityFilterReviewsBinding((LinearLayout) rootView, appbarViewpager,
          applyFiltersBtn, resetBtn, root, saveSearchBtn, savedSearchBtn, slidingTabs);
    }
    // Lookups run in order, so only the first missing id is reported. If both reset_btn and
    // sliding_tabs were absent, the message names reset_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the sort-and-filter layout, exposing its root LinearLayout and seven further fields. These
 * are a custom view pager, a tab layout, apply, reset and save-search buttons, a saved-search
 * LinearLayout and a result text. The eighth field, root, is the root view again rather than a
 * child found by id. bind checks the six id-based children one by one. It throws a
 * NullPointerException naming the first absent one, so every field of a returned binding is
 * non-null.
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
import com.melvovan.customview.CustomTextView;
import com.melvovan.customview.CustomViewPager;

public final class ActivitySortFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomViewPager appbarViewpager;

  @NonNull
  public final TextView applyFiltersBtn;

  @NonNull
  public final CustomTextView resetBtn;

  @NonNull
  public final CustomTextView resultText;

  /**
   * Holds the same object as rootView, assigned in bind by a cast instead of a lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView saveSearchBtn;

  @NonNull
  public final LinearLayout savedSearchBtn;

  @NonNull
  public final TabLayout slidingTabs;

  private ActivitySortFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomViewPager appbarViewpager, @NonNull TextView applyFiltersBtn,
      @NonNull CustomTextView resetBtn, @NonNull CustomTextView resultText,
      @NonNull LinearLayout root, @NonNull TextView saveSearchBtn,
      @NonNull LinearLayout savedSearchBtn, @NonNull TabLayout slidingTabs) {
    this.rootView = rootView;
    this.appbarViewpager = appbarViewpager;
    this.applyFiltersBtn = applyFiltersBtn;
    this.resetBtn = resetBtn;
    this.resultText = resultText;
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
  public static ActivitySortFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so that bind receives the layout's own root. Adding to the
    // parent afterwards requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortFilterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Lookup order is appbar_viewpager, apply_filters_btn, reset_btn, result_text, saveSearch_btn,
    // saved_search_btn, sliding_tabs. The missing-view message always names the earliest absent id
    // in this order.
    missingId: {
      id = R.id.appbar_viewpager;
      CustomViewPager appbarViewpager = (CustomViewPager) rootView.findViewById(id);
      if (appbarViewpager == null) {
        break missingId;
      }

      id = R.id.apply_filters_btn;
      TextView applyFiltersBtn = (TextView) rootView.findViewById(id);
      if (applyFiltersBtn == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      CustomTextView resetBtn = (CustomTextView) rootView.findViewById(id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.result_text;
      CustomTextView resultText = (CustomTextView) rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      // This step cannot fail with a missing id because no lookup is made. A root that is not a
      // LinearLayout throws ClassCastException here, before the last three lookups run.
      LinearLayout root = (LinearLayout) rootView;

      // saveSearch_btn and saved_search_btn are different ids. The first is read as a TextView and
      // the second as a LinearLayout, and a view of another type fails the cast.
      id = R.id.saveSearch_btn;
      TextView saveSearchBtn = (TextView) rootView.findViewById(id);
      if (saveSearchBtn == null) {
        break missingId;
      }

      id = R.id.saved_search_btn;
      LinearLayout savedSearchBtn = (LinearLayout) rootView.findViewById(id);
      if (savedSearchBtn == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = (TabLayout) rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so rootView and root end up referring
      // to the same view.
      return new ActivitySortFilterBinding((LinearLayout) rootView, appbarViewpager, applyFiltersBtn,
          resetBtn, resultText, root, saveSearchBtn, savedSearchBtn, slidingTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

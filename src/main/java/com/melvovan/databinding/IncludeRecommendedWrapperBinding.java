/*
 * Gives typed access to the views of a layout whose root is a LinearLayout holding a more button,
 * a CustomRecyclerView, a title TextView and two included separators. inflate loads the layout and
 * passes its root to bind. bind can also be called directly on a view tree that already exists. It
 * finds each required child by id and wraps the two separator views in their own
 * SeparatorHGray10Binding objects. It then passes everything to the private constructor, so a
 * returned instance has every field set. The root is stored twice: as rootView, which getRoot
 * returns, and as homepageRecommendationsWrapper.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomRecyclerView;

public final class IncludeRecommendedWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button homepageMoreButtonTextview;

  @NonNull
  public final CustomRecyclerView homepageRecommendationsRecyclerview;

  @NonNull
  public final TextView homepageRecommendationsTitleTextview;

  /**
   * Same object as the root returned by getRoot, because bind casts the root view itself instead
   * of searching for a child.
   */
  @NonNull
  public final LinearLayout homepageRecommendationsWrapper;

  /**
   * Nested binding for an included separator; reach that layout's views through this object, since
   * they are not fields here.
   */
  @NonNull
  public final SeparatorHGray10Binding recommendationDivider;

  @NonNull
  public final SeparatorHGray10Binding recommendationDivider2;

  private IncludeRecommendedWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull Button homepageMoreButtonTextview,
      @NonNull CustomRecyclerView homepageRecommendationsRecyclerview,
      @NonNull TextView homepageRecommendationsTitleTextview,
      @NonNull LinearLayout homepageRecommendationsWrapper,
      @NonNull SeparatorHGray10Binding recommendationDivider,
      @NonNull SeparatorHGray10Binding recommendationDivider2) {
    this.rootView = rootView;
    this.homepageMoreButtonTextview = homepageMoreButtonTextview;
    this.homepageRecommendationsRecyclerview = homepageRecommendationsRecyclerview;
    this.homepageRecommendationsTitleTextview = homepageRecommendationsTitleTextview;
    this.homepageRecommendationsWrapper = homepageRecommendationsWrapper;
    this.recommendationDivider = recommendationDivider;
    this.recommendationDivider2 = recommendationDivider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRecommendedWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the new root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRecommendedWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can use the parent's layout
    // params for the root without adding it; adding happens separately below, and the binding is
    // built either way.
    View root = inflater.inflate(R.layout.include_recommended_wrapper, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRecommendedWrapperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.homepage_more_button_textview;
      Button homepageMoreButtonTextview = rootView.findViewById(id);
      if (homepageMoreButtonTextview == null) {
        break missingId;
      }

      id = R.id.homepage_recommendations_recyclerview;
      CustomRecyclerView homepageRecommendationsRecyclerview = rootView.findViewById(id);
      if (homepageRecommendationsRecyclerview == null) {
        break missingId;
      }

      id = R.id.homepage_recommendations_title_textview;
      TextView homepageRecommendationsTitleTextview = rootView.findViewById(id);
      if (homepageRecommendationsTitleTextview == null) {
        break missingId;
      }

      // The root doubles as the wrapper; this cast throws ClassCastException if the layout's root
      // is not a LinearLayout.
      LinearLayout homepageRecommendationsWrapper = (LinearLayout) rootView;

      id = R.id.recommendation_divider;
      View recommendationDivider = rootView.findViewById(id);
      if (recommendationDivider == null) {
        break missingId;
      }
      // Binding the included view can itself throw if the separator layout lacks its own required
      // views.
      SeparatorHGray10Binding binding_recommendationDivider = SeparatorHGray10Binding.bind(recommendationDivider);

      id = R.id.recommendation_divider_2;
      View recommendationDivider2 = rootView.findViewById(id);
      if (recommendationDivider2 == null) {
        break missingId;
      }
      SeparatorHGray10Binding binding_recommendationDivider2 = SeparatorHGray10Binding.bind(recommendationDivider2);

      return new IncludeRecommendedWrapperBinding((LinearLayout) rootView, homepageMoreButtonTextview,
          homepageRecommendationsRecyclerview, homepageRecommendationsTitleTextview,
          homepageRecommendationsWrapper, binding_recommendationDivider, binding_recommendationDivider2);
    }
    // id still holds the value set just before the failed lookup, so the message names that view;
    // for example, if the recycler view is absent, id was last set to
    // homepage_recommendations_recyclerview, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

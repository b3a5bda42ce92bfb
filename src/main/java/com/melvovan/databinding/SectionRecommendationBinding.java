/*
 * Binds the recommendation section layout to typed fields. inflate loads the layout and passes its
 * root to bind. bind treats that root as the wrapper, then requires a recycler and a title text
 * beneath it. If either is missing, bind throws a NullPointerException naming the view it could
 * not find. Unlike its sibling section bindings, this one casts the root before any child lookup.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomRecyclerView;
import com.mobile.app.business.catalog.newhome.sections.recommendation.RecommendationView;

/**
 * Caches the root and two child views; the wrapper field and getRoot return the same
 * RecommendationView object.
 */
public final class SectionRecommendationBinding implements ViewBinding {
  @NonNull
  private final RecommendationView rootView;

  @NonNull
  public final RecommendationView homepageRecommendationsWrapper;

  @NonNull
  public final CustomRecyclerView homepageRecommendedRecyclerview;

  @NonNull
  public final TextView homepageRecommendedTitleText;

  private SectionRecommendationBinding(@NonNull RecommendationView rootView,
      @NonNull RecommendationView homepageRecommendationsWrapper,
      @NonNull CustomRecyclerView homepageRecommendedRecyclerview,
      @NonNull TextView homepageRecommendedTitleText) {
    this.rootView = rootView;
    this.homepageRecommendationsWrapper = homepageRecommendationsWrapper;
    this.homepageRecommendedRecyclerview = homepageRecommendedRecyclerview;
    this.homepageRecommendedTitleText = homepageRecommendedTitleText;
  }

  @Override
  @NonNull
  public RecommendationView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only shapes the layout params; the attach
    // happens in the next step, and only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.section_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionRecommendationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each null lookup breaks here with id set to the view that was missing, and control falls
    // through to the throw below.
    missingId: {
      // The cast comes first, so a layout whose root is not a RecommendationView fails with
      // ClassCastException before any missing-child check.
      RecommendationView homepageRecommendationsWrapper = (RecommendationView) rootView;

      id = com.iherc.R.id.homepage_recommended_recyclerview;
      CustomRecyclerView homepageRecommendedRecyclerview = rootView.findViewById(id);
      if (homepageRecommendedRecyclerview == null) {
        break missingId;
      }

      id = R.id.homepage_recommended_title_text;
      TextView homepageRecommendedTitleText = rootView.findViewById(id);
      if (homepageRecommendedTitleText == null) {
        break missingId;
      }

      return new SectionRecommendationBinding((RecommendationView) rootView,
          homepageRecommendationsWrapper, homepageRecommendedRecyclerview,
          homepageRecommendedTitleText);
    }
    // Example: the recycler exists but the title does not, so id holds the title ID and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

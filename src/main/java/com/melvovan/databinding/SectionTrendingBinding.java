/*
 * Binds the trending section layout to typed fields. inflate loads the layout and hands its root
 * to bind. bind requires, in order, a recycler, a tips image, a title text and an area switcher.
 * The root is cast and stored as the wrapper. Whichever required child is missing first in that
 * order is the one named in the NullPointerException. Callers reach the section's views only
 * through the fields of a fully built instance.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomRecyclerView;
import com.mobile.app.business.catalog.newhome.sections.trending.TrendingView;
import com.mobile.app.business.catalog.newhome.view.AreaSwitcher;

/**
 * Built only by bind, so every field is non-null once an instance exists.
 */
public final class SectionTrendingBinding implements ViewBinding {
  @NonNull
  private final TrendingView rootView;

  @NonNull
  public final CustomRecyclerView homepageTrendingRecyclerview;

  /**
   * An AppCompatImageView found by ID; the layout must declare that exact class or a subclass, or
   * the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView homepageTrendingTips;

  @NonNull
  public final TextView homepageTrendingTitleText;

  @NonNull
  public final TrendingView homepageTrendingWrapper;

  /**
   * Typed as AreaSwitcher, so the view with this ID must be an AreaSwitcher or a subclass, for the
   * same reason.
   */
  @NonNull
  public final AreaSwitcher trendingLocaleSwitcher;

  private SectionTrendingBinding(@NonNull TrendingView rootView,
      @NonNull CustomRecyclerView homepageTrendingRecyclerview,
      @NonNull AppCompatImageView homepageTrendingTips,
      @NonNull TextView homepageTrendingTitleText,
      @NonNull TrendingView homepageTrendingWrapper, @NonNull AreaSwitcher trendingLocaleSwitcher) {
    this.rootView = rootView;
    this.homepageTrendingRecyclerview = homepageTrendingRecyclerview;
    this.homepageTrendingTips = homepageTrendingTips;
    this.homepageTrendingTitleText = homepageTrendingTitleText;
    this.homepageTrendingWrapper = homepageTrendingWrapper;
    this.trendingLocaleSwitcher = trendingLocaleSwitcher;
  }

  @Override
  @NonNull
  public TrendingView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred: the inflater gets the parent for layout params only, and addView below
    // runs only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.section_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTrendingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in a fixed order and stop at the first null. Example: if both the tips image and
    // the switcher are absent, the tips ID is reported, because it is checked first.
    missingId: {
      id = com.iherc.R.id.homepage_trending_recyclerview;
      CustomRecyclerView homepageTrendingRecyclerview = rootView.findViewById(id);
      if (homepageTrendingRecyclerview == null) {
        break missingId;
      }

      id = com.iherc.R.id.homepage_trending_tips;
      AppCompatImageView homepageTrendingTips = rootView.findViewById(id);
      if (homepageTrendingTips == null) {
        break missingId;
      }

      id = R.id.homepage_trending_title_text;
      TextView homepageTrendingTitleText = rootView.findViewById(id);
      if (homepageTrendingTitleText == null) {
        break missingId;
      }

      // Casting the root here means a wrong root type surfaces only after the first three children
      // have been found.
      TrendingView homepageTrendingWrapper = (TrendingView) rootView;

      id = com.iherc.R.id.trending_locale_switcher;
      AreaSwitcher trendingLocaleSwitcher = rootView.findViewById(id);
      if (trendingLocaleSwitcher == null) {
        break missingId;
      }

      return new SectionTrendingBinding((TrendingView) rootView, homepageTrendingRecyclerview,
          homepageTrendingTips, homepageTrendingTitleText, homepageTrendingWrapper,
          trendingLocaleSwitcher);
    }
    // Uses the resources of the view being bound to turn the failing ID into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

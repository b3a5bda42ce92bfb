/*
 * Binds the recently viewed section layout to typed view fields. inflate loads the layout,
 * attaches it to a parent if asked, and hands the root to bind. bind looks up the recycler, the
 * title text and the included divider, and fails fast with the resource name of the first one it
 * cannot find. The layout's root view also serves as the wrapper field, so that root must be a
 * RecentlyViewedView. The divider is exposed through its own nested binding rather than as a raw
 * view.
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
import com.mobile.app.business.catalog.newhome.sections.recentlyviewed.RecentlyViewedView;

/**
 * Holds the views that bind resolves once; every field is final, so each instance stays tied to
 * the single view tree it was built from.
 */
public final class SectionRecentlyViewedBinding implements ViewBinding {
  @NonNull
  private final RecentlyViewedView rootView;

  @NonNull
  public final CustomRecyclerView homepageRecentlyviewedRecyclerview;

  @NonNull
  public final TextView homepageRecentlyviewedTitleTextview;

  @NonNull
  public final RecentlyViewedView homepageRecentlyviewedWrapper;

  /**
   * Nested binding for the included separator, so callers reach the separator's own views through
   * it instead of searching again.
   */
  @NonNull
  public final SeparatorHGray10Binding recentlyviewedDivider;

  private SectionRecentlyViewedBinding(@NonNull RecentlyViewedView rootView,
      @NonNull CustomRecyclerView homepageRecentlyviewedRecyclerview,
      @NonNull TextView homepageRecentlyviewedTitleTextview,
      @NonNull RecentlyViewedView homepageRecentlyviewedWrapper,
      @NonNull SeparatorHGray10Binding recentlyviewedDivider) {
    this.rootView = rootView;
    this.homepageRecentlyviewedRecyclerview = homepageRecentlyviewedRecyclerview;
    this.homepageRecentlyviewedTitleTextview = homepageRecentlyviewedTitleTextview;
    this.homepageRecentlyviewedWrapper = homepageRecentlyviewedWrapper;
    this.recentlyviewedDivider = recentlyviewedDivider;
  }

  @Override
  @NonNull
  public RecentlyViewedView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and its XML layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands parent to the inflater but always passes false for attaching, so the parent can supply
    // layout params while attaching is done separately below; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.section_recently_viewed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionRecentlyViewedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried, so the
    // code after the block reports exactly that view; a full pass returns from inside and never
    // reaches the throw.
    missingId: {
      id = com.iherc.R.id.homepage_recentlyviewed_recyclerview;
      CustomRecyclerView homepageRecentlyviewedRecyclerview = rootView.findViewById(id);
      if (homepageRecentlyviewedRecyclerview == null) {
        break missingId;
      }

      id = R.id.homepage_recentlyviewed_title_textview;
      TextView homepageRecentlyviewedTitleTextview = rootView.findViewById(id);
      if (homepageRecentlyviewedTitleTextview == null) {
        break missingId;
      }

      // The wrapper is the root itself, not a child lookup; if the layout's root is another type,
      // this cast throws ClassCastException before the divider is checked.
      RecentlyViewedView homepageRecentlyviewedWrapper = (RecentlyViewedView) rootView;

      id = R.id.recentlyviewed_divider;
      View recentlyviewedDivider = rootView.findViewById(id);
      if (recentlyviewedDivider == null) {
        break missingId;
      }
      // The divider view found above is wrapped in its own binding before it is stored.
      SeparatorHGray10Binding binding_recentlyviewedDivider = SeparatorHGray10Binding.bind(recentlyviewedDivider);

      return new SectionRecentlyViewedBinding((RecentlyViewedView) rootView,
          homepageRecentlyviewedRecyclerview, homepageRecentlyviewedTitleTextview,
          homepageRecentlyviewedWrapper, binding_recentlyviewedDivider);
    }
    // Example: the recycler is found but the title is not, so id still holds the title's ID, and
    // the message ends with that view's full package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

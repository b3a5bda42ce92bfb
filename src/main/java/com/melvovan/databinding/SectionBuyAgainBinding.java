/*
 * Binds the section_buy_again layout, whose root is a custom buy-again section view holding a
 * product list and a title. Both inflate overloads send the inflated tree to bind. bind looks up
 * the two children, reuses the root as a wrapper field, and throws naming the first missing id.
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
import com.mobile.app.business.catalog.newhome.sections.buyagain.BuyAgainView;

public final class SectionBuyAgainBinding implements ViewBinding {
  @NonNull
  private final BuyAgainView rootView;

  @NonNull
  public final CustomRecyclerView homepageBuyagainRecyclerview;

  /**
   * The same instance as rootView, reached under a second name.
   */
  @NonNull
  public final BuyAgainView homepageRecommendationsWrapper;

  @NonNull
  public final TextView homepageRecommendedTitleText;

  /**
   * Called only by bind, with the wrapper and rootView as one object.
   */
  private SectionBuyAgainBinding(@NonNull BuyAgainView rootView,
      @NonNull CustomRecyclerView homepageBuyagainRecyclerview,
      @NonNull BuyAgainView homepageRecommendationsWrapper,
      @NonNull TextView homepageRecommendedTitleText) {
    this.rootView = rootView;
    this.homepageBuyagainRecyclerview = homepageBuyagainRecyclerview;
    this.homepageRecommendationsWrapper = homepageRecommendationsWrapper;
    this.homepageRecommendedTitleText = homepageRecommendedTitleText;
  }

  @Override
  @NonNull
  public BuyAgainView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBuyAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionBuyAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the explicit branch below alone adds the view; that branch needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.section_buy_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionBuyAgainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // The list is checked before the title, so if both are missing only the list id is reported.
    missingId: {
      id = com.iherc.R.id.homepage_buyagain_recyclerview;
      CustomRecyclerView homepageBuyagainRecyclerview = rootView.findViewById(id);
      if (homepageBuyagainRecyclerview == null) {
        break missingId;
      }

      // The cast is the only check here; a root that is not a BuyAgainView throws
      // ClassCastException, not the missing-view error.
      BuyAgainView homepageRecommendationsWrapper = (BuyAgainView) rootView;

      // This id is read from a different R class than the list's id.
      id = R.id.homepage_recommended_title_text;
      TextView homepageRecommendedTitleText = rootView.findViewById(id);
      if (homepageRecommendedTitleText == null) {
        break missingId;
      }

      return new SectionBuyAgainBinding((BuyAgainView) rootView, homepageBuyagainRecyclerview,
          homepageRecommendationsWrapper, homepageRecommendedTitleText);
    }
    // id holds the failing lookup's id when control arrives here through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the super deals section layout to typed fields. inflate loads the layout and passes the
 * root to bind. bind looks up a recycler, a title text and a RelativeLayout that acts as a "more"
 * row. The root is kept both as the root and as the wrapper field. The first child that cannot be
 * found is named in a NullPointerException, so a layout change that drops or renames one of these
 * IDs fails at bind time rather than later.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomRecyclerView;
import com.mobile.app.business.catalog.newhome.sections.superdeal.SuperDealView;

/**
 * Immutable holder for one inflated super deals section; the wrapper field and getRoot refer to
 * the same SuperDealView.
 */
public final class SectionSuperdealsBinding implements ViewBinding {
  @NonNull
  private final SuperDealView rootView;

  @NonNull
  public final CustomRecyclerView homepageSuperdealRecyclerview;

  @NonNull
  public final TextView homepageSuperdealTitleText;

  @NonNull
  public final SuperDealView homepageSuperdealWrapper;

  /**
   * A plain RelativeLayout found by ID; callers interact with it through the generic view API
   * only.
   */
  @NonNull
  public final RelativeLayout moreSuperdeal;

  private SectionSuperdealsBinding(@NonNull SuperDealView rootView,
      @NonNull CustomRecyclerView homepageSuperdealRecyclerview,
      @NonNull TextView homepageSuperdealTitleText,
      @NonNull SuperDealView homepageSuperdealWrapper, @NonNull RelativeLayout moreSuperdeal) {
    this.rootView = rootView;
    this.homepageSuperdealRecyclerview = homepageSuperdealRecyclerview;
    this.homepageSuperdealTitleText = homepageSuperdealTitleText;
    this.homepageSuperdealWrapper = homepageSuperdealWrapper;
    this.moreSuperdeal = moreSuperdeal;
  }

  @Override
  @NonNull
  public SuperDealView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionSuperdealsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionSuperdealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params but never for attaching here; a true attachToParent
    // adds the view below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.section_superdeals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionSuperdealsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the most recent lookup, so a break from this block lets the
    // message name the exact view that was null.
    missingId: {
      id = com.iherc.R.id.homepage_superdeal_recyclerview;
      CustomRecyclerView homepageSuperdealRecyclerview = rootView.findViewById(id);
      if (homepageSuperdealRecyclerview == null) {
        break missingId;
      }

      id = R.id.homepage_superdeal_title_text;
      TextView homepageSuperdealTitleText = rootView.findViewById(id);
      if (homepageSuperdealTitleText == null) {
        break missingId;
      }

      // The wrapper is the root cast to SuperDealView; it is assigned only after both child
      // lookups succeed, so a missing child is reported before a wrong root type is noticed.
      SuperDealView homepageSuperdealWrapper = (SuperDealView) rootView;

      // The last lookup; if only this row is missing, the message names it even though every
      // earlier view was found.
      id = com.iherc.R.id.more_superdeal;
      RelativeLayout moreSuperdeal = rootView.findViewById(id);
      if (moreSuperdeal == null) {
        break missingId;
      }

      return new SectionSuperdealsBinding((SuperDealView) rootView, homepageSuperdealRecyclerview,
          homepageSuperdealTitleText, homepageSuperdealWrapper, moreSuperdeal);
    }
    // Turns the failing ID into its package:id/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the section_best_selling layout, whose root is itself a custom best-selling section view,
 * exposing its product list, tab list, title, "more" container and area switcher. Both inflate
 * overloads pass the inflated tree to bind. bind looks up five children in order and also stores
 * the root in a second field. It throws on the first missing child, so a returned binding has
 * every field set.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomRecyclerView;
import com.mobile.app.business.catalog.newhome.sections.bestselling.BestSellingView;
import com.mobile.app.business.catalog.newhome.view.AreaSwitcher;

public final class SectionBestSellingBinding implements ViewBinding {
  @NonNull
  private final BestSellingView rootView;

  @NonNull
  public final CustomRecyclerView homepageBestSellingRecyclerview;

  /**
   * Same instance as rootView, kept as a separate field so callers can reach the section view
   * under this name too.
   */
  @NonNull
  public final BestSellingView homepageBestSellingWrapper;

  @NonNull
  public final TextView homepageBestsellingTitleText;

  @NonNull
  public final RelativeLayout moreBestselling;

  /**
   * A plain RecyclerView, unlike the custom one used for the product list, so only the standard
   * RecyclerView API is typed here.
   */
  @NonNull
  public final RecyclerView tabsRecyclerview;

  @NonNull
  public final AreaSwitcher viewAreaSwitcher;

  /**
   * bind supplies rootView and homepageBestSellingWrapper as one object.
   */
  private SectionBestSellingBinding(@NonNull BestSellingView rootView,
      @NonNull CustomRecyclerView homepageBestSellingRecyclerview,
      @NonNull BestSellingView homepageBestSellingWrapper,
      @NonNull TextView homepageBestsellingTitleText, @NonNull RelativeLayout moreBestselling,
      @NonNull RecyclerView tabsRecyclerview, @NonNull AreaSwitcher viewAreaSwitcher) {
    this.rootView = rootView;
    this.homepageBestSellingRecyclerview = homepageBestSellingRecyclerview;
    this.homepageBestSellingWrapper = homepageBestSellingWrapper;
    this.homepageBestsellingTitleText = homepageBestsellingTitleText;
    this.moreBestselling = moreBestselling;
    this.tabsRecyclerview = tabsRecyclerview;
    this.viewAreaSwitcher = viewAreaSwitcher;
  }

  @Override
  @NonNull
  public BestSellingView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBestSellingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the section view gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionBestSellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.section_best_selling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionBestSellingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Every lookup stores its id first, so whichever check breaks out leaves id pointing at the
    // view that was missing.
    missingId: {
      id = com.iherc.R.id.homepage_best_selling_recyclerview;
      CustomRecyclerView homepageBestSellingRecyclerview = rootView.findViewById(id);
      if (homepageBestSellingRecyclerview == null) {
        break missingId;
      }

      // The wrapper is the root itself and skips the lookup, so it never reports missing; a root
      // of another type throws ClassCastException here.
      BestSellingView homepageBestSellingWrapper = (BestSellingView) rootView;

      // The title's id is read from a different R class than the other ids in this method.
      id = R.id.homepage_bestselling_title_text;
      TextView homepageBestsellingTitleText = rootView.findViewById(id);
      if (homepageBestsellingTitleText == null) {
        break missingId;
      }

      id = com.iherc.R.id.more_bestselling;
      RelativeLayout moreBestselling = rootView.findViewById(id);
      if (moreBestselling == null) {
        break missingId;
      }

      // Lookups go product list, title, more container, tabs, switcher; if the tabs and the
      // switcher were both missing, only tabs_recyclerview would be reported.
      id = com.iherc.R.id.tabs_recyclerview;
      RecyclerView tabsRecyclerview = rootView.findViewById(id);
      if (tabsRecyclerview == null) {
        break missingId;
      }

      id = com.iherc.R.id.view_area_switcher;
      AreaSwitcher viewAreaSwitcher = rootView.findViewById(id);
      if (viewAreaSwitcher == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts succeed or fail together.
      return new SectionBestSellingBinding((BestSellingView) rootView,
          homepageBestSellingRecyclerview, homepageBestSellingWrapper, homepageBestsellingTitleText,
          moreBestselling, tabsRecyclerview, viewAreaSwitcher);
    }
    // Only the first failure reaches this point, because the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

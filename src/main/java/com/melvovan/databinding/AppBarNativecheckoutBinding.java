/*
 * Wraps the app_bar_nativecheckout layout so callers reach its child views through typed final
 * fields instead of repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves every child by id and wraps the two included sub-layouts in their own binding
 * classes. Only then does it call the private constructor, so no instance exists with a field left
 * unset. A missing child makes bind throw instead of returning.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melvovan.R;
import com.melvovan.customview.VerticallyScalingViewPager;
import com.melvovan.customview.catalog.CustomBannerView;

/**
 * Holds one reference per required view and no other state; nothing changes after construction.
 */
public final class AppBarNativecheckoutBinding implements ViewBinding {
  /**
   * Private and typed as CoordinatorLayout because bind casts the root to that type; getRoot is
   * the only way to reach it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds a binding for an included sub-layout rather than the view itself, so that sub-layout's
   * children are reached through this object.
   */
  @NonNull
  public final CountdownPromotionDetailsBinding countdownPromotionContainer;

  /**
   * Typed as a plain View because nothing beyond the base type is needed from it.
   */
  @NonNull
  public final View fabOverlay;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final CustomBannerView productPromotionBanner;

  /**
   * A second included sub-layout, wrapped in its own binding like the countdown container.
   */
  @NonNull
  public final SeparatorHPrimaryDarkBinding searchBoxTabSeparator;

  @NonNull
  public final TabLayout searchTabLayout;

  @NonNull
  public final LinearLayout stickyBannerWrapper;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VerticallyScalingViewPager viewpagerPromoBanners;

  /**
   * Private so that bind is the only way in, which means every argument has already passed a null
   * check.
   */
  private AppBarNativecheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CountdownPromotionDetailsBinding countdownPromotionContainer,
      @NonNull View fabOverlay, @NonNull LinearLayout footerContainer,
      @NonNull CustomBannerView productPromotionBanner,
      @NonNull SeparatorHPrimaryDarkBinding searchBoxTabSeparator,
      @NonNull TabLayout searchTabLayout, @NonNull LinearLayout stickyBannerWrapper,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull VerticallyScalingViewPager viewpagerPromoBanners) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.countdownPromotionContainer = countdownPromotionContainer;
    this.fabOverlay = fabOverlay;
    this.footerContainer = footerContainer;
    this.productPromotionBanner = productPromotionBanner;
    this.searchBoxTabSeparator = searchBoxTabSeparator;
    this.searchTabLayout = searchTabLayout;
    this.stickyBannerWrapper = stickyBannerWrapper;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpagerPromoBanners = viewpagerPromoBanners;
  }

  /**
   * Returns the root the binding was built from; after inflate this is the newly inflated view,
   * whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must put getRoot into a view tree
   * itself.
   */
  @NonNull
  public static AppBarNativecheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarNativecheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to the parent without
    // adding the view, so the next step can add it at most once.
    View root = inflater.inflate(R.layout.app_bar_nativecheckout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout that contains every listed id; otherwise the cast in the
   * return throws ClassCastException. findViewById checks rootView itself as well as its
   * descendants.
   */
  @NonNull
  public static AppBarNativecheckoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.countdown_promotion_container;
      View countdownPromotionContainer = rootView.findViewById(id);
      if (countdownPromotionContainer == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so it never receives a null root.
      CountdownPromotionDetailsBinding binding_countdownPromotionContainer = CountdownPromotionDetailsBinding.bind(countdownPromotionContainer);

      id = R.id.fab_overlay;
      View fabOverlay = rootView.findViewById(id);
      if (fabOverlay == null) {
        break missingId;
      }

      id = R.id.footer_container;
      LinearLayout footerContainer = rootView.findViewById(id);
      if (footerContainer == null) {
        break missingId;
      }

      // This id comes from a second R class in another package; the lookup works the same way, but
      // the layout must still contain a view with that id.
      id = com.iherc.R.id.product_promotion_banner;
      CustomBannerView productPromotionBanner = rootView.findViewById(id);
      if (productPromotionBanner == null) {
        break missingId;
      }

      id = R.id.search_box_tab_separator;
      View searchBoxTabSeparator = rootView.findViewById(id);
      if (searchBoxTabSeparator == null) {
        break missingId;
      }
      SeparatorHPrimaryDarkBinding binding_searchBoxTabSeparator = SeparatorHPrimaryDarkBinding.bind(searchBoxTabSeparator);

      id = com.iherc.R.id.search_tab_layout;
      TabLayout searchTabLayout = rootView.findViewById(id);
      if (searchTabLayout == null) {
        break missingId;
      }

      id = com.iherc.R.id.sticky_banner_wrapper;
      LinearLayout stickyBannerWrapper = rootView.findViewById(id);
      if (stickyBannerWrapper == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = com.iherc.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager_promo_banners;
      VerticallyScalingViewPager viewpagerPromoBanners = rootView.findViewById(id);
      if (viewpagerPromoBanners == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new AppBarNativecheckoutBinding((CoordinatorLayout) rootView, appBar,
          binding_countdownPromotionContainer, fabOverlay, footerContainer, productPromotionBanner,
          binding_searchBoxTabSeparator, searchTabLayout, stickyBannerWrapper, tabs, toolbar,
          viewpagerPromoBanners);
    }
    // Turns the numeric id into its full resource name. For example, if the fab_overlay lookup
    // failed, the message reads package:id/fab_overlay rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never get a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

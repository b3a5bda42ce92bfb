/*
 * Gives typed access to the views of the app_bar_product_list layout, whose root is a
 * ConstraintLayout. The inflate overloads create the view tree and delegate to bind, and bind can
 * also be called on a root inflated elsewhere. bind looks up twelve ids in a fixed order and wraps
 * the countdown and separator sub-layouts in their own bindings. It calls the private constructor
 * only after every lookup has succeeded. Fields are final and public, so callers read views
 * directly but cannot replace them.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melvovan.R;
import com.melvovan.customview.CustomPromoBannerView;
import com.melvovan.customview.catalog.CustomBannerView;
import com.mobile.app.business.plp.view.supplements.SupplementsView;

/**
 * Stores references only; it adds no listeners or behaviour to the views it holds.
 */
public final class AppBarProductListBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, which matches the cast bind applies to the
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * An included sub-layout, reached as a binding object so its own children are typed as well.
   */
  @NonNull
  public final CountdownPromotionDetailsBinding countdownPromotionContainer;

  @NonNull
  public final View fabOverlay;

  @NonNull
  public final CustomBannerView productPromotionBanner;

  /**
   * Another included sub-layout, held as a binding for the same reason as the countdown container.
   */
  @NonNull
  public final SeparatorHPrimaryDarkBinding searchBoxTabSeparator;

  @NonNull
  public final TabLayout searchTabLayout;

  @NonNull
  public final LinearLayout stickyBannerWrapper;

  @NonNull
  public final SupplementsView supplements;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarLogo;

  /**
   * The same id is typed differently in other bindings, so the view with this id in this layout
   * must be a CustomPromoBannerView. Each typed local in bind throws ClassCastException if the
   * view found is of another class.
   */
  @NonNull
  public final CustomPromoBannerView viewpagerPromoBanners;

  private AppBarProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CountdownPromotionDetailsBinding countdownPromotionContainer,
      @NonNull View fabOverlay, @NonNull CustomBannerView productPromotionBanner,
      @NonNull SeparatorHPrimaryDarkBinding searchBoxTabSeparator,
      @NonNull TabLayout searchTabLayout, @NonNull LinearLayout stickyBannerWrapper,
      @NonNull SupplementsView supplements, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView toolbarLogo,
      @NonNull CustomPromoBannerView viewpagerPromoBanners) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.countdownPromotionContainer = countdownPromotionContainer;
    this.fabOverlay = fabOverlay;
    this.productPromotionBanner = productPromotionBanner;
    this.searchBoxTabSeparator = searchBoxTabSeparator;
    this.searchTabLayout = searchTabLayout;
    this.stickyBannerWrapper = stickyBannerWrapper;
    this.supplements = supplements;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarLogo = toolbarLogo;
    this.viewpagerPromoBanners = viewpagerPromoBanners;
  }

  /**
   * Satisfies ViewBinding by returning the stored root unchanged.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater; the view is added separately
    // below so attaching and binding stay two distinct steps.
    View root = inflater.inflate(R.layout.app_bar_product_list, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarProductListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path after it.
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
      // Wrapping happens only once the included root is known to be non-null.
      CountdownPromotionDetailsBinding binding_countdownPromotionContainer = CountdownPromotionDetailsBinding.bind(countdownPromotionContainer);

      id = R.id.fab_overlay;
      View fabOverlay = rootView.findViewById(id);
      if (fabOverlay == null) {
        break missingId;
      }

      // Resolved from a second R class; the layout must still include this id.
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

      // This view is specific to this layout among the app bar bindings shown here.
      id = R.id.supplements;
      SupplementsView supplements = rootView.findViewById(id);
      if (supplements == null) {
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

      id = R.id.toolbar_logo;
      AppCompatImageView toolbarLogo = rootView.findViewById(id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.viewpager_promo_banners;
      CustomPromoBannerView viewpagerPromoBanners = rootView.findViewById(id);
      if (viewpagerPromoBanners == null) {
        break missingId;
      }

      // Runs only after all twelve lookups return non-null views; a root that is not a
      // ConstraintLayout fails the cast here.
      return new AppBarProductListBinding((ConstraintLayout) rootView, appBar,
          binding_countdownPromotionContainer, fabOverlay, productPromotionBanner,
          binding_searchBoxTabSeparator, searchTabLayout, stickyBannerWrapper, supplements, tabs,
          toolbar, toolbarLogo, viewpagerPromoBanners);
    }
    // id still holds the failed lookup's value, so the resource name pinpoints which required view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException with a readable resource name; getResourceName itself throws if
    // the id is unknown to the resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

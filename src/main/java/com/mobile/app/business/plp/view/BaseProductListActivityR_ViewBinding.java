/*
 * Fills the product-list activity's banner, promo countdown, supplements, trending and toolbar
 * logo fields from its view tree, on top of the toolbar bindings set by the parent binding, and
 * clears them on unbind. The parent constructor runs first and the parent unbind runs last, so the
 * parent's bindings stay in place for as long as this class's bindings do. Ids are taken from two
 * separate R classes.
 */
package com.mobile.app.business.plp.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.melvovan.activities.base.BaseToolBarActivity_ViewBinding;
import com.melvovan.customview.CustomPromoBannerView;
import com.melvovan.customview.catalog.CustomBannerView;
import com.iherc.R;
import com.mobile.app.business.catalog.newhome.sections.trending.TrendingView;
import com.mobile.app.business.plp.view.supplements.SupplementsView;

public class BaseProductListActivityR_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private BaseProductListActivityR target;

  /**
   * Uses the window's decor view as the search root, so every field is looked up across the whole
   * activity layout.
   */
  public BaseProductListActivityR_ViewBinding(BaseProductListActivityR target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseProductListActivityR_ViewBinding(BaseProductListActivityR target, View source) {
    super(target, source);

    this.target = target;

    target.mTextPromoBanner = Utils.findRequiredViewAsType(source, R.id.product_promotion_banner, "field 'mTextPromoBanner'", CustomBannerView.class);
    target.mStickyBannerWrapper = Utils.findRequiredViewAsType(source, R.id.sticky_banner_wrapper, "field 'mStickyBannerWrapper'", LinearLayout.class);
    // Bound as a plain View with no type check, unlike the typed required lookups around it.
    target.mCountdownPromoView = Utils.findRequiredView(source, com.melvovan.R.id.countdown_promotion_container, "field 'mCountdownPromoView'");
    target.mCountdownPromoTitle = Utils.findRequiredViewAsType(source, com.melvovan.R.id.countdown_promotion_title, "field 'mCountdownPromoTitle'", TextView.class);
    target.mCountdownPromoDiscountText = Utils.findRequiredViewAsType(source, com.melvovan.R.id.countdown_promo_discount_text, "field 'mCountdownPromoDiscountText'", TextView.class);
    target.mCountdownPromoTimerText = Utils.findRequiredViewAsType(source, com.melvovan.R.id.countdown_promo_timer_text, "field 'mCountdownPromoTimerText'", TextView.class);
    target.mCountdownPromoCodeText = Utils.findRequiredViewAsType(source, com.melvovan.R.id.countdown_promo_code_text, "field 'mCountdownPromoCodeText'", TextView.class);
    target.mCustomPromoBannerView = Utils.findRequiredViewAsType(source, com.melvovan.R.id.viewpager_promo_banners, "field 'mCustomPromoBannerView'", CustomPromoBannerView.class);
    target.mSupplementsView = Utils.findRequiredViewAsType(source, com.melvovan.R.id.supplements, "field 'mSupplementsView'", SupplementsView.class);
    // Optional lookups leave trendingView and logo null when the layout lacks those ids instead of
    // throwing, so code using these two fields must allow for null.
    target.trendingView = Utils.findOptionalViewAsType(source, R.id.homepage_trending_wrapper, "field 'trendingView'", TrendingView.class);
    target.logo = Utils.findOptionalViewAsType(source, com.melvovan.R.id.toolbar_logo, "field 'logo'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    BaseProductListActivityR target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextPromoBanner = null;
    target.mStickyBannerWrapper = null;
    target.mCountdownPromoView = null;
    target.mCountdownPromoTitle = null;
    target.mCountdownPromoDiscountText = null;
    target.mCountdownPromoTimerText = null;
    target.mCountdownPromoCodeText = null;
    target.mCustomPromoBannerView = null;
    target.mSupplementsView = null;
    target.trendingView = null;
    target.logo = null;

    // Parent fields are cleared after this class's own, reversing the order used in the
    // constructor.
    super.unbind();
  }
}

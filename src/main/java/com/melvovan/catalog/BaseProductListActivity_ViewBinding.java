/*
 * Binds the promotion and countdown views of a BaseProductListActivity into that activity's
 * fields, after the superclass has bound the toolbar views from the same root. Each view is looked
 * up by id in the root view with ButterKnife's Utils, which throws when a required id is absent.
 * unbind clears those fields first and then lets the superclass clear its own, and works only once
 * per binding instance.
 */
package com.melvovan.catalog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.melvovan.activities.base.BaseToolBarActivity_ViewBinding;
import com.melvovan.customview.catalog.CustomBannerView;
import com.iherc.R;

/**
 * ProductListActivityViewBinding.
 */
public class BaseProductListActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {

    /**
     * Activity whose fields are filled. It is set to null by unbind, which is how a second unbind
     * is detected.
     */
    private BaseProductListActivity target;

    public BaseProductListActivity_ViewBinding(BaseProductListActivity target) {
        // The window's decor view is the root, so the activity's content view must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BaseProductListActivity_ViewBinding(BaseProductListActivity target, View source) {
        // The superclass binds the toolbar fields from the same root before the fields below are
        // filled.
        super(target, source);
        this.target = target;

        target.mTextPromoBanner = Utils.findRequiredViewAsType(source, R.id.product_promotion_banner, "field 'mTextPromoBanner'", CustomBannerView.class);
        target.mStickyBannerWrapper = Utils.findRequiredViewAsType(source, R.id.sticky_banner_wrapper, "field 'mStickyBannerWrapper'", LinearLayout.class);
        // The container is kept as a plain View with no cast, unlike the typed lookups around it.
        target.mCountdownPromoView = Utils.findRequiredView(source, com.melvovan.R.id.countdown_promotion_container, "field 'mCountdownPromoView'");
        target.mCountdownPromoTitle = Utils.findRequiredViewAsType(source, com.melvovan.R.id.countdown_promotion_title, "field 'mCountdownPromoTitle'", TextView.class);
        target.mCountdownPromoDiscountText = Utils.findRequiredViewAsType(source, com.melvovan.R.id.countdown_promo_discount_text, "field 'mCountdownPromoDiscountText'", TextView.class);
        target.mCountdownPromoTimerText = Utils.findRequiredViewAsType(source, com.melvovan.R.id.countdown_promo_timer_text, "field 'mCountdownPromoTimerText'", TextView.class);
        target.mCountdownPromoCodeText = Utils.findRequiredViewAsType(source, com.melvovan.R.id.countdown_promo_code_text, "field 'mCountdownPromoCodeText'", TextView.class);
        target.mImageBannersViewPager = Utils.findRequiredViewAsType(source, com.melvovan.R.id.viewpager_promo_banners, "field 'mImageBannersViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BaseProductListActivity target = this.target;
        // A repeated unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, so any later call reaches the check above.
        this.target = null;

        target.mTextPromoBanner = null;
        target.mStickyBannerWrapper = null;
        target.mCountdownPromoView = null;
        target.mCountdownPromoTitle = null;
        target.mCountdownPromoDiscountText = null;
        target.mCountdownPromoTimerText = null;
        target.mCountdownPromoCodeText = null;
        target.mImageBannersViewPager = null;

        // The superclass fields are released last, the reverse of the constructor's order.
        super.unbind();
    }
}

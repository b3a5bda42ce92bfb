/*
 * Holds the state that the legacy product lists share on this screen and shows their banners. It
 * keeps one shared sort/filter model plus one model per tab position, each made on first request
 * and put through setDefault. Lists add themselves to and remove themselves from an observer list.
 * Text promotions go through showTextBanner, and image banners go into a pager whose pages open
 * the banner's page when tapped. Both paths hide the sticky banner wrapper and turn the sticky
 * banner off. Each banner method first checks that its view is bound and returns early when it is
 * null.
 */
package com.melvovan.catalog;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.api.catalog.v2.models.banners.UniversalBanner;
import com.melvovan.customview.catalog.CustomBannerView;
import com.melvovan.models.DiscountBannerInfoModel;
import com.melvovan.models.SortFilterModel;
import com.melvovan.models.SortFilterModelInterface;
import com.melvovan.util.Utils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Host of the legacy product lists (ProductListFragment, BestSellerFragment): keeps their legacy
 * sort/filter models and the lists observing them, and shows the banner their answer carries.
 * Views are bound by BaseProductListActivity_ViewBinding.
 */
public class BaseProductListActivity extends BaseToolBarActivity {

    /**
     * These views are package-visible so the view binding can set them. Any of them may stay null,
     * and showTextBanner, setBannerList and hideStickyBannerWrapper check for that before using
     * it.
     */
    CustomBannerView mTextPromoBanner;
    LinearLayout mStickyBannerWrapper;
    View mCountdownPromoView;
    TextView mCountdownPromoTitle;
    TextView mCountdownPromoDiscountText;
    TextView mCountdownPromoTimerText;
    TextView mCountdownPromoCodeText;
    ViewPager mImageBannersViewPager;

    /**
     * The model that getSortFilterModel() returns; it is created lazily on the first call.
     */
    private SortFilterModelInterface mSortFilterModel;
    /**
     * Keyed by tab position; SparseArray.get returns null for an absent key, and that null
     * triggers creation.
     */
    private final SparseArray<SortFilterModelInterface> mSortFilterModels = new SparseArray<>();
    /**
     * An ArrayList, so adding the same observer twice keeps both entries, and remove drops only
     * the first match.
     */
    private final List<SortFilterModelObserver> mObservers = new ArrayList<>();

    /**
     * True when any filter differs from the defaults (price 0 to -1, rating 0, nothing selected).
     */
    public static boolean isFiltered(SortFilterModelInterface model) {
        // Every check must match its default for the result to be false. For example, minimum
        // price 0 with maximum price 50 counts as filtered because 50 is not -1. A null selection
        // list counts as empty through isEmpty.
        return model.getMinimumPrice() != 0 || model.getMaximumPrice() != -1 || model.getMinimumRatingValue() != 0
                || !isEmpty(model.getSelectedAttributeList()) || !isEmpty(model.getSelectedBrandList())
                || !isEmpty(model.getSelectedCategoryList()) || !isEmpty(model.getSelectedSpecialtyFilterList())
                || !isEmpty(model.getSelectedHealthTopicsList()) || !isEmpty(model.getSelectedWeightList());
    }

    private static boolean isEmpty(java.util.Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public SortFilterModelInterface getSortFilterModel() {
        if (mSortFilterModel == null) {
            mSortFilterModel = newModel();
        }
        return mSortFilterModel;
    }

    /**
     * One model per tab position, made on first use.
     */
    public SortFilterModelInterface getSortFilterModel(int position) {
        // The first request for a position stores a new model, and later requests return that same
        // instance, so a tab keeps its choices across switches.
        if (mSortFilterModels.get(position) == null) {
            mSortFilterModels.put(position, newModel());
        }
        return mSortFilterModels.get(position);
    }

    private static SortFilterModelInterface newModel() {
        // Both getters take their models from here, so no model is handed out before setDefault
        // has run.
        SortFilterModelInterface model = new SortFilterModel();
        model.setDefault();
        return model;
    }

    public void addObserver(SortFilterModelObserver observer) {
        mObservers.add(observer);
    }

    public void removeObserver(SortFilterModelObserver observer) {
        mObservers.remove(observer);
    }

    public void setPromoBanner(String title, String subtitle, String workTop) {
        // workTop fills the disclaimer slot, and there is no extra message.
        showTextBanner(title, subtitle, null, workTop);
    }

    /**
     * A percentage promotion: "save x% on name", when it ends, and that the cart applies it.
     */
    public void setPromotion(DiscountBannerInfoModel discountBannerInfoModel) {
        // The title needs both the percentage and the name. If either is null nothing is shown,
        // and any banner already on screen stays.
        if (discountBannerInfoModel.getPercentage() == null || discountBannerInfoModel.getName() == null) return;
        // For example, percentage "20" and name "Vitamins" replace {0} and {1} in save_percent_on.
        // The end date goes into {0} of the second string through String.valueOf.
        showTextBanner(getString(R.string.save_percent_on).replace("{0}", discountBannerInfoModel.getPercentage())
                        .replace("{1}", discountBannerInfoModel.getName()),
                getString(R.string.ends_at_pacific_time).replace("{0}", String.valueOf(discountBannerInfoModel.getEndDate())),
                getString(R.string.discount_applied_in_cart), null);
    }

    private void showTextBanner(String title, String subtitle, String extraMessage, String disclaimer) {
        if (mTextPromoBanner == null) return;
        // The data is set before the banner is shown, so it never appears with old text.
        mTextPromoBanner.setBannerData(title, subtitle, extraMessage, disclaimer);
        hideStickyBannerWrapper();
        mTextPromoBanner.show();
    }

    /**
     * Shows the banner images in the pager; a tap opens the banner's page.
     */
    public void setBannerList(final List<UniversalBanner> banners) {
        // With no pager bound the method returns before hideStickyBannerWrapper, so the sticky
        // banner is left as it was.
        if (mImageBannersViewPager == null) return;
        // A new adapter on every call replaces the previous pages. getCount reads banners.size()
        // each time it is asked.
        mImageBannersViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check pairs each page with its view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                final UniversalBanner banner = banners.get(position);
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(container.getContext()).load(banner.getImageUrl()).into(image);
                // Each page's listener captures its own banner, so a tap opens the banner shown on
                // that page.
                image.setOnClickListener(v -> openBanner(banner));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object is the ImageView returned by instantiateItem, so the cast holds.
                container.removeView((View) object);
            }
        });
        hideStickyBannerWrapper();
        mImageBannersViewPager.setVisibility(View.VISIBLE);
    }

    private void openBanner(UniversalBanner banner) {
        // A banner without page info does nothing when tapped.
        if (banner.getPageInfo() == null) return;
        try {
            // Jackson writes the page info out as JSON text, and org.json parses it back into the
            // JSONObject that handlePageInfoIntent takes. A failure in either step goes to
            // Utils.handleException instead of propagating.
            handlePageInfoIntent(new JSONObject(new ObjectMapper().writeValueAsString(banner.getPageInfo())));
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    private void hideStickyBannerWrapper() {
        if (mStickyBannerWrapper != null) {
            mStickyBannerWrapper.setVisibility(View.GONE);
        }
        // This runs even when the wrapper view is missing, so the sticky banner is still turned
        // off.
        setShouldShowStickyBanner(false);
    }
}

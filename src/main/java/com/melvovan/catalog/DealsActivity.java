/*
 * Hosts the deals screen: a swipeable pager of five deal tabs tied to a tab layout, with the sort
 * button and floating action menu shown or hidden per tab. init picks the starting tab in order of
 * precedence: a recognised deep-link path, then a dealType intent extra, then Specials.
 * mCurrentlyOpenedTab follows the selected page. It decides which sort/filter model the filter
 * dialog opens with, and it is what filter-change observers receive. Best Sellers opens no filter
 * dialog.
 */
package com.melvovan.catalog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melvovan.R;
import com.melvovan.classes.Constants;
import com.melvovan.classes.ProductListManager;
import com.melvovan.models.ProductInfoJsonModel;
import com.melvovan.util.StringUtil;
import com.mobile.app.business.catalog.productlistv2.model.internal.SortFilterModelInterface;
import com.mobile.app.business.filter.FilterDialogFragment;
import com.mobile.app.business.plp.view.BaseProductListActivityR;

public class DealsActivity extends BaseProductListActivityR {

    /**
     * Used directly as tab and page indices 0 to 4, both by getTabAt in init and by the switch in
     * onPageSelected.
     */
    public static final int SPECIALS = 0;
    public static final int BRANDS_OF_THE_WEEK = 1;
    public static final int BEST_SELLERS = 2;
    public static final int NEW_ = 3;
    public static final int TRIALS = 4;
    /**
     * Marks that no starting tab has been chosen yet.
     */
    public static final int NONE = -1;

    private DealsPagerAdapter      mDealsPagerAdapter;
    private ViewPager              mSwipeableViewPager;
    /**
     * Starting tab index; set by a deep link or the dealType extra in init, and by
     * startPageViaDeepLink.
     */
    public int                   mInitialTabId    = NONE;

    /**
     * Starts as SPECIALS because selecting the already-current first tab at startup changes no
     * page, so onPageSelected does not set it then.
     */
    private int                    mCurrentlyOpenedTab = SPECIALS;

    @Override
    protected void init() {
        setToolBarTitle(getString(R.string.deals));
        showTabLayout();
        setFloatingActionButtons();
        TabLayout tabLayout = findViewById(R.id.tabs);
        mSwipeableViewPager = addSwipeableViewPager();
        // With five pages, a limit of 4 keeps every other page alive beside the current one, so
        // all deal lists stay loaded while swiping.
        mSwipeableViewPager.setOffscreenPageLimit(4);
        mDealsPagerAdapter = new DealsPagerAdapter(getSupportFragmentManager(), this);
        mSwipeableViewPager.setAdapter(mDealsPagerAdapter);
        tabLayout.setupWithViewPager(mSwipeableViewPager);
        mSwipeableViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Best Sellers hides both the sort button and the action menu; the other four tabs
                // show both.
                switch (position) {
                    case SPECIALS:
                        mCurrentlyOpenedTab = SPECIALS;
                        showFloatingActionMenu();
                        showSortButton();
                        break;
                    case BRANDS_OF_THE_WEEK:
                        showSortButton();
                        closeFabMenu();
                        mCurrentlyOpenedTab = BRANDS_OF_THE_WEEK;
                        showFloatingActionMenu();
                        break;
                    case BEST_SELLERS:
                        hideSortButton();
                        closeFabMenu();
                        hideFloatingActionMenu();
                        mCurrentlyOpenedTab = BEST_SELLERS;
                        break;
                    case NEW_:
                        mCurrentlyOpenedTab = NEW_;
                        showFloatingActionMenu();
                        showSortButton();
                        break;
                    case TRIALS:
                        mCurrentlyOpenedTab = TRIALS;
                        showFloatingActionMenu();
                        showSortButton();
                        break;
                    default:
                        break;
                }
                // The menu is closed after every page change, whichever position was selected.
                closeFabMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A deep link is read first; a tab it picks stops the dealType extra below from being
        // used.
        Uri uri = getIntent().getData();
        if (uri != null) {
            startPageViaDeepLink(uri);
        }

        // The extra is read only when no deep link chose a tab; an unknown dealType maps to NONE
        // and then falls back to Specials.
        if (mInitialTabId == NONE && getIntent().getIntExtra("dealType", NONE) != NONE) {
            mInitialTabId = getTabIdByDealType(getIntent().getIntExtra("dealType", NONE));
        }

        if (mInitialTabId == NONE) {
            mInitialTabId = SPECIALS;
        }

        TabLayout.Tab tab = tabLayout.getTabAt(mInitialTabId);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void shareClicked() {
        // The page currently shown is what gets shared; the parent's share handling runs
        // afterwards whether or not a fragment was found.
        if (mDealsPagerAdapter != null && mSwipeableViewPager != null) {
            Fragment currentFragment = mDealsPagerAdapter.getFragItem(mSwipeableViewPager.getCurrentItem());
            if (currentFragment != null) {
                setShareView(currentFragment);
            }
        }
        super.shareClicked();
    }

    @Override
    public void onFilterChanged() {
        // Each registered observer is passed the index of the current tab rather than the change
        // itself.
        for (SortFilterModelObserver observer: getmSortFilterModelObserverList()) {
            observer.update(mCurrentlyOpenedTab);
        }
    }

    /**
     * Copies a saved-search JSON extra to the outgoing intent when present, and removes it from
     * the source intent either way.
     */
    private void putSavedSearchIntentIfExist(Intent intentFrom, Intent intentTo) {
        String savedSearchJSON = intentFrom.getStringExtra("savedSearchJson");
        if (savedSearchJSON != null) {
            intentTo.putExtra("savedSearchJson", savedSearchJSON);
        }
        intentFrom.removeExtra("savedSearchJson");
    }

    /**
     * Converts Constants.Deals ordinals to tab indices, since the two numberings need not match;
     * any other value gives NONE.
     */
    private int getTabIdByDealType(int dealType) {
        if (dealType == Constants.Deals.SPECIALS.ordinal()) {
            return SPECIALS;
        } else if (dealType == Constants.Deals.NEW.ordinal()) {
            return NEW_;
        } else if (dealType == Constants.Deals.TRIALS.ordinal()) {
            return TRIALS;
        } else if (dealType == Constants.Deals.BRANDS_OF_THE_WEEK.ordinal()) {
            return BRANDS_OF_THE_WEEK;
        } else if (dealType == Constants.Deals.BEST_SELLER.ordinal()) {
            return BEST_SELLERS;
        }
        return NONE;
    }

    @Override
    public void startPageViaDeepLink(Uri data) {
        if (data == null) {
            mInitialTabId = NONE;
            return;
        }
        String path = data.getPath();

        if (path != null) {
            if (path.contains("specials")) {
                if (StringUtil.isNullOrEmpty(data.getQueryParameter("promoId"))) {
                    mInitialTabId = SPECIALS;
                } else {
                    Intent intent = new Intent(this, BaseProductListActivityR.class);
                    intent.setData(data);
                    startActivity(intent);
                    finish();
                }
                return;
            } else if (path.contains("brands-of-the-week")) {
                mInitialTabId = BRANDS_OF_THE_WEEK;
                return;
            } else if (path.contains("topsellers")) {
                mInitialTabId = BEST_SELLERS;
                return;
            } else if (path.contains("new-products")) {
                mInitialTabId = NEW_;
                return;
            } else if (path.contains("trial-pricing")) {
                mInitialTabId = TRIALS;
                return;
            }
        }
        mInitialTabId = NONE;
    }

    @Override
    protected void callSaveList(DialogFragment filterDialogFragment, String listname, SortFilterModelInterface sortFilterModelInterface) {
        ProductListManager productListManager = new ProductListManager();
    }

    @Override
    public void openSortAndFilter(int sortBy, String filter, String filterNames) {
        // Best Sellers gets no dialog; for the other tabs the arguments combine the incoming catID
        // extra, the current tab, that tab's stored sort order and the given filter path and
        // names.
        if (mCurrentlyOpenedTab!= BEST_SELLERS) {
            Bundle args = new Bundle();
            args.putString("catID", getIntent().getStringExtra("catID"));
            args.putInt("dealsPageIndex", mCurrentlyOpenedTab);

            SortFilterModelInterface sortFilterModel = getSortFilterModel(mCurrentlyOpenedTab);
            if (sortFilterModel != null) {
                args.putInt("sortBy", sortFilterModel.getSortBy());
                ProductInfoJsonModel productInfoJsonModel = sortFilterModel.getProductInfoJsonModel();
                // The product count is added only when the tab's model has one, so the dialog may
                // receive no numberOfItems.
                if (productInfoJsonModel != null && productInfoJsonModel.getProdQty() != null) {
                    args.putInt("numberOfItems", productInfoJsonModel.getProdQty());
                }
            }

            args.putString("filtersPath", filter);
            args.putString("filtersName", filterNames);

            FilterDialogFragment filterDialogFragment = FilterDialogFragment.Companion.newInstance(args);
            filterDialogFragment.show(getSupportFragmentManager(), "filter");
        }
    }
}

/*
 * Hosts the my-reviews screen. On create it sets the toolbar title and floating buttons, applies
 * an optional rating filter from the launching intent, and opens a MyReviewsFragment that it keeps
 * as the receiver of sort, filter and search calls. inject() builds the Dagger component that
 * injects this activity and that the fragment can obtain through getMyReviewsComponent. A search
 * tab bar switches among a reviews search, a product search and an order-history search.
 */
package com.melvovan.reviews;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivityModule;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.activities.myaccount.OrderSearchHistorySearchView;
import com.melvovan.activities.myaccount.ProductSearchView;
import com.melvovan.application.MelvoVanApplication;
import com.melvovan.classes.SearchViewInterface;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.search.SearchView;
import com.melvovan.search.Searchable;

public class MyReviewsActivity extends BaseToolBarActivity implements ReviewsDependency, BaseFragment.BaseActionable, Searchable {
    /**
     * Set in inject() and returned as is by getMyReviewsComponent, so it is null until inject has
     * run.
     */
    private MyReviewsComponent myReviewsComponent;
    /**
     * These final ints have constant initializers, which makes them compile-time constants usable
     * as case labels in the tab switch. Their values must match the order of the searchTabs array.
     */
    private final int SEARCH_TAB_INDEX_MY_REVIEWS = 0;
    private final int SEARCH_TAB_INDEX_PRODUCT = 1;
    private final int SEARCH_TAB_INDEX_ORDER_HISTORY = 2;
    private ReviewsContract.MyReviews.View mMyReviewsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.my_reviews));
        setFloatingActionButtons();
        Intent intent = getIntent();
        if (intent != null) {
            // The default -1 is used when the extra is absent. Only the value 3 is written to the
            // preference; any other value, or no extra, leaves the stored filter unchanged.
            int id = intent.getIntExtra("reviewRatingFilter", -1);
            if (id == 3) {
                getPreferenceManager().setIntValue("PROPERTY_MY_REVIEWS_FILTER_ID", 3);
            }
        }
        Fragment myReviewsFragment = MyReviewsFragment.newInstance();
        openFragment(myReviewsFragment, MyReviewsFragment.class.getSimpleName());
        // If the fragment does not implement the contract view, mMyReviewsView stays null and
        // openSortAndFilter and search do nothing.
        if (myReviewsFragment instanceof ReviewsContract.MyReviews.View) {
            mMyReviewsView = (ReviewsContract.MyReviews.View)myReviewsFragment;
        }
    }

    @Override
    protected void inject() {
        // No MyReviewsModule is passed, so the builder creates a default one. Both required parts
        // are supplied, so build does not throw.
        myReviewsComponent = DaggerMyReviewsComponent
                .builder()
                .apiManagerComponent(((MelvoVanApplication)getApplication()).getApiManagerComponent())
                .baseActivityModule(new BaseActivityModule(this))
                .build();
        myReviewsComponent.inject(this);
    }

    @Override
    public MyReviewsComponent getMyReviewsComponent() {
        return myReviewsComponent;
    }

    /**
     * This activity provides only the my-reviews component; callers asking it for the write-review
     * or reviews component get null.
     */
    @Override
    public WriteReviewComponent getWriteReviewComponent() {
        return null;
    }

    @Override
    public ReviewsComponent getReviewsComponent() {
        return null;
    }

    @Override
    public void initializeSearchTabBar() {
        // Built once per initializeSearchTabBar call and reused on every selection of tab 0. The
        // product and order-history views are instead created anew each time their tab is
        // selected.
        final SearchViewInterface myReviewsSearchView = new SearchView(this, this, getString(R.string.search_within_reviews), "PROPERTY_MY_REVIEWS_SEARCH_LIST");
        myReviewsSearchView.setSearchLayout();
        String searchTabs[] = new String[]{
                getString(R.string.my_reviews),
                getString(R.string.products),
                getString(R.string.order_history)
        };

        initializeSearchTabBar(searchTabs, new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // Unknown tabs fall back to the reviews search
                SearchViewInterface mSearchView = myReviewsSearchView;
                switch (index) {
                    case SEARCH_TAB_INDEX_MY_REVIEWS:
                        mSearchView = myReviewsSearchView;
                        break;
                    case SEARCH_TAB_INDEX_PRODUCT:
                        // The product search takes the api manager's IO and main threads. For
                        // example, selecting the tab at position 1 builds this view and shows it.
                        mSearchView = new ProductSearchView(MyReviewsActivity.this, getApiManager().getIoThread(), getApiManager().getMainThread());
                        break;
                    case SEARCH_TAB_INDEX_ORDER_HISTORY:
                        mSearchView = new OrderSearchHistorySearchView(MyReviewsActivity.this);
                        break;
                }

                mSearchView.show();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void hideMenuItem(int menuItemId) {

    }

    @Override
    public void showMenuItem(int menuItemId) {

    }

    @Override
    public void openSortAndFilter(int type) {
        // Sort and filter requests are forwarded to the fragment only when it implements the
        // contract view.
        if (mMyReviewsView != null) {
            mMyReviewsView.openSortAndFilter(type);
        }
    }

    @Override
    public void search(String text) {
        // Search text is handed straight to the fragment and is dropped while no contract view is
        // held.
        if (mMyReviewsView != null) {
            mMyReviewsView.search(text);
        }
    }
}

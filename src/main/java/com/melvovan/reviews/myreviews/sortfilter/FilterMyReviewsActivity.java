/*
 * Hosts the sort and filter tabs for the user's review list and holds the chosen sort and filter
 * ids, which those tabs write through the model interface. Starting values come from the intent
 * extras, and the same extras go to both tab fragments. Apply returns the two ids with RESULT_OK.
 * Reset asks every registered tab to go back to its first option.
 */
package com.melvovan.reviews.myreviews.sortfilter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.catalog.ResetObserver;

import java.util.ArrayList;

public class FilterMyReviewsActivity extends BaseActivity implements MyReviewsSortFilterModelInterface {
    private ViewPager mViewPager;
    /**
     * Both ids default to 1 when there are no extras or no keys, and they are what Apply returns.
     */
    private int mSortId = 1;
    private int mFilterId = 1;
    private ArrayList<ResetObserver> resetObservers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_my_reviews);
        mViewPager = findViewById(R.id.appbar_viewpager);
        mViewPager.setEnabled(false);
        mViewPager.setAdapter(new SortFilterMyReviewsFragmentPagerAdapter(getSupportFragmentManager(), this, getIntent().getExtras()));
        TabLayout tabLayout = findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(mViewPager);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mSortId = extras.getInt("sortBy", 1);
            mFilterId = extras.getInt("filterId", 1);
            // The tab index to open first, where 0 is the sort tab and 1 the filter tab, following
            // the pager adapter's order.
            int defaultTab = extras.getInt("sortFilterTabType", 0);
            mViewPager.setCurrentItem(defaultTab);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }

    public void reset_OnClick(View view) {
        resetSortAndFilter();
    }

    /**
     * This is the only method here that sets a result, and the back press in this class closes the
     * screen without one.
     */
    public void apply_OnClick(View view) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("sortBy", mSortId);//sort
        returnIntent.putExtra("filterId", mFilterId); //filter
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }

    public void registerObserver(ResetObserver resetObserver) {
        resetObservers.add(resetObserver);
    }

    /**
     * Each observer's reset checks its first radio button. The tab's checked-change listener then
     * writes that button's tag back here through setSortId or setFilterId.
     */
    public void resetSortAndFilter() {
        for (ResetObserver resetObserver : resetObservers) {
            resetObserver.reset();
        }
    }

    @Override
    public int getSortId() {
        return mSortId;
    }

    @Override
    public void setSortId(int id) {
        this.mSortId = id;
    }

    @Override
    public int getFilterId() {
        return mFilterId;
    }

    @Override
    public void setFilterId(int id) {
        this.mFilterId = id;
    }

}

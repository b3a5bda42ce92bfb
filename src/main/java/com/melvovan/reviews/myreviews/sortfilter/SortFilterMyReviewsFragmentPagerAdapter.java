package com.melvovan.reviews.myreviews.sortfilter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvovan.R;

/**
 * Provides the appropriate {@link Fragment} for a view pager.
 */
public class SortFilterMyReviewsFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private String tabTitles[];
    private Bundle bundle;
    /**
     * Creates an instance of the {@link SortFilterMyReviewsFragmentPagerAdapter} class.
     *
     * @param fm      a {@link FragmentManager} for interacting with fragments associated with this pager adapter.
     * @param context a {@link Context} for loading string resources.
     */
    public SortFilterMyReviewsFragmentPagerAdapter(FragmentManager fm, Context context, Bundle bundle) {
        super(fm);
        this.context = context;
        this.bundle = bundle;
        // The order of this array sets the tab count and positions: 0 is sort and 1 is filter,
        // matching getItem.
        tabTitles = new String[]{context.getString(R.string.sort), context.getString(R.string.filter)};
    }

    @Override
    public Fragment getItem(int position) {
        // Both tabs get the same bundle, and each reads its own key from it. The null branch is
        // not reached while getCount returns 2.
        if (position == 0)
            return SortMyReviewsFragment.newInstance(bundle);
        else if (position == 1)
            return FilterMyReviewsFragment.newInstance(bundle);
        else
            return null;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}

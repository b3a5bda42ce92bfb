/*
 * Feeds a tabbed pager with sort and filter pages, either for product lists or for reviews. The
 * bundle's sort_only flag sets one Sort tab or Sort plus Filter tabs, and the same bundle is
 * passed to every page fragment.
 */
package com.melvovan.catalog;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvovan.R;
import com.melvovan.reviews.ReviewFilterFragment;
import com.melvovan.reviews.ReviewSortFragment;

public class SortFilterFragmentPagerAdapter extends FragmentPagerAdapter {
    private String[] tabTitles;
    private Context context;
    private Bundle bundle;
    private boolean isReviews;

    public SortFilterFragmentPagerAdapter(FragmentManager fm, Context context, Bundle bundle, boolean isReviews) {
        super(fm);
        this.context = context;
        this.isReviews = isReviews;
        this.bundle = bundle;
        // A missing sort_only key reads as false, giving two tabs.
        if(bundle.getBoolean("sort_only")) {
            tabTitles = new String[1];
            tabTitles[0] = context.getString(R.string.sort);
        } else {
            tabTitles = new String[2];
            tabTitles[0] = context.getString(R.string.sort);
            tabTitles[1] = context.getString(R.string.filter);
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (!isReviews) {
            // Position 0 is sort and any other position is filter; getCount keeps filter out of
            // reach when sort_only is set.
            if (position == 0)
                return SortFragment.Companion.newInstance(bundle);
            else
                return FilterFragment.newInstance(bundle);
        } else {
            if (position == 0)
                return ReviewSortFragment.Factory.newInstance(bundle);
            else
                return ReviewFilterFragment.Factory.newInstance(bundle);
        }
    }

    @Override
    public int getCount() {
        // The title array fixes the page count, so getPageTitle is only valid below it.
        return tabTitles.length;
    }

   @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}

/*
 * Hosts a tabbed sort-and-filter screen for product reviews and holds the chosen sort order,
 * rating filter and language while the tabs read and change them through the
 * ReviewsSortFilterModelInterface getters and setters. Starting values come from the launching
 * intent's extras. Apply hands them back as RESULT_OK extras under the same keys, so the caller
 * reads "sortBy", "reviewRatingFilter" and "langCode" just as it sent them. Reset is broadcast to
 * the registered ResetObservers, and the activity's own fields change on reset only through those
 * setters.
 */
package com.melvovan.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.classes.Constants;
import com.melvovan.reviews.ReviewsSortFilterModelInterface;

import java.util.ArrayList;

public class FilterReviewsActivity extends BaseActivity implements ReviewsSortFilterModelInterface
{
	public static final int FILTER_LANGUAGE_RESULT_REQUEST = 1;
	public static final int FILTER_RATING_RESULT_REQUEST = 2;
	private static final String TAG = FilterReviewsActivity.class.getSimpleName();

	private ViewPager mViewPager;
	private int m_nSortBy;
	private String m_sSelectedLangCode;
	private int m_nSelectedRating;

	/**
	 * Observers are reset in registration order. The list allows duplicates, so an observer
	 * registered twice is reset twice.
	 */
	private ArrayList<ResetObserver> resetObservers;

	public FilterReviewsActivity() {
		// These defaults hold only until onCreate reads the extras, and they stay when the
		// activity is launched without extras.
		m_nSortBy = Constants.ProductReviewExpressions.MostRelevant.ordinal();
		m_nSelectedRating = 0;
		resetObservers = new ArrayList<ResetObserver>();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_filter_reviews);

		findViewById(R.id.saved_search_btn).setVisibility(View.GONE);

		mViewPager = findViewById(R.id.appbar_viewpager);
		mViewPager.setEnabled(false);

		if (this.getIntent() != null)
		{
			Bundle bundle;
			bundle = this.getIntent().getExtras();
			if (bundle != null)
			{
				// The pager gets the same extras the fields read below. It is only created when
				// extras exist, so a launch without extras leaves the pager with no pages.
				mViewPager.setAdapter(new SortFilterFragmentPagerAdapter(getSupportFragmentManager(), this, this.getIntent().getExtras(), true));

				m_nSortBy = bundle.getInt("sortBy", Constants.ProductReviewExpressions.MostRelevant.ordinal());
				m_nSelectedRating = bundle.getInt("reviewRatingFilter", 0);
				// The "en-US" fallback here is fixed. resetToDefaultLanguage instead reads the
				// stored "languageCode" preference.
				m_sSelectedLangCode = bundle.getString("langCode", "en-US");
			}
		}

		TabLayout tabLayout = findViewById(R.id.sliding_tabs);
		tabLayout.setupWithViewPager(mViewPager);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
	}

	/**
	 * Sets the default language as the language filter
	 */
	private void resetToDefaultLanguage() {
		m_sSelectedLangCode = getPreferenceManager().getStringValue("languageCode", "en-US");
	}

	public void reset_OnClick(View view) {
		resetSortAndFilter();
	}

	public void apply_OnClick(View view) {
		Intent i = new Intent();
		i.putExtra("langCode", m_sSelectedLangCode);
		i.putExtra("sortBy", m_nSortBy);
		i.putExtra("reviewRatingFilter", m_nSelectedRating);
		setResult(RESULT_OK, i);
		finish();
		// Called after finish() so that this slide-out animation replaces the default exit
		// transition.
		this.overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
	}

	public void registerObserver(ResetObserver resetObserver) {
		resetObservers.add(resetObserver);
	}

	/**
	 * Only the observers run here. Fields in this activity keep their values unless an observer
	 * calls back into the setters.
	 */
	public void resetSortAndFilter() {
		for (ResetObserver observer : resetObservers) {
			observer.reset();
		}
	}

	@Override
	public int getSortBy() {
		return m_nSortBy;
	}

	@Override
	public void setSortBy(int sortBy) {
		m_nSortBy = sortBy;
	}

	@Override
	public String getLangFilter() {
		return m_sSelectedLangCode;
	}

	@Override
	public void setLangFilter(String langCode) {
		// A null code does not clear the filter. It falls back to the preference language, or
		// "en-US" when none is stored.
		if (langCode != null) {
			m_sSelectedLangCode = langCode;
		} else {
			resetToDefaultLanguage();
		}
	}

	@Override
	public int getRatingFilter() {
		return m_nSelectedRating;
	}

	@Override
	public void setRatingFilter(int ratingFilter) {
		m_nSelectedRating = ratingFilter;
	}

}

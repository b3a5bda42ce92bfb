/*
 * Screen logic for a product's reviews, with the presenter fetching and calling back into this
 * view. onCreateView builds the header and list, binds the presenter and asks for the summary, the
 * language list and page 1. The presenter's answers arrive through setRatingInfo, setLanguageList,
 * setLanguageCount, setNextPageNumber and updateView. Paging, the filter screen and star-row taps
 * all go through loadReviews, which sends the current sort, language and rating state; a page-1
 * answer replaces the list and later pages append. mLoading and mHasNextPage together keep
 * scrolling from requesting a page twice or past the last one.
 */
package com.melvovan.reviews;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvovan.R;
import com.melvovan.application.MelvoVanApplication;
import com.melvovan.catalog.BaseReviewsFragment;
import com.melvovan.catalog.FilterReviewsActivity;
import com.melvovan.classes.Constants;
import com.melvovan.customview.ReviewListAdapter;
import com.melvovan.databinding.IncludeReviewTableRowBinding;
import com.melvovan.databinding.ReviewsHeaderBinding;
import com.melvovan.models.SelectableItemModel;
import com.melvovan.reviews.models.languages.LanguagesModel;
import com.melvovan.reviews.models.productreviews.ItemsItem;
import com.melvovan.reviews.models.reviewsummary.LanguagesItem;
import com.melvovan.util.StringUtil;
import com.mobile.app.util.StarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * All reviews of one product ("pid" extra): the rating summary with a row per star count on top,
 * then the reviews ten at a time. Sort, language and rating filters come from
 * FilterReviewsActivity; tapping a star row filters by that rating.
 */
public class ReviewsFragment extends BaseReviewsFragment implements ReviewsContract.Reviews.View {

    ListView mListview;
    RelativeLayout mPeekabooMenu;
    /**
     * Shows how many reviews match the current filters, set from updateView; the header's
     * reviewTableInfo shows the product's overall total instead.
     */
    TextView mRatingCount;

    /**
     * Left package-visible so the members injector can assign it; it must be set before
     * onCreateView calls bind on it.
     */
    @Inject
    ReviewsContract.Reviews.Presenter reviewsPresenter;

    private final ArrayList<ItemsItem> mReviews = new ArrayList<>();
    private ReviewListAdapter mAdapter;
    private ReviewsHeaderBinding mHeader;
    /**
     * Page number of the last answer received, not of the last request; the next scroll asks for
     * mPage + 1.
     */
    private int mPage = 1;
    /**
     * True while the last answer carried a next-page token; together with mLoading being false it
     * lets onScroll fetch more.
     */
    private boolean mHasNextPage;
    /**
     * Set when a request goes out and cleared on any updateView, so a burst of scroll events sends
     * only one request.
     */
    private boolean mLoading;
    /**
     * The sort is sent as the ordinal of the sort enum, starting with the most relevant order.
     */
    private int mSortBy = Constants.ProductReviewExpressions.MostRelevant.ordinal();
    private String mLangCode;
    /**
     * Star rating to show, 1 to 5; 0 shows all ratings and leaves the rating parameter out of the
     * request.
     */
    private int mRatingFilter;
    private List<LanguagesModel> mLanguages = new ArrayList<>();
    private List<LanguagesItem> mLanguageCounts = new ArrayList<>();
    /**
     * Per-star counts as strings: index 0 holds one star and index 4 holds five stars.
     */
    private List<String> mRatingCounts = new ArrayList<>();

    /**
     * Takes the intent's extras; a review link (/r/{name}/{pid}) as data gives the pid.
     */
    public static ReviewsFragment newInstance(Intent intent) {
        ReviewsFragment fragment = new ReviewsFragment();
        // Copies the extras so the fragment's arguments don't share the intent's bundle.
        Bundle args = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
        Uri data = intent.getData();
        // An explicit pid extra wins. Otherwise the third path segment is used, so
        // /r/some-name/123 gives the segments r, some-name and 123, and pid 123.
        if (args.getString("pid") == null && data != null && data.getPathSegments().size() >= 3) {
            args.putString("pid", data.getPathSegments().get(2));
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void injectDependencies(MelvoVanApplication melvoVanApplication) {
        super.injectDependencies(melvoVanApplication);
        // The presenter is injected here only when the host activity implements ReviewsDependency
        // and has a component.
        if (getActivity() instanceof ReviewsDependency && ((ReviewsDependency) getActivity()).getReviewsComponent() != null) {
            ((ReviewsDependency) getActivity()).getReviewsComponent().inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reviews, container, false);
        bindView(view);
        getPidFromBundle();
        setReportAndHelpfulCallback();
        // The first language filter is the app's language preference, falling back to en-US.
        mLangCode = getPreferenceManager().getStringValue("languageCode", "en-US");

        mHeader = ReviewsHeaderBinding.inflate(inflater, mListview, false);
        // The lambda reads mAdapter only when the switch is toggled, which happens after mAdapter
        // is assigned below.
        mHeader.machineTranslationSwitch.setOnCheckedChangeListener((button, checked) -> mAdapter.setToTranslate(checked));
        // The header is added before setAdapter, which ListView required on older Android
        // versions.
        mListview.addHeaderView(mHeader.getRoot());
        mAdapter = new ReviewListAdapter(getActivity(), R.layout.review_item_layout, mReviews, this, false);
        mListview.setAdapter(mAdapter);
        mListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fetches when the last visible row is within two of the end. totalItemCount
                // counts the header too, so with the header and 10 reviews (11 rows), first 3 plus
                // 6 visible gives 9 >= 9 and loads page 2.
                if (mHasNextPage && !mLoading && firstVisibleItem + visibleItemCount >= totalItemCount - 2) {
                    loadReviews(mPage + 1);
                }
            }
        });

        if (getActivity() instanceof ReviewsActivity) {
            ((ReviewsActivity) getActivity()).setFloatingActionButton();
        }
        if (getContext() != null) {
            // Injection must come before the presenter calls below, since they dereference
            // reviewsPresenter.
            injectDependencies(MelvoVanApplication.get(getContext()));
        }
        reviewsPresenter.bind(this);
        // The summary and languages are asked for once per view; only reviews are requested again
        // on paging and filtering.
        reviewsPresenter.callGetReviewSummary(getPid());
        reviewsPresenter.callGetLanguages();
        loadReviews(1);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the bind in onCreateView, before the view goes away.
        reviewsPresenter.unbind();
        super.onDestroyView();
    }

    private void loadReviews(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pid", getPid());
        params.put("page", Integer.toString(page));
        params.put("sortId", Integer.toString(mSortBy));
        params.put("lc", mLangCode);
        // lc carries the language filter chosen in the filter screen, while translations carries
        // the app's language preference, or an empty string if it is unset.
        params.put("translations", getPreferenceManager().getStringValue("languageCode", ""));
        // Only a chosen rating is sent; 0 means all ratings.
        if (mRatingFilter > 0) {
            params.put("rating", Integer.toString(mRatingFilter));
        }
        mLoading = true;
        reviewsPresenter.callGetReviews(params);
    }

    @Override
    public void updateView(List<ItemsItem> reviewList, Integer totalReviewsFilterCount, int pageSize, int pageNumber) {
        // Cleared before the isAdded check so that an answer arriving after detach doesn't block
        // later paging.
        mLoading = false;
        if (!isAdded()) return;
        dismissLoadingBar();
        mPage = pageNumber;
        // Page 1 follows a first load or a new filter or sort, so it replaces the list instead of
        // appending to it.
        if (pageNumber == 1) {
            mReviews.clear();
        }
        if (reviewList != null) {
            mReviews.addAll(reviewList);
        }
        mAdapter.notifyDataSetChanged();
        // A null total shows as zero reviews.
        mRatingCount.setText(getResources().getQuantityString(R.plurals.review_count,
                totalReviewsFilterCount == null ? 0 : totalReviewsFilterCount,
                totalReviewsFilterCount == null ? 0 : totalReviewsFilterCount));
    }

    @Override
    public void setNextPageNumber(String nextPageNumber) {
        // Null or empty means this was the last page, which stops onScroll from asking for more.
        mHasNextPage = !StringUtil.isNullOrEmpty(nextPageNumber);
    }

    @Override
    public void setRatingInfo(String averageRating, String totalCount, List<String> ratingCounts) {
        if (!isAdded()) return;
        mRatingCounts = ratingCounts;
        mHeader.reviewTableTitle.setText(averageRating);
        mHeader.ratingImg.setImageDrawable(StarUtil.getRatingDrawable(getContext(), averageRating));
        // totalCount and every rating count must be decimal integer strings; Integer.parseInt
        // throws otherwise.
        mHeader.reviewTableInfo.setText(getResources().getQuantityString(R.plurals.review_count,
                Integer.parseInt(totalCount), Integer.parseInt(totalCount)));
        IncludeReviewTableRowBinding[] rows = {mHeader.reviewTableRow1Star, mHeader.reviewTableRow2Star,
                mHeader.reviewTableRow3Star, mHeader.reviewTableRow4Star, mHeader.reviewTableRow5Star};
        int total = Integer.parseInt(totalCount);
        // Row i shows i + 1 stars with the count from ratingCounts.get(i); a list shorter than
        // five leaves the remaining rows untouched.
        for (int i = 0; i < rows.length && i < ratingCounts.size(); i++) {
            int count = Integer.parseInt(ratingCounts.get(i));
            rows[i].reviewTableRowRatingText.setRating(i + 1);
            rows[i].reviewTableRowRatingCount.setText(ratingCounts.get(i));
            rows[i].reviewTableRowBar.setPivotX(0f);
            // The bar scales from its left edge by count over total, so 30 of 120 gives 0.25; a
            // total of 0 gives 0 rather than dividing by zero.
            rows[i].reviewTableRowBar.setScaleX(total > 0 ? (float) count / total : 0f);
        }
    }

    @Override
    public void setLanguageCode(String languageCode) {
        mLangCode = languageCode;
    }

    @Override
    public void setLanguageCount(List<LanguagesItem> languagesItemList, String totalReviewsCount) {
        // A null list keeps the earlier counts; totalReviewsCount is not used.
        if (languagesItemList != null) {
            mLanguageCounts = languagesItemList;
        }
    }

    @Override
    public void setLanguageList(List<LanguagesModel> languagesItemList) {
        dismissLoadingBar();
        // A null list keeps the earlier languages.
        if (languagesItemList != null) {
            mLanguages = languagesItemList;
        }
    }

    /**
     * Opens sort and filter with the current choices; the result comes back in onActivityResult.
     */
    public void filter_OnClick(View view) {
        ArrayList<SelectableItemModel> languages = new ArrayList<>();
        // Each language takes its review count from mLanguageCounts. If several items match, the
        // last one wins; if none matches, the count is 0.
        for (LanguagesModel language : mLanguages) {
            int count = 0;
            for (LanguagesItem item : mLanguageCounts) {
                if (item.getLanguageCode() != null && item.getLanguageCode().equals(language.getLanguageCode()) && item.getCount() != null) {
                    count = item.getCount();
                }
            }
            SelectableItemModel model = new SelectableItemModel(language.getLanguageCode(), language.getName(), count);
            model.setSelected(language.getLanguageCode() != null && language.getLanguageCode().equals(mLangCode));
            languages.add(model);
        }
        ArrayList<SelectableItemModel> ratings = new ArrayList<>();
        // Ratings are listed from 5 stars down to 1. A star beyond the size of mRatingCounts gets
        // a count of 0, and with mRatingFilter at 0 no rating is selected.
        for (int stars = 5; stars >= 1; stars--) {
            int count = stars <= mRatingCounts.size() ? Integer.parseInt(mRatingCounts.get(stars - 1)) : 0;
            SelectableItemModel model = new SelectableItemModel(Integer.toString(stars),
                    getResources().getQuantityString(R.plurals.star_count, stars, stars), count);
            model.setSelected(stars == mRatingFilter);
            ratings.add(model);
        }
        Intent intent = new Intent(getContext(), FilterReviewsActivity.class);
        intent.putExtra("pid", getPid());
        intent.putExtra("sortBy", mSortBy);
        intent.putExtra("langCode", mLangCode);
        intent.putParcelableArrayListExtra("reviewLangFilter", languages);
        intent.putParcelableArrayListExtra("reviewRatingFilter", ratings);
        startActivityForResult(intent, FILTER_ACTIVITY_RESULT_REQUEST);
        if (getActivity() != null) {
            // The filter screen slides in from the bottom while this screen stays in place.
            getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILTER_ACTIVITY_RESULT_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            // A missing sortBy keeps the current sort, and a missing rating resets the rating
            // filter to 0.
            mSortBy = data.getIntExtra("sortBy", mSortBy);
            mLangCode = data.getStringExtra("langCode");
            mRatingFilter = data.getIntExtra("reviewRatingFilter", 0);
            // Reloads from page 1 so that updateView replaces the list with the filtered results.
            loadReviews(1);
        }
    }

    /**
     * A star row of the summary filters the list to that rating; tapping it again shows all.
     */
    public void reviewTableRow_OnClick(View view) {
        int[] rowIds = {R.id.review_table_row_1_star, R.id.review_table_row_2_star, R.id.review_table_row_3_star,
                R.id.review_table_row_4_star, R.id.review_table_row_5_star};
        for (int i = 0; i < rowIds.length; i++) {
            if (view.getId() == rowIds[i]) {
                // Tapping the row that is already filtering clears the filter: with the filter at
                // 3, row 3 gives 0 and row 5 gives 5.
                mRatingFilter = (mRatingFilter == i + 1) ? 0 : i + 1;
                loadReviews(1);
            }
        }
    }

    /**
     * Shows a shortened review in full ("more") or shortens it again ("less").
     */
    public void moreReviewContent_OnClick(View view) {
        // Expects the more/less label and review_text to share a parent, with the full text stored
        // as review_text's tag; without a tag nothing changes.
        View row = (View) view.getParent();
        TextView reviewText = row.findViewById(R.id.review_text);
        TextView more = (TextView) view;
        if (reviewText == null || reviewText.getTag() == null) return;
        String fullText = reviewText.getTag().toString();
        // The direction comes from the label's current text, which must equal R.string.more
        // exactly for the review to expand.
        if (more.getText().toString().equals(getString(R.string.more))) {
            reviewText.setText(fullText);
            more.setText(getString(R.string.less));
        } else {
            // The shortened text keeps the first 200 characters plus an ellipsis: a 350-character
            // review shows 200 characters and then ..., and one shorter than 200 shows in full
            // with ... added.
            reviewText.setText(fullText.substring(0, Math.min(200, fullText.length())) + "...");
            more.setText(getString(R.string.more));
        }
    }
}

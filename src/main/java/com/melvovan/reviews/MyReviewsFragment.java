/*
 * Shows the signed-in user's product reviews as a paged, searchable and sortable list under a
 * profile header, and serves as the view side of a presenter contract. onCreateView binds the
 * views, injects and binds the presenter, and asks for the header data. Which header data it asks
 * for depends on a remote flag: either the UGC profile or the review summary. It then starts a
 * refresh that requests page one. The presenter answers through updateView, setNextPageNumber,
 * showEmptyReview and the header setters, and scrolling near the end of the loaded rows asks for
 * the next page. The keyword, sort id and filter id go into every page request, and changing any
 * of them starts again from page one.
 */
package com.melvovan.reviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.melvovan.R;
import com.melvovan.activities.myaccount.mypage.view.landing.MyPageActivity;
import com.melvovan.activities.myaccount.profile.viewmodel.MyAccountV3ViewModel;
import com.melvovan.application.MelvoVanApplication;
import com.melvovan.customview.ProductReviewListAdapter;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.productdetail.ReviewHelper;
import com.melvovan.reviews.models.customerreviewsummary.CustomerReviewSummary;
import com.melvovan.reviews.models.myreviews.MyReviewsItem;
import com.melvovan.reviews.models.profile.Badge;
import com.melvovan.reviews.models.profile.UGCProfile;
import com.melvovan.reviews.myreviews.sortfilter.FilterMyReviewsActivity;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.RemoteConfigKt;
import com.melvovan.util.StringUtil;
import com.mobile.app.business.rating.AppRating;

import java.util.List;

import javax.inject.Inject;

public class MyReviewsFragment extends BaseFragment implements ReviewsContract.MyReviews.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for the sort and filter screen; onActivityResult only reads results that come
     * back with this code.
     */
    private static final int FILTER_REQUEST = 1;
    ProductReviewListAdapter m_adapter;
    View mHeaderView;
    /**
     * Rows asked for per request; it is also multiplied by the current page to estimate how many
     * rows are already loaded.
     */
    private final int MY_REVIEWS_PAGE_SIZE = 10;
    private final int MY_REVIEWS_PAGE_ONE_INDEX = 1;
    /**
     * How many rows before the end of the loaded pages the next request fires.
     */
    private final int MY_REVIEWS_EAGER_LOADING_DELTA = 3;
    /**
     * Page that the next request will fetch. While it equals m_nCurrentPage, scrolling sends no
     * request; only setNextPageNumber moves it ahead.
     */
    private int m_nNextPageNumber;
    /**
     * Highest page already requested; reset to 1 by every refresh.
     */
    private int m_nCurrentPage;
    /**
     * Sort and filter ids go into every page request; they are read from preferences with default
     * 1 and saved when the filter screen returns.
     */
    private int mSortId;
    private int mFilterId;
    /**
     * Search text sent with each request; null or empty means no search, and the search title is
     * hidden.
     */
    private String mKeyword;
    /**
     * Set only when the host context implements BaseActionable.
     */
    private BaseActionable mBaseActionable;

    @BindView(R.id.review_list)
    ListView mReviewList;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.empty_review)
    View emptyReview;

    @BindView(R.id.peekaboo_title)
    View peekabooTitle;

    @BindView(R.id.peekaboo_text)
    TextView peekabooText;

    @BindView(R.id.clear_peekaboo_title)
    View clearPeekabooTitle;

    @Inject
    ReviewsContract.MyReviews.Presenter myReviewsPresenter;
    /**
     * Obtained from the host activity's ViewModel scope; it supplies the avatar shown in the
     * header.
     */
    private MyAccountV3ViewModel viewModel;

    public MyReviewsFragment() {
    }

    public static Fragment newInstance() {
        return new MyReviewsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActionable) {
            mBaseActionable = (BaseActionable) context;
        }
    }

    @Override
    public void injectDependencies(MelvoVanApplication melvoVanApplication) {
        super.injectDependencies(melvoVanApplication);

        // The host activity is cast to ReviewsDependency, and injection is skipped when there is
        // no activity or no component, so the @Inject fields are not filled in that case.
        if ((getActivity() != null) && (((ReviewsDependency) getActivity()).getMyReviewsComponent() != null)) {
            ((ReviewsDependency) getActivity()).getMyReviewsComponent().inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_reviews, container, false);
        // bindView fills the @BindView fields, so it must run before any of them is used below.
        bindView(view);
        mBaseActionable.showFloatingActionMenu();
        ViewCompat.setNestedScrollingEnabled(mReviewList, true);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The header is inflated without a parent and added as the list's first row, so it scrolls
        // with the reviews. Its edit button opens MyPageActivity through LoginUtil's secure
        // launch, with a slide-in transition.
        mHeaderView = getLayoutInflater().inflate(R.layout.header_my_reviews, null);
        mHeaderView.findViewById(R.id.edit_profile).setOnClickListener((v) -> {
            Activity activity = getActivity();
            if (activity != null) {
                LoginUtil.launchSecureActivity(activity, new Intent(activity, MyPageActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        mReviewList.addHeaderView(mHeaderView);
        clearPeekabooTitle.setVisibility(View.VISIBLE);
        // Only onScroll matters here; every scroll step is forwarded to the paging check.
        mReviewList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //no implementation
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                reviewList_OnScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });

        // myReviewsPresenter is an injected field, so injection has to come before bind is called
        // on it.
        if (getContext() != null) {
            injectDependencies(MelvoVanApplication.get(getContext()));
        }
        myReviewsPresenter.bind(this);
        if (getActivity() != null) {
            viewModel = ViewModelProviders.of(getBaseActivity(), getViewModelFactory()).get(MyAccountV3ViewModel.class);
        }
        bindModels();
        // Saved sort and filter ids are loaded before the first request so that page one already
        // uses them.
        mSortId = getPreferenceManager().getIntValue("PROPERTY_MY_REVIEWS_SORT_ID", 1);
        mFilterId = getPreferenceManager().getIntValue("PROPERTY_MY_REVIEWS_FILTER_ID", 1);
        // A remote-config flag chooses the header source: the UGC profile or the customer review
        // summary.
        if(RemoteConfigKt.isWholeUGCIncentiveEnabled()) {
            myReviewsPresenter.callGetUGCProfile();
        } else {
            myReviewsPresenter.callGetMyReviewsHistory();
        }
        startRefresh();
        viewModel.fetchAvatar();
        return view;
    }

    private void bindModels() {
        // Observing with the view lifecycle owner stops avatar updates once this view is
        // destroyed.
        viewModel.getAvatarInfoLiveData().observe(getViewLifecycleOwner(), avatarObserver);
    }
    /**
     * Requests page m_nNextPageNumber with the current filter, sort and keyword; the results come
     * back through updateView and setNextPageNumber.
     */
    private void getReviewsNextPage() {
        myReviewsPresenter.callGetMyReviews(m_nNextPageNumber, MY_REVIEWS_PAGE_SIZE, mFilterId, mSortId, mKeyword);
    }

    /**
     * Loads the avatar URL as a centre-cropped bitmap and shows it as a circular drawable; an
     * empty URL or a missing header leaves the picture unchanged.
     */
    private void setProfileImage(String imgUrl) {
        if (!StringUtil.isNullOrEmpty(imgUrl) && mHeaderView != null) {
            ImageView imageView = mHeaderView.findViewById(R.id.account_picture);
            Glide.with(getContext()).load(imgUrl).asBitmap()
                    .centerCrop()
                    .into(new BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            imageView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }

    @Override
    public void onRefresh() {
        startRefresh();
    }

    /**
     * Clears the loaded rows and sets both page counters to 1, so the scroll check sees current
     * equal to next and stays quiet until setNextPageNumber allows page 2. It then shows the
     * search title with the keyword, or hides it when there is no keyword, and requests page one.
     */
    private void startRefresh() {
        if (m_adapter != null) {
            m_adapter.clear();
        }
        m_nCurrentPage = MY_REVIEWS_PAGE_ONE_INDEX;
        m_nNextPageNumber = MY_REVIEWS_PAGE_ONE_INDEX;
        if (!StringUtil.isNullOrEmpty(mKeyword)) {
            peekabooText.setText(mKeyword);
            peekabooTitle.setVisibility(View.VISIBLE);
        } else {
            peekabooTitle.setVisibility(View.GONE);
        }
        getReviewsNextPage();
    }

    /**
     * Example with total 25: page 1 is loaded, so current is 1 and next is 2. When lastInScreen
     * reaches 1*10-3=7, page 2 is requested and current becomes 2. Page 3 then waits until
     * lastInScreen reaches 17.
     */
    private void reviewList_OnScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int lastInScreen = firstVisibleItem + visibleItemCount;

        // we have something in the screen and based on the last visible item, next page is needed
        if (totalItemCount > 0 && lastInScreen >= (m_nCurrentPage * MY_REVIEWS_PAGE_SIZE) - MY_REVIEWS_EAGER_LOADING_DELTA && m_nCurrentPage != m_nNextPageNumber && myReviewsPresenter != null) {
            getReviewsNextPage();
            // current is moved up at once so that further scroll events before the response arrive
            // don't request the same page again.
            m_nCurrentPage = m_nNextPageNumber;
        }
    }

    /**
     * Moves the next page on only while the pages loaded so far hold fewer rows than the total.
     * With total 25: 10<25 gives page 2, 20<25 gives page 3, and 30 is not below 25, so paging
     * stops. With total 10, no second page is ever allowed.
     */
    @Override
    public void setNextPageNumber(int totalReviewCount) {
        // Responses can arrive after the fragment has been detached; this guard skips all view
        // work in that case.
        if (!isAdded()) {
            return;
        }
        if ((m_nCurrentPage * MY_REVIEWS_PAGE_SIZE) < totalReviewCount) {
            m_nNextPageNumber++;
        }
    }

    @Override
    public void updateView(List<MyReviewsItem> reviewsList) {
        if (!isAdded()) {
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        // The first non-empty result creates the adapter and later ones append to it. A null or
        // empty list only stops the spinner; the empty state comes only from showEmptyReview.
        if (reviewsList != null && reviewsList.size() > 0) {
            // add items to existing list
            if (m_adapter == null) {
                m_adapter = new ProductReviewListAdapter(getActivity(), this, R.layout.product_review_list_item, reviewsList);
            } else {
                m_adapter.addAll(reviewsList);
            }

            // Setting the adapter again jumps back to the top, so the first visible position is
            // saved and restored to keep the user's place.
            int index = mReviewList.getFirstVisiblePosition();
            mReviewList.setAdapter(m_adapter);
            mReviewList.setSelection(index);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            emptyReview.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyReview() {
        if (!isAdded()) {
            return;
        }
        mSwipeRefreshLayout.setRefreshing(false);
        // Drops the adapter and swaps the list for the empty-review view; a later non-empty
        // updateView swaps them back.
        mReviewList.setAdapter(null);
        mSwipeRefreshLayout.setVisibility(View.GONE);
        emptyReview.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.clear_peekaboo_title})
    public void onClick(View view) {
        if (view.getId() == R.id.clear_peekaboo_title) {
            // Removing the keyword and refreshing hides the search title and reloads page one
            // without a search.
            mKeyword = null;
            startRefresh();
        }
    }

    private final Observer<MyAccountV3ViewModel.AvatarViewData> avatarObserver = new Observer<MyAccountV3ViewModel.AvatarViewData>() {
        @Override
        public void onChanged(MyAccountV3ViewModel.AvatarViewData avatarViewData) {
            // Only a SUCCESS status with data changes the picture; every other status is ignored.
            if (avatarViewData == null) { return; }

            switch (avatarViewData.getStatus()) {
                case SUCCESS:
                    if (avatarViewData.getData() != null) {
                        setProfileImage(avatarViewData.getData().getImgUrl());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setUGCProfile(UGCProfile profileInfo) {
        if (!isAdded()) {
            return;
        }
        TextView userNameTv = mHeaderView.findViewById(R.id.username);
        if (mHeaderView != null && profileInfo != null && userNameTv != null) {
            userNameTv.setText(profileInfo.getDisplayname());
            renderBadge(profileInfo.getBadge());
            // The incentive disclaimer is also controlled by a second remote flag.
            if(RemoteConfigKt.isAandroidUGCIncentive()) {
                renderIncentiveDisclaimer();
            }
        }
    }

    @Override
    public void setCustomerReviewsSummary(CustomerReviewSummary reviewSummary) {
        if (mHeaderView != null && reviewSummary != null && isAdded()) {
            TextView userNameTv = mHeaderView.findViewById(R.id.username);
            userNameTv.setText(reviewSummary.getNickname());
            // The helpful-votes label and number are shown only when the summary has a total;
            // otherwise they keep their layout visibility.
            if(reviewSummary.getTotalHelpfulVotes() != null) {
                TextView helpfulVotesTv = mHeaderView.findViewById(R.id.helpful_votes_number);
                TextView helpfulVotes = mHeaderView.findViewById(R.id.helpful_votes);
                helpfulVotes.setVisibility(View.VISIBLE);
                helpfulVotesTv.setVisibility(View.VISIBLE);
                helpfulVotesTv.setText(Integer.toString(reviewSummary.getTotalHelpfulVotes()));
            }
        }
    }

    private void renderIncentiveDisclaimer() {
        View reviewRewardTipsV = mHeaderView.findViewById(R.id.review_reward_tips_v);
        if(getBaseActivity() != null && reviewRewardTipsV != null) {
            ReviewHelper.Companion.initReviewRewardTipsView(reviewRewardTipsV, getBaseActivity(),null);
        }
    }

    private void renderBadge(Badge badge) {
        // The badge is shown only for type 0 with the name exactly "Gold" or "Silver", and only
        // when it has a translated name. Every other case hides it, and with no container nothing
        // changes.
        ImageView badgeImage = mHeaderView.findViewById(R.id.badge_image);
        TextView badgeName = mHeaderView.findViewById(R.id.badge_text);
        ConstraintLayout badgeContainer = mHeaderView.findViewById(R.id.badge_container);
        if (badgeContainer != null) {
            //All nulls safely handled to prevent runtime exceptions.
            if (badge != null && badgeImage != null && badgeName != null && badge.getName() != null && badge.getTranslation() != null && badge.getTranslation().getName() != null) {
                // The label shows the translated name, while the tier test uses the untranslated
                // name.
                badgeName.setText(badge.getTranslation().getName());
                if (badge.getType() != null && badge.getType() == 0 && "Gold".equals(badge.getName())) {
                    badgeContainer.setVisibility(View.VISIBLE);
                    badgeName.setTextColor(Color.parseColor("#8d6708"));
                    badgeContainer.setBackgroundResource(R.drawable.review_badge_bg_gold);
                    badgeImage.setImageResource(R.drawable.lined_trophy);
                } else if (badge.getType() != null && badge.getType() == 0 && "Silver".equals(badge.getName())) {
                    badgeContainer.setVisibility(View.VISIBLE);
                    badgeName.setTextColor(Color.parseColor("#666666"));
                    badgeContainer.setBackgroundResource(R.drawable.review_badge_bg_silver);
                    badgeImage.setImageResource(R.drawable.lined_rewards);
                } else {
                    badgeContainer.setVisibility(View.GONE);
                }
            } else {
                badgeContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void openSortAndFilter(int sortFilterTabType) {
        // The filter screen gets the current ids and the tab to open; its choice comes back in
        // onActivityResult under FILTER_REQUEST.
        Intent filterIntent = new Intent(getActivity(), FilterMyReviewsActivity.class);
        filterIntent.putExtra("sortBy", mSortId);
        filterIntent.putExtra("filterId", mFilterId);
        filterIntent.putExtra("sortFilterTabType", sortFilterTabType);
        this.startActivityForResult(filterIntent, FILTER_REQUEST);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        }
    }

    @Override
    public void search(String keyword) {
        // A new keyword restarts paging from page one and shows the keyword in the search title.
        mKeyword = keyword;
        startRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILTER_REQUEST) {
            // With no result data or no extras, the sort and filter settings stay as they are.
            // Bundle.getInt gives 0 for a missing key.
            if (data == null) {
                return;
            } else {
                // get sort and filter parameters
                Bundle extras = data.getExtras();
                if (extras != null) {
                    mSortId = extras.getInt("sortBy");
                    mFilterId = extras.getInt("filterId");
                    // The new ids are saved so that the next onCreateView starts with them.
                    getPreferenceManager().setIntValue("PROPERTY_MY_REVIEWS_SORT_ID", mSortId);
                    getPreferenceManager().setIntValue("PROPERTY_MY_REVIEWS_FILTER_ID", mFilterId);
                    startRefresh();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The in-app rating check runs on every resume.
        AppRating.Companion.getInstance().checkInAppRating(getActivity());
    }
}

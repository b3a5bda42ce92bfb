/*
 * Presenter for the user's own reviews. It forwards each request to the injected interactor and
 * passes itself as the callback, then relays the interactor's results to whichever view is bound.
 * bind() sets the view and unbind() clears it. Every result handler checks for a null view, so
 * results that arrive after unbind are dropped.
 */
package com.melvovan.reviews;

import com.melvovan.reviews.models.customerreviewsummary.CustomerReviewSummary;
import com.melvovan.reviews.models.myreviews.MyReviewsItem;
import com.melvovan.reviews.models.myreviews.MyReviewsModel;
import com.melvovan.reviews.models.profile.UGCProfile;

import java.util.List;

import javax.inject.Inject;

class MyReviewsPresenter implements ReviewsContract.MyReviews.Presenter, ReviewsContract.MyReviewsCallback{
    private final static String TAG = MyReviewsPresenter.class.getSimpleName();

    private ReviewsContract.MyReviews.Interactor interactor;
    /**
     * Null before bind() and after unbind().
     */
    private ReviewsContract.MyReviews.View view;

    @Inject
    MyReviewsPresenter(ReviewsContract.MyReviews.Interactor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void bind(ReviewsContract.MyReviews.View view) {
        this.view = view;
    }

    @Override
    public void unbind() {
        view = null;
    }

    @Override
    public void callGetMyReviews(int pageNumber, int pageSize, int sortingRule, int ratingFilter, String languageFilter) {
        // The five values are forwarded positionally to Interactor.getMyReviews, with this
        // presenter as the callback.
        interactor.getMyReviews(pageNumber, pageSize, sortingRule, ratingFilter, languageFilter, this);
    }

    @Override
    public void callGetUGCProfile() {
        interactor.getUGCProfile(this);
    }

    @Override
    public void callGetMyReviewsHistory() {
        interactor.getMyReviewsHistory(this);
    }

    @Override
    public void handleGetMyReviewsResult(MyReviewsModel myReviewsModel) {
        // myReviewsModel is dereferenced before any check, so the interactor must never deliver
        // null here.
        List<MyReviewsItem> reviewsList = myReviewsModel.getItems();
        // A null or empty items list shows the empty state and returns, so updateView never
        // receives an empty list.
        if (reviewsList == null || reviewsList.size() == 0) {
            if (view != null) {
                view.showEmptyReview();
            }
            return;
        }

        // The total count is unboxed into the int parameter of setNextPageNumber, and this null
        // check prevents a NullPointerException there. When the count is null, both calls are
        // skipped.
        if (view != null && myReviewsModel.getTotalCount() != null) {
            view.setNextPageNumber(myReviewsModel.getTotalCount());
            view.updateView(reviewsList);
        }
    }

    @Override
    public void handleGetUGCProfile(UGCProfile model) {
        if (view != null) {
            view.setUGCProfile(model);
        }
    }

    @Override
    public void handleGetMyReviewsHistoryResult(CustomerReviewSummary customerReviewSummary) {
        if (view != null) {
            view.setCustomerReviewsSummary(customerReviewSummary);
        }
    }
}

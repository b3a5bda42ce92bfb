/*
 * Sits between the reviews view and the interactor. The view's call* requests go to the interactor
 * with this presenter as the callback, and the handle* results come back here and are forwarded to
 * whichever view is bound at that moment. bind and unbind set and clear the view, and results that
 * arrive after unbind are dropped because each handler checks for a null view.
 */
package com.melvovan.reviews;

import com.melvovan.reviews.models.languages.LanguagesModel;
import com.melvovan.reviews.models.productreviews.ItemsItem;
import com.melvovan.reviews.models.reviewsummary.LanguagesItem;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ReviewsPresenter implements ReviewsContract.Reviews.Presenter, ReviewsContract.ReviewsCallback{
    ReviewsContract.Reviews.View view;
    ReviewsContract.Reviews.Interactor interactor;

    @Inject
    ReviewsPresenter(ReviewsContract.Reviews.Interactor interactor){
        this.interactor = interactor;
    }

    @Override
    public void bind(ReviewsContract.Reviews.View view){
        this.view = view;
    }

    @Override
    public void unbind(){
        this.view = null;
    }

    @Override
    public void callGetLanguages(){
        interactor.getLanguages(this);
    }

    @Override
    public void callGetReviews(Map<String, String> queryOptions){
        // A null query map here, or a null product id in callGetReviewSummary, sends no request,
        // so nothing comes back to the view.
        if (queryOptions != null){
            interactor.getReviews(queryOptions, this);
        }
    }

    @Override
    public void callGetReviewSummary(String localProductId){
        if (localProductId != null){
            interactor.getReviewSummary(localProductId, this);
        }
    }

    @Override
    public void handleGetLanguagesResult(List<LanguagesModel> languageList){
        if (view != null){
            view.setLanguageList(languageList);
        }
    }

    @Override
    public void handleGetReviewsResult(List<ItemsItem> reviewList, Integer totalReviewCount, String languageCode,
                                       String nextPageToken, int reviewsPageSize, int reviewsPageNumber){
        // The page token and language code are set on the view before updateView, so the view
        // already has them when it redraws the list.
        if (view != null){
            view.setNextPageNumber(nextPageToken);
            view.setLanguageCode(languageCode);
            view.updateView(reviewList, totalReviewCount, reviewsPageSize, reviewsPageNumber);
        }
    }

    @Override
    public void handleGetReviewSummaryResult(String averageRating, String reviewCount, List<String> ratingList, List<LanguagesItem> languages){
        if (view != null){
            view.setRatingInfo(averageRating, reviewCount, ratingList);
            view.setLanguageCount(languages, reviewCount);
        }
    }
}

/*
 * Groups the contracts for three reviews features: product reviews, the user's own reviews and
 * writing a review. Each feature has a View, a Presenter bound to that View, and an Interactor. A
 * presenter passes each request to its interactor together with a callback, the interactor reports
 * back through the matching callback interface, and the presenter pushes the results to the bound
 * view.
 */
package com.melvovan.reviews;

import android.net.Uri;

import com.melvovan.interfaces.BasePresenter;
import com.melvovan.interfaces.BaseView;
import com.melvovan.reviews.models.customerreviewsummary.CustomerReviewSummary;
import com.melvovan.reviews.models.languages.LanguagesModel;
import com.melvovan.reviews.models.myreviews.MyReviewsItem;
import com.melvovan.reviews.models.myreviews.MyReviewsModel;
import com.melvovan.reviews.models.productreviews.ItemsItem;
import com.melvovan.reviews.models.profile.UGCProfile;
import com.melvovan.reviews.models.reviewsummary.LanguagesItem;
import com.melvovan.reviews.models.writereview.WriteReviewModel;
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3;

import java.util.List;
import java.util.Map;

public interface ReviewsContract {

    interface Reviews {
        interface View extends BaseView {

            /**
             * Receives a page of product reviews along with the filtered total, the number loaded
             * so far and the page size.
             */
            void updateView(List<ItemsItem> reviewList,Integer totalReviewsFilterCount,int loadedReviewResults, int pageSize);
            /**
             * Takes a String here, while the MyReviews view's version takes an int.
             */
            void setNextPageNumber(String nextPageNumber);
            void setRatingInfo(String averageRating, String totalCount, List<String> ratingCounts);
            void setLanguageCode(String languageCode);
            void setLanguageCount(List<LanguagesItem> languagesItemList, String totalReviewsCount);
            void setLanguageList(List<LanguagesModel> languagesItemList);
        }

        interface Presenter extends BasePresenter<View> {
            void callGetReviews(Map<String, String> params);
            void callGetLanguages();
            void callGetReviewSummary(String productId);
        }

        interface Interactor {
            /**
             * Request parameters travel as a string map and are passed through to the interactor
             * unchanged.
             */
            void getReviews(Map<String, String> params, ReviewsCallback callback);
            void getLanguages(ReviewsCallback callback);
            void getReviewSummary(String productId,ReviewsCallback callback);
        }
    }

    /**
     * Results for the product reviews feature. Each method answers one Reviews.Interactor call.
     */
    interface ReviewsCallback {

        /**
         * Carries the next page as a link string and the current language code along with the page
         * of reviews.
         */
        void handleGetReviewsResult(List<ItemsItem> reviewsList, Integer totalReviewsFilterCount,
                                    String nextPageLink, String languageCode,
                                    int loadedReviewResults, int pageSize);
        /**
         * The per-star counts arrive as strings in a list, alongside the per-language counts.
         */
        void handleGetReviewSummaryResult(String averageRating, String totalReviewCount,
                                          List<String> ratingCountPerStar,
                                          List<LanguagesItem> languagesItemList);
        void handleGetLanguagesResult(List<LanguagesModel> languagesItemList);
    }

    /**
     * Contract for the signed-in user's own reviews, their profile and their review history
     * summary.
     */
    interface MyReviews {
        interface View extends BaseView {

            void showEmptyReview();

            void updateView(List<MyReviewsItem> reviewsList);

            void setNextPageNumber(int nextPageNumber);

            void search(String keyword);

            void openSortAndFilter(int ratingValue);

            void setUGCProfile(UGCProfile profile);




            void setCustomerReviewsSummary(CustomerReviewSummary reviewSummary);


        }

        interface Presenter extends BasePresenter<View> {
            /**
             * MyReviewsPresenter forwards these five values positionally to
             * Interactor.getMyReviews.
             */
            void callGetMyReviews(int nextPage, int pageSize, int yearFilterValue, int ratingFilterValue, String filterByKeyword);

            void callGetUGCProfile();


            void callGetMyReviewsHistory();

        }

        interface Interactor {
            void getMyReviews(int pageNumber, int ratingValue, int sortingValue, int monthValue, String keyword, MyReviewsCallback callback);

            void getUGCProfile(MyReviewsCallback callback);


            void getMyReviewsHistory(MyReviewsCallback callback);

        }
    }

    /**
     * Implemented by MyReviewsPresenter. handleGetMyReviewsResult needs a non-null model, because
     * the presenter reads its items before any check.
     */
    interface MyReviewsCallback {

        void handleGetMyReviewsResult(MyReviewsModel myReviewsModel);

        void handleGetUGCProfile(UGCProfile model);


        void handleGetMyReviewsHistoryResult(CustomerReviewSummary customerReviewSummary);

    }

    interface WriteReview {
        interface View extends BaseView {
            void updateProductInfo(ProductDetailBeanV3 item);
            void handleFailedGetProductDetail();

            void updateView(ItemsItem model);

            void handleSaveReviewClick();

            void handleDeleteReviewClick();

            /**
             * Written as android.view.View because the nested name View shadows the Android class
             * inside this interface.
             */
            void handleDeleteImageClick(android.view.View button, String src);
            void starsOnClick(android.view.View v);
            void handleSuccessfulAssetFileUploaded(String successID, String src);
            void handleFailedAssetFileUploaded(String failureReason);

            void showPurchaseProductDialog();

            void handleReviewDeleted();

            void handleReviewSaved();
        }

        /**
         * Implemented by the hosting screen so it can change its title for a product id.
         */
        interface ActivityView {
            void updateTitle(String pid);
        }

        /**
         * Bound to WriteReview.View, spelled out in full to keep it distinct from the other
         * features' View interfaces.
         */
        interface Presenter extends BasePresenter<WriteReview.View> {

            void callGetProductInfo(String pid);

            void callGetReview(String reviewID);

            void callSaveReview(WriteReviewModel requestModel);

            void callDeleteReview(String itemID);

            /**
             * The image to upload is identified by a Uri. Its result comes back through the upload
             * success or failure callback.
             */
            void callUploadAssetFile(Uri imagePath);
        }

        interface Interactor {

            void getProductInfo(String pid, WriteReviewCallback callback);

            void getReview(String reviewID, WriteReviewCallback callback);

            void saveReview(WriteReviewModel requestModel, WriteReviewCallback callback);

            void deleteReview(String itemID, WriteReviewCallback callback);

            void uploadAssetFile(Uri imagePath, WriteReviewCallback callback);
        }
    }

    /**
     * Results for the write-review feature. The product lookup and the asset upload each report
     * success and failure through separate methods, and fetching a review has its own
     * forbidden-error path.
     */
    interface WriteReviewCallback {

        void handGetProductInfo(ProductDetailBeanV3 item);

        void handleFailedGetProductDetail();

        void handleGetReviewResult(ItemsItem itemsItem);

        void handleSuccessfulUploadAssetFileResult(String successID, String src);

        void handleFailedUploadAssetFileFail(String failureReason);

        void handleGetReviewForbiddenError();

        void handleSaveReviewResult();

        /**
         * Carries no data, so the receiver learns only that the delete finished.
         */
        void handleDeleteReviewResult();
    }



}

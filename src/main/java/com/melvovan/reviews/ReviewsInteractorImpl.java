/*
 * Runs three review network requests (the language list, a page of product reviews, and a
 * product's rating summary) and passes each successful, non-empty result to a ReviewsCallback.
 * Each method first shows the activity's loading bar, then enqueues an asynchronous Retrofit call
 * through the user-generated-content API with a BaseCallback bound to the same activity. The
 * superclass handling of the callback runs before the result is unpacked. Exceptions thrown while
 * unpacking, or while the callback handles the result, are caught and logged, and in that case no
 * result reaches the caller.
 */
package com.melvovan.reviews;

import android.app.Application;

import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.ApiManager;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.reviews.models.languages.LanguagesModel;
import com.melvovan.reviews.models.productreviews.ItemsItem;
import com.melvovan.reviews.models.productreviews.ProductReviews;
import com.melvovan.reviews.models.reviewsummary.Rating;
import com.melvovan.reviews.models.reviewsummary.ReviewSummary;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class ReviewsInteractorImpl implements ReviewsContract.Reviews.Interactor {
    private static final String TAG = ReviewsInteractorImpl.class.getSimpleName();
    private BaseActivity context;
    private ApiManager apiManager;
    private PreferenceManager preferenceManager;

    @Inject
    ReviewsInteractorImpl(ApiManager apiManager, Application application, PreferenceManager preferenceManager, BaseActivity context){
        this.apiManager = apiManager;
        this.preferenceManager = preferenceManager;
        this.context = context;
    }

    @Override
    public void getLanguages(ReviewsContract.ReviewsCallback resultCallback){
        context.showLoadingBar();
        // The request language comes from the stored "languageCode" preference and falls back to
        // en-US when none is stored.
        String cultureCode = preferenceManager.getStringValue("languageCode", "en-US");
        apiManager.getSecureUserGeneratedContentApiInterface().getLanguages(cultureCode).enqueue(new BaseCallback<List<LanguagesModel>>(context){
            @Override
            public void onResponse(Call<List<LanguagesModel>> call, Response<List<LanguagesModel>> response){
                // A null response ends the callback before the superclass handling runs.
                if (response == null) return;
                super.onResponse(call, response);
                // A failed response or an empty body never reaches resultCallback; only the
                // superclass handling sees it.
                if (response.isSuccessful() && response.body() != null){
                    try{
                        List<LanguagesModel> result = response.body();
                        resultCallback.handleGetLanguagesResult(result);
                    } catch (ClassCastException ex){
                        Utils.setLog(TAG, "getLanguages", ex.getMessage());
                    } catch (Exception ex){
                        Utils.setLog(TAG, "getLanguages", ex.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void getReviews(final Map<String, String> queryOptions, ReviewsContract.ReviewsCallback resultCallback){
        context.showLoadingBar();
        // The account manager's authorization header is sent along with the caller's query
        // options, and the literal 10 passed here is also the page size reported back to the
        // callback below.
        apiManager.getSecureUserGeneratedContentApiInterface().getProductReviews(MelvoVanAccountManager.getAuthorizationHeader(),
                queryOptions, 10).enqueue(new BaseCallback<ProductReviews>(context){
                    @Override
                    public void onResponse(Call<ProductReviews> call, Response<ProductReviews> response){
                        if (response == null) return;
                        super.onResponse(call, response);
                        if (response.isSuccessful() && response.body() != null){
                            try{
                                ProductReviews productReviews = response.body();
                                List<ItemsItem> itemsItemList = productReviews.getItems();
                                // The language and page number given to the callback are read back
                                // from the same query options that were sent, so "page" must hold
                                // an integer string. A missing or non-numeric value makes
                                // Integer.valueOf throw, the catch below logs it, and the view is
                                // never updated.
                                String languageCode = queryOptions.get("lc");
                                resultCallback.handleGetReviewsResult(itemsItemList, productReviews.getTotalCount(), languageCode, productReviews.getNextPageToken(), 10, Integer.valueOf(queryOptions.get("page")
                                ));
                            } catch (ClassCastException ex){
                                Utils.setLog(TAG, "getReviews", ex.getMessage());
                            } catch (Exception ex){
                                Utils.setLog(TAG, "getReviews", ex.getMessage());
                            }
                        }
                    }
        });
    }

    @Override
    public void getReviewSummary(String localProductId, ReviewsContract.ReviewsCallback resultCallback){
        context.showLoadingBar();
        apiManager.getSecureUserGeneratedContentApiInterface().getProductReviewSummary(localProductId).enqueue(new BaseCallback<ReviewSummary>(context){
            @Override
            public void onResponse(Call<ReviewSummary> call, Response<ReviewSummary> response){
                if (response == null) return;
                super.onResponse(call, response);
                if (response.isSuccessful() && response.body() != null){
                    try{
                        ReviewSummary reviewSummary = response.body();
                        Rating rating = reviewSummary.getRating();

                        // With no rating object the summary is dropped and the callback is not
                        // called.
                        if (rating == null) return;

                        // Star counts are collected in one-to-five order, but any star level whose
                        // entry or count is missing is skipped, so the list can be shorter than
                        // five and later positions shift. For example, if only the three-star
                        // count 4 and the five-star count 9 exist, the list is ["4", "9"].
                        List<String> ratingList = new ArrayList<>();
                        Integer count = rating.getCount();

                        if (rating.getOneStar() != null && rating.getOneStar().getCount() != null)
                            ratingList.add(rating.getOneStar().getCount().toString());

                        if (rating.getTwoStar() != null && rating.getTwoStar().getCount() != null)
                            ratingList.add(rating.getTwoStar().getCount().toString());

                        if (rating.getThreeStar() != null && rating.getThreeStar().getCount() != null)
                            ratingList.add(rating.getThreeStar().getCount().toString());

                        if (rating.getFourStar() != null && rating.getFourStar().getCount() != null)
                            ratingList.add(rating.getFourStar().getCount().toString());

                        if (rating.getFiveStar() != null && rating.getFiveStar().getCount() != null)
                            ratingList.add(rating.getFiveStar().getCount().toString());

                        // The callback fires only when both the total count and the average rating
                        // are present, and every value is passed as a string.
                        if (count != null && rating.getAverageRating() != null)
                            resultCallback.handleGetReviewSummaryResult(rating.getAverageRating().toString(),
                                count.toString(), ratingList, reviewSummary.getLanguages());
                    } catch (ClassCastException ex){
                        Utils.setLog(TAG, "getReviewSummary", ex.getMessage());
                    } catch (Exception ex){
                        Utils.setLog(TAG, "getReviewSummary", ex.getMessage());
                    }
                }
            }
        });
    }
}

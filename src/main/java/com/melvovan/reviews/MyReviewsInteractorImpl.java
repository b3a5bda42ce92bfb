/*
 * Makes the three user-content API calls used by the My Reviews screen, each sending the account
 * authorization header. Each method first shows the activity's loading bar and then enqueues the
 * call asynchronously. The response goes through BaseCallback, tied to the same activity, before
 * being checked. A successful response with a body is handed to the matching callback method. A
 * null response, a failure or an empty body leaves the callback uncalled, so callers get no signal
 * for those cases.
 */
package com.melvovan.reviews;

import android.app.Application;

import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.ApiManager;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.reviews.models.customerreviewsummary.CustomerReviewSummary;
import com.melvovan.reviews.models.myreviews.MyReviewsModel;
import com.melvovan.reviews.models.profile.UGCProfile;
import com.melvovan.tasks.BaseCallback;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

class MyReviewsInteractorImpl implements ReviewsContract.MyReviews.Interactor {

    private static final String TAG = MyReviewsInteractorImpl.class.getSimpleName();
    private ApiManager apiManager;
    private Application application;
    private PreferenceManager preferenceManager;
    /**
     * The activity shows the loading bar and is passed to every BaseCallback.
     */
    private BaseActivity context;

    @Inject
    MyReviewsInteractorImpl(ApiManager apiManager,
                            Application application,
                            PreferenceManager preferenceManager,
                            BaseActivity context) {
        this.apiManager = apiManager;
        this.application = application;
        this.preferenceManager = preferenceManager;
        this.context = context;
    }

    @Override
    public void getMyReviews(int pageNumber, int pageSize, int filterId, int sortId, String keyword, ReviewsContract.MyReviewsCallback callback) {
        context.showLoadingBar();
        // The argument order differs from this method's parameters: the page goes first, then
        // filter, sort, page size and keyword.
        apiManager.getSecureUserGeneratedContentApiInterface().getCustomerProductReviewHistory(MelvoVanAccountManager.getAuthorizationHeader(), pageNumber, filterId, sortId, pageSize, keyword)
            .enqueue(new BaseCallback<MyReviewsModel>(context) {
                @Override
                public void onResponse(Call<MyReviewsModel> call, Response<MyReviewsModel> response) {
                    // A null response returns before super.onResponse, so the base handling is
                    // skipped as well.
                    if (response == null) { return; }
                    super.onResponse(call, response);
                    if (response.isSuccessful() && response.body() != null) {
                        callback.handleGetMyReviewsResult(response.body());
                    }
                }
            });
    }

    @Override
    public void getUGCProfile(ReviewsContract.MyReviewsCallback callback) {
        context.showLoadingBar();
        // The result feeds the profile header: display name, badge and incentive disclaimer.
        apiManager.getSecureUserGeneratedContentApiInterface().getUGCProfile(MelvoVanAccountManager.getAuthorizationHeader()).enqueue(new BaseCallback<UGCProfile>(context) {
            @Override
            public void onResponse(Call<UGCProfile> call, Response<UGCProfile> response) {
                if (response == null) { return; }
                super.onResponse(call, response);
                if (response.isSuccessful() && response.body() != null) {
                    callback.handleGetUGCProfile(response.body());
                }
            }
        });
    }

    @Override
    public void getMyReviewsHistory(ReviewsContract.MyReviewsCallback callback) {
        context.showLoadingBar();
        // Fetches the review summary used when the UGC profile path is off.
        apiManager.getSecureUserGeneratedContentApiInterface().getCustomerReviewSummary(MelvoVanAccountManager.getAuthorizationHeader()).enqueue(new BaseCallback<CustomerReviewSummary>(context) {
            @Override
            public void onResponse(Call<CustomerReviewSummary> call, Response<CustomerReviewSummary> response) {
                if (response == null) { return; }
                super.onResponse(call, response);
                if (response.isSuccessful() && response.body() != null) {
                    callback.handleGetMyReviewsHistoryResult(response.body());
                }
            }
        });
    }
}

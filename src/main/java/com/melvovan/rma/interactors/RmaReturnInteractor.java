/*
 * Sends return-request calls to the account API and passes successful results back through the
 * callback supplied by the caller. Each method builds a Retrofit call with the current
 * authorization header, shows the activity's gray overlay, and enqueues the call with a
 * BaseCallback bound to the same activity. The caller's callback runs only when the response is
 * non-null and successful. Any other outcome never reaches it from this class.
 */
package com.melvovan.rma.interactors;

import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.ApiManager;
import com.melvovan.api.myaccount.v2.models.rma.RmaProductListResponse;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.rma.RmaContract;
import com.melvovan.rma.models.RmaSubmission;
import com.melvovan.rma.models.RmaValidation;
import com.melvovan.tasks.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class RmaReturnInteractor implements RmaContract.ReturnMethod.Interactor {

    /**
     * This activity both shows the overlay and is passed to each BaseCallback, so the interactor
     * must not outlive it.
     */
    private BaseActivity context;
    private ApiManager apiManager;

    public RmaReturnInteractor(BaseActivity context, ApiManager apiManager) {
        this.apiManager = apiManager;
        this.context = context;
    }

    @Override
    public void submitRma(RmaSubmission rmaSubmission, final RmaContract.RmaSubmissionCallback callback) {
        Call<RmaValidation> call = apiManager.getSecureMyAccountApi().postRma(MelvoVanAccountManager.getAuthorizationHeader(), rmaSubmission);

        context.showGrayOverlayDialog();

        call.enqueue(new BaseCallback<RmaValidation>(context) {
            @Override
            public void onResponse(Call<RmaValidation> call, Response<RmaValidation> response) {
                // The super call runs first, so the shared BaseCallback handling happens before
                // the result is passed on. A successful response can still carry a null body, and
                // that null is passed on unchanged.
                super.onResponse(call, response);
                if (response != null && response.isSuccessful()) {
                    callback.rmaResult(response.body());
                }
            }
        });
    }

    @Override
    public void getOrderProductList(String orderNumber, final RmaContract.OrderProductListCallback callback) {
        Call<RmaProductListResponse> call;

        context.showGrayOverlayDialog();

        call = apiManager.getSecureMyAccountApi().getOrderProductListUrl(MelvoVanAccountManager.getAuthorizationHeader(), orderNumber);


        call.enqueue(new BaseCallback<RmaProductListResponse>(context) {
            @Override
            public void onResponse(Call<RmaProductListResponse> call, Response<RmaProductListResponse> response) {
                super.onResponse(call, response);
                if (response != null && response.isSuccessful()) {
                    callback.orderProductListResult(response.body());
                }
            }
        });
    }
}

/*
 * Runs the network requests behind writing a product review and reports each outcome to a
 * WriteReviewCallback. Fetching, saving and deleting a review and uploading an image go through
 * the secure user-content API with the account's authorization header, using Retrofit enqueue and
 * a BaseCallback tied to the hosting activity. Product details instead come from the catalog API
 * as an RxJava stream, subscribed on the io scheduler and observed on the main thread. Review
 * reads show a loading bar, while saves and deletes show a gray overlay dialog before the request
 * starts.
 */
package com.melvovan.reviews;

import android.app.Application;
import android.net.Uri;

import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.ApiManager;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.reviews.models.productreviews.ItemsItem;
import com.melvovan.reviews.models.writereview.WriteReviewModel;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.StringUtil;
import com.mobile.app.networkbase.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

class WriteReviewInteractorImpl implements ReviewsContract.WriteReview.Interactor {

  private static final String TAG = WriteReviewInteractorImpl.class.getSimpleName();

  private ApiManager apiManager;
  private PreferenceManager preferenceManager;
  /**
   * The hosting activity supplies the loading indicators, and it is passed to every BaseCallback
   * and to the ApiService lookup.
   */
  private BaseActivity context;

  @Inject WriteReviewInteractorImpl(ApiManager apiManager, Application application, PreferenceManager preferenceManager, BaseActivity context) {
    this.apiManager = apiManager;
    this.preferenceManager = preferenceManager;
    this.context = context;
  }

  /**
   * Shows the loading bar, then requests the customer's review with this id. 403 is the one code
   * placed in the list given to BaseCallback, and onResponse below turns that code into its own
   * callback.
   */
  @Override public void getReview(String id, final ReviewsContract.WriteReviewCallback listener) {
    context.showLoadingBar();
    apiManager.getSecureUserGeneratedContentApiInterface()
        .getSpecificCustomerProductReview(MelvoVanAccountManager.getAuthorizationHeader(), id)
        .enqueue(new BaseCallback<ItemsItem>(context, true, new ArrayList<>(Arrays.asList(HttpURLConnection.HTTP_FORBIDDEN))) {
          @Override public void onResponse(Call<ItemsItem> call, Response<ItemsItem> response) {
            // super runs first, so BaseCallback's shared response handling happens before the
            // listener sees the result.
            super.onResponse(call, response);
            // 403 is tested before isSuccessful. Any other failing code reaches neither listener
            // method from here.
            if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
              listener.handleGetReviewForbiddenError();
            } else if (response.isSuccessful()) {
              listener.handleGetReviewResult(response.body());
            }
          }
        });
  }

  /**
   * If ApiService.getInstance returns null, no request is made and the listener gets no call at
   * all.
   */
  @Override public void getProductInfo(String productId, final ReviewsContract.WriteReviewCallback listener) {
    ApiService apiService = ApiService.Companion.getInstance(context);
    if (apiService != null) {
      apiService.getCatalogV3Api()
          .getProductDetail(productId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              productDetailBeanV3 -> listener.handGetProductInfo(productDetailBeanV3),
              throwable -> {
                // An error is logged to analytics first and is then reported to the listener as a
                // failed product-detail load.
                AnalyticsUtil.getInstance().logException(throwable);
                listener.handleFailedGetProductDetail();
              });
    }
  }

  @Override public void saveReview(WriteReviewModel writeReviewModel, final ReviewsContract.WriteReviewCallback listener) {
    final Call<ResponseBody> call;
    context.showGrayOverlayDialog();
    // A null or empty id means a new review, which is sent as a POST. Otherwise the review is
    // updated with a PATCH on that id. For example, an id of "" goes to postAddReview, while "42"
    // goes to patchUpdateReview with "42" and the model.
    if (StringUtil.isNullOrEmpty(writeReviewModel.getId())) {
      call = apiManager.getSecureUserGeneratedContentApiInterface()
          .postAddReview(MelvoVanAccountManager.getAuthorizationHeader(), writeReviewModel);
    } else {
      call = apiManager.getSecureUserGeneratedContentApiInterface()
          .patchUpdateReview(MelvoVanAccountManager.getAuthorizationHeader(), writeReviewModel.getId(), writeReviewModel);
    }

    call.enqueue(new BaseCallback<ResponseBody>(context) {
      @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A null response returns before super.onResponse, so BaseCallback's handling is skipped.
        // A non-successful response still goes through super, but the listener is not told.
        if (response == null) {
          return;
        }

        super.onResponse(call, response);
        if (response.isSuccessful()) {
          listener.handleSaveReviewResult();
        }
      }
    });
  }

  /**
   * Follows the same steps as saveReview: it shows the overlay, skips a null response, and tells
   * the listener only when the response is successful.
   */
  @Override public void deleteReview(String id, final ReviewsContract.WriteReviewCallback listener) {
    context.showGrayOverlayDialog();
    apiManager.getSecureUserGeneratedContentApiInterface()
        .deleteReview(MelvoVanAccountManager.getAuthorizationHeader(), id)
        .enqueue(new BaseCallback<ResponseBody>(context) {
          @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response == null) {
              return;
            }

            super.onResponse(call, response);
            if (response.isSuccessful()) {
              listener.handleDeleteReviewResult();
            }
          }
        });
  }

  @Override public void uploadAssetFile(final Uri imageUri, final ReviewsContract.WriteReviewCallback listener) {
    // The Uri's path is used directly as a local file path for the upload.
    File file = new File(imageUri.getPath());
    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
    // MultipartBody.Part is used to send also the actual file name
    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    apiManager.getSecureUserGeneratedContentApiInterface()
        .postAssetFile(MelvoVanAccountManager.getAuthorizationHeader(), body)
        .enqueue(new BaseCallback<ResponseBody>(context, false, null) {
          @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            super.onResponse(call, response);
            if (response.isSuccessful()) {
              if (response.body() != null) {
                try {
                  // The body is read once as text, and its double quotes are removed, so a body of
                  // "uploads/a.jpg" with quotes becomes uploads/a.jpg.
                  String ugcImageFilePath = response.body().string().replace("\"", "");
                  Timber.d("ugcImageFilePath: " + ugcImageFilePath);
                  listener.handleSuccessfulUploadAssetFileResult(ugcImageFilePath, imageUri.toString());
                  // Returning here skips the failure report below. Every other path, meaning a
                  // failing status, an empty body or a read error, falls through to it.
                  return;
                } catch (IOException e) {
                  Timber.e(e);
                }
              }
            }
            // Reports the failure with the original Uri string, so the view can match the failure
            // to the image it picked.
            listener.handleFailedUploadAssetFileFail(imageUri.toString());
          }
        });
  }
}

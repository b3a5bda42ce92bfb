/*
 * Mediates between the write-review view and the interactor. The call methods pass each request to
 * the interactor, with this presenter as the callback. The handle methods then pass each result to
 * the view. Because the interactor's requests finish asynchronously, the view is held only between
 * bind and unbind, and every handle method checks it for null first.
 */
package com.melvovan.reviews;

import android.net.Uri;

import com.melvovan.reviews.models.productreviews.ItemsItem;
import com.melvovan.reviews.models.writereview.WriteReviewModel;
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3;

import javax.inject.Inject;

class WriteReviewPresenter implements ReviewsContract.WriteReview.Presenter, ReviewsContract.WriteReviewCallback {

  private static final String TAG = WriteReviewPresenter.class.getSimpleName();

  /**
   * Null before bind and after unbind. Results that arrive then are dropped.
   */
  private ReviewsContract.WriteReview.View view;
  private ReviewsContract.WriteReview.Interactor interactor;

  @Inject WriteReviewPresenter(ReviewsContract.WriteReview.Interactor interactor) {
    this.interactor = interactor;
  }

  @Override public void bind(ReviewsContract.WriteReview.View view) {
    this.view = view;
  }

  @Override public void unbind() {
    // Once this is cleared, pending network callbacks can still finish without touching a view
    // that is gone.
    this.view = null;
  }

  @Override public void callGetReview(String id) {
    interactor.getReview(id, this);
  }

  @Override public void callGetProductInfo(String id) {
    interactor.getProductInfo(id, this);
  }

  @Override public void callSaveReview(WriteReviewModel writeReviewModel) {
    interactor.saveReview(writeReviewModel, this);
  }

  @Override public void callDeleteReview(String id) {
    interactor.deleteReview(id, this);
  }

  @Override public void callUploadAssetFile(Uri fileUri) {
    interactor.uploadAssetFile(fileUri, this);
  }

  @Override public void handleGetReviewResult(ItemsItem reviewBean) {
    if (view != null) {
      view.updateView(reviewBean);
    }
  }

  @Override public void handGetProductInfo(ProductDetailBeanV3 productDetailBeanV3) {
    if (view != null) {
      view.updateProductInfo(productDetailBeanV3);
    }
  }

  @Override public void handleGetReviewForbiddenError() {
    if (view != null) {
      view.showPurchaseProductDialog();
    }
  }

  @Override public void handleSaveReviewResult() {
    if (view != null) {
      view.handleReviewSaved();
    }
  }

  @Override public void handleDeleteReviewResult() {
    if (view != null) {
      view.handleReviewDeleted();
    }
  }

  /**
   * fileLocalUri is the Uri string that was given to callUploadAssetFile, which lets the view pair
   * the server's path with the image it picked.
   */
  @Override public void handleSuccessfulUploadAssetFileResult(String fileUrl, String fileLocalUri) {
    if (view != null) {
      view.handleSuccessfulAssetFileUploaded(fileUrl, fileLocalUri);
    }
  }

  @Override public void handleFailedUploadAssetFileFail(String fileUri) {
    if (view != null) {
      view.handleFailedAssetFileUploaded(fileUri);
    }
  }

  @Override public void handleFailedGetProductDetail() {
    if (view != null) {
      view.handleFailedGetProductDetail();
    }
  }
}

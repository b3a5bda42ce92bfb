/*
 * Dagger module that binds both write-review contract interfaces to their concrete classes,
 * returning each instance unchanged.
 */
package com.melvovan.reviews;

import dagger.Provides;

@dagger.Module
public class WriteReviewModule {

  @Provides
  ReviewsContract.WriteReview.Interactor provideInteractor(WriteReviewInteractorImpl interactor) {
    return interactor;
  }

  @Provides
  ReviewsContract.WriteReview.Presenter providePresenter(WriteReviewPresenter presenter) {
    return presenter;
  }
}

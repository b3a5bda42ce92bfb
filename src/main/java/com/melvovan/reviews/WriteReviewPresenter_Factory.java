/*
 * Dagger factory for WriteReviewPresenter. Each get asks the interactor provider for a value and
 * builds a new presenter with it. create wraps a provider, and newInstance builds a presenter from
 * an interactor that is already resolved.
 */
package com.melvovan.reviews;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteReviewPresenter_Factory implements Factory<WriteReviewPresenter> {
  private final Provider<ReviewsContract.WriteReview.Interactor> interactorProvider;

  public WriteReviewPresenter_Factory(Provider<ReviewsContract.WriteReview.Interactor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WriteReviewPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static WriteReviewPresenter_Factory create(Provider<ReviewsContract.WriteReview.Interactor> interactorProvider) {
    return new WriteReviewPresenter_Factory(interactorProvider);
  }

  public static WriteReviewPresenter newInstance(ReviewsContract.WriteReview.Interactor interactor) {
    return new WriteReviewPresenter(interactor);
  }
}

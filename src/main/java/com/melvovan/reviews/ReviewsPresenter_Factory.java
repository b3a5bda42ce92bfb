/*
 * Creates ReviewsPresenter objects for injection. get() resolves the interactor from its provider
 * and builds a new presenter each time, while newInstance builds one from an interactor already in
 * hand.
 */
package com.melvovan.reviews;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsPresenter_Factory implements Factory<ReviewsPresenter> {
  private final Provider<ReviewsContract.Reviews.Interactor> interactorProvider;

  public ReviewsPresenter_Factory(Provider<ReviewsContract.Reviews.Interactor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ReviewsPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static ReviewsPresenter_Factory create(
      Provider<ReviewsContract.Reviews.Interactor> interactorProvider) {
    return new ReviewsPresenter_Factory(interactorProvider);
  }

  public static ReviewsPresenter newInstance(ReviewsContract.Reviews.Interactor interactor) {
    return new ReviewsPresenter(interactor);
  }
}

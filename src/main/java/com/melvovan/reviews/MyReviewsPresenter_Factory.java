/*
 * Dagger factory for MyReviewsPresenter. Each get() builds a new presenter around an interactor
 * fetched from the provider at that moment.
 */
package com.melvovan.reviews;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyReviewsPresenter_Factory implements Factory<MyReviewsPresenter> {
  private final Provider<ReviewsContract.MyReviews.Interactor> interactorProvider;

  public MyReviewsPresenter_Factory(Provider<ReviewsContract.MyReviews.Interactor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MyReviewsPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static MyReviewsPresenter_Factory create(Provider<ReviewsContract.MyReviews.Interactor> interactorProvider) {
    return new MyReviewsPresenter_Factory(interactorProvider);
  }

  /**
   * Used by get(), and callable directly when an interactor is already at hand.
   */
  public static MyReviewsPresenter newInstance(ReviewsContract.MyReviews.Interactor interactor) {
    return new MyReviewsPresenter(interactor);
  }
}

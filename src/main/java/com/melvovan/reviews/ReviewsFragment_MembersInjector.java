/*
 * Assigns ReviewsFragment's injected fields from three dagger providers: the api manager and
 * preference manager through the BaseFragment injector, then the presenter directly. Each
 * injectMembers call asks every provider again, so whether instances repeat depends on how the
 * providers are bound.
 */
package com.melvovan.reviews;

import com.melvovan.api.ApiManager;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of ReviewsFragment: first the two BaseFragment fields, then the
 * presenter.
 */
public final class ReviewsFragment_MembersInjector implements MembersInjector<ReviewsFragment> {
  private final Provider<ApiManager> mApiManagerProvider;

  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  private final Provider<ReviewsContract.Reviews.Presenter> reviewsPresenterProvider;

  /**
   * Only keeps the providers; nothing is resolved until injectMembers runs.
   */
  public ReviewsFragment_MembersInjector(Provider<ApiManager> mApiManagerProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<ReviewsContract.Reviews.Presenter> reviewsPresenterProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.reviewsPresenterProvider = reviewsPresenterProvider;
  }

  public static MembersInjector<ReviewsFragment> create(Provider<ApiManager> mApiManagerProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<ReviewsContract.Reviews.Presenter> reviewsPresenterProvider) {
    return new ReviewsFragment_MembersInjector(mApiManagerProvider, mPreferenceManagerProvider, reviewsPresenterProvider);
  }

  @Override
  public void injectMembers(ReviewsFragment instance) {
    // The base fields are set before the presenter, in superclass-first order.
    BaseFragment_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseFragment_MembersInjector.injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectReviewsPresenter(instance, reviewsPresenterProvider.get());
  }

  /**
   * Writes the field directly, so ReviewsFragment.reviewsPresenter must stay non-private and in
   * this package.
   */
  public static void injectReviewsPresenter(ReviewsFragment instance,
      ReviewsContract.Reviews.Presenter reviewsPresenter) {
    instance.reviewsPresenter = reviewsPresenter;
  }
}

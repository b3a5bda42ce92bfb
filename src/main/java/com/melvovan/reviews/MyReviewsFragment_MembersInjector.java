/*
 * Fills a MyReviewsFragment's injected fields from three providers. The ApiManager and
 * PreferenceManager go through BaseFragment's injector, and the presenter is assigned directly.
 * Each injectMembers call calls get() on each provider once, so what the fragment receives depends
 * on how those providers are scoped.
 */
package com.melvovan.reviews;

import com.melvovan.api.ApiManager;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyReviewsFragment_MembersInjector implements MembersInjector<MyReviewsFragment> {
  private final Provider<ApiManager> mApiManagerProvider;

  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  private final Provider<ReviewsContract.MyReviews.Presenter> myReviewsPresenterProvider;

  public MyReviewsFragment_MembersInjector(Provider<ApiManager> mApiManagerProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<ReviewsContract.MyReviews.Presenter> myReviewsPresenterProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.myReviewsPresenterProvider = myReviewsPresenterProvider;
  }

  /**
   * Static factory that just forwards the providers to the constructor.
   */
  public static MembersInjector<MyReviewsFragment> create(Provider<ApiManager> mApiManagerProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<ReviewsContract.MyReviews.Presenter> myReviewsPresenterProvider) {
    return new MyReviewsFragment_MembersInjector(mApiManagerProvider, mPreferenceManagerProvider, myReviewsPresenterProvider);
  }

  @Override
  public void injectMembers(MyReviewsFragment instance) {
    BaseFragment_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseFragment_MembersInjector.injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectMyReviewsPresenter(instance, myReviewsPresenterProvider.get());
  }

  /**
   * Static so that callers can set the presenter without an injector instance. The field it writes
   * is package-private, which is why this class sits in the same package.
   */
  public static void injectMyReviewsPresenter(MyReviewsFragment instance,
      ReviewsContract.MyReviews.Presenter myReviewsPresenter) {
    instance.myReviewsPresenter = myReviewsPresenter;
  }
}

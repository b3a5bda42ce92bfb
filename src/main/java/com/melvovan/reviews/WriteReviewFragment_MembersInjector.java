/*
 * Fills the injected fields of a WriteReviewFragment from three providers. The API manager and
 * preference manager fields declared on the base fragment are set through the base fragment's
 * injector, and then the write-review presenter is set directly. injectMembers resolves every
 * provider on each call, so repeated injection overwrites all three fields with the values
 * provided at that time.
 */
package com.melvovan.reviews;

import com.melvovan.api.ApiManager;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteReviewFragment_MembersInjector
    implements MembersInjector<WriteReviewFragment> {
  private final Provider<ApiManager> mApiManagerProvider;

  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  private final Provider<ReviewsContract.WriteReview.Presenter> writeReviewPresenterProvider;

  public WriteReviewFragment_MembersInjector(
      Provider<ApiManager> mApiManagerProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<ReviewsContract.WriteReview.Presenter> writeReviewPresenterProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.writeReviewPresenterProvider = writeReviewPresenterProvider;
  }

  public static MembersInjector<WriteReviewFragment> create(
      Provider<ApiManager> mApiManagerProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<ReviewsContract.WriteReview.Presenter> writeReviewPresenterProvider) {
    return new WriteReviewFragment_MembersInjector(
        mApiManagerProvider, mPreferenceManagerProvider, writeReviewPresenterProvider);
  }

  @Override
  public void injectMembers(WriteReviewFragment instance) {
    // The base fragment fields are filled first, then the presenter field declared on
    // WriteReviewFragment.
    BaseFragment_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseFragment_MembersInjector.injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectWriteReviewPresenter(instance, writeReviewPresenterProvider.get());
  }

  public static void injectWriteReviewPresenter(
      WriteReviewFragment instance,
      ReviewsContract.WriteReview.Presenter writeReviewPresenter) {
    // The field is written directly, so writeReviewPresenter must stay accessible from this
    // package.
    instance.writeReviewPresenter = writeReviewPresenter;
  }
}

/*
 * Dagger factory that supplies the my-reviews presenter. Each get() asks the provider for a
 * MyReviewsPresenter, hands it to the module's providePresenter method, and rejects a null result.
 */
package com.melvovan.reviews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyReviewsModule_ProvidePresenterFactory implements Factory<ReviewsContract.MyReviews.Presenter> {
  private final MyReviewsModule module;

  private final Provider<MyReviewsPresenter> presenterProvider;

  public MyReviewsModule_ProvidePresenterFactory(
      MyReviewsModule module, Provider<MyReviewsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ReviewsContract.MyReviews.Presenter get() {
    // The presenter comes from presenterProvider on every call, so reuse across calls depends on
    // that provider.
    return providePresenter(module, presenterProvider.get());
  }

  public static MyReviewsModule_ProvidePresenterFactory create(
      MyReviewsModule module, Provider<MyReviewsPresenter> presenterProvider) {
    return new MyReviewsModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * The Object argument is cast to MyReviewsPresenter, and a null returned by the module throws
   * NullPointerException with the message below.
   */
  public static ReviewsContract.MyReviews.Presenter providePresenter(
      MyReviewsModule instance, Object presenter) {
    return Preconditions.checkNotNull(
        instance.providePresenter((MyReviewsPresenter) presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that supplies the my-reviews interactor. Each get() asks the provider for a
 * MyReviewsInteractorImpl, passes it through the module's provideInteractor method, and rejects a
 * null result.
 */
package com.melvovan.reviews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyReviewsModule_ProvideInteractorFactory implements Factory<ReviewsContract.MyReviews.Interactor> {
  private final MyReviewsModule module;

  private final Provider<MyReviewsInteractorImpl> interactorProvider;

  public MyReviewsModule_ProvideInteractorFactory(
      MyReviewsModule module, Provider<MyReviewsInteractorImpl> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ReviewsContract.MyReviews.Interactor get() {
    // A new value is requested from interactorProvider on every call, so whether the same
    // interactor is reused depends on that provider.
    return provideInteractor(module, interactorProvider.get());
  }

  public static MyReviewsModule_ProvideInteractorFactory create(
      MyReviewsModule module, Provider<MyReviewsInteractorImpl> interactorProvider) {
    return new MyReviewsModule_ProvideInteractorFactory(module, interactorProvider);
  }

  /**
   * The argument is typed Object and cast to MyReviewsInteractorImpl, so an instance of another
   * type fails with ClassCastException. A null from the module throws NullPointerException with
   * the message below.
   */
  public static ReviewsContract.MyReviews.Interactor provideInteractor(
      MyReviewsModule instance, Object interactor) {
    return Preconditions.checkNotNull(
        instance.provideInteractor((MyReviewsInteractorImpl) interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the review presenter interface. get() resolves a ReviewsPresenter from its provider and
 * passes it through the module's providePresenter method, and create() only stores the module and
 * provider.
 */
package com.melvovan.reviews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewsModule_ProvidePresenterFactory
    implements Factory<ReviewsContract.Reviews.Presenter> {
  private final ReviewsModule module;

  private final Provider<ReviewsPresenter> presenterProvider;

  public ReviewsModule_ProvidePresenterFactory(
      ReviewsModule module, Provider<ReviewsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ReviewsContract.Reviews.Presenter get() {
    return providePresenter(module, presenterProvider.get());
  }

  public static ReviewsModule_ProvidePresenterFactory create(
      ReviewsModule module, Provider<ReviewsPresenter> presenterProvider) {
    return new ReviewsModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static ReviewsContract.Reviews.Presenter providePresenter(
      ReviewsModule instance, ReviewsPresenter presenter) {
    // A null result from the module method fails here with this message rather than being
    // injected.
    return Preconditions.checkNotNull(
        instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the review interactor interface. get() resolves a ReviewsInteractorImpl from its
 * provider and passes it through the module's provideInteractor method, and create() only stores
 * the module and provider.
 */
package com.melvovan.reviews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewsModule_ProvideInteractorFactory
    implements Factory<ReviewsContract.Reviews.Interactor> {
  private final ReviewsModule module;

  private final Provider<ReviewsInteractorImpl> interactorProvider;

  public ReviewsModule_ProvideInteractorFactory(
      ReviewsModule module, Provider<ReviewsInteractorImpl> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ReviewsContract.Reviews.Interactor get() {
    return provideInteractor(module, interactorProvider.get());
  }

  public static ReviewsModule_ProvideInteractorFactory create(
      ReviewsModule module, Provider<ReviewsInteractorImpl> interactorProvider) {
    return new ReviewsModule_ProvideInteractorFactory(module, interactorProvider);
  }

  public static ReviewsContract.Reviews.Interactor provideInteractor(
      ReviewsModule instance, ReviewsInteractorImpl interactor) {
    // The module's result is checked for null, so a module method that returns null fails here
    // with this message instead of injecting null.
    return Preconditions.checkNotNull(
        instance.provideInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}

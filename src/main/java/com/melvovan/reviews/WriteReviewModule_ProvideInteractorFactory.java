/*
 * Dagger factory for the Interactor binding. get obtains a WriteReviewInteractorImpl from its
 * provider and passes it through the module's provideInteractor, which rejects a null result.
 */
package com.melvovan.reviews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WriteReviewModule_ProvideInteractorFactory implements Factory<ReviewsContract.WriteReview.Interactor> {
  private final WriteReviewModule module;

  private final Provider<WriteReviewInteractorImpl> interactorProvider;

  public WriteReviewModule_ProvideInteractorFactory(WriteReviewModule module,
      Provider<WriteReviewInteractorImpl> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ReviewsContract.WriteReview.Interactor get() {
    return provideInteractor(module, interactorProvider.get());
  }

  public static WriteReviewModule_ProvideInteractorFactory create(WriteReviewModule module,
      Provider<WriteReviewInteractorImpl> interactorProvider) {
    return new WriteReviewModule_ProvideInteractorFactory(module, interactorProvider);
  }

  /**
   * The argument is typed Object and cast back to WriteReviewInteractorImpl. checkNotNull throws a
   * NullPointerException with the given message if the module returns null.
   */
  public static ReviewsContract.WriteReview.Interactor provideInteractor(WriteReviewModule instance, Object interactor) {
    return Preconditions.checkNotNull(instance.provideInteractor((WriteReviewInteractorImpl) interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}

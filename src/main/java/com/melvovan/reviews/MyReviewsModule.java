/*
 * Binds the my-reviews presenter and interactor contracts to their concrete classes and returns
 * the injected instances unchanged.
 */
package com.melvovan.reviews;

import dagger.Module;
import dagger.Provides;

@Module
class MyReviewsModule {
    @Provides
    public ReviewsContract.MyReviews.Presenter providePresenter(MyReviewsPresenter presenter) {
        return presenter;
    }

    @Provides
    public ReviewsContract.MyReviews.Interactor provideInteractor(MyReviewsInteractorImpl interactor) {
        return interactor;
    }
}

/*
 * Binds the review interactor and presenter interfaces to their concrete classes by returning the
 * injected implementations unchanged.
 */
package com.melvovan.reviews;

import dagger.Module;
import dagger.Provides;

@Module
class ReviewsModule{
    @Provides
    public ReviewsContract.Reviews.Interactor provideInteractor(ReviewsInteractorImpl interactor){
        return interactor;
    }

    @Provides
    public ReviewsContract.Reviews.Presenter providePresenter(ReviewsPresenter mReviewsPresenter){
        return mReviewsPresenter;
    }
}

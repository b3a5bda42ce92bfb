/*
 * Gives fragments their host's Dagger components. ReviewsActivity returns null for two of the
 * three.
 */
package com.melvovan.reviews;

public interface ReviewsDependency {
    ReviewsComponent getReviewsComponent();

    MyReviewsComponent getMyReviewsComponent();

    WriteReviewComponent getWriteReviewComponent();
}

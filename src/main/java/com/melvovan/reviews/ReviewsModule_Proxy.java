/*
 * Creates ReviewsModule instances; the private constructor prevents instantiating this holder.
 */
package com.melvovan.reviews;

public final class ReviewsModule_Proxy {
  private ReviewsModule_Proxy() {
  }

  public static ReviewsModule newInstance() {
    return new ReviewsModule();
  }
}

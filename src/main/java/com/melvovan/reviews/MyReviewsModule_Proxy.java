/*
 * Creates MyReviewsModule instances; the private constructor keeps this holder itself
 * uninstantiable.
 */
package com.melvovan.reviews;

public final class MyReviewsModule_Proxy {
  private MyReviewsModule_Proxy() {}

  public static MyReviewsModule newInstance() {
    return new MyReviewsModule();
  }
}

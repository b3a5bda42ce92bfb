/*
 * Dagger factory that creates a new WishListManager on every get or newInstance call.
 */
package com.melvovan.wishlist;

import dagger.internal.Factory;

public final class WishListManager_Factory implements Factory<WishListManager> {
  @Override
  public WishListManager get() {
    return newInstance();
  }

  public static WishListManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WishListManager newInstance() {
    return new WishListManager();
  }

  /**
   * A lazy holder, so the shared factory is created on the first create call.
   */
  private static final class InstanceHolder {
    private static final WishListManager_Factory INSTANCE = new WishListManager_Factory();
  }
}

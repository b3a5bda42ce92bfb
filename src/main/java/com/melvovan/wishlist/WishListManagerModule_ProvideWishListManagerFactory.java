/*
 * Dagger factory for the module's provideWishListManager binding. get pulls a WishListManager from
 * the provider and passes it through the module method. The static provideWishListManager lets a
 * component call the module directly with a concrete instance.
 */
package com.melvovan.wishlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WishListManagerModule_ProvideWishListManagerFactory implements Factory<WishListManagerInterface> {
  private final WishListManagerModule module;

  private final Provider<WishListManager> wishListManagerProvider;

  public WishListManagerModule_ProvideWishListManagerFactory(WishListManagerModule module,
      Provider<WishListManager> wishListManagerProvider) {
    this.module = module;
    this.wishListManagerProvider = wishListManagerProvider;
  }

  @Override
  public WishListManagerInterface get() {
    // A new instance is obtained from the provider on each get call.
    return provideWishListManager(module, wishListManagerProvider.get());
  }

  public static WishListManagerModule_ProvideWishListManagerFactory create(WishListManagerModule module, Provider<WishListManager> wishListManagerProvider) {
    return new WishListManagerModule_ProvideWishListManagerFactory(module, wishListManagerProvider);
  }

  public static WishListManagerInterface provideWishListManager(WishListManagerModule instance, WishListManager wishListManager) {
    // A null from the @Provides method throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWishListManager(wishListManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a PromoRewardsUtil to Dagger by calling the module's provider method. Both get() and
 * the static providesPromoRewardsUtil take this one path, and a null result becomes a
 * NullPointerException carrying the fixed message.
 */
package com.melvovan.di.module;

import com.melvovan.util.PromoRewardsUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromoRewardsModule_ProvidesPromoRewardsUtilFactory implements Factory<PromoRewardsUtil> {
  private final PromoRewardsModule module;

  public PromoRewardsModule_ProvidesPromoRewardsUtilFactory(PromoRewardsModule module) {
    this.module = module;
  }

  @Override
  public PromoRewardsUtil get() {
    return providesPromoRewardsUtil(module);
  }

  public static PromoRewardsModule_ProvidesPromoRewardsUtilFactory create(PromoRewardsModule module) {
    return new PromoRewardsModule_ProvidesPromoRewardsUtilFactory(module);
  }

  public static PromoRewardsUtil providesPromoRewardsUtil(PromoRewardsModule instance) {
    // The module's result is returned unchanged unless it is null.
    return Preconditions.checkNotNull(instance.providesPromoRewardsUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

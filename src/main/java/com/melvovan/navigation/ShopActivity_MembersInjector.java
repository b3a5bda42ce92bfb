/*
 * Dagger members injector that fills a ShopActivity's injected fields from three providers. Each
 * injectMembers call asks every provider for a value and assigns it. The two BaseActivity fields
 * are set first through BaseActivity_MembersInjector, then this activity's own homeListener. The
 * static create factory and injectHomeListener let callers build the injector or set that one
 * field without an instance.
 */
package com.melvovan.navigation;

import com.melvovan.activities.base.BaseActivity_MembersInjector;
import com.melvovan.api.ApiManager;
import com.melvovan.home.HomeContract;
import com.melvovan.util.PromoRewardsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopActivity_MembersInjector implements MembersInjector<ShopActivity> {
  private final Provider<ApiManager> mApiManagerProvider;

  private final Provider<PromoRewardsUtil> prCodeUtilProvider;

  private final Provider<HomeContract.HomeListener> homeListenerProvider;

  public ShopActivity_MembersInjector(
      Provider<ApiManager> mApiManagerProvider,
      Provider<PromoRewardsUtil> prCodeUtilProvider,
      Provider<HomeContract.HomeListener> homeListenerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
    this.prCodeUtilProvider = prCodeUtilProvider;
    this.homeListenerProvider = homeListenerProvider;
  }

  /**
   * Static factory that does the same as the constructor; the providers are stored, not queried,
   * until injectMembers runs.
   */
  public static MembersInjector<ShopActivity> create(
      Provider<ApiManager> mApiManagerProvider,
      Provider<PromoRewardsUtil> prCodeUtilProvider,
      Provider<HomeContract.HomeListener> homeListenerProvider) {
    return new ShopActivity_MembersInjector(
        mApiManagerProvider, prCodeUtilProvider, homeListenerProvider);
  }

  @Override
  public void injectMembers(ShopActivity instance) {
    // Base-class fields go through BaseActivity_MembersInjector's static helpers, so the base
    // class's field assignments stay in one place.
    BaseActivity_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseActivity_MembersInjector.injectPrCodeUtil(instance, prCodeUtilProvider.get());
    injectHomeListener(instance, homeListenerProvider.get());
  }

  /**
   * Assigns the field directly, so homeListener must stay non-private and ShopActivity must stay
   * in this package for this to compile.
   */
  public static void injectHomeListener(ShopActivity instance,
      HomeContract.HomeListener homeListener) {
    instance.homeListener = homeListener;
  }
}

/*
 * Fills BaseActivity's mApiManager and prCodeUtil fields from two Providers. injectMembers asks
 * each provider once per call, the API manager first, and writes the values straight into the
 * fields. Those fields must therefore stay visible within this package.
 */
package com.melvovan.activities.base;

import com.melvovan.api.ApiManager;
import com.melvovan.util.PromoRewardsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ApiManager> mApiManagerProvider;

  private final Provider<PromoRewardsUtil> prCodeUtilProvider;

  public BaseActivity_MembersInjector(
      Provider<ApiManager> mApiManagerProvider, Provider<PromoRewardsUtil> prCodeUtilProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
    this.prCodeUtilProvider = prCodeUtilProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<ApiManager> mApiManagerProvider, Provider<PromoRewardsUtil> prCodeUtilProvider) {
    return new BaseActivity_MembersInjector(mApiManagerProvider, prCodeUtilProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectMApiManager(instance, mApiManagerProvider.get());
    injectPrCodeUtil(instance, prCodeUtilProvider.get());
  }

  /**
   * These static setters let a component set one field directly without building a full injector.
   */
  public static void injectMApiManager(BaseActivity instance, ApiManager mApiManager) {
    instance.mApiManager = mApiManager;
  }

  public static void injectPrCodeUtil(BaseActivity instance, PromoRewardsUtil prCodeUtil) {
    instance.prCodeUtil = prCodeUtil;
  }
}

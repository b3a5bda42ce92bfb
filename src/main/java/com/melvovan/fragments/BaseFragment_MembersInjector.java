/*
 * Dagger members injector for BaseFragment that holds one provider per @Inject field. On
 * injectMembers it asks each provider for an instance and writes it straight into the matching
 * package-private field. The static inject methods let other injectors set the same fields one at
 * a time.
 */
package com.melvovan.fragments;

import com.melvovan.api.ApiManager;
import com.melvovan.classes.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ApiManager> mApiManagerProvider;

  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  public BaseFragment_MembersInjector(
      Provider<ApiManager> mApiManagerProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<ApiManager> mApiManagerProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider) {
    return new BaseFragment_MembersInjector(mApiManagerProvider, mPreferenceManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Providers are queried on every call, so their scoping decides whether each injection gets a
    // shared or a fresh instance.
    injectMApiManager(instance, mApiManagerProvider.get());
    injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
  }

  public static void injectMApiManager(
      BaseFragment instance, ApiManager mApiManager) {
    // A direct field write works because this injector sits in the same package as BaseFragment.
    instance.mApiManager = mApiManager;
  }

  public static void injectMPreferenceManager(
      BaseFragment instance, PreferenceManager mPreferenceManager) {
    instance.mPreferenceManager = mPreferenceManager;
  }
}

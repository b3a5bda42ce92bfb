/*
 * Dagger factory for the shared okhttp3 Cache. It pulls the Application and PreferenceManager from
 * its providers and calls NetModule.provideOkHttpCache. That method keeps its Cache in the module
 * instance, so repeated get() calls on one module return the same Cache, sized by the first call.
 */
package com.melvovan.api;

import android.app.Application;

import com.melvovan.classes.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final NetModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public NetModule_ProvideOkHttpCacheFactory(NetModule module,
      Provider<Application> applicationProvider, Provider<PreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public Cache get() {
    // Both providers are resolved on every call, even though only the first call's values decide
    // the cache size.
    return provideOkHttpCache(module, applicationProvider.get(), preferenceManagerProvider.get());
  }

  public static NetModule_ProvideOkHttpCacheFactory create(NetModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new NetModule_ProvideOkHttpCacheFactory(module, applicationProvider, preferenceManagerProvider);
  }

  public static Cache provideOkHttpCache(NetModule instance, Application application,
      PreferenceManager preferenceManager) {
    // A null result is turned into a NullPointerException with this message. provideOkHttpCache
    // itself returns the field it has just filled, so this check does not fail for it.
    return Preconditions.checkNotNull(instance.provideOkHttpCache(application, preferenceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

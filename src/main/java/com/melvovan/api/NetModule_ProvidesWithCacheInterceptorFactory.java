/*
 * Provides a second Interceptor binding, made by NetModule.providesWithCacheInterceptor from a
 * PreferenceManager, alongside the one from providesCacheInterceptor. get() fetches the preference
 * manager from its provider and delegates to the static method, which enforces a non-null result.
 * Because both factories yield the same Interceptor type, the graph can tell them apart only by
 * the key each is bound under.
 */
package com.melvovan.api;

import com.melvovan.classes.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetModule_ProvidesWithCacheInterceptorFactory implements Factory<Interceptor> {
  private final NetModule module;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public NetModule_ProvidesWithCacheInterceptorFactory(
      NetModule module, Provider<PreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public Interceptor get() {
    // No state is kept between calls, so each get() resolves a PreferenceManager and obtains a new
    // interceptor from the module.
    return providesWithCacheInterceptor(module, preferenceManagerProvider.get());
  }

  public static NetModule_ProvidesWithCacheInterceptorFactory create(
      NetModule module, Provider<PreferenceManager> preferenceManagerProvider) {
    return new NetModule_ProvidesWithCacheInterceptorFactory(module, preferenceManagerProvider);
  }

  public static Interceptor providesWithCacheInterceptor(
      NetModule module, PreferenceManager preferenceManager) {
    // A null interceptor is turned into a NullPointerException with this message at provision
    // time.
    return Preconditions.checkNotNull(
        module.providesWithCacheInterceptor(preferenceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies an OkHttp Interceptor to the dependency graph by asking
 * NetModule.providesCacheInterceptor to build one from a PreferenceManager. get() resolves the
 * preference manager from its provider and routes through the static method, which the graph can
 * also call directly with an instance in hand.
 */
package com.melvovan.api;

import com.melvovan.classes.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetModule_ProvidesCacheInterceptorFactory implements Factory<Interceptor> {
  private final NetModule module;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public NetModule_ProvidesCacheInterceptorFactory(
      NetModule module, Provider<PreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public Interceptor get() {
    // Nothing is cached here, so each get() fetches a PreferenceManager and asks the module for a
    // new interceptor.
    return providesCacheInterceptor(module, preferenceManagerProvider.get());
  }

  public static NetModule_ProvidesCacheInterceptorFactory create(
      NetModule module, Provider<PreferenceManager> preferenceManagerProvider) {
    return new NetModule_ProvidesCacheInterceptorFactory(module, preferenceManagerProvider);
  }

  public static Interceptor providesCacheInterceptor(
      NetModule module, PreferenceManager preferenceManager) {
    // A null from the module method becomes a NullPointerException carrying this message, so the
    // fault surfaces here and not later inside an OkHttp call chain.
    return Preconditions.checkNotNull(
        module.providesCacheInterceptor(preferenceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

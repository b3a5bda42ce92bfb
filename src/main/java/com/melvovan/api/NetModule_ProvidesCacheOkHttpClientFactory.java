/*
 * Yields the OkHttpClient that NetModule.providesCacheOkHttpClient builds from a Cache, an
 * Interceptor and the Application, each held as its own Provider. get() resolves the three inputs
 * only when a client is requested and passes them to the static method, which rejects a null
 * result. Instances come from create() or the public constructor, and both keep the module and
 * providers unchanged for the factory's lifetime.
 */
package com.melvovan.api;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetModule_ProvidesCacheOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvidesCacheOkHttpClientFactory(
      NetModule module,
      Provider<Cache> cacheProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the cache is resolved first, then the
    // interceptor, then the application, and each call asks the module for another client.
    return providesCacheOkHttpClient(
        module, cacheProvider.get(), interceptorProvider.get(), applicationProvider.get());
  }

  public static NetModule_ProvidesCacheOkHttpClientFactory create(
      NetModule module,
      Provider<Cache> cacheProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<Application> applicationProvider) {
    return new NetModule_ProvidesCacheOkHttpClientFactory(
        module, cacheProvider, interceptorProvider, applicationProvider);
  }

  public static OkHttpClient providesCacheOkHttpClient(
      NetModule module, Cache cache, Interceptor interceptor, Application application) {
    // Fails fast with a NullPointerException if the module returns null, because the binding is
    // not declared nullable.
    return Preconditions.checkNotNull(
        module.providesCacheOkHttpClient(cache, interceptor, application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

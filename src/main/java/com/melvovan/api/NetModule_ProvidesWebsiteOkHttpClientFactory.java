/*
 * Exposes the OkHttpClient built by NetModule.providesWebsiteOkHttpClient, taking a Cache, an
 * Interceptor and the Application from their providers. get() triggers resolution of those
 * dependencies only when a client is needed and passes them to the static method, which checks the
 * result for null. create() and the constructor are equivalent ways to build the factory, and the
 * static method serves callers that already hold resolved instances.
 */
package com.melvovan.api;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetModule_ProvidesWebsiteOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvidesWebsiteOkHttpClientFactory(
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
    // Inputs are resolved in argument order, cache first and application last; the module is asked
    // for a new client on every call.
    return providesWebsiteOkHttpClient(
        module, cacheProvider.get(), interceptorProvider.get(), applicationProvider.get());
  }

  public static NetModule_ProvidesWebsiteOkHttpClientFactory create(
      NetModule module,
      Provider<Cache> cacheProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<Application> applicationProvider) {
    return new NetModule_ProvidesWebsiteOkHttpClientFactory(
        module, cacheProvider, interceptorProvider, applicationProvider);
  }

  public static OkHttpClient providesWebsiteOkHttpClient(
      NetModule module, Cache cache, Interceptor interceptor, Application application) {
    // Throws a NullPointerException with this message if the module returns null, since nothing
    // marks this binding as nullable.
    return Preconditions.checkNotNull(
        module.providesWebsiteOkHttpClient(cache, interceptor, application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Feeds the OkHttpClient from NetModule.providesOkHttpClient into the graph, built from a Cache,
 * an Interceptor and the Application that each come from a Provider. get() pulls the three values
 * at request time and delegates to the static method, which the graph can also use directly when
 * it already holds the instances. The module reference is fixed at construction, so every client
 * this factory yields comes from that same module object.
 */
package com.melvovan.api;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetModule_ProvidesOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvidesOkHttpClientFactory(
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
    // The cache provider is queried before the interceptor and the application because of Java's
    // left-to-right argument order; nothing is memoized, so repeated calls request new clients.
    return providesOkHttpClient(
        module, cacheProvider.get(), interceptorProvider.get(), applicationProvider.get());
  }

  public static NetModule_ProvidesOkHttpClientFactory create(
      NetModule module,
      Provider<Cache> cacheProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<Application> applicationProvider) {
    return new NetModule_ProvidesOkHttpClientFactory(
        module, cacheProvider, interceptorProvider, applicationProvider);
  }

  public static OkHttpClient providesOkHttpClient(
      NetModule module, Cache cache, Interceptor interceptor, Application application) {
    // Converts a null module result into an immediate NullPointerException with this message,
    // keeping the binding's non-null promise.
    return Preconditions.checkNotNull(
        module.providesOkHttpClient(cache, interceptor, application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Hands out the OkHttpClient produced by NetModule.providesCacheOkHttpClientV3, combining a Cache,
 * an Interceptor and the Application supplied through providers. The providers are read only
 * inside get(), so their dependencies are created lazily at the first request, and the static
 * method does the module call plus a null check. Which Interceptor binding arrives here is decided
 * wherever this factory is wired, since the provider type carries no qualifier.
 */
package com.melvovan.api;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetModule_ProvidesCacheOkHttpClientV3Factory
    implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvidesCacheOkHttpClientV3Factory(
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
    // A fresh call into the module happens on every get(); reuse of the client depends on any
    // scoping applied outside this class.
    return providesCacheOkHttpClientV3(
        module, cacheProvider.get(), interceptorProvider.get(), applicationProvider.get());
  }

  public static NetModule_ProvidesCacheOkHttpClientV3Factory create(
      NetModule module,
      Provider<Cache> cacheProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<Application> applicationProvider) {
    return new NetModule_ProvidesCacheOkHttpClientV3Factory(
        module, cacheProvider, interceptorProvider, applicationProvider);
  }

  public static OkHttpClient providesCacheOkHttpClientV3(
      NetModule module, Cache cache, Interceptor interceptor, Application application) {
    // Guards the non-nullable contract: a null client from the module throws here with the message
    // below instead of reaching an injection site.
    return Preconditions.checkNotNull(
        module.providesCacheOkHttpClientV3(cache, interceptor, application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the OkHttpClient built by NetModule.providesOkHttpClientV3 from a Cache, an Interceptor
 * and the Application, all reached through providers. get() resolves those inputs on demand and
 * funnels them through the static method, which performs the module call and a null check. Being a
 * separate factory from the non-V3 variant, it can be bound to a different key while sharing the
 * same three kinds of input.
 */
package com.melvovan.api;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetModule_ProvidesOkHttpClientV3Factory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Application> applicationProvider;

  public NetModule_ProvidesOkHttpClientV3Factory(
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
    // Each invocation reads the three providers in argument order and calls the module again, so
    // this class itself keeps no client.
    return providesOkHttpClientV3(
        module, cacheProvider.get(), interceptorProvider.get(), applicationProvider.get());
  }

  public static NetModule_ProvidesOkHttpClientV3Factory create(
      NetModule module,
      Provider<Cache> cacheProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<Application> applicationProvider) {
    return new NetModule_ProvidesOkHttpClientV3Factory(
        module, cacheProvider, interceptorProvider, applicationProvider);
  }

  public static OkHttpClient providesOkHttpClientV3(
      NetModule module, Cache cache, Interceptor interceptor, Application application) {
    // A null client from the module raises a NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(
        module.providesOkHttpClientV3(cache, interceptor, application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

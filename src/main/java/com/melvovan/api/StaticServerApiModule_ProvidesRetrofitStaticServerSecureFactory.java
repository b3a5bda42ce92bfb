/*
 * Supplies a SecureStaticServerApiInterface by resolving a Context and an OkHttpClient from its
 * providers and handing them to StaticServerApiModule.providesRetrofitStaticServerSecure. The
 * factory holds the module and both providers from create or the constructor. Each get call
 * repeats the resolution, so the module builds a new Retrofit instance every time unless an outer
 * scope reuses the result.
 */
package com.melvovan.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class StaticServerApiModule_ProvidesRetrofitStaticServerSecureFactory implements Factory<SecureStaticServerApiInterface> {
  private final StaticServerApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public StaticServerApiModule_ProvidesRetrofitStaticServerSecureFactory(
      StaticServerApiModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public SecureStaticServerApiInterface get() {
    // Resolves the Context first and then the client, matching the argument order of the module
    // method.
    return providesRetrofitStaticServerSecure(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static StaticServerApiModule_ProvidesRetrofitStaticServerSecureFactory create(
      StaticServerApiModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new StaticServerApiModule_ProvidesRetrofitStaticServerSecureFactory(module, contextProvider, okHttpClientProvider);
  }

  public static SecureStaticServerApiInterface providesRetrofitStaticServerSecure(
      StaticServerApiModule instance, Context context, OkHttpClient okHttpClient) {
    // Throws a NullPointerException with this message if the module returns null. Only the result
    // is checked, not the Context or the client.
    return Preconditions.checkNotNull(instance.providesRetrofitStaticServerSecure(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

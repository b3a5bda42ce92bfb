/*
 * Supplies the cache-backed SecureCheckoutApiInterface. Each get() pulls a Context and an
 * OkHttpClient from its providers and passes them to
 * CheckoutApiModule.providesCachedRetrofitCheckoutSecure, which builds a new Retrofit proxy on
 * every call.
 */
package com.melvovan.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("all")
public final class CheckoutApiModule_ProvidesCachedRetrofitCheckoutSecureFactory implements Factory<SecureCheckoutApiInterface> {
  private final CheckoutApiModule module;

  private final Provider<Context> contextProvider;

  /**
   * Must supply the "cache" OkHttpClient that the module method expects; the factory itself cannot
   * tell which client it was given.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public CheckoutApiModule_ProvidesCachedRetrofitCheckoutSecureFactory(CheckoutApiModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public SecureCheckoutApiInterface get() {
    return providesCachedRetrofitCheckoutSecure(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static CheckoutApiModule_ProvidesCachedRetrofitCheckoutSecureFactory create(
      CheckoutApiModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CheckoutApiModule_ProvidesCachedRetrofitCheckoutSecureFactory(module, contextProvider, okHttpClientProvider);
  }

  /**
   * A null from the module method is turned into a NullPointerException carrying the message
   * below, so the caller never receives a null client.
   */
  public static SecureCheckoutApiInterface providesCachedRetrofitCheckoutSecure(
      CheckoutApiModule instance, Context applicationContext, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.providesCachedRetrofitCheckoutSecure(applicationContext, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a SecureCheckoutWebsiteInterface by passing a Context and an OkHttpClient from its
 * providers to SecureCheckoutWebsiteModule.providesSecureCheckoutWebsite. The factory keeps the
 * module and both providers, and each get call resolves them again. As a result, a new mapper and
 * Retrofit instance are built on every call unless something outside this class caches the result.
 */
package com.melvovan.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SecureCheckoutWebsiteModule_ProvidesSecureCheckoutWebsiteFactory implements Factory<SecureCheckoutWebsiteInterface> {
  private final SecureCheckoutWebsiteModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public SecureCheckoutWebsiteModule_ProvidesSecureCheckoutWebsiteFactory(
      SecureCheckoutWebsiteModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public SecureCheckoutWebsiteInterface get() {
    // Resolves the Context first and then the client, in the order the module method declares
    // them.
    return providesSecureCheckoutWebsite(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static SecureCheckoutWebsiteModule_ProvidesSecureCheckoutWebsiteFactory create(
      SecureCheckoutWebsiteModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new SecureCheckoutWebsiteModule_ProvidesSecureCheckoutWebsiteFactory(module, contextProvider, okHttpClientProvider);
  }

  public static SecureCheckoutWebsiteInterface providesSecureCheckoutWebsite(
      SecureCheckoutWebsiteModule instance, Context context, OkHttpClient okHttpClient) {
    // A null from the module method is turned into a NullPointerException with this message. The
    // inputs themselves are not checked.
    return Preconditions.checkNotNull(instance.providesSecureCheckoutWebsite(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

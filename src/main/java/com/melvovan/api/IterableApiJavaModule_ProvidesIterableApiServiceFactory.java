/*
 * Dagger factory for the Iterable service. On each get() call it takes the iterable-qualified
 * OkHttpClient from its provider and passes it to IterableApiJavaModule. Nothing is cached between
 * calls, so every call builds a new Retrofit service.
 */
package com.melvovan.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class IterableApiJavaModule_ProvidesIterableApiServiceFactory implements Factory<IterableApiInterface> {
  private final IterableApiJavaModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public IterableApiJavaModule_ProvidesIterableApiServiceFactory(IterableApiJavaModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public IterableApiInterface get() {
    // The client provider is resolved on every call, not once at construction.
    return providesIterableApiService(module, okHttpClientProvider.get());
  }

  public static IterableApiJavaModule_ProvidesIterableApiServiceFactory create(
      IterableApiJavaModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new IterableApiJavaModule_ProvidesIterableApiServiceFactory(module, okHttpClientProvider);
  }

  public static IterableApiInterface providesIterableApiService(IterableApiJavaModule instance,
      OkHttpClient okHttpClient) {
    // A null from the module method is turned into a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.providesIterableApiService(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Hands Dagger a SecureUserGeneratedContentApiInterface by resolving a Context and an OkHttpClient
 * from their providers and delegating to
 * UserGeneratedContentApiModule.providesUserGeneratedContentApiService, which builds a new
 * Retrofit service on each call. The static create method wires up the factory. The static
 * provider method is the shared path used by get and by direct callers, and it rejects a null
 * result.
 */
package com.melvovan.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UserGeneratedContentApiModule_ProvidesUserGeneratedContentApiServiceFactory implements Factory<SecureUserGeneratedContentApiInterface> {
  private final UserGeneratedContentApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public UserGeneratedContentApiModule_ProvidesUserGeneratedContentApiServiceFactory(
      UserGeneratedContentApiModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public SecureUserGeneratedContentApiInterface get() {
    // Both providers are queried on every get, so the module rebuilds its ObjectMapper and
    // Retrofit instance for each call.
    return providesUserGeneratedContentApiService(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static UserGeneratedContentApiModule_ProvidesUserGeneratedContentApiServiceFactory create(
      UserGeneratedContentApiModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new UserGeneratedContentApiModule_ProvidesUserGeneratedContentApiServiceFactory(module, contextProvider, okHttpClientProvider);
  }

  public static SecureUserGeneratedContentApiInterface providesUserGeneratedContentApiService(
      UserGeneratedContentApiModule instance, Context context, OkHttpClient okHttpClient) {
    // Throws NullPointerException with this message if the module method ever returns null.
    return Preconditions.checkNotNull(instance.providesUserGeneratedContentApiService(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

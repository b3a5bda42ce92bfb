/*
 * Factory that supplies the "network" ConfigApiInterface. Each call to get() takes an OkHttpClient
 * from the provider and calls the module's providesConfigApiService. Nothing is cached here, so
 * every call builds a new Retrofit service.
 */
package com.melvovan.api.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ConfigApiModule_ProvidesConfigApiServiceFactory
    implements Factory<ConfigApiInterface> {
  private final ConfigApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ConfigApiModule_ProvidesConfigApiServiceFactory(
      ConfigApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ConfigApiInterface get() {
    return providesConfigApiService(module, okHttpClientProvider.get());
  }

  public static ConfigApiModule_ProvidesConfigApiServiceFactory create(
      ConfigApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ConfigApiModule_ProvidesConfigApiServiceFactory(module, okHttpClientProvider);
  }

  /**
   * A null result from the module throws NullPointerException with the given message instead of
   * being returned.
   */
  public static ConfigApiInterface providesConfigApiService(
      ConfigApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.providesConfigApiService(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Factory for the "CONFIG_NETWORK_RX" ConfigApiInterface. get() pulls an OkHttpClient from the
 * provider and delegates to the module's providesConfigApiServiceRx. This class keeps no instance
 * of its own, so each call to get() invokes the module again.
 */
package com.melvovan.api.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ConfigApiModule_ProvidesConfigApiServiceRxFactory
    implements Factory<ConfigApiInterface> {
  private final ConfigApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ConfigApiModule_ProvidesConfigApiServiceRxFactory(
      ConfigApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ConfigApiInterface get() {
    return providesConfigApiServiceRx(module, okHttpClientProvider.get());
  }

  public static ConfigApiModule_ProvidesConfigApiServiceRxFactory create(
      ConfigApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ConfigApiModule_ProvidesConfigApiServiceRxFactory(module, okHttpClientProvider);
  }

  /**
   * A null return from the module is rejected with NullPointerException carrying the message
   * below.
   */
  public static ConfigApiInterface providesConfigApiServiceRx(
      ConfigApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.providesConfigApiServiceRx(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

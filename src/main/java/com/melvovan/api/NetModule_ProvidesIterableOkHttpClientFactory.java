/*
 * Provides the OkHttpClient from NetModule.providesIterableOkHttpClient, which takes no inputs, so
 * the factory holds only the module and each get() asks it again.
 */
package com.melvovan.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetModule_ProvidesIterableOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final NetModule module;

  public NetModule_ProvidesIterableOkHttpClientFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return providesIterableOkHttpClient(module);
  }

  public static NetModule_ProvidesIterableOkHttpClientFactory create(NetModule module) {
    return new NetModule_ProvidesIterableOkHttpClientFactory(module);
  }

  public static OkHttpClient providesIterableOkHttpClient(NetModule module) {
    // A null client throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesIterableOkHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

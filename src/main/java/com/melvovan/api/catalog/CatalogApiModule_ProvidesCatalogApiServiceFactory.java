/*
 * Resolves a Context and an OkHttpClient through providers and passes them to
 * CatalogApiModule.providesCatalogApiService, which gives Dagger the Rx-enabled "catNetworkV2"
 * CatalogApiInterfaceV2. Build the factory through create and call get for each injection. The
 * static method can also be used on its own with values already in hand.
 */
package com.melvovan.api.catalog;

import android.content.Context;

import com.melvovan.api.catalog.v2.CatalogApiInterfaceV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CatalogApiModule_ProvidesCatalogApiServiceFactory implements Factory<CatalogApiInterfaceV2> {
  private final CatalogApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public CatalogApiModule_ProvidesCatalogApiServiceFactory(CatalogApiModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CatalogApiInterfaceV2 get() {
    // Arguments are evaluated left to right, so the Context provider runs before the client
    // provider, and each get builds a fresh service.
    return providesCatalogApiService(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static CatalogApiModule_ProvidesCatalogApiServiceFactory create(CatalogApiModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new CatalogApiModule_ProvidesCatalogApiServiceFactory(module, contextProvider, okHttpClientProvider);
  }

  public static CatalogApiInterfaceV2 providesCatalogApiService(CatalogApiModule instance,
      Context context, OkHttpClient okHttpClient) {
    // Rejects a null service with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providesCatalogApiService(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

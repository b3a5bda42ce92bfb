/*
 * Builds the "catNetworkV3Rx" CatalogApiInterfaceV3 by taking an OkHttpClient from its provider
 * and calling CatalogApiModule.providesCatalogApiServiceV3RX. The module method is marked
 * @Singleton, but get itself builds anew on every call. A single shared instance therefore depends
 * on the component caching what this factory returns.
 */
package com.melvovan.api.catalog;

import com.melvovan.api.catalog.v3.CatalogApiInterfaceV3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CatalogApiModule_ProvidesCatalogApiServiceV3RXFactory implements Factory<CatalogApiInterfaceV3> {
  private final CatalogApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public CatalogApiModule_ProvidesCatalogApiServiceV3RXFactory(CatalogApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CatalogApiInterfaceV3 get() {
    return providesCatalogApiServiceV3RX(module, okHttpClientProvider.get());
  }

  public static CatalogApiModule_ProvidesCatalogApiServiceV3RXFactory create(
      CatalogApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new CatalogApiModule_ProvidesCatalogApiServiceV3RXFactory(module, okHttpClientProvider);
  }

  public static CatalogApiInterfaceV3 providesCatalogApiServiceV3RX(CatalogApiModule instance,
      OkHttpClient okHttpClient) {
    // A null from the module method raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesCatalogApiServiceV3RX(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

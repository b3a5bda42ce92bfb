/*
 * Feeds an OkHttpClient from its provider into CatalogApiModule.providesCatalogApiServiceV3 to
 * give Dagger the "catNetworkV3" CatalogApiInterfaceV3, which has no RxJava2 adapter. Unlike the
 * V2 factories, it takes no Context provider.
 */
package com.melvovan.api.catalog;

import com.melvovan.api.catalog.v3.CatalogApiInterfaceV3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CatalogApiModule_ProvidesCatalogApiServiceV3Factory implements Factory<CatalogApiInterfaceV3> {
  private final CatalogApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public CatalogApiModule_ProvidesCatalogApiServiceV3Factory(CatalogApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CatalogApiInterfaceV3 get() {
    // Asks the provider for a client on every call, so each get yields a newly built Retrofit
    // service.
    return providesCatalogApiServiceV3(module, okHttpClientProvider.get());
  }

  public static CatalogApiModule_ProvidesCatalogApiServiceV3Factory create(CatalogApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CatalogApiModule_ProvidesCatalogApiServiceV3Factory(module, okHttpClientProvider);
  }

  public static CatalogApiInterfaceV3 providesCatalogApiServiceV3(CatalogApiModule instance,
      OkHttpClient okHttpClient) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesCatalogApiServiceV3(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

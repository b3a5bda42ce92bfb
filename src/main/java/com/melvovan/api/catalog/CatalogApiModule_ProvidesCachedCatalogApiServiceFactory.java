/*
 * Produces the "catCacheV2" CatalogApiInterfaceV2 for Dagger by taking a Context and an
 * OkHttpClient from its providers and handing them to
 * CatalogApiModule.providesCachedCatalogApiService. Which client arrives depends on how the
 * provider was bound; the module method declares the "cache" qualifier for it.
 */
package com.melvovan.api.catalog;

import android.content.Context;

import com.melvovan.api.catalog.v2.CatalogApiInterfaceV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CatalogApiModule_ProvidesCachedCatalogApiServiceFactory implements Factory<CatalogApiInterfaceV2> {
  private final CatalogApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public CatalogApiModule_ProvidesCachedCatalogApiServiceFactory(CatalogApiModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CatalogApiInterfaceV2 get() {
    // The providers are queried on each get, so every call yields a new Retrofit service built by
    // the module.
    return providesCachedCatalogApiService(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static CatalogApiModule_ProvidesCachedCatalogApiServiceFactory create(
      CatalogApiModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CatalogApiModule_ProvidesCachedCatalogApiServiceFactory(module, contextProvider, okHttpClientProvider);
  }

  public static CatalogApiInterfaceV2 providesCachedCatalogApiService(CatalogApiModule instance,
      Context context, OkHttpClient okHttpClient) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesCachedCatalogApiService(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

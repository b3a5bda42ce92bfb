/*
 * Dagger factory that supplies the cache-backed DataScienceApiInterface. It pulls a Context and
 * the cache-qualified OkHttpClient from its providers and passes them to DataScienceApiModule.
 * Nothing is memoised here, so each get() call yields a newly built Retrofit service.
 */
package com.melvovan.api;

import android.content.Context;

import com.melvovan.api.datascience.v2.DataScienceApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DataScienceApiModule_ProvidesCacheDataScienceApiInterfaceFactory implements Factory<DataScienceApiInterface> {
  private final DataScienceApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DataScienceApiModule_ProvidesCacheDataScienceApiInterfaceFactory(DataScienceApiModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DataScienceApiInterface get() {
    // Both providers are resolved on every call, context first and then the client, before the
    // module method runs.
    return providesCacheDataScienceApiInterface(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static DataScienceApiModule_ProvidesCacheDataScienceApiInterfaceFactory create(
      DataScienceApiModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DataScienceApiModule_ProvidesCacheDataScienceApiInterfaceFactory(module, contextProvider, okHttpClientProvider);
  }

  public static DataScienceApiInterface providesCacheDataScienceApiInterface(
      DataScienceApiModule instance, Context context, OkHttpClient okHttpClient) {
    // A null from the module method becomes a NullPointerException carrying this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.providesCacheDataScienceApiInterface(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

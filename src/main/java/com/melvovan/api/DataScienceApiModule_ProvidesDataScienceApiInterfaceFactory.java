/*
 * Dagger factory that supplies the network-backed DataScienceApiInterface. It pulls a Context and
 * the network-qualified OkHttpClient from its providers and passes them to DataScienceApiModule.
 * No result is memoised, so each get() call builds a new Retrofit service.
 */
package com.melvovan.api;

import android.content.Context;

import com.melvovan.api.datascience.v2.DataScienceApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DataScienceApiModule_ProvidesDataScienceApiInterfaceFactory implements Factory<DataScienceApiInterface> {
  private final DataScienceApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DataScienceApiModule_ProvidesDataScienceApiInterfaceFactory(DataScienceApiModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DataScienceApiInterface get() {
    // Both providers are resolved on every call, context first and then the client, before the
    // module method runs.
    return providesDataScienceApiInterface(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static DataScienceApiModule_ProvidesDataScienceApiInterfaceFactory create(
      DataScienceApiModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DataScienceApiModule_ProvidesDataScienceApiInterfaceFactory(module, contextProvider, okHttpClientProvider);
  }

  public static DataScienceApiInterface providesDataScienceApiInterface(
      DataScienceApiModule instance, Context context, OkHttpClient okHttpClient) {
    // A null from the module method becomes a NullPointerException with this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(instance.providesDataScienceApiInterface(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

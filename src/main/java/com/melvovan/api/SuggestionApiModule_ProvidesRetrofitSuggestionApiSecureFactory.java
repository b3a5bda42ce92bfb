/*
 * Supplies a SecureSuggestionApiInterface to the dependency graph by taking a Context and an
 * OkHttpClient from their providers and passing both to SuggestionApiModule's
 * providesRetrofitSuggestionApiSecure. Callers either build the factory with create and call get,
 * or call the static provider method with values they already hold; both paths end in the same
 * null check.
 */
package com.melvovan.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SuggestionApiModule_ProvidesRetrofitSuggestionApiSecureFactory implements Factory<SecureSuggestionApiInterface> {
  private final SuggestionApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public SuggestionApiModule_ProvidesRetrofitSuggestionApiSecureFactory(
      SuggestionApiModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public SecureSuggestionApiInterface get() {
    // Arguments run left to right, so the Context provider is queried before the client provider
    // on every get. Any reuse of instances depends on those providers and the module method, not
    // on this class.
    return providesRetrofitSuggestionApiSecure(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static SuggestionApiModule_ProvidesRetrofitSuggestionApiSecureFactory create(
      SuggestionApiModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new SuggestionApiModule_ProvidesRetrofitSuggestionApiSecureFactory(module, contextProvider, okHttpClientProvider);
  }

  public static SecureSuggestionApiInterface providesRetrofitSuggestionApiSecure(
      SuggestionApiModule instance, Context context, OkHttpClient okHttpClient) {
    // A null result from the module method throws NullPointerException with this message instead
    // of reaching the injection site.
    return Preconditions.checkNotNull(instance.providesRetrofitSuggestionApiSecure(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

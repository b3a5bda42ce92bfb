/*
 * Lets Dagger obtain an ApiManager by reading a Context from its provider and calling the module
 * method; create and the static provideApiManager offer the instance and static forms.
 */
package com.melvovan.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiManagerModule_ProvideApiManagerFactory implements Factory<ApiManager> {
  private final ApiManagerModule module;

  private final Provider<Context> contextProvider;

  public ApiManagerModule_ProvideApiManagerFactory(
      ApiManagerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiManager get() {
    // Nothing is cached here: each get() asks for a Context and builds a new ApiManager.
    return provideApiManager(module, contextProvider.get());
  }

  public static ApiManagerModule_ProvideApiManagerFactory create(
      ApiManagerModule module, Provider<Context> contextProvider) {
    return new ApiManagerModule_ProvideApiManagerFactory(module, contextProvider);
  }

  public static ApiManager provideApiManager(ApiManagerModule instance, Context context) {
    // A null result from the module method becomes a NullPointerException carrying this message
    // instead of a null reaching callers.
    return Preconditions.checkNotNull(
        instance.provideApiManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

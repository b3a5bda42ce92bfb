/*
 * Produces the ApiService by delegating to RepositoryJavaModule.providesApiService, which needs no
 * graph inputs, so only the module is stored and each get() calls it again.
 */
package com.melvovan.api;

import com.mobile.app.networkbase.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryJavaModule_ProvidesApiServiceFactory implements Factory<ApiService> {
  private final RepositoryJavaModule module;

  public RepositoryJavaModule_ProvidesApiServiceFactory(RepositoryJavaModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return providesApiService(module);
  }

  public static RepositoryJavaModule_ProvidesApiServiceFactory create(RepositoryJavaModule module) {
    return new RepositoryJavaModule_ProvidesApiServiceFactory(module);
  }

  public static ApiService providesApiService(RepositoryJavaModule module) {
    // A null ApiService throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

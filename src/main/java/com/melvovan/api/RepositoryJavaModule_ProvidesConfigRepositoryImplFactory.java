/*
 * Builds a ConfigRepository through RepositoryJavaModule.providesConfigRepositoryImpl from a
 * ConfigApiInterface held as a provider. get() resolves the API only when a repository is needed
 * and delegates to the static method, which checks for null. The same static method serves callers
 * that already have a resolved API.
 */
package com.melvovan.api;

import com.melvovan.api.config.ConfigApiInterface;
import com.melvovan.catalog.repository.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryJavaModule_ProvidesConfigRepositoryImplFactory
    implements Factory<ConfigRepository> {
  private final RepositoryJavaModule module;

  private final Provider<ConfigApiInterface> configApiInterfaceProvider;

  public RepositoryJavaModule_ProvidesConfigRepositoryImplFactory(
      RepositoryJavaModule module,
      Provider<ConfigApiInterface> configApiInterfaceProvider) {
    this.module = module;
    this.configApiInterfaceProvider = configApiInterfaceProvider;
  }

  @Override
  public ConfigRepository get() {
    // Each call fetches the API from its provider and asks the module for another repository.
    return providesConfigRepositoryImpl(module, configApiInterfaceProvider.get());
  }

  public static RepositoryJavaModule_ProvidesConfigRepositoryImplFactory create(
      RepositoryJavaModule module,
      Provider<ConfigApiInterface> configApiInterfaceProvider) {
    return new RepositoryJavaModule_ProvidesConfigRepositoryImplFactory(
        module, configApiInterfaceProvider);
  }

  public static ConfigRepository providesConfigRepositoryImpl(
      RepositoryJavaModule module, ConfigApiInterface configApiInterface) {
    // A null repository from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesConfigRepositoryImpl(configApiInterface),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces the concrete IterableRepositoryImpl by passing an IterableApiInterface and a
 * PreferenceManager, each from a provider, to RepositoryJavaModule.providesIterableRepositoryImpl.
 * get() resolves both inputs lazily and defers to the static method, which makes the module call
 * and refuses null. Because the bound type is the implementation class, consumers of this factory
 * receive that class directly rather than an interface.
 */
package com.melvovan.api;

import com.melvovan.classes.PreferenceManager;
import com.melvovan.iterable.IterableRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryJavaModule_ProvidesIterableRepositoryImplFactory
    implements Factory<IterableRepositoryImpl> {
  private final RepositoryJavaModule module;

  private final Provider<IterableApiInterface> iterableApiProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public RepositoryJavaModule_ProvidesIterableRepositoryImplFactory(
      RepositoryJavaModule module,
      Provider<IterableApiInterface> iterableApiProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.iterableApiProvider = iterableApiProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public IterableRepositoryImpl get() {
    // The API provider is read before the preference manager due to argument order, and each call
    // builds a new repository through the module.
    return providesIterableRepositoryImpl(
        module, iterableApiProvider.get(), preferenceManagerProvider.get());
  }

  public static RepositoryJavaModule_ProvidesIterableRepositoryImplFactory create(
      RepositoryJavaModule module,
      Provider<IterableApiInterface> iterableApiProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new RepositoryJavaModule_ProvidesIterableRepositoryImplFactory(
        module, iterableApiProvider, preferenceManagerProvider);
  }

  public static IterableRepositoryImpl providesIterableRepositoryImpl(
      RepositoryJavaModule module,
      IterableApiInterface iterableApi,
      PreferenceManager preferenceManager) {
    // A null result from the module is turned into a NullPointerException with this message,
    // keeping the binding non-null.
    return Preconditions.checkNotNull(
        module.providesIterableRepositoryImpl(iterableApi, preferenceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

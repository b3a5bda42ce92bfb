/*
 * Supplies a CatalogRepository by passing a v3 catalog API and a PreferenceManager, both taken
 * from providers, to RepositoryJavaModule.providesCatalogRepositoryImpl. get() resolves the two
 * inputs when a repository is requested and routes through the static method, which performs the
 * module call and rejects null. The qualifier used on the module method decides which catalog API
 * binding is wired into this factory's first provider.
 */
package com.melvovan.api;

import com.melvovan.api.catalog.v3.CatalogApiInterfaceV3;
import com.melvovan.catalog.repository.CatalogRepository;
import com.melvovan.classes.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryJavaModule_ProvidesCatalogRepositoryImplFactory
    implements Factory<CatalogRepository> {
  private final RepositoryJavaModule module;

  private final Provider<CatalogApiInterfaceV3> catalogApiInterfaceV3Provider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public RepositoryJavaModule_ProvidesCatalogRepositoryImplFactory(
      RepositoryJavaModule module,
      Provider<CatalogApiInterfaceV3> catalogApiInterfaceV3Provider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.catalogApiInterfaceV3Provider = catalogApiInterfaceV3Provider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public CatalogRepository get() {
    // The catalog API is resolved before the preference manager, following argument order; this
    // class does no caching, so single-instance behaviour comes from any scoping applied around
    // it.
    return providesCatalogRepositoryImpl(
        module, catalogApiInterfaceV3Provider.get(), preferenceManagerProvider.get());
  }

  public static RepositoryJavaModule_ProvidesCatalogRepositoryImplFactory create(
      RepositoryJavaModule module,
      Provider<CatalogApiInterfaceV3> catalogApiInterfaceV3Provider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new RepositoryJavaModule_ProvidesCatalogRepositoryImplFactory(
        module, catalogApiInterfaceV3Provider, preferenceManagerProvider);
  }

  public static CatalogRepository providesCatalogRepositoryImpl(
      RepositoryJavaModule module,
      CatalogApiInterfaceV3 catalogApiInterfaceV3,
      PreferenceManager preferenceManager) {
    // Enforces the non-null contract with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesCatalogRepositoryImpl(catalogApiInterfaceV3, preferenceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

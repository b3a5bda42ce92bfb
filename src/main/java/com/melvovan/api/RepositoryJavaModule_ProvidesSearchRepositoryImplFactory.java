/*
 * Supplies a SearchRepository by combining a PreferenceManager, an Android Context and a
 * SecureSuggestionApiInterface through RepositoryJavaModule.providesSearchRepositoryImpl.
 * SuggestionApiModule in this package has a provider method that returns that suggestion API type.
 * create captures the module and the three providers. get resolves them in order and goes through
 * the static helper, which turns a null result into an exception.
 */
package com.melvovan.api;

import android.content.Context;

import com.melvovan.classes.PreferenceManager;
import com.melvovan.search.repository.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryJavaModule_ProvidesSearchRepositoryImplFactory implements Factory<SearchRepository> {
  private final RepositoryJavaModule module;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SecureSuggestionApiInterface> secureSuggestionApiInterfaceProvider;

  public RepositoryJavaModule_ProvidesSearchRepositoryImplFactory(RepositoryJavaModule module,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Context> contextProvider,
      Provider<SecureSuggestionApiInterface> secureSuggestionApiInterfaceProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.contextProvider = contextProvider;
    this.secureSuggestionApiInterfaceProvider = secureSuggestionApiInterfaceProvider;
  }

  @Override
  public SearchRepository get() {
    // The order is preference manager, then Context, then suggestion API. Each is fetched again on
    // every get call, and if any provider throws, the repository is never built.
    return providesSearchRepositoryImpl(module, preferenceManagerProvider.get(), contextProvider.get(), secureSuggestionApiInterfaceProvider.get());
  }

  public static RepositoryJavaModule_ProvidesSearchRepositoryImplFactory create(
      RepositoryJavaModule module, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Context> contextProvider,
      Provider<SecureSuggestionApiInterface> secureSuggestionApiInterfaceProvider) {
    return new RepositoryJavaModule_ProvidesSearchRepositoryImplFactory(module, preferenceManagerProvider, contextProvider, secureSuggestionApiInterfaceProvider);
  }

  public static SearchRepository providesSearchRepositoryImpl(RepositoryJavaModule instance,
      PreferenceManager preferenceManager, Context context,
      SecureSuggestionApiInterface secureSuggestionApiInterface) {
    // The arguments are forwarded in the order the module method declares them, and only the
    // returned repository is null-checked.
    return Preconditions.checkNotNull(instance.providesSearchRepositoryImpl(preferenceManager, context, secureSuggestionApiInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that builds SearchRepositoryImpl from three providers. The constructor only
 * stores the providers. get() asks each provider for a value when it is called and passes the
 * results to newInstance, which creates a new repository on every call. The static create wraps
 * providers without building anything, and newInstance lets callers that already hold the three
 * dependencies build a repository directly.
 */
package com.melvovan.search.repository;

import android.content.Context;

import com.melvovan.api.SecureSuggestionApiInterface;
import com.melvovan.classes.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
private final Provider<PreferenceManager> prefManagerProvider;

private final Provider<Context> contextProvider;

private final Provider<SecureSuggestionApiInterface> suggestionAPIProvider;

public SearchRepositoryImpl_Factory(Provider<PreferenceManager> prefManagerProvider,
      Provider<Context> contextProvider,
      Provider<SecureSuggestionApiInterface> suggestionAPIProvider) {
  this.prefManagerProvider = prefManagerProvider;
  this.contextProvider = contextProvider;
  this.suggestionAPIProvider = suggestionAPIProvider;
}

@Override
public SearchRepositoryImpl get() {
  // Providers are queried in constructor order on every get(). Whether they return shared or new
  // objects depends on their own scoping.
  return newInstance(prefManagerProvider.get(), contextProvider.get(), suggestionAPIProvider.get());
}

public static SearchRepositoryImpl_Factory create(
    Provider<PreferenceManager> prefManagerProvider,
    Provider<Context> contextProvider,
    Provider<SecureSuggestionApiInterface> suggestionAPIProvider) {
  return new SearchRepositoryImpl_Factory(prefManagerProvider, contextProvider, suggestionAPIProvider);
}

public static SearchRepositoryImpl newInstance(PreferenceManager prefManager, Context context,
    SecureSuggestionApiInterface suggestionAPI) {
  return new SearchRepositoryImpl(prefManager, context, suggestionAPI);
}
}

/*
 * Dagger factory that builds EditMyNoteInteractorImpl from a Context and an ApiManager. get pulls
 * one value from each provider and passes them to newInstance, which calls the constructor, so
 * every get call yields a new interactor. create only wraps the two providers.
 */
package com.melvovan.mynote;

import android.content.Context;

import com.melvovan.api.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditMyNoteInteractorImpl_Factory implements Factory<EditMyNoteInteractorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiManager> apiManagerProvider;

  public EditMyNoteInteractorImpl_Factory(
      Provider<Context> contextProvider, Provider<ApiManager> apiManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public EditMyNoteInteractorImpl get() {
    // Both providers are asked again on each call, so what they hand back depends on their own
    // scoping.
    return newInstance(contextProvider.get(), apiManagerProvider.get());
  }

  public static EditMyNoteInteractorImpl_Factory create(
      Provider<Context> contextProvider, Provider<ApiManager> apiManagerProvider) {
    return new EditMyNoteInteractorImpl_Factory(contextProvider, apiManagerProvider);
  }

  public static EditMyNoteInteractorImpl newInstance(Context context, ApiManager apiManager) {
    return new EditMyNoteInteractorImpl(context, apiManager);
  }
}

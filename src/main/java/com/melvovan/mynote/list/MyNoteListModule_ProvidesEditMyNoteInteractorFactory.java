/*
 * Produces an EditMyNoteInteractor from a module, an activity Provider and an ApiManager Provider.
 * A factory instance draws fresh values from both Providers on every get. The static method
 * instead takes ready-made arguments, and it is the one DaggerMyNoteListComponent calls.
 */
package com.melvovan.mynote.list;

import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.ApiManager;
import com.melvovan.mynote.EditMyNoteInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyNoteListModule_ProvidesEditMyNoteInteractorFactory implements Factory<EditMyNoteInteractor> {
  private final MyNoteListModule module;

  private final Provider<BaseActivity> contextProvider;

  private final Provider<ApiManager> apiManagerProvider;

  public MyNoteListModule_ProvidesEditMyNoteInteractorFactory(MyNoteListModule module,
      Provider<BaseActivity> contextProvider, Provider<ApiManager> apiManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public EditMyNoteInteractor get() {
    // Both Providers are read on each call, and the module builds a new interactor every time, so
    // get never returns the same object twice.
    return providesEditMyNoteInteractor(module, contextProvider.get(), apiManagerProvider.get());
  }

  public static MyNoteListModule_ProvidesEditMyNoteInteractorFactory create(MyNoteListModule module,
      Provider<BaseActivity> contextProvider, Provider<ApiManager> apiManagerProvider) {
    return new MyNoteListModule_ProvidesEditMyNoteInteractorFactory(module, contextProvider, apiManagerProvider);
  }

  /**
   * The arguments are passed on unchecked; only the module's result is checked for null.
   */
  public static EditMyNoteInteractor providesEditMyNoteInteractor(MyNoteListModule instance,
      BaseActivity context, ApiManager apiManager) {
    return Preconditions.checkNotNull(instance.providesEditMyNoteInteractor(context, apiManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

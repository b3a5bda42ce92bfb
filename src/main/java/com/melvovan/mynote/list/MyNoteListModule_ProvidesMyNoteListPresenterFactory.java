/*
 * Builds a MyNoteListContract.Presenter by passing a view and an interactor to the module's
 * provide method. Used as a Factory, it reads both Providers on each get.
 * DaggerMyNoteListComponent skips the instance and calls the static method with values it has
 * built itself.
 */
package com.melvovan.mynote.list;

import com.melvovan.mynote.EditMyNoteInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyNoteListModule_ProvidesMyNoteListPresenterFactory implements Factory<MyNoteListContract.Presenter> {
  private final MyNoteListModule module;

  private final Provider<MyNoteListContract.View> myNoteListViewProvider;

  private final Provider<EditMyNoteInteractor> editMyNoteInteractorProvider;

  /**
   * The constructor only stores the Providers without reading them, so nothing is built until get
   * is called.
   */
  public MyNoteListModule_ProvidesMyNoteListPresenterFactory(MyNoteListModule module,
      Provider<MyNoteListContract.View> myNoteListViewProvider,
      Provider<EditMyNoteInteractor> editMyNoteInteractorProvider) {
    this.module = module;
    this.myNoteListViewProvider = myNoteListViewProvider;
    this.editMyNoteInteractorProvider = editMyNoteInteractorProvider;
  }

  @Override
  public MyNoteListContract.Presenter get() {
    return providesMyNoteListPresenter(module, myNoteListViewProvider.get(), editMyNoteInteractorProvider.get());
  }

  public static MyNoteListModule_ProvidesMyNoteListPresenterFactory create(
      MyNoteListModule module, Provider<MyNoteListContract.View> myNoteListViewProvider,
      Provider<EditMyNoteInteractor> editMyNoteInteractorProvider) {
    return new MyNoteListModule_ProvidesMyNoteListPresenterFactory(module, myNoteListViewProvider, editMyNoteInteractorProvider);
  }

  /**
   * A module that returns null makes this throw NullPointerException with the given message,
   * instead of handing null on to the fragment.
   */
  public static MyNoteListContract.Presenter providesMyNoteListPresenter(MyNoteListModule instance,
      MyNoteListContract.View myNoteListView, EditMyNoteInteractor editMyNoteInteractor) {
    return Preconditions.checkNotNull(instance.providesMyNoteListPresenter(myNoteListView, editMyNoteInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Creates a MyNoteListPresenterImpl by calling its constructor with a view and an interactor taken
 * from Providers, then calls its setupListeners method. newInstance runs only the constructor, so
 * a caller using it alone gets a presenter on which setupListeners has not run.
 */
package com.melvovan.mynote.list;

import com.melvovan.mynote.EditMyNoteInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyNoteListPresenterImpl_Factory implements Factory<MyNoteListPresenterImpl> {
  private final Provider<MyNoteListContract.View> myNoteListViewProvider;

  private final Provider<EditMyNoteInteractor> editMyNoteInteractorProvider;

  public MyNoteListPresenterImpl_Factory(Provider<MyNoteListContract.View> myNoteListViewProvider,
      Provider<EditMyNoteInteractor> editMyNoteInteractorProvider) {
    this.myNoteListViewProvider = myNoteListViewProvider;
    this.editMyNoteInteractorProvider = editMyNoteInteractorProvider;
  }

  @Override
  public MyNoteListPresenterImpl get() {
    // Listener setup runs only after the constructor has finished, once for each new instance.
    MyNoteListPresenterImpl instance = newInstance(myNoteListViewProvider.get(), editMyNoteInteractorProvider.get());
    MyNoteListPresenterImpl_MembersInjector.injectSetupListeners(instance);
    return instance;
  }

  public static MyNoteListPresenterImpl_Factory create(
      Provider<MyNoteListContract.View> myNoteListViewProvider,
      Provider<EditMyNoteInteractor> editMyNoteInteractorProvider) {
    return new MyNoteListPresenterImpl_Factory(myNoteListViewProvider, editMyNoteInteractorProvider);
  }

  public static MyNoteListPresenterImpl newInstance(MyNoteListContract.View myNoteListView,
      EditMyNoteInteractor editMyNoteInteractor) {
    return new MyNoteListPresenterImpl(myNoteListView, editMyNoteInteractor);
  }
}

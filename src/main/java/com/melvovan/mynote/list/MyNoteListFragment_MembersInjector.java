/*
 * Sets four injected fields on a MyNoteListFragment: the API and preference managers through the
 * base fragment's injector, then the presenter and interactor directly. An instance built with
 * create pulls a value from each Provider every time injectMembers runs. The static inject methods
 * let a component pass in values it has already built. The fields are written directly, so they
 * must be reachable from this package.
 */
package com.melvovan.mynote.list;

import com.melvovan.api.ApiManager;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.fragments.BaseFragment_MembersInjector;
import com.melvovan.mynote.EditMyNoteInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyNoteListFragment_MembersInjector implements MembersInjector<MyNoteListFragment> {
  private final Provider<ApiManager> mApiManagerProvider;

  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  private final Provider<MyNoteListContract.Presenter> myNoteListPresenterProvider;

  private final Provider<EditMyNoteInteractor> editMyNoteInteractorProvider;

  public MyNoteListFragment_MembersInjector(Provider<ApiManager> mApiManagerProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<MyNoteListContract.Presenter> myNoteListPresenterProvider,
      Provider<EditMyNoteInteractor> editMyNoteInteractorProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.myNoteListPresenterProvider = myNoteListPresenterProvider;
    this.editMyNoteInteractorProvider = editMyNoteInteractorProvider;
  }

  public static MembersInjector<MyNoteListFragment> create(
      Provider<ApiManager> mApiManagerProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<MyNoteListContract.Presenter> myNoteListPresenterProvider,
      Provider<EditMyNoteInteractor> editMyNoteInteractorProvider) {
    return new MyNoteListFragment_MembersInjector(mApiManagerProvider, mPreferenceManagerProvider, myNoteListPresenterProvider, editMyNoteInteractorProvider);
  }

  @Override
  public void injectMembers(MyNoteListFragment instance) {
    // Base-class fields go first, the same order the component uses. Whether each get call builds
    // a new object depends on the Provider behind it.
    BaseFragment_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseFragment_MembersInjector.injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectMyNoteListPresenter(instance, myNoteListPresenterProvider.get());
    injectEditMyNoteInteractor(instance, editMyNoteInteractorProvider.get());
  }

  // Plain field assignment with no null check, so a null argument leaves the fragment's field
  // null.
  public static void injectMyNoteListPresenter(MyNoteListFragment instance,
      MyNoteListContract.Presenter myNoteListPresenter) {
    instance.myNoteListPresenter = myNoteListPresenter;
  }

  public static void injectEditMyNoteInteractor(MyNoteListFragment instance,
      EditMyNoteInteractor editMyNoteInteractor) {
    instance.editMyNoteInteractor = editMyNoteInteractor;
  }
}

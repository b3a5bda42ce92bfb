/*
 * Fills a MyNoteListFragment's dependencies from two sources: a MyNoteListModule, which supplies
 * the view and the activity, and an ApiManagerComponent, which supplies the API and preference
 * managers. Callers get a Builder, set both parts, call build, and then call inject with the
 * fragment. Injection sets the base-fragment managers first, then the presenter, then the
 * interactor. Nothing is cached, so every call to inject builds a new presenter and new
 * interactors.
 */
package com.melvovan.mynote.list;

import com.melvovan.api.ApiManagerComponent;
import com.melvovan.fragments.BaseFragment_MembersInjector;
import com.melvovan.mynote.EditMyNoteInteractor;

import dagger.internal.Preconditions;

public final class DaggerMyNoteListComponent implements MyNoteListComponent {
  private final MyNoteListModule myNoteListModule;

  private final ApiManagerComponent apiManagerComponent;

  private DaggerMyNoteListComponent(
      MyNoteListModule myNoteListModuleParam,
      ApiManagerComponent apiManagerComponentParam) {
    this.apiManagerComponent = apiManagerComponentParam;
    this.myNoteListModule = myNoteListModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MyNoteListFragment fragment) {
    injectMyNoteListFragment(fragment);
  }

  /**
   * Each call builds a fresh interactor from the module's activity and the API manager. One
   * injection therefore makes two separate instances: one is handed to the presenter and the other
   * is set on the fragment's own field.
   */
  private EditMyNoteInteractor editMyNoteInteractor() {
    return MyNoteListModule_ProvidesEditMyNoteInteractorFactory.providesEditMyNoteInteractor(
        myNoteListModule,
        MyNoteListModule_ProvidesBaseActivityFactory.providesBaseActivity(myNoteListModule),
        Preconditions.checkNotNull(
            apiManagerComponent.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private MyNoteListContract.Presenter presenter() {
    // The presenter is wired to the module's view and to its own interactor from
    // editMyNoteInteractor.
    return MyNoteListModule_ProvidesMyNoteListPresenterFactory.providesMyNoteListPresenter(
        myNoteListModule,
        MyNoteListModule_ProvidesEditMyNoteViewFactory.providesEditMyNoteView(myNoteListModule),
        editMyNoteInteractor());
  }

  private MyNoteListFragment injectMyNoteListFragment(MyNoteListFragment instance) {
    // If either ApiManagerComponent getter returns null, a NullPointerException with this message
    // stops injection, and the fields after it stay unset.
    BaseFragment_MembersInjector.injectMApiManager(
        instance,
        Preconditions.checkNotNull(
            apiManagerComponent.getApiManager(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectMPreferenceManager(
        instance,
        Preconditions.checkNotNull(
            apiManagerComponent.getPreferenceManager(),
            "Cannot return null from a non-@Nullable component method"));
    MyNoteListFragment_MembersInjector.injectMyNoteListPresenter(instance, presenter());
    MyNoteListFragment_MembersInjector.injectEditMyNoteInteractor(instance, editMyNoteInteractor());
    return instance;
  }

  public static final class Builder {
    private MyNoteListModule myNoteListModule;

    private ApiManagerComponent apiManagerComponent;

    private Builder() {}

    /**
     * Each setter rejects null at once, and build later rejects any part that was never set.
     */
    public Builder myNoteListModule(MyNoteListModule myNoteListModule) {
      this.myNoteListModule = Preconditions.checkNotNull(myNoteListModule);
      return this;
    }

    public Builder apiManagerComponent(ApiManagerComponent apiManagerComponent) {
      this.apiManagerComponent = Preconditions.checkNotNull(apiManagerComponent);
      return this;
    }

    public MyNoteListComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class if either
      // setter was skipped.
      Preconditions.checkBuilderRequirement(myNoteListModule, MyNoteListModule.class);
      Preconditions.checkBuilderRequirement(apiManagerComponent, ApiManagerComponent.class);
      return new DaggerMyNoteListComponent(myNoteListModule, apiManagerComponent);
    }
  }
}

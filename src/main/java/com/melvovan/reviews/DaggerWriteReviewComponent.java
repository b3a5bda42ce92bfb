/*
 * Dagger component for the write-review screen. The builder requires an ApiManagerComponent and a
 * BaseActivityModule, and creates a WriteReviewModule itself when none is set. The activity's
 * inject sets only the api manager and promo rewards util. The fragment's inject also sets a
 * presenter made from a chain: a WriteReviewInteractorImpl built from the api manager,
 * application, preference manager and base activity, passed through the module as the interactor,
 * wrapped in a WriteReviewPresenter, and passed through the module again as the contract
 * presenter. The component stores only its three inputs and rebuilds the chain on every request.
 */
package com.melvovan.reviews;

import com.melvovan.activities.base.BaseActivityModule;
import com.melvovan.activities.base.BaseActivityModule_ProvidesBaseActivityFactory;
import com.melvovan.activities.base.BaseActivity_MembersInjector;
import com.melvovan.api.ApiManagerComponent;
import com.melvovan.fragments.BaseFragment_MembersInjector;

import dagger.internal.Preconditions;

final class DaggerWriteReviewComponent implements WriteReviewComponent {
  /**
   * Supplies all non-module dependencies; its getters are null-checked each time they are called.
   */
  private final ApiManagerComponent apiManagerComponent;

  private final BaseActivityModule baseActivityModule;

  /**
   * Never null after build, because the builder substitutes a default WriteReviewModule when none
   * is given.
   */
  private final WriteReviewModule writeReviewModule;

  private DaggerWriteReviewComponent(
      BaseActivityModule baseActivityModuleParam,
      WriteReviewModule writeReviewModuleParam,
      ApiManagerComponent apiManagerComponentParam) {
    this.apiManagerComponent = apiManagerComponentParam;
    this.baseActivityModule = baseActivityModuleParam;
    this.writeReviewModule = writeReviewModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each ApiManagerComponent getter is wrapped in checkNotNull, so a null there throws
   * NullPointerException with the fixed message. The base activity comes from BaseActivityModule's
   * factory.
   */
  private WriteReviewInteractorImpl writeReviewInteractorImpl() {
    return new WriteReviewInteractorImpl(
        Preconditions.checkNotNull(
            apiManagerComponent.getApiManager(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            apiManagerComponent.getApplication(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            apiManagerComponent.getPreferenceManager(),
            "Cannot return null from a non-@Nullable component method"),
        BaseActivityModule_ProvidesBaseActivityFactory.providesBaseActivity(baseActivityModule));
  }

  private ReviewsContract.WriteReview.Interactor interactor() {
    // The module receives a newly built implementation and returns what is used as the WriteReview
    // interactor.
    return WriteReviewModule_ProvideInteractorFactory.provideInteractor(
        writeReviewModule, writeReviewInteractorImpl());
  }

  private WriteReviewPresenter writeReviewPresenter() {
    // The presenter's constructor needs the interactor, so the interactor chain runs first on
    // every call.
    return new WriteReviewPresenter(interactor());
  }

  private ReviewsContract.WriteReview.Presenter presenter() {
    // The module's providePresenter chooses the contract presenter from the presenter just built,
    // so no presenter is shared between injections.
    return WriteReviewModule_ProvidePresenterFactory.providePresenter(writeReviewModule, writeReviewPresenter());
  }

  @Override
  public void inject(WriteReviewActivity writeReviewActivity) {
    injectWriteReviewActivity(writeReviewActivity);
  }

  @Override
  public void inject(WriteReviewFragment writeReviewFragment) {
    injectWriteReviewFragment(writeReviewFragment);
  }

  /**
   * The activity gets the same two base-class fields that the other review components give their
   * activities, and no presenter.
   */
  private WriteReviewActivity injectWriteReviewActivity(WriteReviewActivity instance) {
    BaseActivity_MembersInjector.injectMApiManager(
        instance,
        Preconditions.checkNotNull(
            apiManagerComponent.getApiManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectPrCodeUtil(
        instance,
        Preconditions.checkNotNull(
            apiManagerComponent.getPromoRewardsUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private WriteReviewFragment injectWriteReviewFragment(WriteReviewFragment instance) {
    BaseFragment_MembersInjector.injectMApiManager(
        instance,
        Preconditions.checkNotNull(
            apiManagerComponent.getApiManager(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectMPreferenceManager(
        instance,
        Preconditions.checkNotNull(
            apiManagerComponent.getPreferenceManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The fragment gets its presenter last, after the base fields. Every inject call builds a
    // fresh interactor and presenter for it.
    WriteReviewFragment_MembersInjector.injectWriteReviewPresenter(instance, presenter());
    return instance;
  }

  /**
   * Collects the three parts. Setters throw NullPointerException on null, and build checks that
   * the two required parts were set.
   */
  static final class Builder {
    private BaseActivityModule baseActivityModule;

    private WriteReviewModule writeReviewModule;

    private ApiManagerComponent apiManagerComponent;

    private Builder() {
    }

    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder writeReviewModule(WriteReviewModule writeReviewModule) {
      this.writeReviewModule = Preconditions.checkNotNull(writeReviewModule);
      return this;
    }

    public Builder apiManagerComponent(ApiManagerComponent apiManagerComponent) {
      this.apiManagerComponent = Preconditions.checkNotNull(apiManagerComponent);
      return this;
    }

    public WriteReviewComponent build() {
      // With no base activity module or no api manager component, build throws
      // IllegalStateException naming the missing class. A missing WriteReviewModule is replaced
      // with a new one.
      Preconditions.checkBuilderRequirement(baseActivityModule, BaseActivityModule.class);
      if (writeReviewModule == null) {
        this.writeReviewModule = new WriteReviewModule();
      }
      Preconditions.checkBuilderRequirement(apiManagerComponent, ApiManagerComponent.class);
      return new DaggerWriteReviewComponent(baseActivityModule, writeReviewModule, apiManagerComponent);
    }
  }
}

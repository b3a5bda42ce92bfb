/*
 * Dagger component that wires the my-reviews screen. Its builder collects an ApiManagerComponent,
 * a BaseActivityModule and an optional MyReviewsModule, and inject fills fields of either the
 * activity or the fragment. For the fragment, objects flow up a chain: an interactor
 * implementation is built from the api manager's objects and the base activity, the module turns
 * it into the contract interactor, a presenter is built around that, and the module turns it into
 * the contract presenter. Nothing is cached, so each presenter() call builds a fresh interactor
 * and presenter.
 */
package com.melvovan.reviews;

import com.melvovan.activities.base.BaseActivityModule;
import com.melvovan.activities.base.BaseActivityModule_ProvidesBaseActivityFactory;
import com.melvovan.activities.base.BaseActivity_MembersInjector;
import com.melvovan.api.ApiManagerComponent;
import com.melvovan.fragments.BaseFragment_MembersInjector;

import dagger.internal.Preconditions;

final class DaggerMyReviewsComponent implements MyReviewsComponent {
  /**
   * Source of the api manager, application, preference manager and promo rewards util. Every value
   * taken from it is null-checked where it is used.
   */
  private final ApiManagerComponent apiManagerComponent;

  private final BaseActivityModule baseActivityModule;

  private final MyReviewsModule myReviewsModule;

  private DaggerMyReviewsComponent(
      BaseActivityModule baseActivityModuleParam,
      MyReviewsModule myReviewsModuleParam,
      ApiManagerComponent apiManagerComponentParam) {
    this.apiManagerComponent = apiManagerComponentParam;
    this.baseActivityModule = baseActivityModuleParam;
    this.myReviewsModule = myReviewsModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each checkNotNull throws NullPointerException with the given message when ApiManagerComponent
   * returns null, so a missing dependency fails while injecting rather than later inside the
   * interactor.
   */
  private MyReviewsInteractorImpl myReviewsInteractorImpl() {
    return new MyReviewsInteractorImpl(
        Preconditions.checkNotNull(
            apiManagerComponent.getApiManager(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            apiManagerComponent.getApplication(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            apiManagerComponent.getPreferenceManager(),
            "Cannot return null from a non-@Nullable component method"),
        BaseActivityModule_ProvidesBaseActivityFactory.providesBaseActivity(baseActivityModule));
  }

  /**
   * The module's provideInteractor decides what object serves as the contract interactor; it
   * receives the implementation freshly built on this call.
   */
  private ReviewsContract.MyReviews.Interactor interactor() {
    return MyReviewsModule_ProvideInteractorFactory.provideInteractor(
        myReviewsModule, myReviewsInteractorImpl());
  }

  private MyReviewsPresenter myReviewsPresenter() {
    return new MyReviewsPresenter(interactor());
  }

  /**
   * The presenter can only be made after its interactor, since MyReviewsPresenter takes the
   * interactor in its constructor.
   */
  private ReviewsContract.MyReviews.Presenter presenter() {
    return MyReviewsModule_ProvidePresenterFactory.providePresenter(myReviewsModule, myReviewsPresenter());
  }

  @Override
  public void inject(MyReviewsActivity myReviewsActivity) {
    injectMyReviewsActivity(myReviewsActivity);
  }

  @Override
  public void inject(MyReviewsFragment myReviewsFragment) {
    injectMyReviewsFragment(myReviewsFragment);
  }

  /**
   * The activity receives only the api manager and the promo rewards util; no presenter is
   * injected into it.
   */
  private MyReviewsActivity injectMyReviewsActivity(MyReviewsActivity instance) {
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

  private MyReviewsFragment injectMyReviewsFragment(MyReviewsFragment instance) {
    BaseFragment_MembersInjector.injectMApiManager(
        instance,
        Preconditions.checkNotNull(
            apiManagerComponent.getApiManager(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectMPreferenceManager(
        instance,
        Preconditions.checkNotNull(
            apiManagerComponent.getPreferenceManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Base-class fields are set first, then the presenter. Because presenter() builds a new chain
    // on every call, injecting the same fragment twice gives it a different presenter.
    MyReviewsFragment_MembersInjector.injectMyReviewsPresenter(instance, presenter());
    return instance;
  }

  /**
   * Each setter rejects null at once with NullPointerException; build decides which parts are
   * required.
   */
  static final class Builder {
    private BaseActivityModule baseActivityModule;

    private MyReviewsModule myReviewsModule;

    private ApiManagerComponent apiManagerComponent;

    private Builder() {
    }

    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder myReviewsModule(MyReviewsModule myReviewsModule) {
      this.myReviewsModule = Preconditions.checkNotNull(myReviewsModule);
      return this;
    }

    public Builder apiManagerComponent(ApiManagerComponent apiManagerComponent) {
      this.apiManagerComponent = Preconditions.checkNotNull(apiManagerComponent);
      return this;
    }

    public MyReviewsComponent build() {
      // The base activity module and api manager component are required, and build throws
      // IllegalStateException naming whichever is missing. MyReviewsModule is optional and
      // defaults to a new instance, which is why MyReviewsActivity can build without passing one.
      Preconditions.checkBuilderRequirement(baseActivityModule, BaseActivityModule.class);
      if (myReviewsModule == null) {
        this.myReviewsModule = new MyReviewsModule();
      }
      Preconditions.checkBuilderRequirement(apiManagerComponent, ApiManagerComponent.class);
      return new DaggerMyReviewsComponent(baseActivityModule, myReviewsModule, apiManagerComponent);
    }
  }
}

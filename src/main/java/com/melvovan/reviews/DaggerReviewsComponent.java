/*
 * Dagger component for the reviews screen. Its builder takes an ApiManagerComponent and a
 * BaseActivityModule, plus a ReviewsModule that defaults when left unset. Injecting a
 * ReviewsActivity sets only its base-class fields. Injecting a ReviewsFragment also gives it a
 * presenter, built bottom-up: a ReviewsInteractorImpl from the api manager's objects and the base
 * activity, passed through the module as the interactor, then wrapped in a ReviewsPresenter that
 * the module returns as the contract presenter. No instances are kept between calls.
 */
package com.melvovan.reviews;

import com.melvovan.activities.base.BaseActivityModule;
import com.melvovan.activities.base.BaseActivityModule_ProvidesBaseActivityFactory;
import com.melvovan.activities.base.BaseActivity_MembersInjector;
import com.melvovan.api.ApiManagerComponent;
import com.melvovan.fragments.BaseFragment_MembersInjector;

import dagger.internal.Preconditions;

final class DaggerReviewsComponent implements ReviewsComponent {
  /**
   * Read on every injection; each object it hands out is checked for null before use.
   */
  private final ApiManagerComponent apiManagerComponent;

  private final BaseActivityModule baseActivityModule;

  private final ReviewsModule reviewsModule;

  private DaggerReviewsComponent(
      BaseActivityModule baseActivityModuleParam,
      ReviewsModule reviewsModuleParam,
      ApiManagerComponent apiManagerComponentParam) {
    this.apiManagerComponent = apiManagerComponentParam;
    this.baseActivityModule = baseActivityModuleParam;
    this.reviewsModule = reviewsModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null from any of the three ApiManagerComponent getters stops construction with a
   * NullPointerException carrying the given message. The fourth argument is the base activity
   * obtained from the module passed to the builder.
   */
  private ReviewsInteractorImpl reviewsInteractorImpl() {
    return new ReviewsInteractorImpl(
        Preconditions.checkNotNull(
            apiManagerComponent.getApiManager(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            apiManagerComponent.getApplication(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            apiManagerComponent.getPreferenceManager(), "Cannot return null from a non-@Nullable component method"),
        BaseActivityModule_ProvidesBaseActivityFactory.providesBaseActivity(baseActivityModule));
  }

  private ReviewsContract.Reviews.Interactor interactor() {
    // The module maps the concrete interactor to the ReviewsContract.Reviews interface; a new
    // implementation is passed on each call.
    return ReviewsModule_ProvideInteractorFactory.provideInteractor(reviewsModule, reviewsInteractorImpl());
  }

  private ReviewsPresenter reviewsPresenter() {
    return new ReviewsPresenter(interactor());
  }

  /**
   * Calling this builds the whole chain again, interactor included, so two calls return two
   * unrelated presenters.
   */
  private ReviewsContract.Reviews.Presenter presenter() {
    return ReviewsModule_ProvidePresenterFactory.providePresenter(reviewsModule, reviewsPresenter());
  }

  @Override
  public void inject(ReviewsActivity reviewsActivity) {
    injectReviewsActivity(reviewsActivity);
  }

  @Override
  public void inject(ReviewsFragment reviewsFragment) {
    injectReviewsFragment(reviewsFragment);
  }

  /**
   * Activities get the api manager and promo rewards util through BaseActivity's injector; the
   * activity gets no reviews-specific field.
   */
  private ReviewsActivity injectReviewsActivity(ReviewsActivity instance) {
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

  private ReviewsFragment injectReviewsFragment(ReviewsFragment instance) {
    BaseFragment_MembersInjector.injectMApiManager(
        instance,
        Preconditions.checkNotNull(
            apiManagerComponent.getApiManager(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectMPreferenceManager(
        instance,
        Preconditions.checkNotNull(
            apiManagerComponent.getPreferenceManager(),
            "Cannot return null from a non-@Nullable component method"));
    // The fragment's presenter is set only after the api manager and preference manager, and it is
    // a new instance for each inject call.
    ReviewsFragment_MembersInjector.injectReviewsPresenter(instance, presenter());
    return instance;
  }

  /**
   * Holds the parts until build; a setter given null throws NullPointerException immediately
   * instead of failing later in build.
   */
  static final class Builder {
    private BaseActivityModule baseActivityModule;

    private ReviewsModule reviewsModule;

    private ApiManagerComponent apiManagerComponent;

    private Builder() {
    }

    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder reviewsModule(ReviewsModule reviewsModule) {
      this.reviewsModule = Preconditions.checkNotNull(reviewsModule);
      return this;
    }

    public Builder apiManagerComponent(ApiManagerComponent apiManagerComponent) {
      this.apiManagerComponent = Preconditions.checkNotNull(apiManagerComponent);
      return this;
    }

    public ReviewsComponent build() {
      // Missing either required part makes build throw IllegalStateException. Only ReviewsModule
      // is filled with a default, so a caller may omit it.
      Preconditions.checkBuilderRequirement(baseActivityModule, BaseActivityModule.class);
      if (reviewsModule == null) {
        this.reviewsModule = new ReviewsModule();
      }
      Preconditions.checkBuilderRequirement(apiManagerComponent, ApiManagerComponent.class);
      return new DaggerReviewsComponent(baseActivityModule, reviewsModule, apiManagerComponent);
    }
  }
}

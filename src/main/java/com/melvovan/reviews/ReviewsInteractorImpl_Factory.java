/*
 * Builds ReviewsInteractorImpl objects for dependency injection from four providers, one for each
 * constructor argument. get() asks each provider for a value in constructor order and passes the
 * values to newInstance, which constructs a new interactor on every call. create() and the
 * constructor only store the providers and resolve nothing.
 */
package com.melvovan.reviews;

import android.app.Application;

import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.ApiManager;
import com.melvovan.classes.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsInteractorImpl_Factory implements Factory<ReviewsInteractorImpl> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<BaseActivity> contextProvider;

  public ReviewsInteractorImpl_Factory(
      Provider<ApiManager> apiManagerProvider,
      Provider<Application> applicationProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<BaseActivity> contextProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.applicationProvider = applicationProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewsInteractorImpl get() {
    return newInstance(
        apiManagerProvider.get(),
        applicationProvider.get(),
        preferenceManagerProvider.get(),
        contextProvider.get());
  }

  public static ReviewsInteractorImpl_Factory create(
      Provider<ApiManager> apiManagerProvider,
      Provider<Application> applicationProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<BaseActivity> contextProvider) {
    return new ReviewsInteractorImpl_Factory(
        apiManagerProvider, applicationProvider, preferenceManagerProvider, contextProvider);
  }

  /**
   * Constructs the interactor directly from values that are already resolved, for callers that
   * hold instances rather than providers. The argument order must match the interactor
   * constructor.
   */
  public static ReviewsInteractorImpl newInstance(
      ApiManager apiManager,
      Application application,
      PreferenceManager preferenceManager,
      BaseActivity context) {
    return new ReviewsInteractorImpl(apiManager, application, preferenceManager, context);
  }
}

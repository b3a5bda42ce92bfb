/*
 * Dagger factory that builds a WriteReviewInteractorImpl from four providers, one for each
 * constructor argument. create wraps the providers into a factory, and newInstance calls the
 * constructor with values that are already resolved. get asks every provider for a value and goes
 * through newInstance.
 */
package com.melvovan.reviews;

import android.app.Application;

import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.ApiManager;
import com.melvovan.classes.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteReviewInteractorImpl_Factory implements Factory<WriteReviewInteractorImpl> {
  /**
   * Each provider is queried anew on every get call; this factory does not keep the values it
   * receives.
   */
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<BaseActivity> contextProvider;

  public WriteReviewInteractorImpl_Factory(Provider<ApiManager> apiManagerProvider,
      Provider<Application> applicationProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<BaseActivity> contextProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.applicationProvider = applicationProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WriteReviewInteractorImpl get() {
    // The providers are read in constructor order, and a new interactor is returned on each call.
    return newInstance(apiManagerProvider.get(), applicationProvider.get(),
        preferenceManagerProvider.get(), contextProvider.get());
  }

  public static WriteReviewInteractorImpl_Factory create(Provider<ApiManager> apiManagerProvider,
      Provider<Application> applicationProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<BaseActivity> contextProvider) {
    return new WriteReviewInteractorImpl_Factory(apiManagerProvider, applicationProvider, preferenceManagerProvider, contextProvider);
  }

  /**
   * Lets callers build the interactor from ready-made values without any providers.
   */
  public static WriteReviewInteractorImpl newInstance(ApiManager apiManager,
      Application application, PreferenceManager preferenceManager, BaseActivity context) {
    return new WriteReviewInteractorImpl(apiManager, application, preferenceManager, context);
  }
}

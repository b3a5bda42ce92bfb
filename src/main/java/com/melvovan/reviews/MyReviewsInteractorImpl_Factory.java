/*
 * Builds MyReviewsInteractorImpl instances from four providers. get() pulls a fresh value from
 * every provider and constructs a new interactor each time, with no caching here. The static
 * newInstance constructs one directly from ready values. It can reach the package-private
 * constructor because it lives in the same package.
 */
package com.melvovan.reviews;

import android.app.Application;

import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.ApiManager;
import com.melvovan.classes.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyReviewsInteractorImpl_Factory implements Factory<MyReviewsInteractorImpl> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<BaseActivity> contextProvider;

  public MyReviewsInteractorImpl_Factory(Provider<ApiManager> apiManagerProvider,
      Provider<Application> applicationProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<BaseActivity> contextProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.applicationProvider = applicationProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyReviewsInteractorImpl get() {
    // Order matters: the values must match the constructor's parameter order of API manager,
    // application, preferences and activity.
    return newInstance(apiManagerProvider.get(), applicationProvider.get(), preferenceManagerProvider.get(), contextProvider.get());
  }

  public static MyReviewsInteractorImpl_Factory create(Provider<ApiManager> apiManagerProvider,
      Provider<Application> applicationProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<BaseActivity> contextProvider) {
    return new MyReviewsInteractorImpl_Factory(apiManagerProvider, applicationProvider, preferenceManagerProvider, contextProvider);
  }

  public static MyReviewsInteractorImpl newInstance(ApiManager apiManager, Application application,
      PreferenceManager preferenceManager, BaseActivity context) {
    return new MyReviewsInteractorImpl(apiManager, application, preferenceManager, context);
  }
}

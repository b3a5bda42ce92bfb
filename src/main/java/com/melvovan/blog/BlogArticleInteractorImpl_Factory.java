/*
 * Creates BlogArticleInteractorImpl from providers of the API manager and base activity, asking
 * them for values on each get(). newInstance builds one directly from given values.
 */
package com.melvovan.blog;

import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogArticleInteractorImpl_Factory implements Factory<BlogArticleInteractorImpl> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<BaseActivity> contextProvider;

  /**
   * The providers are only stored here; nothing is requested from them until get() runs.
   */
  public BlogArticleInteractorImpl_Factory(Provider<ApiManager> apiManagerProvider,
      Provider<BaseActivity> contextProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BlogArticleInteractorImpl get() {
    return newInstance(apiManagerProvider.get(), contextProvider.get());
  }

  public static BlogArticleInteractorImpl_Factory create(Provider<ApiManager> apiManagerProvider,
      Provider<BaseActivity> contextProvider) {
    return new BlogArticleInteractorImpl_Factory(apiManagerProvider, contextProvider);
  }

  /**
   * This class is in the same package, so it can call the package-private constructor.
   */
  public static BlogArticleInteractorImpl newInstance(ApiManager apiManager, BaseActivity context) {
    return new BlogArticleInteractorImpl(apiManager, context);
  }
}

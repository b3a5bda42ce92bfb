/*
 * Turns BlogArticleModule.provideInteractor into a provider. Each get() takes the API manager and
 * activity from their providers and calls the module method. A null result from the module is
 * rejected because the method is not marked nullable.
 */
package com.melvovan.blog;

import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.ApiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlogArticleModule_ProvideInteractorFactory implements Factory<BlogContract.Article.Interactor> {
  private final BlogArticleModule module;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<BaseActivity> contextProvider;

  public BlogArticleModule_ProvideInteractorFactory(BlogArticleModule module,
      Provider<ApiManager> apiManagerProvider, Provider<BaseActivity> contextProvider) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BlogContract.Article.Interactor get() {
    return provideInteractor(module, apiManagerProvider.get(), contextProvider.get());
  }

  /**
   * Static factory that does the same as the constructor; the providers are not called until
   * get().
   */
  public static BlogArticleModule_ProvideInteractorFactory create(BlogArticleModule module,
      Provider<ApiManager> apiManagerProvider, Provider<BaseActivity> contextProvider) {
    return new BlogArticleModule_ProvideInteractorFactory(module, apiManagerProvider, contextProvider);
  }

  public static BlogContract.Article.Interactor provideInteractor(BlogArticleModule instance,
      ApiManager apiManager, BaseActivity context) {
    // checkNotNull throws with this message when the module returns null, so callers never receive
    // a null interactor.
    return Preconditions.checkNotNull(instance.provideInteractor(apiManager, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Turns BlogArticleModule.providePresenter into a provider. Each get() first takes an interactor
 * from its provider, then has the module build a presenter around it.
 */
package com.melvovan.blog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlogArticleModule_ProvidePresenterFactory implements Factory<BlogContract.Article.Presenter> {
  private final BlogArticleModule module;

  private final Provider<BlogContract.Article.Interactor> interactorProvider;

  public BlogArticleModule_ProvidePresenterFactory(BlogArticleModule module,
      Provider<BlogContract.Article.Interactor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BlogContract.Article.Presenter get() {
    return providePresenter(module, interactorProvider.get());
  }

  public static BlogArticleModule_ProvidePresenterFactory create(BlogArticleModule module,
      Provider<BlogContract.Article.Interactor> interactorProvider) {
    return new BlogArticleModule_ProvidePresenterFactory(module, interactorProvider);
  }

  public static BlogContract.Article.Presenter providePresenter(BlogArticleModule instance,
      BlogContract.Article.Interactor interactor) {
    // checkNotNull throws with this message when the module returns null, so a null presenter is
    // never injected.
    return Preconditions.checkNotNull(instance.providePresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory for BlogArticlePresenter. It holds an interactor provider and passes the
 * interactor it supplies to the presenter's injected constructor; create wraps a provider and
 * newInstance builds from an interactor directly.
 */
package com.melvovan.blog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogArticlePresenter_Factory implements Factory<BlogArticlePresenter> {
  private final Provider<BlogContract.Article.Interactor> interactorProvider;

  public BlogArticlePresenter_Factory(
      Provider<BlogContract.Article.Interactor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BlogArticlePresenter get() {
    // The provider is asked again on each get, so whether the interactor is shared is decided by
    // the provider, not here.
    return newInstance(interactorProvider.get());
  }

  public static BlogArticlePresenter_Factory create(
      Provider<BlogContract.Article.Interactor> interactorProvider) {
    return new BlogArticlePresenter_Factory(interactorProvider);
  }

  public static BlogArticlePresenter newInstance(BlogContract.Article.Interactor interactor) {
    return new BlogArticlePresenter(interactor);
  }
}

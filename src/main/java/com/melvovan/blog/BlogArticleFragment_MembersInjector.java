/*
 * Sets the injected fields of BlogArticleFragment: first the API and preference managers declared
 * on BaseFragment, then the article presenter and interactor. Each provider is asked for a value
 * at injection time, so how each provider is scoped decides whether instances are shared.
 */
package com.melvovan.blog;

import com.melvovan.api.ApiManager;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.fragments.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlogArticleFragment_MembersInjector implements MembersInjector<BlogArticleFragment> {
  private final Provider<ApiManager> mApiManagerProvider;

  private final Provider<PreferenceManager> mPreferenceManagerProvider;

  private final Provider<BlogContract.Article.Presenter> articlePresenterProvider;

  private final Provider<BlogContract.Article.Interactor> articleInteractorProvider;

  public BlogArticleFragment_MembersInjector(Provider<ApiManager> mApiManagerProvider,
      Provider<PreferenceManager> mPreferenceManagerProvider,
      Provider<BlogContract.Article.Presenter> articlePresenterProvider,
      Provider<BlogContract.Article.Interactor> articleInteractorProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
    this.mPreferenceManagerProvider = mPreferenceManagerProvider;
    this.articlePresenterProvider = articlePresenterProvider;
    this.articleInteractorProvider = articleInteractorProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<BlogArticleFragment> create(
      Provider<ApiManager> mApiManagerProvider, Provider<PreferenceManager> mPreferenceManagerProvider, Provider<BlogContract.Article.Presenter> articlePresenterProvider, Provider<BlogContract.Article.Interactor> articleInteractorProvider) {
    return new BlogArticleFragment_MembersInjector(mApiManagerProvider , mPreferenceManagerProvider , articlePresenterProvider , articleInteractorProvider);
  }

  /**
   * The base class fields are set before this class's fields, and each get() call may create a new
   * object, depending on the provider.
   */
  @Override
  public void injectMembers(BlogArticleFragment instance) {
    BaseFragment_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseFragment_MembersInjector.injectMPreferenceManager(instance, mPreferenceManagerProvider.get());
    injectArticlePresenter(instance, articlePresenterProvider.get());
    injectArticleInteractor(instance, articleInteractorProvider.get());
  }

  /**
   * These static setters assign the fields directly, so the fragment's fields must stay accessible
   * within the package for this to compile.
   */
  public static void injectArticlePresenter(BlogArticleFragment instance,
      BlogContract.Article.Presenter articlePresenter) {
    instance.articlePresenter = articlePresenter;
  }

  public static void injectArticleInteractor(BlogArticleFragment instance,
      BlogContract.Article.Interactor articleInteractor) {
    instance.articleInteractor = articleInteractor;
  }
}

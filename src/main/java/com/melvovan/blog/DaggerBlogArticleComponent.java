/*
 * Builds the article screen's object graph and fills a BlogArticleFragment's fields. The Builder
 * gathers the two modules and the ApiManagerComponent, build() checks them and passes them to the
 * private constructor, and inject() hands the fragment to injectBlogArticleFragment. That method
 * sets the base fragment's ApiManager and PreferenceManager from the component, then the presenter
 * and the interactor. interactor() goes back to the module on every call, and one injection calls
 * it twice: once inside presenter() and once for the fragment's own interactor field.
 */
package com.melvovan.blog;

import com.melvovan.activities.base.BaseActivityModule;
import com.melvovan.activities.base.BaseActivityModule_ProvidesBaseActivityFactory;
import com.melvovan.api.ApiManagerComponent;
import com.melvovan.fragments.BaseFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * The article screen's graph: the activity from baseActivityModule, ApiManager and
 * PreferenceManager from the ApiManagerComponent, and a new interactor and presenter for each
 * request, as the unscoped BlogArticleModule bindings give.
 */
@SuppressWarnings("unchecked")
public final class DaggerBlogArticleComponent implements BlogArticleComponent {
  private final BlogArticleModule blogArticleModule;

  private final BaseActivityModule baseActivityModule;

  private final ApiManagerComponent apiManagerComponent;

  private DaggerBlogArticleComponent(BaseActivityModule baseActivityModuleParam,
      BlogArticleModule blogArticleModuleParam, ApiManagerComponent apiManagerComponentParam) {
    this.blogArticleModule = blogArticleModuleParam;
    this.baseActivityModule = baseActivityModuleParam;
    this.apiManagerComponent = apiManagerComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The interactor gets the component's ApiManager (a null makes checkNotNull throw
   * NullPointerException with this message) and the activity held by baseActivityModule.
   */
  private BlogContract.Article.Interactor interactor() {
    return BlogArticleModule_ProvideInteractorFactory.provideInteractor(blogArticleModule,
        Preconditions.checkNotNull(apiManagerComponent.getApiManager(), "Cannot return null from a non-@Nullable component method"),
        BaseActivityModule_ProvidesBaseActivityFactory.providesBaseActivity(baseActivityModule));
  }

  private BlogContract.Article.Presenter presenter() {
    // Each call asks interactor() afresh for the interactor that the presenter wraps.
    return BlogArticleModule_ProvidePresenterFactory.providePresenter(blogArticleModule, interactor());
  }

  @Override
  public void inject(BlogArticleFragment fragment) {
    injectBlogArticleFragment(fragment);
  }

  private BlogArticleFragment injectBlogArticleFragment(BlogArticleFragment instance) {
    // The base fragment fields are set first, from the same component getters that interactor()
    // uses.
    BaseFragment_MembersInjector.injectMApiManager(instance, Preconditions.checkNotNull(apiManagerComponent.getApiManager(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectMPreferenceManager(instance, Preconditions.checkNotNull(apiManagerComponent.getPreferenceManager(), "Cannot return null from a non-@Nullable component method"));
    BlogArticleFragment_MembersInjector.injectArticlePresenter(instance, presenter());
    // This is a second interactor() call, not the one already passed to the presenter above.
    BlogArticleFragment_MembersInjector.injectArticleInteractor(instance, interactor());
    return instance;
  }

  public static final class Builder {
    private BaseActivityModule baseActivityModule;

    private BlogArticleModule blogArticleModule;

    private ApiManagerComponent apiManagerComponent;

    private Builder() {
    }

    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      // Each setter rejects null at once, so build()'s checks only catch a setter that was never
      // called.
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder blogArticleModule(BlogArticleModule blogArticleModule) {
      this.blogArticleModule = Preconditions.checkNotNull(blogArticleModule);
      return this;
    }

    public Builder apiManagerComponent(ApiManagerComponent apiManagerComponent) {
      this.apiManagerComponent = Preconditions.checkNotNull(apiManagerComponent);
      return this;
    }

    /**
     * baseActivityModule and apiManagerComponent must have been set, or build throws
     * IllegalStateException naming the missing class; a missing blogArticleModule is made here.
     */
    public BlogArticleComponent build() {
      Preconditions.checkBuilderRequirement(baseActivityModule, BaseActivityModule.class);
      // BlogArticleModule has a no-argument constructor, so callers may leave it unset.
      if (blogArticleModule == null) {
        this.blogArticleModule = new BlogArticleModule();
      }
      Preconditions.checkBuilderRequirement(apiManagerComponent, ApiManagerComponent.class);
      return new DaggerBlogArticleComponent(baseActivityModule, blogArticleModule, apiManagerComponent);
    }
  }
}

/*
 * Supplies the article interactor and presenter. The presenter receives the interactor this module
 * provides, and that interactor needs the API manager and the base activity from the component's
 * other sources.
 */
package com.melvovan.blog;

import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.ApiManager;

import dagger.Module;
import dagger.Provides;

@Module
public class BlogArticleModule {
    @Provides
    BlogContract.Article.Interactor provideInteractor(ApiManager apiManager, BaseActivity context) {
        return new BlogArticleInteractorImpl(apiManager, context);
    }

    @Provides
    BlogContract.Article.Presenter providePresenter(BlogContract.Article.Interactor interactor) {
        return new BlogArticlePresenter(interactor);
    }
}

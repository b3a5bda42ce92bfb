/*
 * Fetches one blog article by id through the catalog API and hands the article to a callback. A
 * loading bar is shown on the activity before the request is queued. The response first goes
 * through BaseCallback's handling, and only a successful response with a body reaches the
 * callback.
 */
package com.melvovan.blog;

import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.ApiManager;
import com.melvovan.models.blog.SingleBlogArticleModel;
import com.melvovan.tasks.BaseCallback;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class BlogArticleInteractorImpl implements BlogContract.Article.Interactor {
    private ApiManager apiManager;
    private BaseActivity context;

    @Inject
    BlogArticleInteractorImpl(ApiManager apiManager, BaseActivity context) {
        this.apiManager = apiManager;
        this.context = context;
    }

    @Override
    public void getBlogArticleById(String articleId, final BlogContract.BlogArticleCallback callback) {
        context.showLoadingBar();

        Call call = apiManager.getCatalogApiService().getBlogArticleById(articleId);
        call.enqueue(new BaseCallback<SingleBlogArticleModel>(context) {
            @Override
            public void onResponse(Call<SingleBlogArticleModel> call, Response<SingleBlogArticleModel> response) {
                // A null response returns before the base handling runs.
                if (null == response) {
                    return;
                }
                super.onResponse(call, response);

                // Failed or empty responses produce no callback, so the caller receives nothing in
                // those cases.
                if (response.isSuccessful() && response.body() != null) {
                    callback.handleGetBlogArticlesByIdResult(response.body().getBlogArticle());
                }
            }
        });
    }
}

/*
 * Loads one blog article by id through the interactor and pushes its fields into the bound article
 * view, then shares its URL on request. A caller binds a view and calls initData with arguments
 * holding "blogArticleId". The interactor answers through handleGetBlogArticlesByIdResult, and the
 * presenter keeps that article for initShare. After unbind the view is null, so a later result is
 * dropped.
 */
package com.melvovan.blog;

import android.os.Bundle;

import com.melvovan.models.blog.BlogArticle;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;

import javax.inject.Inject;

public class BlogArticlePresenter implements BlogContract.Article.Presenter, BlogContract.BlogArticleCallback {

    private BlogContract.Article.View articleView;

    private BlogContract.Article.Interactor interactor;

    private BlogArticle article;

    @Inject
    public BlogArticlePresenter(BlogContract.Article.Interactor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void bind(BlogContract.Article.View blogArticleFragment) {
        this.articleView = blogArticleFragment;
    }

    @Override
    public void unbind() {
        articleView = null;
    }

    @Override
    public void initData(Bundle bundle) {
        // The bundle must not be null here; a missing or empty id sends no request, and the view
        // stays blank.
        String articleId = bundle.getString("blogArticleId");
        if (!StringUtil.isNullOrEmpty(articleId)) {
            interactor.getBlogArticleById(articleId, this);
        }
    }

    @Override
    public void handleGetBlogArticlesByIdResult(BlogArticle blogArticles) {
        showArticle(blogArticles);
    }

    private void showArticle(BlogArticle blogArticle) {
        if (blogArticle == null || articleView == null) {
            return;
        }
        // Stored only after a non-null result reaches a bound view, so initShare does nothing
        // until an article has been shown.
        this.article = blogArticle;
        articleView.setTitle(blogArticle.getTitle());
        articleView.setDate(Utils.getFormattedDateYMD(blogArticle.getDate()));
        articleView.setShareCount(String.valueOf(blogArticle.getShareCount()));
        articleView.setImage(blogArticle.getImage());
        String bodyHtml = blogArticle.getBody();
        // A null footer leaves the body unchanged; otherwise body "<p>Hi</p>" with footer "Src"
        // becomes "<p>Hi</p><br>Src".
        if (blogArticle.getSourceFooter() != null) {
            bodyHtml += "<br>" + blogArticle.getSourceFooter();
        }
        articleView.setBody(getHtmlWithCss(bodyHtml));
    }

    @Override
    public void initShare() {
        if (article != null && articleView != null) {
            articleView.shareArticle(article.getArticleURL());
        }
    }

    /**
     * Prepends a link tag for the stylesheet, so setBody receives markup styled by it; the body
     * text is passed through as is.
     */
    private String getHtmlWithCss(String body) {
        return "<link rel=\"stylesheet\" type=\"text/css\" href=\"melvovan_blog.css\"" + " />" + body;
    }
}

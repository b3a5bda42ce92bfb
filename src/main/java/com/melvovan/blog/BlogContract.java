/*
 * Groups the interfaces that tie the blog screens together: views, presenters, an interactor and a
 * result callback. The list screen's view displays articles and also forwards search and filter
 * requests, while its presenter loads pages and reacts to scrolling and activity results. On the
 * article screen the presenter asks the interactor for an article, and the interactor answers
 * through BlogArticleCallback rather than a return value. IBlogActivity lets a fragment register
 * itself with its host as the view that search and filter actions go to.
 */
package com.melvovan.blog;

import android.content.Intent;
import android.os.Bundle;

import com.melvovan.interfaces.BasePresenter;
import com.melvovan.models.SelectableModel;
import com.melvovan.models.blog.BlogArticle;

import java.util.ArrayList;
import java.util.List;

public interface BlogContract {
    interface BaseBlog {
        interface View {
            void search(String keyword);
            void openSortAndFilter(int code);
        }
    }

    interface IBlogActivity {
        /**
         * BlogListFragment calls this on every resume with itself.
         */
        void setView(BaseBlog.View blogListFragment);
        void showInfoMenu(boolean show);
    }

    interface BlogList {
        interface View extends BaseBlog.View {
            /**
             * True replaces the current items; false appends to them.
             */
            void addData(List<BlogArticle> blogArticles, boolean clearFirst);
            void showArticle(BlogArticle blogArticle);
            void showSearchResult(String keyword);
            void showCategories(ArrayList<SelectableModel> categories);
            void setCategoryTitle(String categoryTitle);
            void showNoResultsText();
            void hideNoResultsText();
            void showSnackbar(String message);
        }

        interface Presenter {
            /**
             * The list fragment's first load passes -1 as id, the keyword from its arguments and
             * page 1.
             */
            void getArticles(int id, String keyword, int page);
            /**
             * BlogListFragment passes the last visible adapter position as the first argument and
             * the loaded item count as the second.
             */
            void onScroll(int visibleItemCount, int totalItemCount);
            void search(String keyword);
            void getCategories();
            void setCategoryName();
            void onActivityResult(int requestCode, int resultCode, Intent data);
            void unbind();

        }
    }

    interface Article {
        interface View extends BaseBlog.View {
            void setTitle(String title);
            void setImage(String url);
            void setDate(String date);
            void setShareCount(String shareCount);
            void setBody(String body);
            void setFooter(String footer);
            void setFooterVisibility(int visibility);
            void shareArticle(String url);
        }

        interface Presenter extends BasePresenter<View> {
            void initData(Bundle bundle);
            void initShare();
        }

        interface Interactor {
            /**
             * No return value; the result comes back through the given callback.
             */
            void getBlogArticleById(String articleId, BlogArticleCallback blogArticleCallback);
        }
    }

    interface BlogArticleCallback {
        void handleGetBlogArticlesByIdResult(BlogArticle blogArticles);
    }
}

package com.melvovan.blog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.api.catalog.v2.models.blogcategories.BlogCategories;
import com.melvovan.models.SelectableModel;
import com.melvovan.models.blog.BlogArticle;
import com.melvovan.models.blog.BlogsModel;
import com.melvovan.tasks.BaseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Presenter of the blog list: loads the articles page by page (all of them, one category's, or a
 * keyword's search results), loads the next page when the list is scrolled near its end, and lets
 * the reader pick a category (blog/gbc) through the single selector.
 */
public class BlogListPresenter implements BlogContract.BlogList.Presenter {
    static final int PAGE_SIZE = 10;
    /** The next page is asked for when the last visible row is this close to the end. */
    private static final int LOAD_AHEAD = 2;
    private static final int ALL_CATEGORIES = -1;

    private final BaseActivity activity;
    private final boolean fromSearch;
    private final String keyword;
    private BlogContract.BlogList.View view;

    private int categoryId = ALL_CATEGORIES;
    private String categoryName;
    private int page;
    private boolean loading;
    private boolean lastPageLoaded;
    private int requestSerial;

    public BlogListPresenter(BaseActivity activity, BlogContract.BlogList.View view, boolean fromSearch, String keyword) {
        this.activity = activity;
        this.view = view;
        this.fromSearch = fromSearch;
        this.keyword = keyword;
    }

    /**
     * Loads one page; page 1 replaces what the list shows, later pages are appended. A category id
     * below 0 means all categories.
     */
    @Override
    public void getArticles(int id, String keyword, int page) {
        categoryId = id;
        loading = true;
        setCategoryName();
        Map<String, String> request = new HashMap<>();
        request.put("page", String.valueOf(page));
        request.put("pageSize", String.valueOf(PAGE_SIZE));
        if (id >= 0) {
            request.put("categoryID", String.valueOf(id));
        }
        if (!TextUtils.isEmpty(keyword)) {
            request.put("keyword", keyword);
        }
        activity.showLoadingBar();
        final int serial = ++requestSerial;
        activity.getApiManager().getCatalogApiService().getBlogArticles(request).enqueue(new BaseCallback<BlogsModel>(activity) {
            @Override
            public void onResponse(Call<BlogsModel> call, Response<BlogsModel> response) {
                super.onResponse(call, response);
                if (serial != requestSerial) {
                    return;
                }
                loading = false;
                if (view == null || !response.isSuccessful()) {
                    return;
                }
                List<BlogArticle> articles = response.body() == null ? null : response.body().getBlogArticles();
                if (articles == null) {
                    articles = new ArrayList<>();
                }
                BlogListPresenter.this.page = page;
                lastPageLoaded = articles.size() < PAGE_SIZE;
                if (page == 1 && articles.isEmpty()) {
                    view.addData(articles, true);
                    view.showNoResultsText();
                } else {
                    view.hideNoResultsText();
                    view.addData(articles, page == 1);
                }
            }

            @Override
            public void onFailure(Call<BlogsModel> call, Throwable t) {
                super.onFailure(call, t);
                if (serial == requestSerial) {
                    loading = false;
                }
            }
        });
    }

    @Override
    public void onScroll(int lastVisibleItem, int totalItemCount) {
        if (!loading && !lastPageLoaded && totalItemCount > 0 && lastVisibleItem >= totalItemCount - 1 - LOAD_AHEAD) {
            getArticles(categoryId, keyword, page + 1);
        }
    }

    /**
     * A search opens its own result list; a blank keyword does nothing.
     */
    @Override
    public void search(String keyword) {
        if (view != null && !TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(keyword.trim())) {
            view.showSearchResult(keyword.trim());
        }
    }

    @Override
    public void getCategories() {
        activity.showLoadingBar();
        activity.getApiManager().getCatalogApiService().getBlogCategories(new HashMap<>()).enqueue(new BaseCallback<BlogCategories>(activity) {
            @Override
            public void onResponse(Call<BlogCategories> call, Response<BlogCategories> response) {
                super.onResponse(call, response);
                if (view == null || !response.isSuccessful() || response.body() == null
                        || response.body().getBlogCategories() == null) {
                    return;
                }
                ArrayList<SelectableModel> categories = new ArrayList<>();
                for (BlogCategories.BlogCategory category : response.body().getBlogCategories()) {
                    categories.add(new SelectableModel(String.valueOf(category.getId()), category.getName(), true));
                }
                view.showCategories(categories);
            }
        });
    }

    /**
     * The title shows the search keyword on a search result list, else the chosen category (all
     * categories until one is chosen).
     */
    @Override
    public void setCategoryName() {
        if (view == null) {
            return;
        }
        if (fromSearch && !TextUtils.isEmpty(keyword)) {
            view.setCategoryTitle(keyword);
        } else {
            view.setCategoryTitle(categoryName != null ? categoryName : activity.getString(R.string.all_categories));
        }
    }

    /**
     * A category chosen in the selector (extras "catID" and "name") reloads the list from page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == BlogListFragment.CATEGORY_FILTER_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            categoryName = data.getStringExtra("name");
            getArticles(data.getIntExtra("catID", ALL_CATEGORIES), keyword, 1);
        }
    }

    @Override
    public void unbind() {
        view = null;
    }
}

package com.melvovan.blog;

import android.app.Activity;

import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.search.SearchView;

/**
 * The toolbar search of the blog screens: a keyword searches the articles through the blog view it
 * was made for. Past keywords are kept under the "blogSearchList" preference.
 */
public class BlogSearchView extends SearchView {

    public BlogSearchView(Activity activity, BlogContract.BaseBlog.View blogView) {
        super((BaseToolBarActivity) activity, blogView::search, activity.getString(R.string.search), "blogSearchList");
    }
}

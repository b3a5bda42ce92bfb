/*
 * Lists blog articles, either the main feed or a search result page, and leaves loading to
 * BlogListPresenter, which calls back through the BlogList.View methods. The fromSearch and
 * keyword arguments from newInstance pick the mode. The presenter is made in onCreate, the adapter
 * around the articles list in onCreateView, and the first page is requested only on the first
 * onResume. Scrolling reports positions to the presenter, the host gets this fragment as its
 * current view on each resume, and opening an article or searching pushes a new fragment through
 * the host.
 */
package com.melvovan.blog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melvovan.R;
import com.melvovan.classes.MenuActionView;
import com.melvovan.classes.Paths;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.models.SelectableModel;
import com.melvovan.models.blog.BlogArticle;
import com.melvovan.other.selector.SingleSelectorListActivity;
import com.melvovan.util.AnalyticsBundleFactory;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the MenuActionView actions only share does anything; the other three are empty.
 */
public class BlogListFragment extends BaseFragment implements BlogContract.BlogList.View, MenuActionView{
    public final static String TAG = BlogListFragment.class.getSimpleName();
    /**
     * Back-stack tag for every search result page, shared by all searches.
     */
    public static final String SEARCH_TAG = "SEARCH";
    /**
     * openSortAndFilter acts only on FILTER; SEARCH is not handled there.
     */
    public static final int FILTER = 1;
    public static final int SEARCH = 0;
    /**
     * Sent with the category picker and passed back to the presenter in onActivityResult.
     */
    public static final int CATEGORY_FILTER_REQUEST = 59;

    /**
     * Handed to the adapter, which edits it in place; it outlives the view, so a recreated view
     * gets a new adapter over the same items.
     */
    private List<BlogArticle> articles = new ArrayList<>();
    private boolean fromSearch;
    private BaseFragment.BaseActionable baseActionable;
    private BlogContract.IBlogActivity blogActivity;
    private String keyword = null;
    private BlogContract.BlogList.Presenter blogListPresenter;
    /**
     * Makes onResume fetch only once; later resumes only refresh the category title.
     */
    private boolean initialLoad = true;

    @BindView(R.id.blog_list_recyclerview)
    RecyclerView blogListRecyclerView;
    @BindView(R.id.peekaboo_text)
    TextView categoryTitle;
    private BlogListAdapter adapter;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.blog_list_no_results_text)
    TextView noResultsTextView;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // baseActionable and blogActivity stay null if the host lacks these interfaces, and
        // several methods use them without a check, so the host must implement both.
        if (context instanceof BaseFragment.BaseActionable) {
            baseActionable = (BaseFragment.BaseActionable) context;
        }

        if (context instanceof BlogContract.IBlogActivity) {
            blogActivity = (BlogContract.IBlogActivity) context;
        }
    }

    public static BlogListFragment newInstance(boolean fromSearch, String keyword) {
        BlogListFragment blogFragment = new BlogListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromSearch", fromSearch);
        bundle.putString("keyword", keyword);
        blogFragment.setArguments(bundle);
        return blogFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            fromSearch = getArguments().getBoolean("fromSearch");
            keyword = getArguments().getString("keyword");
        }
        // Created before any view exists; the presenter keeps this fragment as its view until
        // unbind in onDestroy.
        blogListPresenter = new BlogListPresenter(getBaseActivity(), BlogListFragment.this, fromSearch, keyword);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blog_list, container, false);
        // Must come before the adapter and recycler setup, which use the bound fields.
        bindView(view);
        adapter = new BlogListAdapter(getBaseActivity(), this, articles);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        baseActionable.showFloatingActionMenu();
        blogListRecyclerView.setAdapter(adapter);
        blogListRecyclerView.setLayoutManager(layoutManager);
        blogListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on each scroll callback with the last visible adapter position and the item
                // count; the count falls back to 0 without a layout manager.
                RecyclerView.LayoutManager layoutManager = blogListRecyclerView.getLayoutManager();
                int totalItemCount = (layoutManager != null) ? layoutManager.getItemCount() : 0;
                int lastVisibleItem = BlogListFragment.this.layoutManager.findLastVisibleItemPosition();
                blogListPresenter.onScroll(lastVisibleItem, totalItemCount);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (initialLoad) {
            // Keyword comes from the arguments again and is null for the main feed.
            String keyword = (getArguments() != null) ? getArguments().getString("keyword") : null;
            blogListPresenter.getArticles(-1, keyword, 1);
            initialLoad = false;
        } else {
           blogListPresenter.setCategoryName();
        }
        // Re-registered on every resume so the host's search and filter actions reach the fragment
        // now showing, such as the feed again after returning from a search page.
        blogActivity.setView(BlogListFragment.this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (blogActivity != null) {
            // The info menu item is shown each time this fragment builds its options menu.
            blogActivity.showInfoMenu(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        blogListPresenter.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded without calling super; the presenter checks the request code itself.
        blogListPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void addData(List<BlogArticle> blogArticles, boolean clearFirst) {
        // Clearing, adding and one notifyDataSetChanged leave the adapter and list in step; with
        // clearFirst false, 10 items plus a page of 10 give 20.
        if (clearFirst) {
            adapter.clearArticles();
        }
        for (BlogArticle article : blogArticles) {
            adapter.addArticle(article);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showArticle(BlogArticle blogArticle) {
        // An article without an id is ignored, because the id is both the new fragment's argument
        // and its back-stack tag.
        if (blogArticle == null || blogArticle.getArticleID() == null) {
            return;
        }
        BlogArticleFragment fragment = BlogArticleFragment.newInstance(blogArticle.getArticleID().toString());
        baseActionable.addFragment(fragment, String.valueOf(blogArticle.getArticleID()));
    }

    @Override
    public void showSearchResult(String keyword) {
        // Each search pushes a new instance with fromSearch true under SEARCH_TAG.
        BlogListFragment fragment = BlogListFragment.newInstance(true, keyword);
        baseActionable.addFragment(fragment, SEARCH_TAG);
    }

    @Override
    public void showCategories(ArrayList<SelectableModel> categories) {
        Intent intent = new Intent(getContext(), SingleSelectorListActivity.class);
        // The categories go under "items"; the choice comes back through onActivityResult with
        // CATEGORY_FILTER_REQUEST.
        intent.putParcelableArrayListExtra("items", categories);
        startActivityForResult(intent, CATEGORY_FILTER_REQUEST);
        final Activity activity = getActivity();
        if (activity != null) {
            // The picker slides in from the bottom while this screen stays put.
            activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        }
    }

    @Override
    public void openSortAndFilter(int code) {
        // Any other code, including SEARCH, is ignored.
        switch (code) {
            case FILTER:
                blogListPresenter.getCategories();
                break;
        }
    }

    @Override
    public void search(String keyword) {
        blogListPresenter.search(keyword);
    }

    @Override
    public void setCategoryTitle(String categoryTitle) {
        // Guards against a call when no view is bound.
        if (this.categoryTitle != null) {
            this.categoryTitle.setText(categoryTitle);
        }
    }

    @Override
    public void showNoResultsText() {
        // The no-results text and the list are shown one at a time; hideNoResultsText swaps them
        // back.
        noResultsTextView.setVisibility(View.VISIBLE);
        blogListRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideNoResultsText() {
        noResultsTextView.setVisibility(View.GONE);
        blogListRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSnackbar(String text) {
        baseActionable.showSnackBar(text);
    }

    @Override
    public void onShareClick() {
        // Keyword "red shoes" gives the base URL plus "/blog/search?kw=red%20shoes"; a null or
        // empty keyword shares the base URL plus "/blog".
        StringBuilder builder = new StringBuilder(Paths.getMobileWebUrl() + "/blog");
        if (!TextUtils.isEmpty(keyword)) {
            builder.append("/search?kw=");
            builder.append(Uri.encode(keyword));
        }
        baseActionable.share(getString(R.string.blog_share_desc), builder.toString(), true);
        // The share event is logged right after the share is started, under the
        // "s_searchlist_blog" parameters.
        Bundle params = AnalyticsBundleFactory.getShareParams("s_searchlist_blog");
        AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_NAV_SHARE_ICON).withBundle(params).build());
    }

    @Override
    public void onAddNoteClick() {

    }

    @Override
    public void onSendEmailClick() {

    }

    @Override
    public void onCompareClick() {

    }
}

/*
 * Hosts the blog screens. On creation it opens either a single article fragment or the article
 * list. It keeps references to the last fragment added or opened so toolbar actions can be passed
 * on. Fragments that implement MenuActionView receive share clicks, and fragments that implement
 * BlogContract.BaseBlog.View receive search and sort requests; a fragment can also register itself
 * through setView. A search tab bar switches among blog, product and order history search views,
 * and an info menu item opens the disclaimer screen.
 */
package com.melvovan.blog;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.activities.myaccount.OrderSearchHistorySearchView;
import com.melvovan.activities.myaccount.ProductSearchView;
import com.melvovan.classes.MenuActionView;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.util.StringUtil;

public class BlogActivity extends BaseToolBarActivity implements BaseFragment.BaseActionable, BlogContract.IBlogActivity {
    public final static String TAG = BlogActivity.class.getSimpleName();

    /**
     * Positions of the tabs built in initializeSearchTabBar; they must match the order of the
     * tabNames array there.
     */
    private final int SEARCH_TAB_INDEX_BLOG = 0;
    private final int SEARCH_TAB_INDEX_PRODUCT = 1;
    private final int SEARCH_TAB_INDEX_ORDER_HISTORY = 2;

    /**
     * The last fragment registered as a blog view, set by addFragment, openFragment or setView;
     * search and sort requests go to it.
     */
    private BlogContract.BaseBlog.View baseBlogView;
    /**
     * The last fragment able to handle menu actions; the share menu item forwards its clicks to
     * it.
     */
    private MenuActionView menuActionView;

    @Override
    protected boolean enableToolbarPadding() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolBarTitle(getString(R.string.blog));
        // After a configuration change the fragment manager may still hold the list fragment under
        // this tag, and it is reused instead of being recreated.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(BlogListFragment.TAG);
        String tag = BlogListFragment.TAG;
        Bundle bundle = getIntent().getExtras();
        // A non-empty "blogArticleId" extra takes precedence over any restored fragment: an extra
        // of "42" opens BlogArticleFragment for "42" even if a list fragment was found.
        if (bundle != null && !StringUtil.isNullOrEmpty(bundle.getString("blogArticleId"))) {
            fragment = BlogArticleFragment.newInstance(bundle.getString("blogArticleId"));
        }

        // With no restored fragment and no article id, a new list fragment is created with false
        // and null; BlogArticleFragment.search builds one with true and a keyword instead.
        fragment = fragment != null ? fragment : BlogListFragment.newInstance(false, null);
        // Both branches open under the list tag, and openFragment also records the fragment as the
        // menu action and blog view target.
        openFragment(fragment, tag);
        initFab();
    }

    /**
     * Reuses the sort floating action button as a search button by swapping its icon and label;
     * this is skipped when the base activity provides no such button.
     */
    private void initFab() {
        setFloatingActionButtons();
        if (getSortFloatingActionButton() != null) {
            getSortFloatingActionButton().setImageResource(R.drawable.search_gray);
            getSortFloatingActionButton().setLabelText(getString(R.string.search));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        boolean rc = super.onCreateOptionsMenu(menu);

        showShareButton();

        MenuItem menuItem = getShareButton();

        if (menuItem != null) {
            // The listener reads menuActionView when the item is clicked, not when the menu is
            // built, so it reaches whichever fragment was registered last.
            menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    menuActionView.onShareClick();
                    return true;
                }
            });
        }
        return rc;
    }

    @Override
    public void initializeSearchTabBar() {
        // Sets up the search layout for the current blog view before the tabs are created.
        new BlogSearchView(this, baseBlogView).setSearchLayout();
         String[] tabNames = new String[]{
                getString(R.string.blog),
                getString(R.string.products),
                getString(R.string.order_history)
        };

        // Each tab selection builds and shows a new search view. Position 0 and any position
        // outside the three constants both fall back to blog search.
        initializeSearchTabBar(tabNames, new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case SEARCH_TAB_INDEX_PRODUCT:
                        // Product search receives the API manager's IO and main thread handles.
                        new ProductSearchView(BlogActivity.this, getApiManager().getIoThread(), getApiManager().getMainThread()).show();
                        break;
                    case SEARCH_TAB_INDEX_ORDER_HISTORY:
                        new OrderSearchHistorySearchView(BlogActivity.this).show();
                        break;
                    case SEARCH_TAB_INDEX_BLOG:
                    default:
                        new BlogSearchView(BlogActivity.this, baseBlogView).show();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
  }

 @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does the same bookkeeping as openFragment. A fragment implementing both interfaces becomes
     * the target for share clicks and for search and sort requests.
     */
    @Override
    public void addFragment(Fragment fragment, String tag) {
        super.addFragment(fragment, tag);
        if (fragment instanceof MenuActionView) {
            menuActionView = (MenuActionView) fragment;
        }
        if (fragment instanceof BlogContract.BaseBlog.View) {
            baseBlogView = (BlogContract.BaseBlog.View) fragment;
        }
    }

    @Override
    public void openFragment(Fragment fragment, String tag) {
        super.openFragment(fragment, tag);
        if (fragment instanceof MenuActionView) {
            menuActionView = (MenuActionView) fragment;
        }
        if (fragment instanceof BlogContract.BaseBlog.View) {
            baseBlogView = (BlogContract.BaseBlog.View) fragment;
        }
    }

    /**
     * Only R.id.action_share is handled; any other id is logged at debug level and ignored.
     */
    @Override
    public void showMenuItem(int menuId) {
        switch (menuId) {
            case R.id.action_share:
                showShareButton();
                break;
            default:
                Log.d(TAG, "Invalid menu item");
        }
    }

    /**
     * Mirrors showMenuItem: only the share item can be hidden.
     */
    @Override
    public void hideMenuItem(int menuId) {
        switch (menuId) {
            case R.id.action_share:
                hideShareButton();
                break;
            default:
                Log.d(TAG, "Invalid menu item");
        }
    }

    /**
     * Passes the selection to the current blog view. Index 0 also expands the toolbar search
     * action and selects the blog tab.
     */
    @Override
    public void openSortAndFilter(int index) {
        baseBlogView.openSortAndFilter(index);
        if (0 == index) {
            MenuItem search = getMenu().findItem(R.id.action_search);
            search.expandActionView();
            selectSearchTabLayoutIndex(SEARCH_TAB_INDEX_BLOG);
        }
    }

    /**
     * Lets a fragment register itself directly, as BlogArticleFragment does in onResume, so a
     * fragment that returns to the foreground becomes the target again.
     */
    @Override
    public void setView(BlogContract.BaseBlog.View view) {
        baseBlogView = view;
    }

    /**
     * Returns early while the toolbar has no menu. Otherwise it shows or hides the info item and,
     * on every call, attaches a click listener that opens BlogDisclaimerActivity with the extra
     * "code" set to 1.
     */
    @Override
    public void showInfoMenu(final boolean visible) {
        if (getToolBar().getMenu() == null) {
            return;
        }

        MenuItem menuItem = getMenu().findItem(R.id.action_info);

        if (menuItem != null) {
            menuItem.setVisible(visible);
            menuItem.setOnMenuItemClickListener(item -> {
                    Intent intent = new Intent(this, BlogDisclaimerActivity.class);
                    intent.putExtra("code", 1);
                    startActivity(intent);
                return true;
            });
        }
    }
}

/*
 * Provides the order-history version of the toolbar search. It swaps a barcode-free layout into
 * the search menu item, lists up to ten past order searches read from preferences, and opens the
 * order history screen with the chosen keyword. show() rebuilds the layout, registers this object
 * as the activity's current search state, expands the bar and fills the list. The history rows'
 * click handlers then go back through the activity's current search state to save and run the
 * search. Text changes and search-within calls do nothing, while emptiness and closing are
 * delegated to the activity's product search state. Past searches live in one preference string
 * whose entries are separated by ";;".
 */
package com.melvovan.activities.myaccount;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.api.suggestions.Category;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.classes.SearchViewInterface;
import com.melvovan.customview.EndDrawableOnTouchListener;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.Utils;
import com.mobile.app.business.myaccount.orderhistory.view.OrderHistoryActivityKT;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchHistorySearchView implements SearchViewInterface {

    /**
     * Host activity whose menu, search box and views every method here reads or changes; it is set
     * once in the constructor.
     */
    private BaseToolBarActivity mBaseToolBarActivity;

    public OrderSearchHistorySearchView(BaseToolBarActivity mBaseToolBarActivity) {
        this.mBaseToolBarActivity = mBaseToolBarActivity;
    }

    @Override
    public void setSearchLayout() {

        final MenuItem item = mBaseToolBarActivity.getMenu().findItem(R.id.action_search);
        // Setting a new action view replaces whatever search layout the item held, so the close
        // button listener below is attached again on every call.
        item.setActionView(R.layout.actionbar_search_without_barcode);

        View closeSearchButton = item.getActionView().findViewById(R.id.btnCloseSearch);
        // Layouts without a close button are tolerated; when the button is present it is made
        // visible and collapses the search item on tap.
        if(closeSearchButton != null) {
            closeSearchButton.setOnClickListener(v -> item.collapseActionView());
            closeSearchButton.setVisibility(View.VISIBLE);
        }

        // Registering this object as the search state is what the history row handlers later reach
        // through getSearchState().
        mBaseToolBarActivity.setSearchState(this);
        mBaseToolBarActivity.initSearchView();
    }

    @Override
    public void show() {
        InstrumentInjector.log_d("OSH", "show");

        // Collapsing first and expanding only after the layout is set means the freshly inflated
        // action view is the one shown, even if the item was already expanded.
        mBaseToolBarActivity.getMenu().findItem(R.id.action_search).collapseActionView();
        setSearchLayout();
        mBaseToolBarActivity.getMenu().findItem(R.id.action_search).expandActionView();
        getSearchHistoryList();
    }

    @Override
    public void searchText_OnChange(CharSequence s) {
        //Do nothing, no trending in Order History
    }

    @Override
    public boolean isSearchBarEmpty() {
        // Order history has no emptiness check of its own and asks the activity's product search
        // state instead.
        return mBaseToolBarActivity.getProductSearchState().isSearchBarEmpty();
    }

    @Override
    public void setClearTextIconInSearchBar() {
        // The icon needs explicit bounds because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, uses the drawable's current bounds as given.
        Drawable xDrawable = Utils.getDrawable(mBaseToolBarActivity, R.drawable.icons_16_px_remove_round);
        if(xDrawable != null) {
            xDrawable.setBounds(0, 0, xDrawable.getIntrinsicWidth(), xDrawable.getIntrinsicHeight());
            // In right-to-left layouts the end of the field is its left side, so the icon goes in
            // the left slot.
            if (Utils.isRTL(mBaseToolBarActivity)) {
                mBaseToolBarActivity.getSearchBoxEditText().setCompoundDrawables(xDrawable, null, null, null);
            } else {
                mBaseToolBarActivity.getSearchBoxEditText().setCompoundDrawables(null, null, xDrawable, null);
            }
        }
        mBaseToolBarActivity.getSearchBoxEditText().setOnTouchListener(new EndDrawableOnTouchListener(mBaseToolBarActivity, mBaseToolBarActivity.getSearchBoxEditText()) {
            @Override
            public boolean onDrawableTouch(final MotionEvent event) {
                // A touch on the end drawable empties the box and then calls the text-change
                // callback with "", which does nothing in this class.
                return onClickClear(mBaseToolBarActivity.getSearchBoxEditText());
            }

            private boolean onClickClear(View editText) {
                mBaseToolBarActivity.getSearchBoxEditText().setText("");
                OrderSearchHistorySearchView.this.searchText_OnChange("");
                return false;
            }
        });
    }

    @Override
    public void getSearchHistoryList() {
        // A null list means nothing has been stored, and in that case the history views are left
        // exactly as they were.
        List<String> searchHistoryList = getOrderHistorySearchList();
        if(searchHistoryList == null) {
            return;
        }

        LinearLayout ll = mBaseToolBarActivity.findViewById(R.id.search_history_list);
        // Old rows are removed first so that repeated calls to show() do not stack duplicate
        // entries.
        ll.removeAllViewsInLayout();
        ll.setVisibility(View.VISIBLE);

        for (int i = 0; i < searchHistoryList.size(); i++) {
            // Inflating with attachToRoot false applies the parent's layout params without
            // attaching the row; it is added explicitly at the end of the loop.
            View view = LayoutInflater.from(mBaseToolBarActivity).inflate(R.layout.search_history_item, ll, false);
            TextView tvItmeText = view.findViewById(R.id.search_history_item_text);

            String itemText = searchHistoryList.get(i);
            // The keyword is stored as a tag on the row, the text and the arrow, so each click
            // handler can read it back from the view it receives.
            view.setTag(itemText);
            tvItmeText.setOnClickListener(searchHistoryItem_OnClick(view));
            tvItmeText.setTag(itemText);
            tvItmeText.setText(itemText);

            ImageView imageView = view.findViewById(R.id.search_history_item_arrow);
            imageView.setOnClickListener(searchHistoryItemArrow_OnClick(view));
            imageView.setTag(itemText);
            ll.addView(view);
        }
        // The container and history bar are made visible only after the list is built, and only
        // when stored history exists.
        LinearLayout containerView = mBaseToolBarActivity.findViewById(R.id.search_history_container);
        containerView.setVisibility(View.VISIBLE);
        mBaseToolBarActivity.findViewById(R.id.history_bar).setVisibility(View.VISIBLE);
    }

    @Override
    public void saveToHistory(String searchString) {
        // Null and blank keywords are ignored, and the others are saved trimmed; how the keyword
        // is merged into the stored list is up to PreferenceManager.
        if(searchString != null && !searchString.trim().isEmpty()) {
            PreferenceManager.setSearchKeyword("orderHisotorySearchList", searchString.trim());
        }
    }

    @Override
    public void executeSearch(String searchString) {
        // Signed-out users go through the login flow first, and the order page opens only if that
        // flow reports success; a false result drops the search.
        if(!MelvoVanAccountManager.isLoggedIn()) {
            LoginUtil.launchSecureAction(mBaseToolBarActivity, success -> {
                if(success) {
                    gotoOrderHistoryPage(searchString);
                }
            });
        }else {
            gotoOrderHistoryPage(searchString);
        }
    }

    private void gotoOrderHistoryPage(String searchString) {
        if (searchString != null && !searchString.trim().isEmpty()) {
            // Blank input does nothing; otherwise the keyword is trimmed, so "  boots " opens the
            // page with "boots".
            searchString = searchString.trim();
            ActionBar actionBar = mBaseToolBarActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.collapseActionView();
            }

            View searchTextbox = mBaseToolBarActivity.getSearchBoxEditText();
            searchTextbox.clearFocus();

            Intent intent = OrderHistoryActivityKT.Companion.newIntent(mBaseToolBarActivity);
            // The same trimmed keyword is sent under both extra keys.
            intent.putExtra("kw", searchString);
            intent.putExtra("keyword", searchString);
            mBaseToolBarActivity.startActivity(intent);
            mBaseToolBarActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void closeSearchHistory() {
        mBaseToolBarActivity.getProductSearchState().closeSearchHistory();
    }

    @Override
    public void clearSearchHistory() {
        // Writing null for the key drops every stored order search at once, and the visible list
        // is then closed through the product search state.
        PreferenceManager.getInstance().setStringValue("orderHisotorySearchList", null);
        closeSearchHistory();
    }


    public View.OnClickListener searchHistoryItem_OnClick(View view) {
        // The row text and its arrow run the same two steps, re-saving the tapped keyword and then
        // searching, each through whatever search state the activity currently holds.
        return clickedView -> {
            String searchText = clickedView.getTag().toString();
            mBaseToolBarActivity.getSearchState().saveToHistory(searchText);
            mBaseToolBarActivity.getSearchState().executeSearch(searchText);
        };
    }

    public View.OnClickListener searchHistoryItemArrow_OnClick(View view) {
        return v -> {
            String searchText = v.getTag().toString();
            mBaseToolBarActivity.getSearchState().saveToHistory(searchText);
            mBaseToolBarActivity.getSearchState().executeSearch(searchText);
        };
    }

    private List<String> getOrderHistorySearchList() {
        String[] list = null;
        String searchListString = PreferenceManager.getInstance().getStringValue("orderHisotorySearchList");
        if (searchListString != null) {
            // An empty stored string splits into one empty entry rather than none.
            list = searchListString.split(";;");
        }
        if (list == null) {
            return null;
        }

        // newest first, at most 10 entries
        List<String> searchHistoryList = new ArrayList<>();
        int length = list.length;
        // Walking back from the last entry gives newest first. For example, stored "a;;b;;c"
        // yields [c, b, a], and with twelve entries only the last ten are returned, so the oldest
        // two are skipped.
        int i = length - 1;
        int maxLength = 10;
        while (i != -1 && maxLength != 0) {
            searchHistoryList.add(list[i]);
            i--;
            maxLength--;
        }
        return searchHistoryList;
    }

    @Override
    public void addSearchWithin(String searchString) {
        //Do nothing, search within is not avalaible in Order History
    }

    @Override
    public void executeSearchWithin(String searchString, Category withinCategory) {
        //Do nothing, search within is not avalaible in Order History
    }
}

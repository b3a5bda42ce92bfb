/*
 * Installs a search action view in the host activity's toolbar, shows the stored search history as
 * tappable rows, and saves and runs keyword searches. show() rebuilds the action view, expands it
 * and then draws the history. A tap on a history row goes through the activity's current search
 * state to saveToHistory and then executeSearch. executeSearch collapses the action view, closes
 * the history panel and passes the trimmed keyword to the Searchable callback. History is kept as
 * one preference string under searchHistoryPreferenceKey, with entries separated by ";;". Several
 * calls are delegated to the activity's product search state.
 */
package com.melvovan.search;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.api.suggestions.Category;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.classes.SearchViewInterface;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SearchView implements SearchViewInterface {
private BaseToolBarActivity baseToolBarActivity;
/**
 * Receives each trimmed, non-empty keyword that executeSearch accepts.
 */
private Searchable searchable;
private String hintText;
/**
 * Preference key holding the ";;"-joined history string; clearSearchHistory writes null under it.
 */
private String searchHistoryPreferenceKey;

public SearchView(BaseToolBarActivity baseToolBarActivity, Searchable searchable, String hintText, String searchHistoryPreferenceKey) {
    this.baseToolBarActivity = baseToolBarActivity;
    this.searchable = searchable;
    this.hintText = hintText;
    this.searchHistoryPreferenceKey = searchHistoryPreferenceKey;
}

@Override
public void setSearchLayout() {
    // The menu must already contain the action_search item, because the result is used without a
    // null check.
    MenuItem searchMenuItem = baseToolBarActivity.getMenu().findItem(R.id.action_search);
    searchMenuItem.setActionView(R.layout.actionbar_search_without_barcode);
    baseToolBarActivity.initSearchView();
    baseToolBarActivity.setSearchState(this);
    // The hint is set after initSearchView and setSearchState, on the edit text the activity
    // returns at that point.
    baseToolBarActivity.getSearchBoxEditText().setHint(hintText);
    View closeButton = searchMenuItem.getActionView().findViewById(R.id.btnCloseSearch);
    // The close button is optional in the inflated layout; when present, it collapses the action
    // view on click and is made visible.
    if (closeButton != null) {
        closeButton.setOnClickListener(v -> searchMenuItem.collapseActionView());
        closeButton.setVisibility(View.VISIBLE);
    }
}

@Override
public void show() {
    // Collapsing first and then reinstalling the layout gives a fresh action view on every show();
    // the history is drawn only after the view is expanded.
    baseToolBarActivity.getMenu().findItem(R.id.action_search).collapseActionView();
    setSearchLayout();
    baseToolBarActivity.getMenu().findItem(R.id.action_search).expandActionView();
    getSearchHistoryList();
}

@Override
public boolean isSearchBarEmpty() {
    // Answers from the activity's product search state, not from this object's own views.
    return this.baseToolBarActivity.getProductSearchState().isSearchBarEmpty();
}

@Override
public void setClearTextIconInSearchBar() {
    this.baseToolBarActivity.getProductSearchState().setClearTextIconInSearchBar();
}

@Override
public void searchText_OnChange(CharSequence c) {

}

@Override
public void getSearchHistoryList() {
    List<String> itemList = getSearchHistory();
    // When no history string is stored, nothing is drawn, and the list and containers keep their
    // current visibility.
    if (itemList == null) return;
    LinearLayout li = baseToolBarActivity.findViewById(R.id.search_history_list);
    // Removes rows left from an earlier call so repeated calls do not duplicate entries.
    li.removeAllViewsInLayout();
    li.setVisibility(View.VISIBLE);
    // One row per entry, newest first, at most ten, in the order getSearchHistory returns.
    for (int i = 0; i < itemList.size(); i++) {
        View historyItemView = LayoutInflater.from(baseToolBarActivity).inflate(R.layout.search_history_item, li, false);
        TextView itemTextView = historyItemView.findViewById(R.id.search_history_item_text);
        String item = itemList.get(i);
        // The click listeners read the keyword from the tag of the clicked view, so the text view
        // and the arrow each carry the keyword as a tag.
        historyItemView.setTag(item);
        itemTextView.setOnClickListener(searchHistoryItem_OnClick(historyItemView));
        itemTextView.setTag(item);
        itemTextView.setText(item);
        ImageView actionImage = historyItemView.findViewById(R.id.search_history_item_arrow);
        actionImage.setOnClickListener(searchHistoryItemArrow_OnClick(historyItemView));
        actionImage.setTag(item);
        li.addView(historyItemView);

    }
    ((LinearLayout) baseToolBarActivity.findViewById(R.id.search_history_container)).setVisibility(View.VISIBLE);
    baseToolBarActivity.findViewById(R.id.history_bar).setVisibility(View.VISIBLE);
}

@Override
public void saveToHistory(String keyword) {
    if (StringUtil.isNullOrEmpty(keyword)) {
        return;
    }
    // Trimmed before storage, so "  tea " is saved as "tea".
    keyword = keyword.trim();
    PreferenceManager.setSearchKeyword(searchHistoryPreferenceKey, keyword);
}

@Override
public void executeSearch(String keyword) {
    if (StringUtil.isNullOrEmpty(keyword)) {
        return;
    }

    // The action view is collapsed and the history closed before the search runs.
    baseToolBarActivity.getMenu().findItem(R.id.action_search).collapseActionView();
    closeSearchHistory();

    // For example, " vitamin c " reaches searchable.search as "vitamin c".
    keyword = keyword.trim();

    searchable.search(keyword);
    // Clears focus and hides the keyboard after the search is handed off.
    baseToolBarActivity.getSearchBoxEditText().clearFocus();
    Utils.hideKeyboard(baseToolBarActivity, baseToolBarActivity.getSearchBoxEditText());
}

@Override
public void addSearchWithin(String keyword) {

}

@Override
public void executeSearchWithin(String keyword, Category category) {
    Timber.d("not implemented!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
}

@Override
public void closeSearchHistory() {
    this.baseToolBarActivity.getProductSearchState().closeSearchHistory();
}

@Override
public void clearSearchHistory() {
    // Then hides the history panel through the product search state.
    PreferenceManager.getInstance().setStringValue(searchHistoryPreferenceKey, null);
    closeSearchHistory();
}

private List<String> getSearchHistory() {
    String data = PreferenceManager.getInstance().getStringValue(searchHistoryPreferenceKey);
    final int MAX = 10;
    // String.split drops trailing empty strings, so "a;;b;;" gives ["a","b"], while an empty
    // stored string gives one empty entry.
    String[] searches = data != null ? data.split(";;") : null;

    if (searches == null) {
        return null;
    }

    // newest entries are stored last; return at most MAX of them, newest first
    List<String> itemList = new ArrayList<>();
    // Walks backwards from the last element while counting c down from MAX. For "a;;b;;c" the
    // result is ["c","b","a"]. With twelve entries the loop stops after ten, and the two
    // first-stored entries are left out.
    for (int i = searches.length - 1, c = MAX; i != -1 && c != 0; i--, c--) {
        itemList.add(searches[i]);
    }

    return itemList;
}

/**
 * Goes through the activity's current search state, not directly through this object. It saves the
 * tapped keyword and then runs it as a search.
 */
public View.OnClickListener searchHistoryItemArrow_OnClick(View v) {
    return v1 -> {
        String searchKey = v1.getTag().toString();
        baseToolBarActivity.getSearchState().saveToHistory(searchKey);
        baseToolBarActivity.getSearchState().executeSearch(searchKey);
    };
}

/**
 * Same behaviour as the arrow listener: saves the tag keyword, then executes the search through
 * the activity's search state.
 */
public View.OnClickListener searchHistoryItem_OnClick(final View v) {
    return v1 -> {
        String searchKey = v1.getTag().toString();
        baseToolBarActivity.getSearchState().saveToHistory(searchKey);
        baseToolBarActivity.getSearchState().executeSearch(searchKey);
    };
}
}

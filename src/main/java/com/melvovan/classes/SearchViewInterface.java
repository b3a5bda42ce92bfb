/*
 * Lists the operations a search view offers: managing the search bar text, keeping search history,
 * and running plain or category-scoped searches.
 */
package com.melvovan.classes;

import com.melvovan.api.suggestions.Category;

/**
 * Interface which holds common SearchView methods
 */
public interface SearchViewInterface {
     void saveToHistory(String searchsTextItem);
     void setSearchLayout();
     void searchText_OnChange(CharSequence s);
      void closeSearchHistory();
     void show();
    /**
     * Returns void, so the implementation delivers the history list itself rather than returning
     * it.
     */
    void getSearchHistoryList();
    void clearSearchHistory();
    void executeSearch(String text);
    void executeSearchWithin(String searchText, Category category);
    void addSearchWithin(String orgSearchText);
    boolean isSearchBarEmpty();
    void setClearTextIconInSearchBar();
}

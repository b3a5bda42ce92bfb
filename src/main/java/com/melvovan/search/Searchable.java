/*
 * Callback through which SearchView hands over a trimmed, non-empty keyword to be searched.
 */
package com.melvovan.search;

public interface Searchable {
void search(String searchText);
}

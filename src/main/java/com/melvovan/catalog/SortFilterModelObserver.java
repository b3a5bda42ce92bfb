/*
 * Callback contract with two update signals, one carrying a position.
 */
package com.melvovan.catalog;

public interface SortFilterModelObserver {
    void update(int position);
    void update();
}

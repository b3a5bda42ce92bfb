/*
 * Callbacks that set a product list's title and its product count text.
 */
package com.melvovan.catalog;

public interface ProductListView {

    void setListTitle(String title);

    void setProductCount(String productCount);

}

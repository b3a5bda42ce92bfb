package com.melvovan.classes;

import com.melvovan.models.ProductModelInterface;

/**
 *  Declares simple actions which may be executed on product
 */
public interface Productable {
    /**
     * Compare needs only the product id; the other two actions take the whole product.
     */
    void addToCompare(String productID);
    void addToWishList(ProductModelInterface product);
    void addToNotifyList(ProductModelInterface product);
}

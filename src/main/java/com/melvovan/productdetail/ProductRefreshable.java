/*
 * Lets a holder reload its content for the given product id.
 */
package com.melvovan.productdetail;

public interface ProductRefreshable {
    void refresh(String productId);
}

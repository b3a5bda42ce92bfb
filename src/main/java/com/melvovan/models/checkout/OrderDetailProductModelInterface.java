/*
 * Extends ProductModelInterface with per-line total discount, weight, pre-discount total and
 * post-discount price. It also redeclares the total price getter and setter, all of which
 * OrderDetailProductModel serves from a LineItem.
 */
package com.melvovan.models.checkout;

import com.melvovan.models.ProductModelInterface;

public interface OrderDetailProductModelInterface extends ProductModelInterface {
    @Override
    String getTotalPrice();

    String getTotalDiscount();

    String getWeight();

    String getPrediscountTotal();

    String getPricePostDiscount();

    @Override
    void setTotalPrice(String price);

    void setTotalDiscount(String discount);

    void setWeight(String weight);
}

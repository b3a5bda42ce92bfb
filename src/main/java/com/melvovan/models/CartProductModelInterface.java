/*
 * Extends the product contract with cart data: a surcharge, optional warnings, an optional
 * post-discount list price and a stock status code.
 */
package com.melvovan.models;

import com.melvovan.models.checkout.Warning;

import java.util.List;

import javax.annotation.Nullable;

public interface CartProductModelInterface extends ProductModelInterface {
    String getSurcharge();

    /**
     * Implementations may return null here, so callers check before using the list.
     */
    @Nullable
    List<Warning> getWarnings();

    @Nullable
    String getListPricePostDiscount();

    Integer getStockStatusType();

    void setSurcharge(String deposit);
}

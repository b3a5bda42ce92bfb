/*
 * Adapts a ProductJsonModel to CartProductModelInterface by delegating to the wrapped model, which
 * it gets from getProductJsonModel in NativeProductJsonModel. Surcharge, warnings and stock status
 * type pass straight through. The list price after discount is read from the wrapped model's extra
 * JSON keys, and the sales discount and special deal properties hold no value.
 */
package com.melvovan.models;

import com.melvovan.models.checkout.Warning;
import com.mobile.app.business.pdp.model.data.SpecialDealInfo;

import java.util.List;

import javax.annotation.Nullable;

public class NativeCartProductJsonModel extends NativeProductJsonModel implements CartProductModelInterface{

    public NativeCartProductJsonModel(ProductJsonModel productJsonModel) {
        super(productJsonModel);
    }

    @Override
    public String getSurcharge() {
        return getProductJsonModel().getSurcharge();
    }

    @Override
    public void setSurcharge(String surcharge) {
        getProductJsonModel().setSurcharge(surcharge);
    }

    @Nullable
    @Override
    public List<Warning> getWarnings() {
        return getProductJsonModel().getWarnings();
    }

    @Nullable
    @Override
    public String getListPricePostDiscount() {
        // Looks up listPricePostDiscount among the keys the wrapped model stored as additional
        // properties. The cast throws ClassCastException if that value is not a String, and the
        // result is null when the key is absent.
        return (String)getProductJsonModel().getAdditionalProperties().get("listPricePostDiscount");
    }

    @Override
    public Integer getStockStatusType() {
        return getProductJsonModel().getStockStatusType();
    }

    @Nullable
    @Override
    public String getSalesDiscountPercentage() {
        // Always returns null, and the setter below discards its argument, so a value set through
        // this interface is not kept.
        return null;
    }

    @Override
    public void setSalesDiscountPercentage(String salesDiscountPercentage) {

    }

    @Override
    public SpecialDealInfo getSpecialDealInfo() {
        // Works the same way as the sales discount pair: the getter always returns null and the
        // setter ignores what it is given.
        return null;
    }

    @Override
    public void setSpecialDealInfo(@Nullable SpecialDealInfo specialDealInfo) {

    }
}

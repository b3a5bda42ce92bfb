/*
 * Plain product list adapter: all list behaviour comes from the base adapter, and only the two
 * analytics hooks are overridden, both to do nothing.
 */
package com.melvovan.catalog.adapters;

import android.content.Context;

import com.melvovan.classes.ProductListActionInterface;
import com.melvovan.models.ProductModelInterface;

import java.util.List;

public class ProductListRecyclerAdapter extends BaseRecyclerAdapter {
    public ProductListRecyclerAdapter(Context context, List<ProductModelInterface> productList, ProductListActionInterface listener, boolean showHeader) {
        super(context, productList, listener, showHeader);
    }

    @Override
    public void logAddToCartEvent(boolean IsSubscribed, boolean IsLoggedIn, String managerCodeId) {

    }

    @Override
    public void logAddToWishListEvent(boolean isSubscribed) {

    }
}

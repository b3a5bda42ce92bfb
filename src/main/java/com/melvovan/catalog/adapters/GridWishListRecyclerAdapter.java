/*
 * Grid form of the wish list adapter. It inherits the wish list overflow menu and the empty
 * wish-list logging, and adds the grid item layout, no swipe layout and an empty add-to-cart hook.
 */
package com.melvovan.catalog.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvovan.R;
import com.melvovan.classes.ProductListActionInterface;
import com.melvovan.models.ProductModelInterface;

import java.util.List;

public class GridWishListRecyclerAdapter extends WishListRecylerAdapter {
    public GridWishListRecyclerAdapter(Context context, List<ProductModelInterface> productList, ProductListActionInterface listener, boolean showHeader) {
        super(context, productList, listener, showHeader);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }

    @Override
    protected View getItemView(Context context, ViewGroup parent) {
        // A null context yields a null view, as in the product grid adapter.
        if (context != null) {
            return LayoutInflater.from(context).inflate(R.layout.grid_product_list_item, parent, false);
        }
        return null;
    }

    @Override
    public void logAddToCartEvent(boolean IsSubscribed, boolean IsLoggedIn, String managerCodeId) {

    }
}

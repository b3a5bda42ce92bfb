/*
 * Grid variant of the product list adapter: it keeps the shared list behaviour and swaps in the
 * grid item layout. Swipe layouts are switched off, the discount label is hidden without
 * collapsing, and both analytics hooks are empty.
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

public class GridProductListRecyclerAdapter extends BaseRecyclerAdapter {
    public GridProductListRecyclerAdapter(Context context, List<ProductModelInterface> productList, ProductListActionInterface listener, boolean showHeader) {
        super(context, productList, listener, showHeader);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }

    @Override
    protected View getItemView(Context context, ViewGroup parent){
        // With no context there is nothing to inflate from, so null is returned.
        if(context != null){
            // attachToRoot is false because the RecyclerView attaches item views itself; parent
            // only supplies layout params.
            View currentView = LayoutInflater.from(context).inflate(R.layout.grid_product_list_item, parent, false);
            return currentView;
        }
        return null;
    }

    @Override
    protected void hideDiscountLabelList(View currentView) {
        // INVISIBLE rather than GONE keeps the label's space, so grid cells stay the same height
        // with or without a discount.
        currentView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void logAddToWishListEvent(boolean isSubscribed) {

    }

    @Override
    public void logAddToCartEvent(boolean IsSubscribed, boolean IsLoggedIn, String managerCodeId) {

    }
}

/*
 * Adapter for recycle bin items. It uses the base list behaviour with empty analytics hooks and
 * removes the compare action from each item's overflow menu.
 */
package com.melvovan.catalog.adapters;

import android.content.Context;
import android.widget.PopupMenu;

import com.melvovan.R;
import com.melvovan.classes.ProductListActionInterface;
import com.melvovan.models.ProductModelInterface;

import java.util.List;

public class RecycleBinRecyclerAdapter extends BaseRecyclerAdapter{

    public RecycleBinRecyclerAdapter(Context context, List<ProductModelInterface> productList, ProductListActionInterface listener, boolean showHeader) {
        super(context, productList, listener, showHeader);
    }

    @Override
    public void logAddToCartEvent(boolean IsSubscribed, boolean IsLoggedIn, String managerCodeId) {

    }

    @Override
    public void logAddToWishListEvent(boolean isSubscribed) {

    }

    @Override
    protected void setUpOverflowMenu(PopupMenu popupMenu) {
        // Hides only the compare entry; the other entries in the menu passed in stay as they are.
        popupMenu.getMenu().findItem(R.id.compare).setVisible(false);

    }
}

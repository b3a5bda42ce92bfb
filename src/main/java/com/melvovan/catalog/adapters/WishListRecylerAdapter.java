/*
 * Wish list adapter that replaces the base overflow handling. It builds the item popup without the
 * add-to-cart and add-to-wishlist entries, since the item is already on the wish list, and passes
 * the chosen entry to the shared handleOverflowMenuClick. The open popup is handed to the hosting
 * BaseActivity.
 */
package com.melvovan.catalog.adapters;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.classes.ProductListActionInterface;
import com.melvovan.models.ProductModelInterface;
import com.melvovan.util.Utils;

import java.util.List;

public class WishListRecylerAdapter extends BaseRecyclerAdapter{
    /**
     * Log tag used for both overflow error paths.
     */
    public static final String TAG = "WishListRecyclerAdapter";
    public WishListRecylerAdapter(Context context, List<ProductModelInterface> productList, ProductListActionInterface listener, boolean showHeader) {
        super(context, productList, listener, showHeader);
    }

    @Override
    public void logAddToCartEvent(boolean IsSubscribed, boolean IsLoggedIn, String managerCodeId) {

    }

    @Override
    protected void logAddToWishListEvent(boolean isSubscribed) {

    }

    @Override
    protected void overflowClicked (final View view){
        try {
            PopupMenu popupMenu = new PopupMenu(mContext, view);
            popupMenu.getMenuInflater().inflate(R.menu.product_horizontal_menu, popupMenu.getMenu());

            // Unboxes the index tag on the clicked view; a missing tag throws here and the outer
            // catch logs it, so no menu is shown.
            final int index = (int)view.getTag(R.id.index);
            popupMenu.getMenu().findItem(R.id.add_to_cart).setVisible(false);
            popupMenu.getMenu().findItem(R.id.add_to_wishlist).setVisible(false);
            popupMenu.setOnMenuItemClickListener(menuItem -> {
                // Once the context is gone the click is reported as consumed without any action.
                if (mContext == null) {
                    return true;
                }
                try {
                    return handleOverflowMenuClick(menuItem.getItemId(), view);
                } catch (Exception ex) {
                    // An error in the click handler is logged and false is returned, so the menu
                    // treats the click as unhandled.
                    Utils.setLog(TAG, "overflow_onClick, onMenuItemClick", ex.toString());
                    return false;
                }
            });
            // The context is cast to BaseActivity after show(); a non-BaseActivity host makes the
            // cast throw into the outer catch, with the popup already visible.
            popupMenu.show();
            ((BaseActivity)mContext).setOverflowPopup(popupMenu);
        } catch (Exception e) {
            Utils.setLog(TAG, "overflow_onClick", e.toString());
        }
    }
}

/*
 * Contract for adding products to a named wish-list folder, so the activity's dependency can be
 * swapped.
 */
package com.melvovan.wishlist;

import com.melvovan.activities.base.BaseActivity;

import java.util.ArrayList;

public interface WishListManagerInterface {

    void saveCartToWishList(BaseActivity activity, ArrayList<Integer> productsId, String folderName, String folderId, final WishListManager.Callback callback);
}

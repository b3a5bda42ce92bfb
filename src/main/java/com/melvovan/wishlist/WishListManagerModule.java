/*
 * Dagger module binding WishListManagerInterface to the injectable WishListManager.
 */
package com.melvovan.wishlist;

import dagger.Module;
import dagger.Provides;

@Module
public class WishListManagerModule {

    @Provides
    public WishListManagerInterface provideWishListManager(WishListManager manager){
        return manager;
    }
}

/*
 * Picks which home page API calls are tracked for performance, based on whether a user is logged
 * in when it is called. The logged-in set has 12 entries. The guest set has 9, all drawn from the
 * logged-in set.
 */
package com.mobile.app.exts

import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.navigation.ShopActivity
import com.mobile.app.event.OptimizeEventManager

fun ShopActivity.trackAPISForPerformance(): Set<OptimizeEventManager.TrackAPI> {
    // Login state is read on every call, so the result follows the current session rather than a
    // cached value.
    return if (MelvoVanAccountManager.isLoggedIn()) {
        setOf(
            OptimizeEventManager.TrackAPI.HomePage_StickyBanners,
            OptimizeEventManager.TrackAPI.HomePage_HomePageBanners,
            OptimizeEventManager.TrackAPI.HomePage_SuperDeals,
            OptimizeEventManager.TrackAPI.HomePage_Recommend_Personalize,
            OptimizeEventManager.TrackAPI.HomePage_Blog_Articles,
            OptimizeEventManager.TrackAPI.HomePage_Productsets_Products,
            OptimizeEventManager.TrackAPI.HomePage_Recommend_BuyAgain,
            OptimizeEventManager.TrackAPI.HomePage_Recommend_V2_Trending,
            OptimizeEventManager.TrackAPI.HomePage_Recommend_V2_BestSelling,
            OptimizeEventManager.TrackAPI.HomePage_Recommend_V2_NewProducts,
            OptimizeEventManager.TrackAPI.HomePage_Flash_Products,
            OptimizeEventManager.TrackAPI.HomePage_Favorite_Recent_Items
        )
    } else {
        // This set leaves out the personalized recommendations, buy-again and favorite recent
        // items calls, so those are never tracked for guests.
        setOf(
            OptimizeEventManager.TrackAPI.HomePage_StickyBanners,
            OptimizeEventManager.TrackAPI.HomePage_HomePageBanners,
            OptimizeEventManager.TrackAPI.HomePage_SuperDeals,
            OptimizeEventManager.TrackAPI.HomePage_Blog_Articles,
            OptimizeEventManager.TrackAPI.HomePage_Productsets_Products,
            OptimizeEventManager.TrackAPI.HomePage_Recommend_V2_Trending,
            OptimizeEventManager.TrackAPI.HomePage_Recommend_V2_BestSelling,
            OptimizeEventManager.TrackAPI.HomePage_Recommend_V2_NewProducts,
            OptimizeEventManager.TrackAPI.HomePage_Flash_Products
        )
    }
}

/*
 * Dagger members injector for FolderSelectActivity that fills the fields inherited from
 * BaseActivity through BaseActivity_MembersInjector and assigns wishListManager itself. Each
 * injectMembers call asks each of the three providers for a value once, so whether instances are
 * shared depends on how those providers are bound.
 */
package com.melvovan.activities.myaccount;

import com.melvovan.activities.base.BaseActivity_MembersInjector;
import com.melvovan.api.ApiManager;
import com.melvovan.util.PromoRewardsUtil;
import com.melvovan.wishlist.WishListManagerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FolderSelectActivity_MembersInjector implements MembersInjector<FolderSelectActivity> {
  private final Provider<ApiManager> mApiManagerProvider;

  private final Provider<PromoRewardsUtil> prCodeUtilProvider;

  private final Provider<WishListManagerInterface> wishListManagerProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public FolderSelectActivity_MembersInjector(
      Provider<ApiManager> mApiManagerProvider,
      Provider<PromoRewardsUtil> prCodeUtilProvider,
      Provider<WishListManagerInterface> wishListManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
    this.prCodeUtilProvider = prCodeUtilProvider;
    this.wishListManagerProvider = wishListManagerProvider;
  }

  public static MembersInjector<FolderSelectActivity> create(
      Provider<ApiManager> mApiManagerProvider,
      Provider<PromoRewardsUtil> prCodeUtilProvider,
      Provider<WishListManagerInterface> wishListManagerProvider) {
    return new FolderSelectActivity_MembersInjector(mApiManagerProvider, prCodeUtilProvider, wishListManagerProvider);
  }

  @Override
  public void injectMembers(FolderSelectActivity instance) {
    // The API manager and the promo rewards utility belong to the base activity and are set
    // through its injector.
    BaseActivity_MembersInjector.injectMApiManager(instance, mApiManagerProvider.get());
    BaseActivity_MembersInjector.injectPrCodeUtil(instance, prCodeUtilProvider.get());
    injectWishListManager(instance, wishListManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class lives in the activity's
   * package.
   */
  public static void injectWishListManager(FolderSelectActivity instance,
      WishListManagerInterface wishListManager) {
    instance.wishListManager = wishListManager;
  }
}

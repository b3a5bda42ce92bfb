/*
 * Dagger component implementation that injects FolderSelectActivity. The Builder collects an
 * ApiManagerComponent, which is required, and a WishListManagerModule, created by default.
 * injectFolderSelectActivity then fills the activity's base fields from the dependency component
 * and its wish-list field from the module.
 */
package com.melvovan.wishlist;

import com.melvovan.activities.base.BaseActivityModule;
import com.melvovan.activities.base.BaseActivity_MembersInjector;
import com.melvovan.activities.myaccount.FolderSelectActivity;
import com.melvovan.activities.myaccount.FolderSelectActivity_MembersInjector;
import com.melvovan.api.ApiManagerComponent;

import dagger.internal.Preconditions;

public final class DaggerFolderSelectComponent implements FolderSelectComponent {
  /**
   * Source of the ApiManager and PromoRewardsUtil injected into the activity's base fields.
   */
  private final ApiManagerComponent apiManagerComponent;

  private final WishListManagerModule wishListManagerModule;

  private DaggerFolderSelectComponent(WishListManagerModule wishListManagerModuleParam, ApiManagerComponent apiManagerComponentParam) {

    this.apiManagerComponent = apiManagerComponentParam;
    this.wishListManagerModule = wishListManagerModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh WishListManager on each call, so every injection gets its own instance.
   */
  private WishListManagerInterface wishListManagerInterface() {
    return WishListManagerModule_ProvideWishListManagerFactory.provideWishListManager(wishListManagerModule,
        new WishListManager());
  }

  @Override
  public void inject(FolderSelectActivity activity) {
    injectFolderSelectActivity(activity);
  }

  private FolderSelectActivity injectFolderSelectActivity(FolderSelectActivity instance) {
    // Base-class fields are injected before the activity's own field; a null from the dependency
    // component throws a NullPointerException with the given message.
    BaseActivity_MembersInjector.injectMApiManager(instance, Preconditions.checkNotNull(apiManagerComponent.getApiManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectPrCodeUtil(instance, Preconditions.checkNotNull(apiManagerComponent.getPromoRewardsUtil(), "Cannot return null from a non-@Nullable component method"));
    FolderSelectActivity_MembersInjector.injectWishListManager(instance, wishListManagerInterface());
    return instance;
  }

  public static final class Builder {
    private WishListManagerModule wishListManagerModule;

    private ApiManagerComponent apiManagerComponent;

    private Builder() {
    }

    @Deprecated
    public Builder baseActivityModule(BaseActivityModule baseActivityModuleParam) {
      Preconditions.checkNotNull(baseActivityModuleParam);
      return this;
    }

    public Builder wishListManagerModule(WishListManagerModule wishListManagerModuleParam) {
      this.wishListManagerModule = Preconditions.checkNotNull(wishListManagerModuleParam);
      return this;
    }

    public Builder apiManagerComponent(ApiManagerComponent apiManagerComponentParam) {
      this.apiManagerComponent = Preconditions.checkNotNull(apiManagerComponentParam);
      return this;
    }

    public FolderSelectComponent build() {
      // The wish-list module is optional and defaults to a new instance; the ApiManagerComponent
      // is mandatory, and build throws IllegalStateException if it was never set.
      if (wishListManagerModule == null) {
        this.wishListManagerModule = new WishListManagerModule();
      }
      Preconditions.checkBuilderRequirement(apiManagerComponent, ApiManagerComponent.class);
      return new DaggerFolderSelectComponent(wishListManagerModule, apiManagerComponent);
    }
  }
}

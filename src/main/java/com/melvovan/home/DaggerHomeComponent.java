/*
 * Implements HomeComponent by filling the fields of two activity types. Values come from an
 * ApiManagerComponent dependency and, for ShopActivity only, from a HomeListenerModule. The nested
 * Builder collects both inputs, and build() refuses to finish without either one, so callers go
 * builder(), then both setters in either order, then build(). Nothing is cached: each inject call
 * asks the dependency again for getApiManager() and getPromoRewardsUtil(), and each ShopActivity
 * injection creates a new listener, because the module constructs one on every call.
 */
package com.melvovan.home;

import com.melvovan.activities.base.BaseActivityModule;
import com.melvovan.activities.base.BaseActivity_MembersInjector;
import com.melvovan.api.ApiManagerComponent;
import com.melvovan.navigation.NavigationActivity;
import com.melvovan.navigation.ShopActivity;
import com.melvovan.navigation.ShopActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Both fields are set once by build() and read on every injection.
   */
  private final ApiManagerComponent apiManagerComponent;

  private final HomeListenerModule homeListenerModule;

  private DaggerHomeComponent(HomeListenerModule homeListenerModuleParam,
      ApiManagerComponent apiManagerComponentParam) {

    this.apiManagerComponent = apiManagerComponentParam;
    this.homeListenerModule = homeListenerModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the module for its BaseActivityView first, then passes that view to the module's
   * provideListener; either step throws NullPointerException if the module returns null.
   */
  private HomeContract.HomeListener homeListener() {
    return HomeListenerModule_ProvideListenerFactory.provideListener(homeListenerModule,HomeListenerModule_ProvidesBaseActivityViewFactory.providesBaseActivityView(homeListenerModule));
  }

  @Override
  public void inject(NavigationActivity activity) {
    injectNavigationActivity(activity);
  }

  @Override
  public void inject(ShopActivity activity) {
    injectShopActivity(activity);
  }

  private NavigationActivity injectNavigationActivity(NavigationActivity instance) {
    // Both activities fill the two BaseActivity fields the same way; a null from the dependency
    // throws here instead of being injected.
    BaseActivity_MembersInjector.injectMApiManager(instance, Preconditions.checkNotNull(apiManagerComponent.getApiManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectPrCodeUtil(instance, Preconditions.checkNotNull(apiManagerComponent.getPromoRewardsUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ShopActivity injectShopActivity(ShopActivity instance) {
    BaseActivity_MembersInjector.injectMApiManager(instance, Preconditions.checkNotNull(apiManagerComponent.getApiManager(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectPrCodeUtil(instance, Preconditions.checkNotNull(apiManagerComponent.getPromoRewardsUtil(), "Cannot return null from a non-@Nullable component method"));
    // Only ShopActivity gets a home listener, and a new one on each call.
    ShopActivity_MembersInjector.injectHomeListener(instance, homeListener());
    return instance;
  }

  public static final class Builder {
    private ApiManagerComponent apiManagerComponent;

    private HomeListenerModule homeListenerModule;

    private Builder() {
    }

    /**
     * The module is null-checked and then dropped; nothing in this component reads it.
     */
    @Deprecated
    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder homeListenerModule(HomeListenerModule homeListenerModule) {
      this.homeListenerModule = Preconditions.checkNotNull(homeListenerModule);
      return this;
    }

    public Builder apiManagerComponent(ApiManagerComponent apiManagerComponent) {
      this.apiManagerComponent = Preconditions.checkNotNull(apiManagerComponent);
      return this;
    }

    public HomeComponent build() {
      // Throws IllegalStateException if either setter was never called.
      Preconditions.checkBuilderRequirement(homeListenerModule, HomeListenerModule.class);
      Preconditions.checkBuilderRequirement(apiManagerComponent, ApiManagerComponent.class);
      return new DaggerHomeComponent(homeListenerModule, apiManagerComponent);
    }
  }
}

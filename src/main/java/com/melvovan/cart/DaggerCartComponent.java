/*
 * Builds the cart component from a required ApiManagerComponent and uses it to fill a
 * CartActivity's base-class fields. Callers go through builder(), set apiManagerComponent, then
 * call build(). inject then copies two objects from that component into the activity.
 */
package com.melvovan.cart;

import com.melvovan.activities.base.BaseActivityModule;
import com.melvovan.activities.base.BaseActivity_MembersInjector;
import com.melvovan.api.ApiManagerComponent;
import com.melvovan.navigation.CartActivity;

import dagger.internal.Preconditions;

public final class DaggerCartComponent implements CartComponent {

  private final ApiManagerComponent apiManagerComponent;

  private DaggerCartComponent(ApiManagerComponent apiManagerComponent) {
    this.apiManagerComponent = apiManagerComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CartActivity cartActivity) {
    injectCartActivity(cartActivity);
  }

  /**
   * Each call asks apiManagerComponent afresh for the api manager and the promo rewards util, and
   * nothing is cached here. If either getter returns null, checkNotNull throws
   * NullPointerException with the given message. A null from the second getter throws after
   * mApiManager was already written, which leaves the activity partly injected.
   */
  private CartActivity injectCartActivity(CartActivity instance) {
    BaseActivity_MembersInjector.injectMApiManager(
      instance,
      Preconditions.checkNotNull(
        apiManagerComponent.getApiManager(),
        "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectPrCodeUtil(
      instance,
      Preconditions.checkNotNull(
        apiManagerComponent.getPromoRewardsUtil(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {

    private ApiManagerComponent apiManagerComponent;

    private Builder() {}

    @Deprecated
    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder apiManagerComponent(ApiManagerComponent apiManagerComponent) {
      this.apiManagerComponent = Preconditions.checkNotNull(apiManagerComponent);
      return this;
    }

    public CartComponent build() {
      // build fails with IllegalStateException if apiManagerComponent was never set on this
      // builder.
      Preconditions.checkBuilderRequirement(apiManagerComponent, ApiManagerComponent.class);
      return new DaggerCartComponent(apiManagerComponent);
    }
  }
}

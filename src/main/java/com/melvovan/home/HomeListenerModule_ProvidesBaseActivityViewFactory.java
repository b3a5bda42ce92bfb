/*
 * Hands out the view held by a HomeListenerModule. Both get() and the static
 * providesBaseActivityView read it from the module on each call and throw if it is null. So a
 * module built with a null view fails only when the view is first requested.
 */
package com.melvovan.home;

import com.melvovan.interfaces.BaseActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeListenerModule_ProvidesBaseActivityViewFactory implements Factory<BaseActivityView> {
  private final HomeListenerModule module;

  public HomeListenerModule_ProvidesBaseActivityViewFactory(HomeListenerModule module) {
    this.module = module;
  }

  @Override
  public BaseActivityView get() {
    return providesBaseActivityView(module);
  }

  public static HomeListenerModule_ProvidesBaseActivityViewFactory create(HomeListenerModule module) {
    return new HomeListenerModule_ProvidesBaseActivityViewFactory(module);
  }

  public static BaseActivityView providesBaseActivityView(HomeListenerModule instance) {
    return Preconditions.checkNotNull(instance.providesBaseActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

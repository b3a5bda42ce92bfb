/*
 * Produces HomeListener values through a HomeListenerModule. get() asks the stored provider for a
 * view, then calls the static provideListener, which delegates to the module and throws
 * NullPointerException if the module returns null. The static form lets
 * DaggerHomeComponent.homeListener() build a listener straight from a module and a view without
 * creating a factory. Each call creates a new listener, because the module constructs one every
 * time.
 */
package com.melvovan.home;

import com.melvovan.interfaces.BaseActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeListenerModule_ProvideListenerFactory implements Factory<HomeContract.HomeListener> {
  private final HomeListenerModule module;

  private final Provider<BaseActivityView> baseActivityViewProvider;

  public HomeListenerModule_ProvideListenerFactory(HomeListenerModule module,
      Provider<BaseActivityView> baseActivityViewProvider) {
    this.module = module;
    this.baseActivityViewProvider = baseActivityViewProvider;
  }

  @Override
  public HomeContract.HomeListener get() {
    return provideListener(module, baseActivityViewProvider.get());
  }

  public static HomeListenerModule_ProvideListenerFactory create(HomeListenerModule module,
      Provider<BaseActivityView> baseActivityViewProvider) {
    return new HomeListenerModule_ProvideListenerFactory(module, baseActivityViewProvider);
  }

  public static HomeContract.HomeListener provideListener(HomeListenerModule instance,
      BaseActivityView baseActivityView) {
    return Preconditions.checkNotNull(instance.provideListener(baseActivityView), "Cannot return null from a non-@Nullable @Provides method");
  }
}

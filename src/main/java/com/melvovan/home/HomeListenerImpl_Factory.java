/*
 * Creates HomeListenerImpl objects. get() pulls a BaseActivityView from the stored provider on
 * each call and hands it to newInstance, so every get() yields a new listener. The static create
 * and newInstance let callers build one without holding a factory or a provider.
 */
package com.melvovan.home;

import com.melvovan.interfaces.BaseActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeListenerImpl_Factory implements Factory<HomeListenerImpl> {
  private final Provider<BaseActivityView> baseActivityViewProvider;

  public HomeListenerImpl_Factory(Provider<BaseActivityView> baseActivityViewProvider) {
    this.baseActivityViewProvider = baseActivityViewProvider;
  }

  @Override
  public HomeListenerImpl get() {
    return newInstance(baseActivityViewProvider.get());
  }

  public static HomeListenerImpl_Factory create(
      Provider<BaseActivityView> baseActivityViewProvider) {
    return new HomeListenerImpl_Factory(baseActivityViewProvider);
  }

  public static HomeListenerImpl newInstance(BaseActivityView baseActivityView) {
    return new HomeListenerImpl(baseActivityView);
  }
}

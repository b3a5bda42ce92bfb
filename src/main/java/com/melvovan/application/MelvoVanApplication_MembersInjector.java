/*
 * Performs field injection on a MelvoVanApplication. injectMembers takes a
 * ForegroundBackgroundListener from the stored provider on each call and writes it straight into
 * the application's foregroundBackgroundListener field, the field onCreate later registers as a
 * process lifecycle observer.
 */
package com.melvovan.application;

import com.melvovan.lifecycle.ForegroundBackgroundListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MelvoVanApplication_MembersInjector implements MembersInjector<MelvoVanApplication> {
  private final Provider<ForegroundBackgroundListener> foregroundBackgroundListenerProvider;

  public MelvoVanApplication_MembersInjector(
      Provider<ForegroundBackgroundListener> foregroundBackgroundListenerProvider) {
    this.foregroundBackgroundListenerProvider = foregroundBackgroundListenerProvider;
  }

  public static MembersInjector<MelvoVanApplication> create(
      Provider<ForegroundBackgroundListener> foregroundBackgroundListenerProvider) {
    return new MelvoVanApplication_MembersInjector(foregroundBackgroundListenerProvider);
  }

  @Override
  public void injectMembers(MelvoVanApplication instance) {
    injectForegroundBackgroundListener(instance, foregroundBackgroundListenerProvider.get());
  }

  public static void injectForegroundBackgroundListener(MelvoVanApplication instance,
      ForegroundBackgroundListener foregroundBackgroundListener) {
    // A direct field assignment, which is why the target field cannot be private in
    // MelvoVanApplication.
    instance.foregroundBackgroundListener = foregroundBackgroundListener;
  }
}

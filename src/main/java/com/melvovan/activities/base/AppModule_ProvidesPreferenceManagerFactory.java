/*
 * Factory that returns PreferenceManager by calling the AppModule method, which itself returns
 * PreferenceManager.getInstance(). The static helper null-checks that result and throws with the
 * given message if the instance is null. create() and the constructor only store the module.
 */
package com.melvovan.activities.base;

import com.melvovan.classes.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesPreferenceManagerFactory
    implements Factory<PreferenceManager> {
  private final AppModule module;

  public AppModule_ProvidesPreferenceManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PreferenceManager get() {
    return providesPreferenceManager(module);
  }

  public static AppModule_ProvidesPreferenceManagerFactory create(AppModule module) {
    return new AppModule_ProvidesPreferenceManagerFactory(module);
  }

  public static PreferenceManager providesPreferenceManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providesPreferenceManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

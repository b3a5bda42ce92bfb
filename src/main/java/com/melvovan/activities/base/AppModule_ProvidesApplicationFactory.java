/*
 * Dagger factory that supplies the Application from an AppModule. Both get() and the static
 * providesApplication call the module's providesApplication and reject a null result.
 */
package com.melvovan.activities.base;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Application. It does not cache; the singleton scope is applied outside this
 * class.
 */
public final class AppModule_ProvidesApplicationFactory
    implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvidesApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return providesApplication(module);
  }

  public static AppModule_ProvidesApplicationFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationFactory(module);
  }

  public static Application providesApplication(AppModule instance) {
    // On null, checkNotNull throws NullPointerException with this message, so injection fails at
    // once instead of passing null on.
    return Preconditions.checkNotNull(
        instance.providesApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

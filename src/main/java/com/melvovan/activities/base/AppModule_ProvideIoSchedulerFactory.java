/*
 * Factory for the IO Scheduler. get() delegates to the static provideIoScheduler, which calls the
 * module's method and fails with the given message if that returns null. create() only stores the
 * module.
 */
package com.melvovan.activities.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class AppModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvideIoSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideIoScheduler(module);
  }

  public static AppModule_ProvideIoSchedulerFactory create(AppModule module) {
    return new AppModule_ProvideIoSchedulerFactory(module);
  }

  public static Scheduler provideIoScheduler(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

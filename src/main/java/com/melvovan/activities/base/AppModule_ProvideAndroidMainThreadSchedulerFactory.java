/*
 * Factory that gets the main-thread Scheduler from an AppModule. get() and the static helper both
 * call the module method and pass the result through Preconditions.checkNotNull, which throws with
 * the given message on null. create() only wraps the module in a new factory.
 */
package com.melvovan.activities.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class AppModule_ProvideAndroidMainThreadSchedulerFactory
    implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvideAndroidMainThreadSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideAndroidMainThreadScheduler(module);
  }

  public static AppModule_ProvideAndroidMainThreadSchedulerFactory create(AppModule module) {
    return new AppModule_ProvideAndroidMainThreadSchedulerFactory(module);
  }

  public static Scheduler provideAndroidMainThreadScheduler(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAndroidMainThreadScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

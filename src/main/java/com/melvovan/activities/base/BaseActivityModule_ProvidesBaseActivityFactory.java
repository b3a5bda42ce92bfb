/*
 * Factory that returns the activity held by a BaseActivityModule. get() calls the static
 * providesBaseActivity, which asks the module and throws if the module holds null, because the
 * provider method is not @Nullable. The module must therefore be built with a non-null activity.
 */
package com.melvovan.activities.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_ProvidesBaseActivityFactory
    implements Factory<BaseActivity> {
  private final BaseActivityModule module;

  public BaseActivityModule_ProvidesBaseActivityFactory(BaseActivityModule module) {
    this.module = module;
  }

  @Override
  public BaseActivity get() {
    return providesBaseActivity(module);
  }

  public static BaseActivityModule_ProvidesBaseActivityFactory create(BaseActivityModule module) {
    return new BaseActivityModule_ProvidesBaseActivityFactory(module);
  }

  public static BaseActivity providesBaseActivity(BaseActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.providesBaseActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Hands out the activity held by a MyNoteListModule, either through get or through the static
 * method the component calls directly.
 */
package com.melvovan.mynote.list;

import com.melvovan.activities.base.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyNoteListModule_ProvidesBaseActivityFactory implements Factory<BaseActivity> {
  private final MyNoteListModule module;

  public MyNoteListModule_ProvidesBaseActivityFactory(MyNoteListModule module) {
    this.module = module;
  }

  @Override
  public BaseActivity get() {
    return providesBaseActivity(module);
  }

  public static MyNoteListModule_ProvidesBaseActivityFactory create(MyNoteListModule module) {
    return new MyNoteListModule_ProvidesBaseActivityFactory(module);
  }

  /**
   * If the module holds a null activity, this throws NullPointerException here rather than later
   * where the activity is used.
   */
  public static BaseActivity providesBaseActivity(MyNoteListModule instance) {
    return Preconditions.checkNotNull(instance.providesBaseActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Returns the MyNoteListContract.View stored in a MyNoteListModule, through get or through the
 * static method the component uses.
 */
package com.melvovan.mynote.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyNoteListModule_ProvidesEditMyNoteViewFactory implements Factory<MyNoteListContract.View> {
  private final MyNoteListModule module;

  public MyNoteListModule_ProvidesEditMyNoteViewFactory(MyNoteListModule module) {
    this.module = module;
  }

  @Override
  public MyNoteListContract.View get() {
    return providesEditMyNoteView(module);
  }

  public static MyNoteListModule_ProvidesEditMyNoteViewFactory create(MyNoteListModule module) {
    return new MyNoteListModule_ProvidesEditMyNoteViewFactory(module);
  }

  /**
   * The same view object comes back on every call; if the module holds null, this throws
   * NullPointerException.
   */
  public static MyNoteListContract.View providesEditMyNoteView(MyNoteListModule instance) {
    return Preconditions.checkNotNull(instance.providesEditMyNoteView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

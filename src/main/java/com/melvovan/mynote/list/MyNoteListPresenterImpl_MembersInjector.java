/*
 * Runs MyNoteListPresenterImpl.setupListeners as its only member-injection step. It holds no
 * Providers, so create and the constructor take no arguments.
 */
package com.melvovan.mynote.list;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyNoteListPresenterImpl_MembersInjector implements MembersInjector<MyNoteListPresenterImpl> {
  public MyNoteListPresenterImpl_MembersInjector() {
  }

  public static MembersInjector<MyNoteListPresenterImpl> create() {
    return new MyNoteListPresenterImpl_MembersInjector();
  }

  @Override
  public void injectMembers(MyNoteListPresenterImpl instance) {
    injectSetupListeners(instance);
  }

  // Calling this twice on one instance runs setupListeners twice.
  public static void injectSetupListeners(MyNoteListPresenterImpl instance) {
    instance.setupListeners();
  }
}

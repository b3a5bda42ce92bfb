/*
 * Dagger factory for SuggestionShareViewModel, which needs no dependencies. create always returns
 * one shared factory instance. get() and newInstance build a new view model on each call.
 */
package com.melvovan.search.viewmodel;

import dagger.internal.Factory;

public final class SuggestionShareViewModel_Factory implements Factory<SuggestionShareViewModel> {
@Override
public SuggestionShareViewModel get() {
  return newInstance();
}

public static SuggestionShareViewModel_Factory create() {
  return InstanceHolder.INSTANCE;
}

public static SuggestionShareViewModel newInstance() {
  return new SuggestionShareViewModel();
}

/**
 * Holder idiom: the JVM initialises this nested class on first access, so INSTANCE is created
 * lazily and only once, when create is first called.
 */
private static final class InstanceHolder {
  private static final SuggestionShareViewModel_Factory INSTANCE = new SuggestionShareViewModel_Factory();
}
}

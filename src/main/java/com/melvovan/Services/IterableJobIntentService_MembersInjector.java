/*
 * Dagger field injector for IterableJobIntentService that fills its iterableRepository and
 * preferenceManager fields from two providers. injectMembers asks each provider for a value on
 * every call and hands it to a static setter. The static setters also let generated components
 * inject ready-made values without going through a provider. Because the setters assign the fields
 * directly, both fields on the service must stay non-private.
 */
package com.melvovan.Services;

import com.melvovan.classes.PreferenceManager;
import com.melvovan.iterable.IterableRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IterableJobIntentService_MembersInjector
    implements MembersInjector<IterableJobIntentService> {
  private final Provider<IterableRepositoryImpl> iterableRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public IterableJobIntentService_MembersInjector(
      Provider<IterableRepositoryImpl> iterableRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.iterableRepositoryProvider = iterableRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<IterableJobIntentService> create(
      Provider<IterableRepositoryImpl> iterableRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new IterableJobIntentService_MembersInjector(iterableRepositoryProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(IterableJobIntentService instance) {
    // The repository is set before the preference manager; each get() may return a new or a shared
    // instance, depending on the provider's binding.
    injectIterableRepository(instance, iterableRepositoryProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectIterableRepository(IterableJobIntentService instance,
      IterableRepositoryImpl iterableRepository) {
    instance.iterableRepository = iterableRepository;
  }

  public static void injectPreferenceManager(IterableJobIntentService instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}

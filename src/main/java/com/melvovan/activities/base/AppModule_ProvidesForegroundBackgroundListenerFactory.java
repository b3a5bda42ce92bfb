/*
 * Factory that builds a ForegroundBackgroundListener from an AppModule and two dependency
 * Providers. Each get() first asks the providers for a PreferenceManager and a
 * PushNotificationRepository, then passes them to the module method and null-checks the result.
 * The module method carries @Singleton, but this factory caches nothing, so each get() builds a
 * new listener unless the caller wraps the factory in a caching provider.
 */
package com.melvovan.activities.base;

import com.melvovan.classes.PreferenceManager;
import com.melvovan.cloudmessaging.repository.PushNotificationRepository;
import com.melvovan.lifecycle.ForegroundBackgroundListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesForegroundBackgroundListenerFactory
    implements Factory<ForegroundBackgroundListener> {
  private final AppModule module;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  public AppModule_ProvidesForegroundBackgroundListenerFactory(
      AppModule module,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
  }

  @Override
  public ForegroundBackgroundListener get() {
    // Dependencies are resolved on every call rather than once at construction, preference manager
    // first. The providers' own scoping therefore decides whether the same instances are reused.
    return providesForegroundBackgroundListener(
        module, preferenceManagerProvider.get(), pushNotificationRepositoryProvider.get());
  }

  public static AppModule_ProvidesForegroundBackgroundListenerFactory create(
      AppModule module,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider) {
    return new AppModule_ProvidesForegroundBackgroundListenerFactory(
        module, preferenceManagerProvider, pushNotificationRepositoryProvider);
  }

  public static ForegroundBackgroundListener providesForegroundBackgroundListener(
      AppModule instance,
      PreferenceManager preferenceManager,
      PushNotificationRepository pushNotificationRepository) {
    return Preconditions.checkNotNull(
        instance.providesForegroundBackgroundListener(
            preferenceManager, pushNotificationRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

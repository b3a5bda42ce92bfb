/*
 * Supplies a PushNotificationRepository that RepositoryJavaModule.providesPushNotificationImpl
 * builds from a SecureMyAccountApiInterface and an Android Context. The factory stores the module
 * and the two providers when it is constructed. get resolves the API provider first and then the
 * Context provider, and passes both through the static helper, which throws rather than return
 * null.
 */
package com.melvovan.api;

import android.content.Context;

import com.melvovan.api.myaccount.v2.SecureMyAccountApiInterface;
import com.melvovan.cloudmessaging.repository.PushNotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryJavaModule_ProvidesPushNotificationImplFactory implements Factory<PushNotificationRepository> {
  private final RepositoryJavaModule module;

  private final Provider<SecureMyAccountApiInterface> myAccountApiProvider;

  private final Provider<Context> contextProvider;

  public RepositoryJavaModule_ProvidesPushNotificationImplFactory(RepositoryJavaModule module,
      Provider<SecureMyAccountApiInterface> myAccountApiProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.myAccountApiProvider = myAccountApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushNotificationRepository get() {
    // Both providers are queried on each call, in the order the module method takes its arguments,
    // and no instance is kept between calls.
    return providesPushNotificationImpl(module, myAccountApiProvider.get(), contextProvider.get());
  }

  public static RepositoryJavaModule_ProvidesPushNotificationImplFactory create(
      RepositoryJavaModule module, Provider<SecureMyAccountApiInterface> myAccountApiProvider,
      Provider<Context> contextProvider) {
    return new RepositoryJavaModule_ProvidesPushNotificationImplFactory(module, myAccountApiProvider, contextProvider);
  }

  public static PushNotificationRepository providesPushNotificationImpl(RepositoryJavaModule instance,
      SecureMyAccountApiInterface secureMyAccountApiInterface, Context context) {
    // The Context is passed through unchanged; only the returned repository is null-checked, not
    // the inputs.
    return Preconditions.checkNotNull(instance.providesPushNotificationImpl(secureMyAccountApiInterface, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

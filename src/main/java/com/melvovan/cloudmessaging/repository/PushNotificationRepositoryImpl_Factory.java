/*
 * Builds PushNotificationRepositoryImpl instances for Dagger from two providers. The factory keeps
 * the account API provider and the Context provider. Each get() call reads both providers and
 * hands the results to newInstance, which calls the repository constructor. create() only wraps
 * the providers and does not call them.
 */
package com.melvovan.cloudmessaging.repository;

import android.content.Context;

import com.melvovan.api.myaccount.v2.SecureMyAccountApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationRepositoryImpl_Factory
    implements Factory<PushNotificationRepositoryImpl> {
  private final Provider<SecureMyAccountApiInterface> myAccountApiProvider;

  private final Provider<Context> contextProvider;

  public PushNotificationRepositoryImpl_Factory(
      Provider<SecureMyAccountApiInterface> myAccountApiProvider,
      Provider<Context> contextProvider) {
    this.myAccountApiProvider = myAccountApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushNotificationRepositoryImpl get() {
    // Both providers are read on every call, so this factory keeps no instance between calls.
    return newInstance(myAccountApiProvider.get(), contextProvider.get());
  }

  public static PushNotificationRepositoryImpl_Factory create(
      Provider<SecureMyAccountApiInterface> myAccountApiProvider,
      Provider<Context> contextProvider) {
    return new PushNotificationRepositoryImpl_Factory(myAccountApiProvider, contextProvider);
  }

  public static PushNotificationRepositoryImpl newInstance(
      SecureMyAccountApiInterface myAccountApi, Context context) {
    return new PushNotificationRepositoryImpl(myAccountApi, context);
  }
}

/*
 * Builds MyPageRepositoryImpl objects for Dagger. The factory keeps a provider for the secure
 * account API. Each get() asks that provider for an API instance and passes it to the repository
 * constructor through newInstance.
 */
package com.melvovan.activities.myaccount.mypage.model;

import com.melvovan.api.myaccount.v2.SecureMyAccountApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPageRepositoryImpl_Factory implements Factory<MyPageRepositoryImpl> {
  private final Provider<SecureMyAccountApiInterface> myAccountApiProvider;

  public MyPageRepositoryImpl_Factory(Provider<SecureMyAccountApiInterface> myAccountApiProvider) {
    this.myAccountApiProvider = myAccountApiProvider;
  }

  @Override
  public MyPageRepositoryImpl get() {
    // Every call constructs a new repository, so any sharing or scoping is up to whoever holds
    // this factory.
    return newInstance(myAccountApiProvider.get());
  }

  public static MyPageRepositoryImpl_Factory create(
      Provider<SecureMyAccountApiInterface> myAccountApiProvider) {
    return new MyPageRepositoryImpl_Factory(myAccountApiProvider);
  }

  public static MyPageRepositoryImpl newInstance(SecureMyAccountApiInterface myAccountApi) {
    return new MyPageRepositoryImpl(myAccountApi);
  }
}

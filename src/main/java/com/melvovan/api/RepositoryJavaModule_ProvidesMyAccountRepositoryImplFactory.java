/*
 * Supplies a MyAccountRepository to the injection graph. It pulls a SecureMyAccountApiInterface
 * and a SecureCheckoutWebsiteInterface from their providers and hands both to
 * RepositoryJavaModule.providesMyAccountRepositoryImpl. The static create method builds a factory
 * that holds the module and the two providers. Each get call then asks both providers again and
 * goes through the static helper, which rejects a null result.
 */
package com.melvovan.api;

import com.melvovan.api.myaccount.MyAccountRepository;
import com.melvovan.api.myaccount.v2.SecureMyAccountApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryJavaModule_ProvidesMyAccountRepositoryImplFactory implements Factory<MyAccountRepository> {
  private final RepositoryJavaModule module;

  private final Provider<SecureMyAccountApiInterface> myAccountApiInterfaceProvider;

  private final Provider<SecureCheckoutWebsiteInterface> checkoutWebApiProvider;

  public RepositoryJavaModule_ProvidesMyAccountRepositoryImplFactory(RepositoryJavaModule module,
      Provider<SecureMyAccountApiInterface> myAccountApiInterfaceProvider,
      Provider<SecureCheckoutWebsiteInterface> checkoutWebApiProvider) {
    this.module = module;
    this.myAccountApiInterfaceProvider = myAccountApiInterfaceProvider;
    this.checkoutWebApiProvider = checkoutWebApiProvider;
  }

  @Override
  public MyAccountRepository get() {
    // Nothing is cached here. Every call re-reads both providers in argument order, so any reuse
    // of the repository or its inputs has to come from the providers or an outer scope.
    return providesMyAccountRepositoryImpl(module, myAccountApiInterfaceProvider.get(), checkoutWebApiProvider.get());
  }

  public static RepositoryJavaModule_ProvidesMyAccountRepositoryImplFactory create(
      RepositoryJavaModule module,
      Provider<SecureMyAccountApiInterface> myAccountApiInterfaceProvider,
      Provider<SecureCheckoutWebsiteInterface> checkoutWebApiProvider) {
    return new RepositoryJavaModule_ProvidesMyAccountRepositoryImplFactory(module, myAccountApiInterfaceProvider, checkoutWebApiProvider);
  }

  public static MyAccountRepository providesMyAccountRepositoryImpl(RepositoryJavaModule instance,
      SecureMyAccountApiInterface secureMyAccountApiInterface,
      SecureCheckoutWebsiteInterface checkoutWebApi) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so a caller never receives a null repository.
    return Preconditions.checkNotNull(instance.providesMyAccountRepositoryImpl(secureMyAccountApiInterface, checkoutWebApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}

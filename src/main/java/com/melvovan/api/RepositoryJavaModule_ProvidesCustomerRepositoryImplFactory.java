/*
 * Yields a CustomerRepository by handing a SecureCheckoutWebsiteInterface, obtained from a
 * provider, to RepositoryJavaModule.providesCustomerRepositoryImpl. get() defers resolving the
 * checkout service until a repository is requested, then relies on the static method for the
 * module call and a null check. Both create() and the constructor just store the module and
 * provider.
 */
package com.melvovan.api;

import com.melvovan.api.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryJavaModule_ProvidesCustomerRepositoryImplFactory
    implements Factory<CustomerRepository> {
  private final RepositoryJavaModule module;

  private final Provider<SecureCheckoutWebsiteInterface> checkoutWebServiceProvider;

  public RepositoryJavaModule_ProvidesCustomerRepositoryImplFactory(
      RepositoryJavaModule module,
      Provider<SecureCheckoutWebsiteInterface> checkoutWebServiceProvider) {
    this.module = module;
    this.checkoutWebServiceProvider = checkoutWebServiceProvider;
  }

  @Override
  public CustomerRepository get() {
    // No instance is retained, so every get() resolves the checkout service again and builds a new
    // repository through the module.
    return providesCustomerRepositoryImpl(module, checkoutWebServiceProvider.get());
  }

  public static RepositoryJavaModule_ProvidesCustomerRepositoryImplFactory create(
      RepositoryJavaModule module,
      Provider<SecureCheckoutWebsiteInterface> checkoutWebServiceProvider) {
    return new RepositoryJavaModule_ProvidesCustomerRepositoryImplFactory(
        module, checkoutWebServiceProvider);
  }

  public static CustomerRepository providesCustomerRepositoryImpl(
      RepositoryJavaModule module, SecureCheckoutWebsiteInterface checkoutWebService) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.providesCustomerRepositoryImpl(checkoutWebService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

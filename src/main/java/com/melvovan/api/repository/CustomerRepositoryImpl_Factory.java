/*
 * Supplies CustomerRepositoryImpl instances to Dagger. Each get() asks the stored provider for a
 * SecureCheckoutWebsiteInterface and passes it to newInstance, which calls the constructor, so
 * every call yields a new repository.
 */
package com.melvovan.api.repository;

import com.melvovan.api.SecureCheckoutWebsiteInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerRepositoryImpl_Factory implements Factory<CustomerRepositoryImpl> {
  private final Provider<SecureCheckoutWebsiteInterface> checkoutWebServiceProvider;

  public CustomerRepositoryImpl_Factory(
      Provider<SecureCheckoutWebsiteInterface> checkoutWebServiceProvider) {
    this.checkoutWebServiceProvider = checkoutWebServiceProvider;
  }

  @Override
  public CustomerRepositoryImpl get() {
    // The web service is fetched at call time, not when the factory is built, so it is resolved
    // anew for each repository.
    return newInstance(checkoutWebServiceProvider.get());
  }

  public static CustomerRepositoryImpl_Factory create(
      Provider<SecureCheckoutWebsiteInterface> checkoutWebServiceProvider) {
    return new CustomerRepositoryImpl_Factory(checkoutWebServiceProvider);
  }

  /**
   * Static, so a caller that already holds a web service can build the repository without a
   * provider.
   */
  public static CustomerRepositoryImpl newInstance(
      SecureCheckoutWebsiteInterface checkoutWebService) {
    return new CustomerRepositoryImpl(checkoutWebService);
  }
}

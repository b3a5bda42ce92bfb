/*
 * Builds MyAccountRepositoryImpl from two providers, one for the secure account API and one for
 * the checkout web service. create stores them, and get reads each once per call and passes the
 * results to newInstance. newInstance calls the constructor directly and can be used without any
 * providers.
 */
package com.melvovan.api.myaccount;

import com.melvovan.api.SecureCheckoutWebsiteInterface;
import com.melvovan.api.myaccount.v2.SecureMyAccountApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountRepositoryImpl_Factory
        implements Factory<MyAccountRepositoryImpl> {
    private final Provider<SecureMyAccountApiInterface> myAccountApiProvider;

    private final Provider<SecureCheckoutWebsiteInterface> checkoutWebServiceProvider;

    public MyAccountRepositoryImpl_Factory(
            Provider<SecureMyAccountApiInterface> myAccountApiProvider,
            Provider<SecureCheckoutWebsiteInterface> checkoutWebServiceProvider) {
        this.myAccountApiProvider = myAccountApiProvider;
        this.checkoutWebServiceProvider = checkoutWebServiceProvider;
    }

    @Override
    public MyAccountRepositoryImpl get() {
        // Each get returns a new repository built from the providers' current values, and no
        // instance is kept here.
        return newInstance(myAccountApiProvider.get(), checkoutWebServiceProvider.get());
    }

    public static MyAccountRepositoryImpl_Factory create(
            Provider<SecureMyAccountApiInterface> myAccountApiProvider,
            Provider<SecureCheckoutWebsiteInterface> checkoutWebServiceProvider) {
        return new MyAccountRepositoryImpl_Factory(myAccountApiProvider, checkoutWebServiceProvider);
    }

    public static MyAccountRepositoryImpl newInstance(SecureMyAccountApiInterface myAccountApi,
                                                      SecureCheckoutWebsiteInterface checkoutWebService) {
        return new MyAccountRepositoryImpl(myAccountApi, checkoutWebService);
    }
}

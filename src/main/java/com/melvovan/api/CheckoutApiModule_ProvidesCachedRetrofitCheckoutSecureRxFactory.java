/*
 * Builds a SecureCheckoutApiInterface on request by combining a CheckoutApiModule with a Context
 * and an OkHttpClient taken from providers. get() resolves both providers and passes them, with
 * the module, to the static providesCachedRetrofitCheckoutSecureRx, which delegates to the module
 * and rejects a null result. No result is kept here, so every get() call reaches the module's
 * method again.
 */
package com.melvovan.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CheckoutApiModule_ProvidesCachedRetrofitCheckoutSecureRxFactory implements Factory<SecureCheckoutApiInterface> {
    private final CheckoutApiModule module;

    private final Provider<Context> contextProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public CheckoutApiModule_ProvidesCachedRetrofitCheckoutSecureRxFactory(CheckoutApiModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {  

        this.module = module;

        this.contextProvider = contextProvider;

        this.okHttpClientProvider = okHttpClientProvider;

    }

    /**
     * The providers are asked here, on each call, rather than in the constructor, so each call
     * uses whatever they return at that moment.
     */
    @Override
    public SecureCheckoutApiInterface get() {
        return CheckoutApiModule_ProvidesCachedRetrofitCheckoutSecureRxFactory.providesCachedRetrofitCheckoutSecureRx(module, contextProvider.get(), okHttpClientProvider.get());
    }

    public static CheckoutApiModule_ProvidesCachedRetrofitCheckoutSecureRxFactory create(CheckoutApiModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new CheckoutApiModule_ProvidesCachedRetrofitCheckoutSecureRxFactory(module, contextProvider, okHttpClientProvider);
    }

    public static SecureCheckoutApiInterface providesCachedRetrofitCheckoutSecureRx(CheckoutApiModule module, Context context, OkHttpClient okHttpClient) {
        // If the module returns null, this throws a NullPointerException with the given message
        // instead of passing null on to the caller.
        return Preconditions.checkNotNull(module.providesCachedRetrofitCheckoutSecureRx(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}

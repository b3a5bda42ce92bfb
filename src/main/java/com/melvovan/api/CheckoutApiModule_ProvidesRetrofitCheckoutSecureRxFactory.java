/*
 * Creates a SecureCheckoutApiInterface from a CheckoutApiModule, a Context and an OkHttpClient,
 * the latter two obtained from providers when get() runs. The static
 * providesRetrofitCheckoutSecureRx does the actual call into the module and rejects null. It
 * shares its return type with other factories in this package, but it routes to its own module
 * method.
 */
package com.melvovan.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CheckoutApiModule_ProvidesRetrofitCheckoutSecureRxFactory implements Factory<SecureCheckoutApiInterface> {
    private final CheckoutApiModule module;

    private final Provider<Context> contextProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public CheckoutApiModule_ProvidesRetrofitCheckoutSecureRxFactory(CheckoutApiModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {  

        this.module = module;

        this.contextProvider = contextProvider;

        this.okHttpClientProvider = okHttpClientProvider;

    }

    /**
     * Each call resolves the providers afresh and reaches the module again; nothing is remembered
     * from earlier calls.
     */
    @Override
    public SecureCheckoutApiInterface get() {
        return CheckoutApiModule_ProvidesRetrofitCheckoutSecureRxFactory.providesRetrofitCheckoutSecureRx(module, contextProvider.get(), okHttpClientProvider.get());
    }

    /**
     * Stores the module and providers only; the providers are first used in get().
     */
    public static CheckoutApiModule_ProvidesRetrofitCheckoutSecureRxFactory create(CheckoutApiModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new CheckoutApiModule_ProvidesRetrofitCheckoutSecureRxFactory(module, contextProvider, okHttpClientProvider);
    }

    public static SecureCheckoutApiInterface providesRetrofitCheckoutSecureRx(CheckoutApiModule module, Context context, OkHttpClient okHttpClient) {
        // Null from the module is turned into a NullPointerException with this message rather than
        // returned.
        return Preconditions.checkNotNull(module.providesRetrofitCheckoutSecureRx(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}

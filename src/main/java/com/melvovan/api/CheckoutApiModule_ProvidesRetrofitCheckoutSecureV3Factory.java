/*
 * Provides a SecureCheckoutApiInterfaceV3 by delegating to the module's
 * providesRetrofitCheckoutSecureV3 with a Context and an OkHttpClient. get() fetches both from
 * their providers and hands them to the static helper. The helper calls the module and fails fast
 * if the result is null. The factory holds only the module and the two providers, so each get()
 * yields a fresh call into the module.
 */
package com.melvovan.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CheckoutApiModule_ProvidesRetrofitCheckoutSecureV3Factory implements Factory<SecureCheckoutApiInterfaceV3> {
    private final CheckoutApiModule module;

    private final Provider<Context> contextProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public CheckoutApiModule_ProvidesRetrofitCheckoutSecureV3Factory(CheckoutApiModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {  

        this.module = module;

        this.contextProvider = contextProvider;

        this.okHttpClientProvider = okHttpClientProvider;

    }

    /**
     * Provider resolution happens per call, so a change in what a provider returns is picked up on
     * the next get().
     */
    @Override
    public SecureCheckoutApiInterfaceV3 get() {
        return CheckoutApiModule_ProvidesRetrofitCheckoutSecureV3Factory.providesRetrofitCheckoutSecureV3(module, contextProvider.get(), okHttpClientProvider.get());
    }

    /**
     * Builds the factory from its three inputs without resolving any provider.
     */
    public static CheckoutApiModule_ProvidesRetrofitCheckoutSecureV3Factory create(CheckoutApiModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new CheckoutApiModule_ProvidesRetrofitCheckoutSecureV3Factory(module, contextProvider, okHttpClientProvider);
    }

    public static SecureCheckoutApiInterfaceV3 providesRetrofitCheckoutSecureV3(CheckoutApiModule module, Context context, OkHttpClient okHttpClient) {
        // Guards against a null module result by throwing a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.providesRetrofitCheckoutSecureV3(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}

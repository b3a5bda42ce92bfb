/*
 * Produces a SecureCheckoutApiInterface through the module's providesRetrofitCheckoutSecure
 * method. get() draws a Context and an OkHttpClient from the stored providers. It forwards them,
 * with the module, to the static helper of the same name, which checks that the module did not
 * return null. Because nothing is cached, repeated get() calls invoke the module each time.
 */
package com.melvovan.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CheckoutApiModule_ProvidesRetrofitCheckoutSecureFactory implements Factory<SecureCheckoutApiInterface> {
    private final CheckoutApiModule module;

    private final Provider<Context> contextProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public CheckoutApiModule_ProvidesRetrofitCheckoutSecureFactory(CheckoutApiModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {  

        this.module = module;

        this.contextProvider = contextProvider;

        this.okHttpClientProvider = okHttpClientProvider;

    }

    /**
     * The Context and client come from the providers at the moment of the call, in that order,
     * before the module is invoked.
     */
    @Override
    public SecureCheckoutApiInterface get() {
        return CheckoutApiModule_ProvidesRetrofitCheckoutSecureFactory.providesRetrofitCheckoutSecure(module, contextProvider.get(), okHttpClientProvider.get());
    }

    /**
     * Wraps the three arguments without touching the providers, so building the factory is cheap
     * and defers all work to get().
     */
    public static CheckoutApiModule_ProvidesRetrofitCheckoutSecureFactory create(CheckoutApiModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new CheckoutApiModule_ProvidesRetrofitCheckoutSecureFactory(module, contextProvider, okHttpClientProvider);
    }

    public static SecureCheckoutApiInterface providesRetrofitCheckoutSecure(CheckoutApiModule module, Context context, OkHttpClient okHttpClient) {
        // The module's result must be non-null; a null triggers a NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(module.providesRetrofitCheckoutSecure(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}

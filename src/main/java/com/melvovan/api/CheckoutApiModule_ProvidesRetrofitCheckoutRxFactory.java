/*
 * Supplies a CheckoutapiInterface by asking a CheckoutApiModule to build one from a Context and an
 * OkHttpClient. Both are pulled from providers inside get(). They then go to the static
 * providesRetrofitCheckoutRx, which calls the module and enforces a non-null result. The factory
 * stores only the module and the two providers, so each get() produces whatever the module returns
 * for that call.
 */
package com.melvovan.api;

import android.content.Context;

import com.melvovan.api.viewmodel.CheckoutapiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CheckoutApiModule_ProvidesRetrofitCheckoutRxFactory implements Factory<CheckoutapiInterface> {
    private final CheckoutApiModule module;

    private final Provider<Context> contextProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public CheckoutApiModule_ProvidesRetrofitCheckoutRxFactory(CheckoutApiModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {  

        this.module = module;

        this.contextProvider = contextProvider;

        this.okHttpClientProvider = okHttpClientProvider;

    }

    /**
     * Both providers are resolved on every call, so this factory holds no instance of its own
     * between calls.
     */
    @Override
    public CheckoutapiInterface get() {
        return CheckoutApiModule_ProvidesRetrofitCheckoutRxFactory.providesRetrofitCheckoutRx(module, contextProvider.get(), okHttpClientProvider.get());
    }

    /**
     * Only stores the arguments, so no Context or client is requested until get() runs.
     */
    public static CheckoutApiModule_ProvidesRetrofitCheckoutRxFactory create(CheckoutApiModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new CheckoutApiModule_ProvidesRetrofitCheckoutRxFactory(module, contextProvider, okHttpClientProvider);
    }

    public static CheckoutapiInterface providesRetrofitCheckoutRx(CheckoutApiModule module, Context context, OkHttpClient okHttpClient) {
        // A null return from the module ends here in a NullPointerException with this message.
        return Preconditions.checkNotNull(module.providesRetrofitCheckoutRx(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}

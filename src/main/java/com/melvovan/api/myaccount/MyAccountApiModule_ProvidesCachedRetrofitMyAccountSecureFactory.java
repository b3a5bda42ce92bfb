/*
 * Wraps MyAccountApiModule.providesCachedRetrofitMyAccountSecure as an injectable Factory. create
 * stores the module with a Context provider and an OkHttpClient provider. Each get pulls fresh
 * values from both providers and hands them to the static helper. Nothing is kept between calls,
 * so every get builds a new Retrofit proxy.
 */
package com.melvovan.api.myaccount;

import android.content.Context;

import com.melvovan.api.myaccount.v2.SecureMyAccountApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MyAccountApiModule_ProvidesCachedRetrofitMyAccountSecureFactory
        implements Factory<SecureMyAccountApiInterface> {
    private final MyAccountApiModule module;

    private final Provider<Context> contextProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public MyAccountApiModule_ProvidesCachedRetrofitMyAccountSecureFactory(
            MyAccountApiModule module,
            Provider<Context> contextProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    /**
     * Both providers are read on every call, so a scoped provider yields the same client each time
     * and an unscoped one may yield a new one.
     */
    @Override
    public SecureMyAccountApiInterface get() {
        return providesCachedRetrofitMyAccountSecure(
                module, contextProvider.get(), okHttpClientProvider.get());
    }

    public static MyAccountApiModule_ProvidesCachedRetrofitMyAccountSecureFactory create(
            MyAccountApiModule module,
            Provider<Context> contextProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new MyAccountApiModule_ProvidesCachedRetrofitMyAccountSecureFactory(
                module, contextProvider, okHttpClientProvider);
    }

    public static SecureMyAccountApiInterface providesCachedRetrofitMyAccountSecure(
            MyAccountApiModule instance, Context context, OkHttpClient client) {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // otherwise it returns the value unchanged.
        return Preconditions.checkNotNull(
                instance.providesCachedRetrofitMyAccountSecure(context, client),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

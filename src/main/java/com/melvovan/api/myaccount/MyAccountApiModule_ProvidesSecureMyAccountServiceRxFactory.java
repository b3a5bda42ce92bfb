/*
 * Wraps MyAccountApiModule.providesSecureMyAccountServiceRx as an injectable Factory that needs
 * only the module and an OkHttpClient provider, since that module method takes no Context. get
 * reads the provider and delegates to the static helper, which rejects a null result.
 */
package com.melvovan.api.myaccount;

import com.melvovan.api.myaccount.v2.SecureMyAccountApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MyAccountApiModule_ProvidesSecureMyAccountServiceRxFactory
        implements Factory<SecureMyAccountApiInterface> {
    private final MyAccountApiModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public MyAccountApiModule_ProvidesSecureMyAccountServiceRxFactory(
            MyAccountApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public SecureMyAccountApiInterface get() {
        // get does not memoize: every call runs the module method again and builds a new Retrofit,
        // so sharing one instance depends on how this factory is held.
        return providesSecureMyAccountServiceRx(module, okHttpClientProvider.get());
    }

    public static MyAccountApiModule_ProvidesSecureMyAccountServiceRxFactory create(
            MyAccountApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new MyAccountApiModule_ProvidesSecureMyAccountServiceRxFactory(
                module, okHttpClientProvider);
    }

    public static SecureMyAccountApiInterface providesSecureMyAccountServiceRx(
            MyAccountApiModule instance, OkHttpClient client) {
        // Throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(
                instance.providesSecureMyAccountServiceRx(client),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

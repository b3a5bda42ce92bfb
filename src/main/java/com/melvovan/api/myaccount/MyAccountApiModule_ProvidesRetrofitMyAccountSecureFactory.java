/*
 * Wraps MyAccountApiModule.providesRetrofitMyAccountSecure as an injectable Factory. create stores
 * the module with a Context provider and an OkHttpClient provider, and get reads both and
 * delegates to the static helper. The helper can also be called directly with ready instances. No
 * result is stored, so each get returns a newly built proxy.
 */
package com.melvovan.api.myaccount;

import android.content.Context;

import com.melvovan.api.myaccount.v2.SecureMyAccountApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MyAccountApiModule_ProvidesRetrofitMyAccountSecureFactory
        implements Factory<SecureMyAccountApiInterface> {
    private final MyAccountApiModule module;

    private final Provider<Context> contextProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public MyAccountApiModule_ProvidesRetrofitMyAccountSecureFactory(
            MyAccountApiModule module,
            Provider<Context> contextProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public SecureMyAccountApiInterface get() {
        // The providers are queried on each get rather than once at construction, so the client
        // reflects whatever the provider currently supplies.
        return providesRetrofitMyAccountSecure(
                module, contextProvider.get(), okHttpClientProvider.get());
    }

    public static MyAccountApiModule_ProvidesRetrofitMyAccountSecureFactory create(
            MyAccountApiModule module,
            Provider<Context> contextProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new MyAccountApiModule_ProvidesRetrofitMyAccountSecureFactory(
                module, contextProvider, okHttpClientProvider);
    }

    public static SecureMyAccountApiInterface providesRetrofitMyAccountSecure(
            MyAccountApiModule instance, Context context, OkHttpClient client) {
        // A null from the module becomes a NullPointerException carrying this message instead of
        // reaching the injection site.
        return Preconditions.checkNotNull(
                instance.providesRetrofitMyAccountSecure(context, client),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Supplies three SecureMyAccountApiInterface bindings that differ in the OkHttpClient qualifier,
 * the Jackson settings and whether RxJava return types work. Each builds a Retrofit on the same
 * secure base URL and registers NullOnEmptyConverterFactory before the Jackson converter. It then
 * creates the interface proxy from that Retrofit. Only the MYACCOUNT_NETWORK_RX binding is a
 * singleton; the other two build a new mapper and Retrofit on every injection.
 */
package com.melvovan.api.myaccount;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.melvovan.api.NullOnEmptyConverterFactory;
import com.melvovan.api.myaccount.v2.SecureMyAccountApiInterface;
import com.melvovan.classes.Paths;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

@Module
public class MyAccountApiModule {

    @Provides
    @Named("network")
    SecureMyAccountApiInterface providesRetrofitMyAccountSecure(Context context, @Named("network") OkHttpClient client) {
        ObjectMapper objectMapper = new ObjectMapper();
        // KotlinModule lets Jackson bind Kotlin model classes, unknown JSON fields are ignored,
        // and a lone value where a list is expected becomes a one-element list.
        objectMapper.registerModule(new KotlinModule());
        objectMapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Paths.getDomainSecureMyAccountApiUrl() + "/")
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();

        return retrofit.create(SecureMyAccountApiInterface.class);
    }

    @Provides
    @Named("cache")
    SecureMyAccountApiInterface providesCachedRetrofitMyAccountSecure(Context context, @Named("cache") OkHttpClient client) {
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.registerModule(new KotlinModule());
        objectMapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        // No RxJava call adapter is added, so through this instance only Call-returning methods
        // work; invoking a Single or Observable method throws IllegalArgumentException.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Paths.getDomainSecureMyAccountApiUrl() + "/")
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .client(client)
                .build();

        return retrofit.create(SecureMyAccountApiInterface.class);
    }

    @Provides
    @Named("MYACCOUNT_NETWORK_RX")
    @Singleton
    SecureMyAccountApiInterface providesSecureMyAccountServiceRx(@Named("network") OkHttpClient client) {
        // ACCEPT_SINGLE_VALUE_AS_ARRAY is not enabled here, so a single object where a list is
        // expected fails to deserialize in this binding but not in the other two.
        ObjectMapper objectMapper = new ObjectMapper()
                .registerModule(new KotlinModule());
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        return new Retrofit.Builder()
                .baseUrl(Paths.getDomainSecureMyAccountApiUrl() + "/")
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(SecureMyAccountApiInterface.class);
    }
}

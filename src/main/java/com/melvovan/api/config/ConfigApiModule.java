/*
 * Supplies two Retrofit clients for the config API, both built on the OkHttpClient named
 * "networkV3" and the same base URL. The "network" variant is unscoped, so it builds a new mapper
 * and Retrofit instance for each injection. The "CONFIG_NETWORK_RX" variant is a singleton that
 * adds an RxJava2 call adapter and Kotlin support in Jackson. Each lists
 * NullOnEmptyConverterFactory before Jackson, and Retrofit asks converter factories in the order
 * they were added.
 */
package com.melvovan.api.config;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.melvovan.api.NullOnEmptyConverterFactory;
import com.melvovan.classes.Paths;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

@dagger.Module
public class ConfigApiModule {

    @Provides
    @Named("network")
    ConfigApiInterface providesConfigApiService(@Named("networkV3") OkHttpClient okHttpClient) {
        ObjectMapper mapper = new ObjectMapper();
        // Lets a lone JSON value bind to a list or array target, so a single value becomes a
        // one-element list.
        mapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return new Retrofit.Builder()
            .baseUrl(Paths.getDomainConfigApiUrl() + "/")
            .client(okHttpClient)
            .addConverterFactory(new NullOnEmptyConverterFactory())
            .addConverterFactory(JacksonConverterFactory.create(mapper))
            .build()
            .create(ConfigApiInterface.class);
    }

    @Provides
    @Named("CONFIG_NETWORK_RX")
    @Singleton
    ConfigApiInterface providesConfigApiServiceRx(@Named("networkV3") OkHttpClient okHttpClient) {
        ObjectMapper mapper = new ObjectMapper();
        // Registers Kotlin support on this mapper only. The non-Rx mapper binds without it.
        mapper.registerModule(new KotlinModule());
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return new Retrofit.Builder()
                .baseUrl(Paths.getDomainConfigApiUrl() + "/")
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
                .create(ConfigApiInterface.class);
    }

}

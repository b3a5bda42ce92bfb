/*
 * Supplies four Retrofit-backed catalog service bindings that differ by qualifier, API version,
 * OkHttpClient and call adapter. Both V2 bindings use the catalog base URL: "catNetworkV2" takes
 * the "network" client and adds the RxJava2 adapter, while "catCacheV2" takes the "cache" client
 * without it. Both V3 bindings use the secure V3 URL and the "networkV3" client, and only
 * "catNetworkV3Rx" is a singleton with the RxJava2 adapter. Each provider builds its own
 * ObjectMapper and Retrofit instance.
 */
package com.melvovan.api.catalog;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.melvovan.api.NullOnEmptyConverterFactory;
import com.melvovan.api.catalog.v2.CatalogApiInterfaceV2;
import com.melvovan.api.catalog.v3.CatalogApiInterfaceV3;
import com.melvovan.classes.Paths;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

@dagger.Module
public class CatalogApiModule {

    /**
     * Named qualifiers let four bindings of two interface types coexist, and an injection site
     * must carry the same name to receive one.
     */
    @Provides
    @Named("catNetworkV2")
    protected CatalogApiInterfaceV2 providesCatalogApiService(Context context, @Named("network") OkHttpClient okHttpClient) {
        ObjectMapper mapper = new ObjectMapper();
        mapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
        // Enable this feature to ignore unknown json fields in response
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Registers Jackson's Kotlin module so Kotlin classes in responses can be bound.
        mapper.registerModule(new KotlinModule());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Paths.getDomainCatalogApiUrl() + "/")
                .client(okHttpClient)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(CatalogApiInterfaceV2.class);
    }

    @Provides
    @Named("catCacheV2")
    CatalogApiInterfaceV2 providesCachedCatalogApiService(Context context, @Named("cache") OkHttpClient okHttpClient) {
        ObjectMapper mapper = new ObjectMapper();
        mapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
        // Enable this feature to ignore unknown json fields in response
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.registerModule(new KotlinModule());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Paths.getDomainCatalogApiUrl() + "/")
                .client(okHttpClient)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .build();
        return retrofit.create(CatalogApiInterfaceV2.class);
    }


    @Provides
    @Named("catNetworkV3")
    CatalogApiInterfaceV3 providesCatalogApiServiceV3(@Named("networkV3") OkHttpClient okHttpClient) {
        ObjectMapper mapper = new ObjectMapper();
        mapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
        // Enable this feature to ignore unknown json fields in response
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.registerModule(new KotlinModule());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Paths.getDomainSecureCatalogV3ApiUrl() + "/")
                .client(okHttpClient)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .build();
        return retrofit.create(CatalogApiInterfaceV3.class);
    }

    @Provides
    @Named("catNetworkV3Rx")
    @Singleton
    CatalogApiInterfaceV3 providesCatalogApiServiceV3RX(@Named("networkV3") OkHttpClient okHttpClient) {
        // Unlike the other three, this mapper leaves ACCEPT_SINGLE_VALUE_AS_ARRAY off, so a single
        // JSON value sent where a list is declared fails to bind.
        ObjectMapper mapper = new ObjectMapper().registerModule(new KotlinModule());
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Paths.getDomainSecureCatalogV3ApiUrl() + "/")
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        return retrofit.create(CatalogApiInterfaceV3.class);
    }
}

/*
 * Builds two Retrofit clients for the data-science API. They share one base URL, one Jackson setup
 * and one converter order, and differ only in which named OkHttpClient carries their calls. The
 * "network" variant runs over the network-qualified client and the "cache" variant over the
 * cache-qualified client. Each call builds a fresh ObjectMapper and Retrofit instance, and nothing
 * is kept between calls.
 */
package com.melvovan.api;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.melvovan.api.datascience.v2.DataScienceApiInterface;
import com.melvovan.classes.Paths;

import dagger.Provides;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

@dagger.Module
public class DataScienceApiModule {

  @Provides
  @Named("network")
  DataScienceApiInterface providesDataScienceApiInterface(Context context, @Named("network") OkHttpClient okHttpClient) {
    ObjectMapper mapper = new ObjectMapper();
    // A lone JSON value where a list is expected is read as a one-element list. Fields the model
    // classes do not declare are ignored rather than failing the parse.
    mapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    mapper.registerModule(new KotlinModule()); // for data classes for model
    // Retrofit consults converter factories in the order they were added, so
    // NullOnEmptyConverterFactory sees each body before Jackson does.
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(Paths.getDataScienceApiUrl())
        .client(okHttpClient)
        .addConverterFactory(new NullOnEmptyConverterFactory())
        .addConverterFactory(JacksonConverterFactory.create(mapper))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
    return retrofit.create(DataScienceApiInterface.class);
  }

  @Provides
  @Named("cache")
  DataScienceApiInterface providesCacheDataScienceApiInterface(Context context, @Named("cache") OkHttpClient okHttpClient) {
    // The mapper and Retrofit setup match the network variant, and only the injected client
    // differs. Responses therefore come from whatever that client's interceptors allow, such as
    // cache-only reads.
    ObjectMapper mapper = new ObjectMapper();
    mapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    mapper.registerModule(new KotlinModule()); // for data classes for model
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(Paths.getDataScienceApiUrl())
        .client(okHttpClient)
        .addConverterFactory(new NullOnEmptyConverterFactory())
        .addConverterFactory(JacksonConverterFactory.create(mapper))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
    return retrofit.create(DataScienceApiInterface.class);
  }
}

/*
 * Builds the Retrofit service for the Iterable API on the iterable-qualified OkHttpClient, which
 * adds an Api_Key header to each request. Jackson ignores unknown fields and understands Kotlin
 * classes. Unlike the data-science setup, a single JSON value is not promoted to a list.
 */
package com.melvovan.api;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.melvovan.classes.Paths;

import dagger.Provides;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

@dagger.Module
public class IterableApiJavaModule {

  @Provides
  @Named("iterableApi")
  IterableApiInterface providesIterableApiService(@Named("iterable") OkHttpClient okHttpClient) {
    ObjectMapper mapper = new ObjectMapper().registerModule(new KotlinModule());
    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    // NullOnEmptyConverterFactory is added first, so Retrofit offers it each body before Jackson.
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(Paths.ITERABLE_API_BASE_URL)
        .addConverterFactory(new NullOnEmptyConverterFactory())
        .addConverterFactory(JacksonConverterFactory.create(mapper))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(okHttpClient)
        .build();
    return retrofit.create(IterableApiInterface.class);
  }
}

/*
 * Builds the checkout service clients. Each provider method makes its own Jackson ObjectMapper and
 * Retrofit instance and returns a Retrofit proxy of the requested interface.
 * SecureCheckoutApiInterface comes in four variants that differ only in the OkHttpClient
 * ("network" or "cache") and in whether an RxJava 2 call adapter is added. The two V3 variants
 * take their base URL from the application Context and use the "networkV3" client. Nothing is
 * shared between calls, so every call builds a fresh mapper, Retrofit and proxy.
 */
package com.melvovan.api;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.melvovan.api.viewmodel.CheckoutapiInterface;
import com.melvovan.classes.Paths;

import dagger.Provides;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

@SuppressWarnings("all")
@dagger.Module
public class CheckoutApiModule {
  /**
   * Plain network variant. It adds no call adapter, so the interface methods can use only
   * Retrofit's built-in return types, such as Call.
   */
  @Provides
  @Named("network")
  SecureCheckoutApiInterface providesRetrofitCheckoutSecure(Context applicationContext,
      @Named("network") OkHttpClient okHttpClient) {
    // Jackson settings repeated in all six methods. Kotlin classes are supported. A lone JSON
    // value where a list is expected becomes a one-element list, so {"id":1} is read as
    // [{"id":1}]. Unknown JSON fields are ignored instead of failing.
    ObjectMapper objectMapper=new ObjectMapper();
    objectMapper.registerModule(new KotlinModule());
    objectMapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    Retrofit.Builder retrofitBuilder=new Retrofit.Builder();
    // The "/" is appended because Retrofit rejects a base URL that does not end in a slash.
    // Converter factories are consulted in the order added, so NullOnEmptyConverterFactory gets
    // the first chance at every body and Jackson handles the rest.
    Retrofit retrofit=retrofitBuilder.baseUrl(Paths.getDomainSecureCheckoutApiUrl()+"/").addConverterFactory(new NullOnEmptyConverterFactory()).addConverterFactory(JacksonConverterFactory.create(objectMapper)).client(okHttpClient).build();
    return retrofit.create(SecureCheckoutApiInterface.class);
  }

  /**
   * Same as the network variant but on the "cache" OkHttpClient; how that client serves stored
   * responses is set where the client is built.
   */
  @Provides
  @Named("cache")
  SecureCheckoutApiInterface providesCachedRetrofitCheckoutSecure(Context applicationContext,
      @Named("cache") OkHttpClient okHttpClient) {
    ObjectMapper objectMapper=new ObjectMapper();
    objectMapper.registerModule(new KotlinModule());
    objectMapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    Retrofit.Builder retrofitBuilder=new Retrofit.Builder();
    Retrofit retrofit=retrofitBuilder.baseUrl(Paths.getDomainSecureCheckoutApiUrl()+"/").addConverterFactory(new NullOnEmptyConverterFactory()).addConverterFactory(JacksonConverterFactory.create(objectMapper)).client(okHttpClient).build();
    return retrofit.create(SecureCheckoutApiInterface.class);
  }

  /**
   * Reuses the "network" OkHttpClient, so it differs from the plain network variant only by the
   * RxJava 2 call adapter, which lets methods return RxJava 2 types.
   */
  @Provides
  @Named("network-rx")
  SecureCheckoutApiInterface providesRetrofitCheckoutSecureRx(Context applicationContext,
      @Named("network") OkHttpClient okHttpClient) {
    ObjectMapper objectMapper=new ObjectMapper();
    objectMapper.registerModule(new KotlinModule());
    objectMapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    Retrofit.Builder retrofitBuilder=new Retrofit.Builder();
    Retrofit retrofit=retrofitBuilder.baseUrl(Paths.getDomainSecureCheckoutApiUrl()+"/").addConverterFactory(new NullOnEmptyConverterFactory()).addConverterFactory(JacksonConverterFactory.create(objectMapper)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(okHttpClient).build();
    return retrofit.create(SecureCheckoutApiInterface.class);
  }

  /**
   * Rx counterpart of the cached variant, built on the "cache" client.
   */
  @Provides
  @Named("cache-rx")
  SecureCheckoutApiInterface providesCachedRetrofitCheckoutSecureRx(Context applicationContext,
      @Named("cache") OkHttpClient okHttpClient) {
    ObjectMapper objectMapper=new ObjectMapper();
    objectMapper.registerModule(new KotlinModule());
    objectMapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    Retrofit.Builder retrofitBuilder=new Retrofit.Builder();
    Retrofit retrofit=retrofitBuilder.baseUrl(Paths.getDomainSecureCheckoutApiUrl()+"/").addConverterFactory(new NullOnEmptyConverterFactory()).addConverterFactory(JacksonConverterFactory.create(objectMapper)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(okHttpClient).build();
    return retrofit.create(SecureCheckoutApiInterface.class);
  }

  /**
   * Unlike the four variants above, the base URL depends on applicationContext through
   * Paths.getCheckoutWebviewUrl, and the client is the "networkV3" one.
   */
  @Provides
  @Named("network-V3")
  SecureCheckoutApiInterfaceV3 providesRetrofitCheckoutSecureV3(Context applicationContext,
      @Named("networkV3") OkHttpClient okHttpClient) {
    ObjectMapper objectMapper=new ObjectMapper();
    objectMapper.registerModule(new KotlinModule());
    objectMapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    Retrofit.Builder retrofitBuilder=new Retrofit.Builder();
    Retrofit retrofit=retrofitBuilder.baseUrl(Paths.getCheckoutWebviewUrl(applicationContext)+"/").addConverterFactory(new NullOnEmptyConverterFactory()).addConverterFactory(JacksonConverterFactory.create(objectMapper)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(okHttpClient).build();
    return retrofit.create(SecureCheckoutApiInterfaceV3.class);
  }

  /**
   * Shares the "network-V3" qualifier with the method above; the distinct return type
   * CheckoutapiInterface keeps the two bindings separate.
   */
  @Provides
  @Named("network-V3")
  CheckoutapiInterface providesRetrofitCheckoutRx(Context applicationContext,
      @Named("networkV3") OkHttpClient okHttpClient) {
    ObjectMapper objectMapper=new ObjectMapper();
    objectMapper.registerModule(new KotlinModule());
    objectMapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    Retrofit.Builder retrofitBuilder=new Retrofit.Builder();
    Retrofit retrofit=retrofitBuilder.baseUrl(Paths.getCheckoutWebviewUrl(applicationContext)+"/").addConverterFactory(new NullOnEmptyConverterFactory()).addConverterFactory(JacksonConverterFactory.create(objectMapper)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(okHttpClient).build();
    // Builds a separate Retrofit instance even though its settings match the method above.
    return retrofit.create(CheckoutapiInterface.class);
  }
}

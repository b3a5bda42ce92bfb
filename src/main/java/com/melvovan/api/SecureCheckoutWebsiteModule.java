/*
 * Builds the SecureCheckoutWebsiteInterface implementation. It combines a Jackson mapper set up
 * for lenient decoding, a Retrofit instance rooted at the checkout website URL, and the
 * OkHttpClient bound under the name website.
 */
package com.melvovan.api;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvovan.classes.Paths;

import dagger.Provides;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

@dagger.Module
public class SecureCheckoutWebsiteModule {

    @Provides
    SecureCheckoutWebsiteInterface providesSecureCheckoutWebsite(final Context context, @Named("website") final OkHttpClient okHttpClient) {

        final com.fasterxml.jackson.databind.ObjectMapper mapper = new ObjectMapper();
        // A lone JSON value where a list is expected is read as a one-element list, and unknown
        // JSON fields are ignored instead of failing the decode.
        mapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        // Retrofit tries converter factories in the order they are added, so
        // NullOnEmptyConverterFactory is asked first and Jackson handles what it declines. The
        // appended slash lets relative paths such as api/customers extend the base path.
        return new Retrofit.Builder()
                .baseUrl(Paths.getSecureCheckoutWebUrl() + "/")
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
                .create(SecureCheckoutWebsiteInterface.class);
    }
}

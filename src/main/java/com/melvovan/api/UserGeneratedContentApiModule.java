/*
 * Builds the Retrofit service for user-generated content with a lenient Jackson mapper on top of
 * the injected "network" OkHttpClient.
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
import retrofit2.converter.jackson.JacksonConverterFactory;

@dagger.Module
public class UserGeneratedContentApiModule {

    @Provides
    SecureUserGeneratedContentApiInterface providesUserGeneratedContentApiService(Context context, @Named("network") OkHttpClient okHttpClient) {
        ObjectMapper mapper = new ObjectMapper();
        // Lets a lone JSON value stand in for an array, so a field sent as "a" where a list is
        // declared binds as the one-element list ["a"].
        mapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
        // Enable this feature to ignore unknown json fields in response
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Paths.getUserGeneratedContentSubdomain())
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .client(okHttpClient)
                .build();
        return retrofit.create(SecureUserGeneratedContentApiInterface.class);
    }
}

/*
 * Builds the SecureSuggestionApiInterface implementation that the search repository factory can
 * take. It uses the OkHttpClient bound under the name network, a Retrofit instance rooted at the
 * secure suggestions URL, and a lenient Jackson mapper.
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
public class SuggestionApiModule {

    @Provides
    SecureSuggestionApiInterface providesRetrofitSuggestionApiSecure(final Context context, @Named("network") final OkHttpClient okHttpClient) {

        final com.fasterxml.jackson.databind.ObjectMapper mapper = new ObjectMapper();
        // A single JSON value is accepted where an array is expected, and unknown properties are
        // ignored, so extra or missing list brackets in a reply do not break decoding.
        mapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        // Converter order matters: NullOnEmptyConverterFactory sees each response before Jackson.
        // The trailing slash lets relative endpoint paths extend the base URL. Each call builds a
        // new Retrofit instance.
        return new Retrofit.Builder()
                .baseUrl(Paths.getDomainSecureSuggestionsApiUrl() + "/")
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
                .create(SecureSuggestionApiInterface.class);
    }
}

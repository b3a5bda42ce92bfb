/*
 * Declares three GET endpoints of one service: two recommendation lookups keyed by currency,
 * country and locale, and a tracking call whose body comes back unparsed. Each method returns a
 * lazy Retrofit Call that sends nothing until executed or enqueued.
 */
package com.melvovan.api.datascience.v2;

import com.melvovan.api.datascience.models.buyagain.BuyAgainResponse;
import com.melvovan.api.datascience.v2.models.FrequentlyPurchasedTogetherResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit interface for the Data Science Microservice
 */
public interface DataScienceApiInterface {

    /**
     * skuList goes out as one pid query value; Retrofit does not split it.
     */
    @GET("rec/freqpurchasedtogether")
    Call<FrequentlyPurchasedTogetherResponse> getFrequentlyPurchasedTogether(
            @Query("currCode") String iso,
            @Query("countryCode") String countryCode,
            @Query("lc") String localeQueryParam,
            @Query("expType") String experimentType,
            @Query("pid") String skuList
    );

    @GET("rec/buyitagain")
    Call<BuyAgainResponse> getBuyItAgain(
            @Query("custID") String customerId,
            @Query("currCode") String iso,
            @Query("countryCode") String countryCode,
            @Query("lc") String localeQueryParam,
            @Query("returnCount") Integer returnCount
    );

    /**
     * The raw ResponseBody must be closed by the caller, and any null argument, such as a null
     * price, is left out of the URL.
     */
    @GET("api")
    Call<ResponseBody> trackUserEvent(@Query("uid") String userId, @Query("url") String url, @Query("lcl") String languageId, @Query("rfr") String referrer, @Query("agt") String device, @Query("pcr") Integer price, @Query("sid") String shoppingId, @Query("quantity") String quantity);
}

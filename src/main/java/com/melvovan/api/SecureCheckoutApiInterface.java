/*
 * Declares the Retrofit endpoints for the shopping cart, coupons, shipping methods, login data and
 * order receipts. Each path is resolved against the base URL of whichever Retrofit instance
 * creates the interface. Most calls carry an AnonymousToken header, an Authorization header or
 * both. Retrofit omits a header whose argument is null, so one signature can serve both signed-in
 * and anonymous users. Several endpoints are declared twice: once decoding into a model, and once
 * returning the raw ResponseBody, which Retrofit hands over undecoded and which the caller must
 * close.
 */
package com.melvovan.api;

import com.melvovan.api.checkout.models.cartcount.CartCountModel;
import com.melvovan.api.myaccount.v2.models.alipay.AlipayPaymentResponse;
import com.melvovan.models.AppliedCoupons;
import com.melvovan.models.CartContainerModel;
import com.melvovan.models.LoginInfoModel;
import com.melvovan.models.PidQtyListModel;
import com.melvovan.models.ProductItemModel;
import com.melvovan.models.checkout.OrderReceipt;
import com.melvovan.models.shipping.ShippingMethodList;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface SecureCheckoutApiInterface {

    /**
     * The options go into the query string. Retrofit rejects a null map, a null key or a null
     * value, so callers must drop missing options before calling.
     */
    @GET("ec/gsc")
    Call<CartContainerModel> getShoppingCart(@Header("Authorization") String accessToken, @QueryMap Map<String, String> options);

    @GET("ec/gcartcount")
    Call<com.melvovan.api.checkout.models.cartcount.CartCountModel> getCartCount(@Header("Authorization") String accessToken);

    @GET("tr/cb")
    Call<ResponseBody> getCreateBasket(@Header("AnonymousToken") String anonymousToken, @Header("Authorization") String accessToken, @QueryMap Map<String, String> options);

    @GET("ec/gasc")
    Call<CartContainerModel> getAnonymousShoppingCart(@Header("AnonymousToken") String anonymousToken, @QueryMap Map<String, String> options);

    /**
     * Returning an Observable needs an RxJava2 call adapter on the Retrofit instance that creates
     * this interface. The request is made only once something subscribes.
     */
    @POST("ec/pac")
    Observable<AppliedCoupons> postApplyCouponRx(@Header("AnonymousToken") String anonymousToken, @Header("Authorization") String accessToken, @Query("couponCode") String couponCode);

    @DELETE("ec/dc")
    Call<AppliedCoupons> deleteCoupon(@Header("AnonymousToken") String anonymousToken, @Header("Authorization") String accessToken, @Query("couponCode") String couponCode);

    /**
     * Uses the same endpoint as updateQuantityCart, but also sends newVersion as a query flag and
     * decodes the reply into a CartContainerModel. The Content-Type argument is sent as a header
     * alongside the serialized ProductItemModel.
     */
    @PUT("ec/upq")
    Call<CartContainerModel> updateQuantityCartR(@Header("AnonymousToken") String anonymousToken, @Header("Authorization") String accessToken, @Header("Content-Type") String contentType, @Body ProductItemModel body, @Query("newVersion") boolean newVersion);

    @PUT("ec/upq")
    Call<ResponseBody> updateQuantityCart(@Header("AnonymousToken") String anonymousToken, @Header("Authorization") String accessToken, @Header("Content-Type") String contentType, @Body ProductItemModel body);

    @GET("ec/gsm")
    Call<ShippingMethodList> getShipMethodsCalc(@Header("AnonymousToken") String anonymousToken, @Header("Authorization") String accessToken, @QueryMap Map<String, String> options);

    /**
     * servID is boxed so that null can be passed, and in that case Retrofit leaves the query
     * parameter out entirely.
     */
    @PUT("ec/usm")
    Call<ResponseBody> putShipMethodCalc(@Header("AnonymousToken") String anonymousToken, @Header("Authorization") String accessToken, @Query("servID") Integer servID);

    @DELETE("ec/dpc")
    Call<CartContainerModel> deleteProductCartR(@Header("AnonymousToken") String anonymousToken, @Header("Authorization") String accessToken, @QueryMap Map<String, String> body);

    @DELETE("ec/dpc")
    Call<ResponseBody> deleteProductCart(@Header("AnonymousToken") String anonymousToken, @Header("Authorization") String accessToken, @QueryMap Map<String, String> body);

    /**
     * Takes no item arguments: only the two token headers are sent.
     */
    @DELETE("ec/dap")
    Call<CartContainerModel> deleteAllProductsCartR(@Header("AnonymousToken") String anonymousToken, @Header("Authorization") String accessToken);

    @DELETE("ec/dap")
    Call<ResponseBody> deleteAllProductsCart(@Header("AnonymousToken") String anonymousToken, @Header("Authorization") String accessToken);

    /**
     * Three productAddCart overloads share pr/pac, and Java picks one by argument types. A
     * PidQtyListModel plus an option string gives a CartContainerModel. A prebuilt okhttp
     * RequestBody gives a CartCountModel. A PidQtyListModel alone gives the raw ResponseBody.
     */
    @POST("pr/pac")
    Call<CartContainerModel> productAddCart(@Header("AnonymousToken") String anonymousToken, @Header("Authorization") String accessToken, @Header("Content-Type") String contentType, @Body PidQtyListModel body, @Query("option") String option);

    @POST("pr/pac")
    Call<com.melvovan.api.checkout.models.cartcount.CartCountModel> productAddCart(@Header("AnonymousToken") String anonymousToken, @Header("Authorization") String accessToken, @Header("Content-Type") String contentType, @Body RequestBody body);

    @POST("pr/pac")
    Call<ResponseBody> productAddCart(@Header("AnonymousToken") String anonymousToken, @Header("Authorization") String accessToken, @Header("Content-Type") String contentType, @Body PidQtyListModel body);

    /**
     * These are the Call and Observable forms of the same POST. There is no body, so the two
     * headers are the only input.
     */
    @POST("acc/arm")
    Call<LoginInfoModel> postLoginDictionary(@Header("AnonymousToken") String anonymousToken, @Header("Authorization") String accessToken);

    @POST("acc/arm")
    Observable<LoginInfoModel> postLoginDictionaryRX(@Header("AnonymousToken") String anonymousToken, @Header("Authorization") String accessToken);

    /**
     * The order number is sent under the short query key on.
     */
    @GET("co/gor")
    Call<OrderReceipt> getOrderReceipt(@Header("Authorization") String accessToken, @Query("on") String orderNumber);

    /**
     * Both values are strings, so the caller has to format the total before it reaches the query
     * string.
     */
    @GET("utl/gapq")
    Call<AlipayPaymentResponse> getAlipayPaymentQuery(@Header("Authorization") String accessToken, @Query("orderNumber") String orderNumber, @Query("orderTotal") String orderTotal);
}

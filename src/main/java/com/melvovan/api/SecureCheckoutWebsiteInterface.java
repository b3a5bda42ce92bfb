/*
 * Declares the Retrofit endpoints on the checkout website host. They read and patch customer
 * details, verify a phone number, fetch coupon terms, exchange credentials for tokens and revoke
 * tokens. SecureCheckoutWebsiteModule builds the implementation with Jackson and RxJava2 support.
 * The Single methods emit one decoded response or an error, and the Call methods run only when
 * executed or enqueued.
 */
package com.melvovan.api;

import com.melvovan.api.checkout.models.customerinfo.CustomerInfoRequest;
import com.melvovan.api.checkout.models.customerinfo.CustomerInfoResponse;
import com.melvovan.api.checkout.models.oauth.AuthConnectTokenResponse;
import com.mobile.app.business.cart.model.Cart;
import com.mobile.app.business.myaccount.phoneNumber.model.VerifyPhoneNumberRequest;
import com.mobile.app.business.myaccount.phoneNumber.model.VerifyPhoneNumberResponse;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SecureCheckoutWebsiteInterface {

    @GET("api/customers")
    Single<CustomerInfoResponse> getCustomerInfoRx(@Header("Authorization") String accessToken);

    /**
     * Sends the CustomerInfoRequest serialized by the Jackson converter and decodes the reply with
     * the same CustomerInfoResponse type as the GET.
     */
    @PATCH("api/customers")
    Single<CustomerInfoResponse> patchCustomerInfoRx(@Header("Authorization") String accessToken,
                                                     @Body CustomerInfoRequest body);

    @POST("api/customers/verify/phonenumber")
    Single<VerifyPhoneNumberResponse> verifyPhoneNumber(@Header("Authorization") String accessToken,
                                                        @Body VerifyPhoneNumberRequest body);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segments in the base URL, unlike the relative paths above. No Authorization header is sent,
     * and a null discountType is left out of the query.
     */
    @GET("/api/Carts/0/getTermsCondition")
    Call<Cart.CartModel.CouponInfo> getCouponCodeInfo(@Query("promoCode") String couponCode, @Query("discountType") Integer discountType);

    @FormUrlEncoded
    @POST("auth/connect/token")
    Call<AuthConnectTokenResponse> authConnectTokenEmail(@Field("grant_type") String grant_type,
                                                         @Field("client_id") String client_id,
                                                         @Field("code") String code,
                                                         @Field("code_verifier") String code_verifier,
                                                         @Field("redirect_uri") String redirect_uri);

    /**
     * The names sent on the wire come from the annotations, not from the Java parameter names. The
     * argument called code is sent as token, and code_verifier is sent as client_secret.
     */
    @FormUrlEncoded
    @POST("auth/connect/token")
    Call<AuthConnectTokenResponse> authConnectTokenThirdParty(@Field("grant_type") String grant_type,
                                                              @Field("client_id") String client_id,
                                                              @Field("token") String code,
                                                              @Field("client_secret") String code_verifier);

    @FormUrlEncoded
    @POST("auth/connect/revocation")
    Call<ResponseBody> authRevokeToken(@Field("token") String token, @Field("token_type_hint") String token_type_hint, @Field("client_id") String client_id);

    /**
     * This is the Rx twin of authRevokeToken with the same fields. The Single emits the raw body,
     * which the subscriber must close.
     */
    @FormUrlEncoded
    @POST("auth/connect/revocation")
    Single<ResponseBody> authRevokeTokenRx(@Field("token") String token, @Field("token_type_hint") String token_type_hint, @Field("client_id") String client_id);
}

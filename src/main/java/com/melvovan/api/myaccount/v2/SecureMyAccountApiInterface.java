/*
 * Maps the secure account service's endpoints for orders, returns, messages, notes, wish lists,
 * payment cards, profile pages, surveys and configuration onto Retrofit methods. Most methods take
 * the Authorization header value as their first argument and send it unchanged, so the caller
 * supplies it on every call. Call methods run only when executed or enqueued. Single and
 * Observable methods need an instance built with the RxJava2 call adapter and start their request
 * on subscription. Typed bodies are written and read by the building Retrofit's converters, and
 * ResponseBody results come back unparsed.
 */
package com.melvovan.api.myaccount.v2;

import com.melvovan.activities.myaccount.AddressModel;
import com.melvovan.activities.myaccount.ModifyOrderModel;
import com.melvovan.activities.myaccount.mypage.model.ErrorModel;
import com.melvovan.activities.myaccount.mypage.model.PageInformationModel;
import com.melvovan.activities.myaccount.mypage.model.ProfileInfoModel;
import com.melvovan.activities.myaccount.mypage.model.UrlNameModel;
import com.melvovan.activities.myaccount.notification.model.NotificationInfo;
import com.melvovan.activities.myaccount.notification.model.PushNotificationJsonModel;
import com.melvovan.activities.myaccount.orderdetails.models.OrderDetailsModel;
import com.melvovan.activities.myaccount.orderdetails.models.RmaInfo;
import com.melvovan.activities.myaccount.ordertracking.model.OrderTrackingDetailsModel;
import com.melvovan.activities.myaccount.profile.viewmodel.MyAccountV3ViewModel;
import com.melvovan.api.myaccount.v2.models.OrderHistoryListingModel;
import com.melvovan.api.myaccount.v2.models.SurveyResponse;
import com.melvovan.api.myaccount.v2.models.customerlocale.CustomerLocaleRequest;
import com.melvovan.api.myaccount.v2.models.rma.RmaProductListResponse;
import com.melvovan.api.myaccount.v2.models.wishlist.UpdateWishListFolderRequestModel;
import com.melvovan.catalog.productdetails.models.addremoveproducts.AddRemoveProductsToWishList;
import com.melvovan.catalog.productdetails.models.wishlistfolders.WishListFoldersForProductModel;
import com.melvovan.messagecenter.models.message.MessageApi;
import com.melvovan.models.ErrorJsonModel;
import com.melvovan.models.OrderHistorySearch;
import com.melvovan.models.PaymMethodList;
import com.melvovan.models.PidQtyListModel;
import com.melvovan.models.ProfileModel;
import com.melvovan.models.ProfilePictureJsonModel;
import com.melvovan.models.RewardsCode;
import com.melvovan.models.SharedList;
import com.melvovan.models.shipping.ShippingMethodListModel;
import com.melvovan.mynote.MyNoteModel;
import com.melvovan.mynote.MyNoteWrapperModel;
import com.melvovan.react.survey.SurveyModel;
import com.melvovan.rma.models.RmaQuestionsModel;
import com.melvovan.rma.models.RmaSubmission;
import com.melvovan.rma.models.RmaValidation;
import com.melvovan.wishlist.models.WishListFolderList;
import com.mobile.app.business.myaccount.menu.recentorders.OrderHistoryRequestModel;
import com.mobile.app.business.myaccount.menu.recentorders.RecentOrdersModel;
import com.mobile.app.business.myaccount.model.NewMessageCounts;
import com.mobile.app.business.myaccount.phoneNumber.model.CallingCodesResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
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
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface for Secure My Account Apis
 */
public interface SecureMyAccountApiInterface {

    /**
     * Each map entry becomes its own query parameter, so exactly the keys the caller puts in are
     * sent, and an empty map sends no filters.
     */
    @GET("myacc/gohs")
    Call<OrderHistorySearch> getOrderHistorySearchList(@Header("Authorization") String authorization, @QueryMap Map<String, String> orderSearchBy);

    /**
     * All three are primitive ints and are always sent; for example page 2, 20 per page and status
     * 0 give p=2&ps=20&orderStatus=0.
     */
    @GET("myacc/gohl")
    Call<OrderHistoryListingModel> getOrderHistoryListing(@Header("Authorization") String token, @Query("p") int pageNumber, @Query("ps") int itemsPerPage, @Query("orderStatus") int loadAllOrders);

    @GET("myacc/gopl")
    Call<RmaProductListResponse> getOrderProductListUrl(@Header("Authorization") String token, @Query("on") String orderNumber);

    @GET("myacc/god")
    Call<OrderDetailsModel> getOrderDetail(@Header("Authorization") String authorization, @Query("on") String orderNumber);

    /**
     * The ModifyOrderModel is serialized by the converter into the PUT body.
     */
    @PUT("myacc/uom")
    Call<ResponseBody> putShipMethodByOrder(@Header("Authorization") String authorization, @Body ModifyOrderModel ver);

    /**
     * A POST with no body: the notification value travels only as the pn query parameter.
     */
    @POST("myacc/pnl")
    Call<ResponseBody> postNotificationList(@Header("Authorization") String token, @Query("pn") String pushNotification);

    @POST("prf/uri")
    Single<ResponseBody> postUpdateRegistrationId(@Header("Authorization") String token, @Body NotificationInfo notificationInfo);

    /**
     * The Observable emits the one parsed response and then completes.
     */
    @GET("myacc/gnoemcmt")
    Observable<NewMessageCounts> getNewMessagesCounts(@Header("Authorization") String token);

    @GET("myacc/gmcms")
    Call<MessageApi> getMessages(@Header("Authorization") String token, @Query("filterType") int messageFilter, @Query("messageType") int messageType, @Query("page") int currentPageNumber);

    @POST("myacc/cmcmrfu")
    Call<ResponseBody> postMarkRead(@Header("Authorization") String token, @Query("messageId") String messageId);

    /**
     * The RequestBody is sent as given, so its content and media type are the caller's
     * responsibility; the read variant below takes the same shape.
     */
    @POST("myacc/cmcmsrfd")
    Call<ResponseBody> postMarkMessagesAsUnread(@Header("Authorization") String token, @Body RequestBody params);

    @POST("myacc/cmcmsrfu")
    Call<ResponseBody> postMarkMessagesAsRead(@Header("Authorization") String token, @Body RequestBody params);

    @GET("myacc/got")
    Call<OrderTrackingDetailsModel> getOrderTrackingDetails(@Header("Authorization") String authorization,
                                                            @Query("on") String orderNumber, @Query("tn") String trackingNumber);

    /**
     * Shares its path with the next overload; a null pid is dropped from the query, making the
     * request identical to the one without it.
     */
    @GET("myacc/gpn")
    Call<MyNoteWrapperModel> getProductNotes(@Header("Authorization") String authorization, @Query("pid") String pid);

    @GET("myacc/gpn")
    Call<MyNoteWrapperModel> getProductNotes(@Header("Authorization") String authorization);

    @POST("myacc/pupn")
    Call<ResponseBody> postUpsertProductNotes(@Header("Authorization") String authorization, @Body MyNoteModel productNotes);

    @DELETE("myacc/dpn")
    Call<ResponseBody> deleteProductNotes(@Header("Authorization") String authorization, @Query("nid") String productNoteId);

    /**
     * Sends two independent values: the Authorization header and a separate token query parameter.
     */
    @GET("tr/cea")
    Call<ResponseBody> getConfirmEmailAddress(@Header("Authorization") String authorization, @Query("token") String token);

    @POST("myacc/sse")
    Call<ResponseBody> postSSE(@Header("Authorization") String authorization);

    /**
     * Sends no Authorization header; the app version string is its only input.
     */
    @GET("cfg/gvi")
    Call<ResponseBody> getVersionInfo(@Query("appVersion") String appVersion);

    @PUT("myacc/uoq")
    Call<ErrorJsonModel> putModifyOrderQuantity(@Header("Authorization") String authorization, @Body PidQtyListModel pidQtyListModel);

    @GET("myacc/grc")
    Call<RewardsCode> getRewardsCode(@Header("Authorization") String authorization);

    @GET("prf/gnf")
    Call<PushNotificationJsonModel> getPushNotification(@Header("Authorization") String token);

    /**
     * reasonCode and otherReason are objects, and a null one is left out of the query, so a
     * cancellation can carry a code, a text reason, both or neither.
     */
    @PUT("myacc/uco")
    Call<ErrorJsonModel> cancelOrder(@Header("Authorization") String authorization,
                                     @Query("on") String orderNumber,
                                     @Query("cancelReasonCode") Integer reasonCode,
                                     @Query("otherReason") String otherReason);

    @POST("survey/psvy")
    Call<ResponseBody> postSurveyAnswers(@Header("Authorization") String authorization, @Body SurveyResponse rginModel);

    @GET("survey/gsvy")
    Call<SurveyModel> getSurveyQuestions(@Header("Authorization") String authorization, @Query("sid") Integer surveyId);

    @GET("mp/gpri")
    Single<ProfileInfoModel> getProfileInfo(@Header("Authorization") String token);

    @POST("mp/upi")
    Single<ResponseBody> updatePageInformation(@Header("Authorization") String authorization, @Body PageInformationModel pageInformationModel);

    /**
     * A POST with no body whose JSON boolean response is read into Single<Boolean>.
     */
    @POST("mp/spr")
    Single<Boolean> showProfileRank(@Header("Authorization") String authorization);

    /**
     * The boolean is written into the query as true or false.
     */
    @POST("mp/uspr")
    Single<ResponseBody> updateShowProfileRank(@Header("Authorization") String authorization, @Query("showRank") boolean isShow);

    @GET("mp/gmpp")
    Single<ProfilePictureJsonModel> getProfilePictureRx(@Header("Authorization") String token);

    @PUT("mp/upp")
    Single<ResponseBody> putProfilePicture(@Header("Authorization") String token, @Body MyAccountV3ViewModel.AvatarData avatarData);

    @GET("myacc/gra")
    Call<ResponseBody> getRewardsAddress(@Header("Authorization") String token);

    /**
     * Each Integer value is written in string form, so a key k mapped to 7 sends k=7.
     */
    @GET("myacc/grq")
    Call<RmaQuestionsModel> getRmaQuestions(@Header("Authorization") String token, @QueryMap Map<String, Integer> OrderNumber);

    @POST("myacc/prma")
    Call<RmaValidation> postRma(@Header("Authorization") String token, @Body RmaSubmission rmaSubmission);

    @GET("myacc/gcc")
    Call<PaymMethodList> getCreditCards(@Header("Authorization") String token);

    @POST("myacc/uccn")
    Call<ResponseBody> postUpdateCreditCardNickname(@Header("Authorization") String token, @QueryMap Map<String, String> updateCreditCardNickname);

    /**
     * Declared as DELETE, so the card id reaches the service only through the ccid query
     * parameter.
     */
    @DELETE("myacc/dcc")
    Call<ResponseBody> postDeleteCreditCard(@Header("Authorization") String token, @Query("ccid") String creditCardId);

    /**
     * The folder data is a raw RequestBody, so no converter touches it.
     */
    @POST("wl/pcf")
    Call<ResponseBody> postWishListCreateFolder(@Header("Authorization") String token, @Body RequestBody createFolderPostData);

    @GET("wl/gfl")
    Call<WishListFolderList> getWishListFolders(@Header("Authorization") String token);

    @GET("wl/gwfp")
    Call<WishListFoldersForProductModel> getWishListFoldersForProduct(@Header("Authorization") String token, @Query("pid") String sku);

    /**
     * A null folderID is left out of the query.
     */
    @GET("wl/gpwl")
    Call<SharedList> getPublicWishList(@Header("Authorization") String token, @Query("folderID") Integer wishListFolderId);

    @POST("wl/pcp")
    Call<ErrorJsonModel> postCopyWishList(@Header("Authorization") String token, @Body UpdateWishListFolderRequestModel copyDataModel);

    @POST("wl/pmp")
    Call<ErrorJsonModel> postMoveWishList(@Header("Authorization") String token, @Body UpdateWishListFolderRequestModel moveDataModel);

    @POST("wl/apw")
    Call<ResponseBody> addProductsToWishList(@Header("Authorization") String token, @Body AddRemoveProductsToWishList addRemoveProductsToWishList);

    @POST("wl/rpw")
    Call<ResponseBody> removeProductsToWishList(@Header("Authorization") String token, @Body AddRemoveProductsToWishList addRemoveProductsToWishList);

    @GET("myacc/gsmo")
    Call<ShippingMethodListModel> getShipMethodsByOrder(@Header("Authorization") String authorization, @QueryMap Map<String, String> authorizationToken);

    /**
     * getProfile and getProfileRx hit the same path and differ only in return type: a Call for
     * callback or blocking use, a Single for reactive use.
     */
    @GET("myacc/gpf")
    Call<ProfileModel> getProfile(@Header("Authorization") String token);

    @GET("myacc/gpf")
    Single<ProfileModel> getProfileRx(@Header("Authorization") String token);

    @PUT("myacc/uai")
    Call<ResponseBody> putAddressInfo(@Header("Authorization") String token, @Body AddressModel addressModel);

    @PUT("mp/uun")
    Single<ErrorModel> setUrlName(@Header("Authorization") String token, @Body UrlNameModel urlName);

    @GET("mp/gpi")
    Single<PageInformationModel> getPageInformation(@Header("Authorization") String token);

    @POST("prf/pss")
    Call<ResponseBody> postSavedSearch(@Header("Authorization") String token, @Body RequestBody savedSearch);

    @POST("prf/pcl")
    Single<ResponseBody> postCustomerLocaleRx(@Header("Authorization") String token, @Body CustomerLocaleRequest customerLocaleRequest);

    /**
     * The orderId argument fills the rmaId path segment and is URL-encoded by default.
     */
    @POST("myacc/gsl/{rmaId}")
    Observable<RmaInfo> createRmaLabel(@Header("Authorization") String authorization, @Path("rmaId") String orderId);

    /**
     * An absolute URL overrides the Retrofit base URL, so this request goes to the address given
     * here whatever the instance's base, and it takes no Authorization argument.
     */
    @POST("https://orders-api.example/api/v1/OrderHistory/GetMobileOrderHistory")
    Single<RecentOrdersModel> getOrderHistory(@Body OrderHistoryRequestModel orderHistoryRequestModel);

    /**
     * Whether a single object instead of an array is accepted depends on the instance: mappers
     * with ACCEPT_SINGLE_VALUE_AS_ARRAY wrap it into a one-element list, while the Rx binding's
     * mapper fails.
     */
    @GET("cfg/gccc")
    Single<List<CallingCodesResponse>> getCountryCallingCodesList();
}

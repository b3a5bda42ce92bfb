/*
 * Drives the order review checkout screen. Each public method starts one RxJava request through an
 * injected service and posts the outcome into a matching MutableLiveData field, which the screen
 * observes. Most requests run through observableToMain with the two schedulers passed to the
 * constructor. getCreditCardById and patchCustomerPreferences use the io and Android main-thread
 * schedulers directly, and getCustomsData uses the shared schedulers() helper. Results are posted
 * as ViewData with SUCCESS or ERROR status; two different ViewData types are in use, and HTTP
 * failures supply a status code and, for some calls, a parsed error body.
 * getCustomsInfoByShippingMethod reads the order review already held in orderReviewResult, so it
 * depends on getOrderReview having delivered a result first.
 */
package com.mobile.app.business.checkout.orderreview.viewmodel

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.melvovan.api.SecureCheckoutApiInterfaceV3.CustomerPreferences
import com.melvovan.classes.PreferenceManager
import com.melvovan.util.JacksonUtil
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.checkout.orderreview.model.ICartService
import com.mobile.app.business.checkout.orderreview.model.IOrderReviewService
import com.mobile.app.business.checkout.orderreview.model.cart.getcart.CartResponse
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.CountrySelectionRequest
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.CustomsRequestInfo
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.CustomsModes
import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.ICustomsMode
import com.mobile.app.business.checkout.orderreview.model.orderreview.CustomerAgreementModel
import com.mobile.app.business.checkout.orderreview.model.orderreview.OrderReviewError
import com.mobile.app.business.checkout.orderreview.model.orderreview.OrderReviewModel
import com.mobile.app.business.checkout.orderreview.model.orderreview.PlaceOrderError
import com.mobile.app.business.checkout.orderreview.model.orderreview.PlaceOrderModel
import com.mobile.app.business.checkout.orderreview.model.orderreview.PonyExpressLockerInfo
import com.mobile.app.business.checkout.orderreview.model.placeorder.PlaceOrderResponse
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardsItem
import com.mobile.app.business.checkout.paymentmethod.model.IPaymentMethodService
import com.mobile.app.business.externalaffiliate.partnerize.IPartnerizeService
import com.mobile.app.business.shippingaddress.model.IShippingAddressService
import com.mobile.app.business.shippingaddress.model.ViewData
import com.mobile.app.business.shippingmethod.model.IShippingMethodService
import com.mobile.app.business.shippingmethod.model.ShippingMethodError
import com.mobile.app.business.shippingmethod.model.ShippingMethodModel
import com.mobile.app.util.schedulers

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import retrofit2.HttpException
import retrofit2.Response

import timber.log.Timber

/**
 * The two Scheduler parameters are used only by observableToMain. The calls that hardcode
 * Schedulers.io() and the main thread do not follow them.
 */
class OrderReviewViewModel(
    val orderReviewService: IOrderReviewService,
    val cartService: ICartService,
    val shippingService: IShippingAddressService,
    var partnerizeService:IPartnerizeService,
    val paymentMethodService:IPaymentMethodService,
    private val shippingMethodService: IShippingMethodService,
    private val subscribeOnScheduler: Scheduler,
    private val observeOnScheduler: Scheduler
) : LifecycleViewModel() {
    /**
     * Set only by initCustomsMode from the shipping country and kept between calls, so a later
     * order without a country code reuses the previous mode.
     */
    var customsMode: ICustomsMode? = null
    /**
     * Holds the last order review; its value is what getCustomsInfoByShippingMethod reads back.
     */
    var orderReviewResult = MutableLiveData<ViewData<OrderReviewModel, OrderReviewError>>()
    var customsData = MutableLiveData<Map<String, String>>()
    var serviceListResult = MutableLiveData<ViewData<List<ShippingMethodModel>, ShippingMethodError?>>()
    /**
     * The cart, quantity, delete and preference results use com.mobile.app.model.ViewData, whose
     * error slot takes the exception message rather than a parsed error model.
     */
    var cartResult = MutableLiveData<com.mobile.app.model.ViewData<CartResponse>>()
    var updateQuantityResult = MutableLiveData<com.mobile.app.model.ViewData<CartResponse>>()
    var deleteProductResult = MutableLiveData<com.mobile.app.model.ViewData<ResponseBody>>()
    /**
     * Posted true once deleteProductListCart has walked the whole list, whether or not the single
     * deletions succeeded.
     */
    var deleteProductListResult = MutableLiveData<Boolean>()
    var placeOrderResult = MutableLiveData<ViewData<PlaceOrderResponse, PlaceOrderError>>()
    var getPreferenceResult = MutableLiveData<com.mobile.app.model.ViewData<CustomerPreferences>>()
    var patchPreferenceResult = MutableLiveData<Boolean>()
    var patchCustomerAgreementResult = MutableLiveData<Boolean>()
    var getCreditCardResult = MutableLiveData<ViewData<CreditCardsItem, String>>()
    /**
     * Carries the id returned by getBoxBerryInfo, or null when that request fails.
     */
    var boxBerryInfoIdResult = MutableLiveData<String?>()
    var ponyExpressLockerId = MutableLiveData<String?>()

    fun getOrderReview(
        shippingAddressId: String? = null,
        billingAddressId: String? = null,
        shippingServiceId: String? = null,
        boxberryInfoId: String? = null,
        creditCardId: String? = null,
        paymentAccountId: String? = null,
        paymentType: String? = null
    ) {
        // The service receives paymentType ahead of paymentAccountId, unlike the order of this
        // method's parameters.
        orderReviewService.getOrderReview(
            shippingAddressId,
            billingAddressId,
            shippingServiceId,
            boxberryInfoId,
            creditCardId,
            paymentType,
            paymentAccountId
        ).compose(observableToMain())
            .subscribe({ model: OrderReviewModel?
                ->
                orderReviewResult.postValue(
                    ViewData(ViewData.Status.SUCCESS, model))
            } )
            { e: Throwable ->
                var status: Int? = null
                // Both stay null for non-HTTP failures such as network errors, so observers then
                // get ERROR with no code and no error model.
                var error: OrderReviewError? = null
                if (e is HttpException) {
                    status = e.code()
                    // The error body is read as a string and mapped onto OrderReviewError; an
                    // OkHttp body can be read only once, so it cannot be read again afterwards.
                    error = JacksonUtil.convertJsonStringToJacksonModel(
                        e.response()?.errorBody()?.string(),
                        OrderReviewError::class.java)
                }
                orderReviewResult.postValue(
                    ViewData(
                        ViewData.Status.ERROR,
                        null,
                        error,
                        status
                    )
                )
            }
        }


    /**
     * Looks up the customs mode for a country code and replaces customsMode with it, which may be
     * null.
     */
    private fun initCustomsMode(countryCode: String) {
        val customsModes = CustomsModes()
        customsMode = customsModes.getCustomsMode(countryCode)
    }

    /**
     * Needs a shipping address and a shipping service id; if either is missing nothing is
     * requested and customsData keeps its old value.
     */
    fun getCustomsData(order: OrderReviewModel) {
        order.shippingAddress?.let { shippingAddress->
            shippingAddress.countryCode?.let {
                initCustomsMode(it)
            }
            // serviceID is used both to build the request and to pick the customs data handler.
            order.shippingMethod?.serviceID?.let { serviceID->
                val customsRequestInfo = CustomsRequestInfo(
                    serviceId = serviceID.toString(),
                    shippingAddressId = shippingAddress.addressId.toString(),
                    serviceName = order.shippingMethod?.serviceName,
                    shippingServiceId = order.shippingMethod?.serviceID.toString(),
                    countryCode = shippingAddress.countryCode
                )
                // The elvis branch logs not only when customsMode is null but also when no handler
                // exists for the service id or the handler returns no stream, because the let
                // block then evaluates to null.
                customsMode?.let { customsMode ->
                    customsMode.getCustomsDataHandler(serviceID.toString())
                        ?.getCustomsData(customsRequestInfo)
                        ?.compose(schedulers())
                        ?.subscribe({ data: Map<String, String>? ->
                            customsData.postValue(data)
                        }) {
                            // Any failure posts null, so observers treat null as no customs data.
                            customsData.postValue(null)
                        }
                } ?: Timber.v("No CustomsDataHandler")
            }
        }
    }

    /**
     * Loads the shipping methods for one address. An HTTP error is mapped onto ShippingMethodError
     * from its body; any other error posts ERROR with a null code and a null error.
     */
    fun getServiceList(shippingAddressId: String) {

        shippingMethodService.getShippingMethodListByAddressId(shippingAddressId)
            .compose(observableToMain())
            .subscribe({ list: List<ShippingMethodModel>? ->
                serviceListResult.postValue(
                    ViewData(ViewData.Status.SUCCESS, list)) }
            ) { e: Throwable ->
                var status: Int? = null
                var error: ShippingMethodError? = null

                if (e is HttpException) {
                    status = e.code()
                    error = JacksonUtil.convertJsonStringToJacksonModel(
                        e.response()?.errorBody()?.string(),
                        ShippingMethodError::class.java
                    )
                }

                serviceListResult.postValue(
                    ViewData(
                        ViewData.Status.ERROR,
                        null,
                        error,
                        status
                    )
                )
            }
    }

    /**
     * Fetches customs data only when a shipping method explicitly requires it; a null
     * isCustomsInformationRequired counts as not required.
     */
    fun getCustomsInfoByShippingMethod(shippingMethod: ShippingMethodModel?) {
        // postValue hands the value to the main thread later, so this read sees only an order
        // review that has already been dispatched, not one posted moments earlier.
        val orderReviewModel = orderReviewResult.value?.data
        if (orderReviewModel != null && shippingMethod != null
            && shippingMethod.isCustomsInformationRequired==true) {
            getCustomsData(orderReviewModel)
        }
    }

    /**
     * Loads the cart for the given country selection. Error posts carry localizedMessage and, for
     * HTTP errors, the status code; a 404, for example, posts ERROR with code 404.
     */
    fun getCart(countrySelectionRequest: CountrySelectionRequest)
    {
        cartService.getCart(countrySelectionRequest).compose(observableToMain())
            .subscribe(
                {
                    cartResult.postValue(com.mobile.app.model.ViewData(com.mobile.app.model.ViewData.Status.SUCCESS, it)) },
                {
                    cartResult.postValue(com.mobile.app.model.ViewData(com.mobile.app.model.ViewData.Status.ERROR,null,it.localizedMessage, if(it is HttpException)it.code() else null ))
                }
            )
    }
    /**
     * Sets the quantity of product pid to qty and posts the cart returned by the service.
     */
    fun updateQuantity(pid: Int, qty: Int)
    {
        cartService.updateQuantity(pid,qty).compose(observableToMain())
            .subscribe({
                updateQuantityResult.postValue(com.mobile.app.model.ViewData(com.mobile.app.model.ViewData.Status.SUCCESS,it))},
                {
                    updateQuantityResult.postValue(com.mobile.app.model.ViewData(com.mobile.app.model.ViewData.Status.ERROR,null,it.localizedMessage, if(it is HttpException)it.code() else null))
                }
            )
    }

    /**
     * Removes one product; the success payload is the raw ResponseBody.
     */
    fun deleteProductCart(pid:Int)
    {
        cartService.deleteProductCart(pid).compose(observableToMain())
            .subscribe( {
                deleteProductResult.postValue(com.mobile.app.model.ViewData(com.mobile.app.model.ViewData.Status.SUCCESS,it))},
                {
                    deleteProductResult.postValue(com.mobile.app.model.ViewData(com.mobile.app.model.ViewData.Status.ERROR,null,it.localizedMessage,if (it is HttpException) it.code() else null))
                })
    }

    // Deletes the products one after another, whatever each result, then reports completion
    fun deleteProductListCart(pidList: List<Int>){
        // An empty list ends the recursion and signals completion at once, so a call with no ids
        // still posts true.
        if(pidList.isEmpty()){
            deleteProductListResult.postValue(true)
        }else{
            // doFinally runs after either success or error and then recurses on the rest of the
            // list, so only one request is in flight at a time. For ids [5, 7]: delete 5, recurse
            // with [7], delete 7, recurse with an empty list and post true. Errors are only
            // logged.
            cartService.deleteProductCart(pidList[0]).compose(observableToMain())
                .doFinally { deleteProductListCart(pidList.subList(1,pidList.size)) }
                .subscribe({}, { Timber.d(it) })
        }
    }

    /**
     * Submits the order. Unlike the other error mappings, this one parses the body with Gson
     * inside a try block.
     */
    fun postPlaceOrder(model: PlaceOrderModel) {
        orderReviewService.postPlaceOrder(model).compose(
            observableToMain()
        ).subscribe(
            { placeOrderResponse: PlaceOrderResponse->
                placeOrderResult.postValue(
                    ViewData(ViewData.Status.SUCCESS,placeOrderResponse)
                )
            } )
        { e: Throwable ->
            var status: Int? = null
            var error: PlaceOrderError? = null

            if (e is HttpException) {
                status = e.code()
                val errorBody = e.response()?.errorBody()?.string()
                // A malformed or null body leaves error null while status keeps the HTTP code, so
                // observers can still branch on the code.
                error = try {
                    errorBody?.let {
                        Gson().fromJson(it,PlaceOrderError::class.java)
                    }
                } catch (exception: Exception) {
                    Timber.d("convert place order failed")
                    null
                }
            }

            placeOrderResult.postValue(
                ViewData(
                    ViewData.Status.ERROR,
                    null,
                    error,
                    status
                )
            )
        }
    }

    /**
     * Runs on the io scheduler and observes on the Android main thread regardless of the injected
     * schedulers.
     */
    fun getCreditCardById(creditCardId: String) {
        paymentMethodService.getCreditCardById(creditCardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A card with a null or blank id posts nothing, so observers get neither
                    // SUCCESS nor ERROR for it.
                    if(it.creditCardId?.isNotBlank() == true){
                        getCreditCardResult.postValue(ViewData(ViewData.Status.SUCCESS, it))
                    }
                }
            ) { e: Throwable ->
                val statusCode =
                    if (e is HttpException) e.code() else null
                // Only the HTTP status is reported; the error body is not read.
                getCreditCardResult.postValue(
                    ViewData(
                        ViewData.Status.ERROR, null, null, statusCode
                    )
                )
            }
    }

    /**
     * The ERROR case carries the exception message and, when there is one, the HTTP code.
     */
    fun getCustomerPreferences() {
        shippingService.getCustomerPreferences()
            .compose(observableToMain())
            .subscribe(
                {
                    getPreferenceResult.postValue(com.mobile.app.model.ViewData(com.mobile.app.model.ViewData.Status.SUCCESS, it)) },
                {

                    getPreferenceResult.postValue(
                        com.mobile.app.model.ViewData(com.mobile.app.model.ViewData.Status.ERROR,null,
                            it.localizedMessage, if(it is HttpException) it.code() else null)
                    )
                }
            )
    }

    /**
     * Posts response.isSuccessful, so a non-2xx reply delivered as a Response posts false, as does
     * any thrown error.
     */
    fun patchCustomerPreferences(preference: CustomerPreferences) {
        shippingService.patchCustomerPreferences(preference)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: Response<Void> ->
                    patchPreferenceResult.postValue(response.isSuccessful)
                }) { patchPreferenceResult.postValue(false)
            }
    }

    /**
     * Reports true or false the same way as patchCustomerPreferences, but runs on the injected
     * schedulers.
     */
    fun patchCustomerAgreement(agreement: CustomerAgreementModel) {
        orderReviewService.patchCustomerAgreement(agreement)
                .compose(observableToMain())
            .subscribe(
                { response: Response<Void> ->
                    patchCustomerAgreementResult.postValue(response.isSuccessful)
                }) { patchCustomerAgreementResult.postValue(false)
            }
    }

    /**
     * Shared by most requests, so the one pair of schedulers given to this view model decides
     * where their work and callbacks run.
     */
    private fun <T> observableToMain(): ObservableTransformer<T, T> {
        return ObservableTransformer<T, T> { observable: Observable<T> ->
            observable
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
        }
    }

    /**
     * Returns null when the service has no id. Otherwise it returns the id with the
     * "PerformanceHorizon-" prefix, so 42 becomes "PerformanceHorizon-42".
     */
    fun getPartnerizeId(): String? {
        return partnerizeService.getPartnerizeId()?.let { "PerformanceHorizon-$it" }
    }

    fun removePartnerizeId() {
        return partnerizeService.removePartnerizeId()
    }

    fun getPostData(
        orderReviewModel: OrderReviewModel,
        payPalId: Int?
    ): String {
        return ""

    }

    fun getPayPalPaymentUrl(
        orderReviewModel: OrderReviewModel,
        payPalId: Int?,
        paymentMethodCode: String?
    ):String {

        // The base URL comes from the stored checkout web domain; the path and parameters are
        // appended to it.
        val checkoutWebDomain : String = PreferenceManager.getInstance().checkoutWebDomain
        // String concatenation turns a null paymentMethodCode into the segment "null", and
        // appendEncodedPath adds the segment without encoding it.
        val path = "transactions/checkout/" + paymentMethodCode
        val fullName = orderReviewModel.shippingAddress?.fullName
        // toString on a nullable id yields "null" when the address or its id is missing, rather
        // than leaving the parameter out.
        val addressId = orderReviewModel.shippingAddress?.addressId.toString()
        val addressLine1 = orderReviewModel.shippingAddress?.addressLine1
        val addressLine2 = orderReviewModel.shippingAddress?.addressLine2
        val city = orderReviewModel.shippingAddress?.city
        val regionName = orderReviewModel.shippingAddress?.regionName
        val postalCode = orderReviewModel.shippingAddress?.postalCode
        val countryCode = orderReviewModel.shippingAddress?.countryCode
        val phoneNumber = orderReviewModel.shippingAddress?.phoneNumber
        val rewardCreditApplied = orderReviewModel.rewardCreditApplied
        val shippingTotal = orderReviewModel.shippingTotal
        val total = orderReviewModel.total
        val stu = "1"
        val failureRedirectUrl = "payPalFailureRedirectUrl"

        // appendQueryParameter percent-encodes each key and value, so spaces or ampersands in
        // address fields stay inside their own parameter.
        return Uri.parse(checkoutWebDomain).buildUpon()
            .appendEncodedPath(path)
            .appendQueryParameter("i", payPalId?.toString() ?: null)
            .appendQueryParameter("fullName", fullName)
            .appendQueryParameter("addressId", addressId)
            .appendQueryParameter("addressLine1", addressLine1)
            .appendQueryParameter("addressLine2", addressLine2)
            .appendQueryParameter("city", city)
            .appendQueryParameter("regionName", regionName)
            .appendQueryParameter("postalCode", postalCode)
            .appendQueryParameter("countryCode", countryCode)
            .appendQueryParameter("phoneNumber", phoneNumber)
            .appendQueryParameter("rewardCreditApplied", rewardCreditApplied)
            .appendQueryParameter("shippingTotal", shippingTotal)
            .appendQueryParameter("total", total)
            .appendQueryParameter("stu",stu)
            .appendQueryParameter("failureRedirectUrl", failureRedirectUrl)
            .build().toString()
    }

    /**
     * Posts the id returned for the BoxBerry request, or null on any error, so null means the
     * lookup failed.
     */
    fun getBoxBerryInfo(shippingServiceId: String, boxBerryInfoRequest: Map<String, String>) {

        shippingService.getBoxBerryInfo(shippingServiceId, boxBerryInfoRequest)
            .compose(observableToMain())
            .subscribe(
                {
                    boxBerryInfoIdResult.postValue(it)
                },
                {
                    boxBerryInfoIdResult.postValue(null)
                }
            )
    }

    /**
     * Follows the same pattern for a PonyExpress locker: the created id on success, null on
     * failure.
     */
    fun createPonyExpressInfo(shippingServiceId: String, ponyExpressLockerInfo: PonyExpressLockerInfo) {
        shippingService.createPonyExpressInfo(shippingServiceId, ponyExpressLockerInfo)
            .compose(observableToMain())
            .subscribe(
                {
                    ponyExpressLockerId.postValue(it)
                },
                {
                    ponyExpressLockerId.postValue(null)
                }
            )
    }
}

package com.mobile.app.business.checkout.orderreview.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.melvovan.api.SecureCheckoutApiInterfaceV3
import com.melvovan.util.NetworkUtil
import com.melvovan.util.isNativeCheckoutCheckAddressEnabled
import com.mobile.app.business.checkout.orderreview.model.cart.getcart.CartResponse
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.getCountrySelectionRequest
import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsViewData
import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.ICustomsDataHandler
import com.mobile.app.business.checkout.orderreview.model.orderreview.OrderReviewModel
import com.mobile.app.business.checkout.orderreview.model.orderreview.ShippingAddress
import com.mobile.app.business.checkout.orderreview.viewmodel.OrderReviewViewModel
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardsItem
import com.mobile.app.business.checkout.paymentmethod.model.PaymentAccountsModel
import com.mobile.app.business.checkout.paymentmethod.model.PaymentOptionModel
import com.mobile.app.business.checkout.paymentmethod.viewmodel.PaymentMethodListViewModel
import com.mobile.app.business.shippingaddress.viewmodel.ShippingAddressViewModel
import com.mobile.app.business.shippingmethod.model.ShippingMethodModel
import com.mobile.app.model.ViewData
import org.koin.java.KoinJavaComponent

// Fragment that presents the order review screen.
class OrderReviewFragment : BaseNetworkErrorFragment(),
    CartProductsPreviewAdapter.CheckoutCartProductsPreviewCallback {

    companion object {
        private const val COLOR_DEPTH = 24
        const val CREATE_CUSTOM_INFO = 2
        const val CREDIT_CARD_ID_SHIPPING_ADDRESS_NOT_LINKED = 32
        private const val CREDIT_CARD_MISS_BILLING_ADDRESS = -1
        const val DEFAULT_CUSTOM_INFO = 0
        const val EDIT_CUSTOM_INFO = 1
        const val EXTERNAL_PAYMENT_CODE_PAYPAL = "PAYPAL"
        const val EXTRA_CREDIT_CARD_ID = "EXTRA_CREDIT_CARD_ID"
        const val EXTRA_CREDIT_CARD_ITEM = "EXTRA_CREDIT_CARD_ITEM"
        const val EXTRA_EXTERNAL_PAYMENT_ID = "EXTRA_EXTERNAL_PAYMENT_ID"
        const val EXTRA_EXTERNAL_PAYMENT_MODEL = "EXTRA_EXTERNAL_PAYMENT_MODEL"
        const val EXTRA_GLOBALAIR_LOCKER_SHIPPING_SERVICE_ID = "EXTRA_GLOBALAIR_LOCKER_SHIPPING_SERVICE_ID"
        const val EXTRA_HIDE_CREDIT_CARD = "EXTRA_HIDE_CREDIT_CARD"
        const val EXTRA_ORDER_NUMBER = "EXTRA_ORDER_NUMBER"
        const val EXTRA_PAYMENT_ACCOUNT_ID = "EXTRA_PAYMENT_ACCOUNT_ID"
        const val EXTRA_PAYMENT_ACCOUNT_MODEL = "EXTRA_PAYMENT_ACCOUNT_MODEL"
        const val EXTRA_PAYMENT_METHOD_ERROR = "EXTRA_PAYMENT_METHOD_ERROR"
        const val EXTRA_PICKUP_LOCATION_ERROR = "EXTRA_PICKUP_LOCATION_ERROR"
        const val EXTRA_SELECTED_ADDRESS_ID = "EXTRA_SELECTED_ADDRESS_ID"
        const val EXTRA_SHIPPING_ADDRESS = "EXTRA_SHIPPING_ADDRESS"
        const val EXTRA_SHIPPING_ADDRESS_ID = "EXTRA_SHIPPING_ADDRESS_ID"
        const val EXTRA_SHIPPING_COUNTRY_CODE = "EXTRA_SHIPPING_COUNTRY_CODE"
        const val EXTRA_SHIPPING_LOCKER_ADDR = "EXTRA_SHIPPING_LOCKER_ADDR"
        const val EXTRA_SHIPPING_METHOD = "EXTRA_SHIPPING_METHOD"
        const val EXTRA_SHIPPING_METHOD_DISPLAY_NAME = "EXTRA_SHIPPING_METHOD_DISPLAY_NAME"
        const val EXTRA_SHIPPING_METHOD_ID = "EXTRA_SHIPPING_METHOD_ID"
        const val EXTRA_SHIPPING_METHOD_NAME = "EXTRA_SHIPPING_METHOD_NAME"
        const val EXTRA_SHIPPING_SERVICE_ID = "EXTRA_SHIPPING_SERVICE_ID"
        const val EXTRA_TO_EXIT_ORDER_REVIEW = "EXTRA_TO_EXIT_ORDER_REVIEW"
        const val EXTRA_VERIFY_CREDITCARD = "EXTRA_VERIFY_CREDITCARD"
        private const val HOSTURL = "https://checkout.shop.example"
        const val INVALID_PAYMENT_METHOD = 999
        private const val IS_LOCKER = "IsLocker"
        private const val MISSING_CREDIT_CARD_ID = 2
        private const val MISSING_CUSTOMS_INFO = 10
        private const val OR_CREDIT_CARD_BLACKLISTED = 31
        private const val OR_CREDIT_CARD_EXPIRED = 33
        private const val OR_CUSTOM_INFO_GLOBAL_AIR_ERROR = 29
        private const val OR_INVALID_SHIPPING_ADDRESS = 37
        private const val PICK_UP_ADDR_TYPE = 6
        const val PO_CART_ERRORS = "PO_CART_ERRORS"
        /**
         * Request codes must stay distinct from one another so each returned result is routed to
         * the right handler; they share values with unrelated constants such as
         * CREATE_CUSTOM_INFO, which is fine because those are compared separately.
         */
        const val REQUEST_ADDRESS_BOOK_ACTIVITY = 2
        const val REQUEST_ADDRESS_FORM_ACTIVITY = 9
        const val REQUEST_CHECKOUT_CART_ACTIVITY = 1
        const val REQUEST_CHECKOUT_PAYMENT_METHOD_ACTIVITY = 3
        const val REQUEST_CUSTOMS_INFO_ACTIVITY = 7
        const val REQUEST_METHOD_BOOK_ACTIVITY = 5
        const val REQUEST_PAYPAL_ACTIVITY = 6
        const val REQUEST_PICK_UP_LOCATION_ACTIVITY = 8
        private const val REWARDS_AGREEMENT = 2
        private const val SCREEN_HEIGHT = 812
        private const val SCREEN_WIDTH = 375
        private const val SENDPRODUCTREVIEW = true
        private const val SHIPPING_ADDR_TYPE = 0
        const val SUFFIX_LENGTH_ID = 4
        const val SUFFIX_LENGTH_PASSPORT = 3
        private const val TYPE_ID = 1
        private const val TYPE_PASSPORT = 2

        /**
         * Error codes in this set are treated as payment method errors.
         */
        private val paymentErrors = setOf(INVALID_PAYMENT_METHOD)
        private val INTERCEPT_CUSTOM_INFO_ERRORS = setOf(OR_CUSTOM_INFO_GLOBAL_AIR_ERROR)
        /**
         * Several spellings of the same region are listed so that any of them is recognised.
         */
        private val californiaRegionNamesSet = setOf("CA", "US-CA", "California", "CF")
        internal val KCPAccountType = setOf("KCP_CC", "KCP_BT", "KCP_PC")

        /**
         * A null bundle leaves the fragment with no arguments.
         */
        fun newInstance(bundle: Bundle?): OrderReviewFragment {
            val fragment = OrderReviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var isCustomInfoOK = false

    private var language: String? = null

    internal var mBasketUrlString: String? = null

    private var defaultAddress: String? = null
    private var defaultCreditCardId: String? = null
    private var customInfoType = 0

    var orderCreditCardId: String? = null
    var orderShippingServiceId: String? = null
    private var orderShippingAddressId: String? = null
    private var selectedShippingMethod: ShippingMethodModel? = null

    private var checkoutErrorsRecyclerView: RecyclerView? = null
    private var cartErrorsRecyclerView: RecyclerView? = null
    private var paymentMethodErrorsRecyclerView: RecyclerView? = null

    private var checkoutErrorsAdapter: CheckoutErrorsAdapter? = null
    private var cartErrorsAdapter: CheckoutErrorsAdapter? = null
    private var paymentMethodErrorsAdapter: CheckoutErrorsAdapter? = null
    private var checkoutErrorsContainer: View? = null
    private var paymentMethodErrorsContainer: View? = null

    private var shippingCountryCode: String? = null

    private var shippingZipCode: String? = null

    /**
     * Resolved from Koin on first access to value, not when the fragment is constructed.
     */
    val orderReviewViewModel: Lazy<OrderReviewViewModel> =
        KoinJavaComponent.inject(OrderReviewViewModel::class.java)
    val shippingAddressViewModel: Lazy<ShippingAddressViewModel> =
        KoinJavaComponent.inject(ShippingAddressViewModel::class.java)
    val paymentMethodViewModel: Lazy<PaymentMethodListViewModel> =
        KoinJavaComponent.inject(PaymentMethodListViewModel::class.java)
    private var splitShipmentsRecyclerView: RecyclerView? = null
    private var cartProductsRecyclerView: RecyclerView? = null
    private var splitShipmentAdapter: SplitShipmentAdapter? = null
    private var cartProductsAdapter: CartProductsPreviewAdapter? = null

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * Readable from outside but written only by this fragment.
     */
    var boxBerryInfoId: String? = null
        private set

    private var lastShippingAddress: ShippingAddress? = null
    private var lastShippingAddressId: String? = null

    private var couldNotPlaceOrderByShippingMethod = false
    private var isSplitShipment = false
    private var needValidateName = false
    private var mOrderExternalPaymentModel: PaymentOptionModel? = null
    private var mOrderReviewModel: OrderReviewModel? = null
    private var mPaymentAccountsModel: PaymentAccountsModel? = null

    var toShowCheckoutErrors = false
    var isShippingAddressSelected = false
    var isShippingMethodSelected = false
    var creditCardInfo: CreditCardsItem? = null
    var rawTotal: String? = null
    var paymentType: PaymentType? = null

    private var skeletonViewList: MutableList<ViewSkeletonScreen> = ArrayList()

    private var didAcceptProp65 = false
    private val getPreferenceObserver = object : Observer<ViewData<SecureCheckoutApiInterfaceV3.CustomerPreferences>> {
        override fun onChanged(data: ViewData<SecureCheckoutApiInterfaceV3.CustomerPreferences>?) {
            // Callbacks can arrive after the fragment is detached, so nothing runs unless it is
            // still added.
            data?.run {
                if (isAdded) {
                    when (status) {
                        ViewData.Status.SUCCESS -> {
                            val customerPreferences = data.data
                            defaultAddress = customerPreferences?.defaultAddressId
                            defaultCreditCardId = customerPreferences?.defaultCreditCardId
                            // A shipping service from the country selection wins; the saved
                            // default is only a fallback and may also be null.
                            orderShippingServiceId =
                                getCountrySelectionRequest().shippingServiceID ?: customerPreferences?.defaultShippingServiceId

                            // An empty default leaves any previously chosen address id in place
                            // instead of clearing it.
                            if (customerPreferences?.defaultAddressId.isNullOrEmpty().not()) {
                                orderShippingAddressId = customerPreferences?.defaultAddressId
                            }

                            if (customerPreferences?.defaultCreditCardId.isNullOrEmpty().not()) {
                                orderCreditCardId = customerPreferences?.defaultCreditCardId
                            }

                            // With address checking on, a known address is looked up first;
                            // without one, the service id is cleared so the review is loaded with
                            // no shipping service attached.
                            if (isNativeCheckoutCheckAddressEnabled()) {
                                orderShippingAddressId?.let {
                                    getAddressById(it)
                                } ?:run {
                                    orderShippingServiceId = null
                                    getOrderReview()
                                }
                            }
                        }

                        else -> {}
                    }
                    // Runs for every status, including errors, because it sits outside the status
                    // switch.
                    getCreditCardInfo_2()
                    // With address checking off, the review is reloaded on any status, so a failed
                    // preferences call still yields a review built from the current ids.
                    if (!isNativeCheckoutCheckAddressEnabled()) {
                        getOrderReview()
                    }
                }
            }

        }
    }


    /**
     * Observes the agreement patch only; the result is not acted on.
     */
    private val patchCustomerAgreementObserver: Observer<Boolean> = Observer { }

    private val getCartResponseObserver = object : Observer<ViewData<CartResponse>> {
        override fun onChanged(data: ViewData<CartResponse>?) {
            if (isAdded && data != null) {
                when (data.status) {
                    // onCartSuccess runs before the basket URL is stored, so during that call
                    // mBasketUrlString still holds the previous cart's value.
                    ViewData.Status.SUCCESS -> {
                        onCartSuccess(data.data)
                        mBasketUrlString = data.data?.cart?.basketUrl
                    }
                    ViewData.Status.ERROR -> {
                        // Cart errors are passed on only while a network is available; offline
                        // failures are dropped here.
                        if(NetworkUtil.isNetworkAvailable(context)){
                            onCartError(data.httpCode)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private val deleteProductListResponseObserver: Observer<Boolean> =
        object : Observer<Boolean> {
            // The result value is ignored: true, false and null all stop the refresh spinner and
            // reload the review.
            override fun onChanged(b: Boolean?) {
                if (isAdded) {
                    swipeRefreshLayout.isRefreshing = false
                    getOrderReview()
                }
            }
        }

    private val customsDataObserver = object : Observer<Map<String, String>> {
        override fun onChanged(customsData: Map<String, String>?) {
            if (isAdded) {
                // A null map is treated the same as an empty one: customs info is marked as
                // needing creation.
                if (customsData != null) {
                    // update the customs view with the customsData
                    val customsDataHandler: ICustomsDataHandler? =
                        orderShippingServiceId?.run {
                            orderReviewViewModel.value.customsMode?.getCustomsDataHandler(this)
                        }
                    val customsViewData: CustomsViewData? =
                        customsDataHandler?.convertToCustomsViewData(customsData)
                    customsViewData?.run {
                        orderReviewViewModel.value.customsMode?.customsView?.updateCustomsView(
                            this,
                            this@OrderReviewFragment
                        )
                    }

                    // check if custom view is empty, if is empty mark as error to custom information to update
                    val mappedCustomsData = customsData.filter { it.key != "CountryCode" }
                    // For example, {"CountryCode": "US", "Name": " "} counts as empty because the
                    // only remaining value is blank.
                    val isEmpty = mappedCustomsData.isEmpty() || mappedCustomsData.values.all { it.isNullOrBlank() }

                    // A non-empty map never resets the flags to OK here; it only leaves them as
                    // they were.
                    if (isEmpty) {
                        setCustomInfoOK(false)
                        setCustomInfoType(CREATE_CUSTOM_INFO)
                        showEmptyCustomsInformation(true)
                    }
                } else {
                    // mark as error to custom information to update
                    setCustomInfoOK(false)
                    setCustomInfoType(CREATE_CUSTOM_INFO)
                    showEmptyCustomsInformation(true)
                }
            }
        }
    }

    private var isPlaceOrderEnable = true


}

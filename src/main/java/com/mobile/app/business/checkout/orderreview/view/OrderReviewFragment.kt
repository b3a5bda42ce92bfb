/*
 * Drives the order review step of checkout. It shows panels for the address, pickup location,
 * shipping method, customs, payment, cart and order summary, collects the user's choices and posts
 * the final order. onViewCreated registers observers on three Koin-injected view models, covers
 * the panels with skeleton placeholders and asks for customer preferences. The preference result
 * seeds the address, card and service ids that getOrderReview sends to load the cart and the order
 * review. onOrderReviewSuccess redraws every panel from the returned OrderReviewModel, and child
 * screens report back through onActivityResult, which updates the shared id fields and reloads the
 * review. Placing an order runs checkPanelsValid and the error checks, then hands off to
 * paymentType.placeOrderByPaymentType or, for cash on delivery, to placeOrder directly.
 */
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
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.countrySelectionRequest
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
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ethanhua.skeleton.Skeleton
import com.melvovan.R
import com.melvovan.application.MelvoVanApplication
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.util.Utils
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.CountrySelectionRequest
import com.mobile.app.business.checkout.orderreview.model.orderreview.LineItemsItem
import com.mobile.app.business.shippingmethod.model.CustomsInformationType
import com.mobile.app.extensions.convertForPickup
import com.mobile.app.util.DebouncedOnClickListener
import com.mobile.app.util.LayoutUtil
import com.mobile.app.util.OrderReviewUtil
import timber.log.Timber
import android.text.TextUtils
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.isNativeCheckout
import com.mobile.app.business.checkout.orderreview.model.customs.ShippingService
import com.mobile.app.business.checkout.orderreview.model.orderreview.CheckoutErrorsItem
import com.mobile.app.business.shippingmethod.view.locker.GlobalAirLockerWebViewActivity
import com.mobile.app.business.shippingmethod.view.locker.LockerWebViewActivity
import kotlin.Lazy
import android.content.Intent
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.DialogFactory
import com.melvovan.util.DialogUtil
import com.melvovan.util.getCartDestination
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.updateCountrySelectionRequest
import com.mobile.app.business.checkout.orderreview.model.orderreview.MapOrder
import com.mobile.app.business.checkout.orderreview.model.orderreview.ShippingAddressInterface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.checkIfZero
import com.melvovan.util.primaryColor
import com.mobile.app.business.checkout.orderreview.model.orderreview.ShippingMethodInterface
import com.mobile.app.util.parseDate
import kotlinx.android.synthetic.main.fragment_order_review.*
import kotlinx.android.synthetic.main.layout_order_review_payment_method.view.*
import kotlinx.android.synthetic.main.layout_order_review_shipping_method.view.*
import android.view.View.GONE
import android.view.View.VISIBLE
import com.mobile.app.business.checkout.orderreview.model.ExternalPaymentType
import com.mobile.app.business.checkout.orderreview.model.cart.getcart.ProdListItem
import com.mobile.app.business.checkout.orderreview.model.orderreview.CartErrorsItem
import com.mobile.app.business.checkout.orderreview.model.orderreview.CreditCardItem
import java.util.Locale
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import android.text.Html
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TypefaceSpan
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.melvovan.activities.webview.WebView2Activity
import com.melvovan.classes.Paths
import com.mobile.app.business.checkout.orderreview.model.tax.TextLabelAndValue
import com.mobile.app.business.checkout.orderreview.viewmodel.getTaxDutySection1
import com.mobile.app.business.checkout.orderreview.viewmodel.getTaxDutySection2
import com.mobile.app.business.shippingaddress.view.AddressFormActivity
import com.mobile.app.business.shippingaddress.view.addressbook.AddressBookActivity
import com.mobile.app.business.shippingmethod.view.ShippingMethodActivity
import com.mobile.app.exts.toAddress
import android.os.Handler
import androidx.annotation.StringRes
import com.melvovan.activities.base.BaseToolBarActivity
import com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist.PaymentMethodListActivity
import com.mobile.app.business.customsinfo.view.CustomsInfoActivity
import com.mobile.app.customview.recyclerviews.UntouchableRecyclerView
import com.mobile.app.util.CustomsUtils
import android.app.Activity
import android.widget.Toast
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.melvovan.util.DalsaLioUtil
import com.mobile.app.business.checkout.cart.view.CheckoutCartActivity
import com.mobile.app.business.checkout.orderreview.model.orderreview.BrowserInfo
import com.mobile.app.business.checkout.orderreview.model.orderreview.CustomerAgreementModel
import com.mobile.app.business.checkout.orderreview.model.orderreview.PlaceOrderModel
import com.mobile.app.business.shippingaddress.model.Address
import com.mobile.app.util.getCustomClientUserAgent
import androidx.core.content.ContextCompat
import com.mobile.app.business.checkout.externalpaymentmethod.paypal.ExternalWebViewActivity
import com.mobile.app.business.checkout.paymentmethod.model.BoundAccount
import com.mobile.app.extensions.convertToPonyExpressInfo

// Fragment that presents the order review screen.
class OrderReviewFragment : BaseNetworkErrorFragment(),
    CartProductsPreviewAdapter.CheckoutCartProductsPreviewCallback {

    /**
     * onActivityResult switches on requestCode alone, so request codes only need to differ from
     * each other. They share values such as 2 with the unrelated customs-type and error-code
     * constants, which are compared in other places. Error codes in this block are matched against
     * CheckoutErrorsItem.errorCode to route each server error to a panel.
     */
    companion object {
        private const val COLOR_DEPTH = 24
        const val CREATE_CUSTOM_INFO = 2
        /**
         * mapErrorCode routes this checkout error code into the payment panel's error list, except
         * for a CERI service paid by credit card. onPaymentMethodClick also turns its presence
         * into EXTRA_VERIFY_CREDITCARD for the payment screen.
         */
        const val CREDIT_CARD_ID_SHIPPING_ADDRESS_NOT_LINKED = 32
        /**
         * This local code is not sent by the server. updatePaymentMethodErrorsList pairs it with
         * the re-enter billing info message, so the payment error adapter gets one code for that
         * message.
         */
        private const val CREDIT_CARD_MISS_BILLING_ADDRESS = -1
        /**
         * These are the values of customInfoType. With DEFAULT_CUSTOM_INFO, a tap on the customs
         * panel does nothing. EDIT_CUSTOM_INFO opens the customs screen with the stored customs
         * data, and CREATE_CUSTOM_INFO opens it with no data.
         */
        const val DEFAULT_CUSTOM_INFO = 0
        const val EDIT_CUSTOM_INFO = 1
        /**
         * These are intent and bundle keys for data exchanged with child activities. Several call
         * sites below write the same key text as a literal instead of using the constant, so the
         * constant and the literal must keep the same text.
         */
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
        /**
         * getInvalidPaymentMethodError builds a CheckoutErrorsItem locally with this code. It is
         * the only code in paymentErrors, so it is the only one getPaymentErrors lets through.
         */
        const val INVALID_PAYMENT_METHOD = 999
        private const val IS_LOCKER = "IsLocker"
        /**
         * Codes 2, 31 and 33 go to the payment panel's error list in mapErrorCode, and code 10 is
         * removed from every list. Code 29 is shown under the customs panel. Code 37 is shown
         * under the shipping address panel, and scrollToErrorPosition stops place order on it.
         */
        private const val MISSING_CREDIT_CARD_ID = 2
        private const val MISSING_CUSTOMS_INFO = 10
        private const val OR_CREDIT_CARD_BLACKLISTED = 31
        private const val OR_CREDIT_CARD_EXPIRED = 33
        private const val OR_CUSTOM_INFO_GLOBAL_AIR_ERROR = 29
        private const val OR_INVALID_SHIPPING_ADDRESS = 37
        /**
         * Both type constants are compared with shippingAddress.addressType. PICK_UP_ADDR_TYPE
         * marks a pickup location and SHIPPING_ADDR_TYPE a regular delivery address. Only the
         * regular type is cached into lastShippingAddress.
         */
        private const val PICK_UP_ADDR_TYPE = 6
        const val PO_CART_ERRORS = "PO_CART_ERRORS"
        const val REQUEST_ADDRESS_BOOK_ACTIVITY = 2
        const val REQUEST_ADDRESS_FORM_ACTIVITY = 9
        const val REQUEST_CHECKOUT_CART_ACTIVITY = 1
        const val REQUEST_CHECKOUT_PAYMENT_METHOD_ACTIVITY = 3
        const val REQUEST_CUSTOMS_INFO_ACTIVITY = 7
        const val REQUEST_METHOD_BOOK_ACTIVITY = 5
        const val REQUEST_PAYPAL_ACTIVITY = 6
        const val REQUEST_PICK_UP_LOCATION_ACTIVITY = 8
        /**
         * sendAgreement sends this as customerAgreementType when the rewards terms checkbox is
         * visible and checked.
         */
        private const val REWARDS_AGREEMENT = 2
        /**
         * placeOrder puts these fixed screen values and COLOR_DEPTH into BrowserInfo. They are not
         * read from the device.
         */
        private const val SCREEN_HEIGHT = 812
        private const val SCREEN_WIDTH = 375
        private const val SENDPRODUCTREVIEW = true
        private const val SHIPPING_ADDR_TYPE = 0
        const val SUFFIX_LENGTH_ID = 4
        const val SUFFIX_LENGTH_PASSPORT = 3
        private const val TYPE_ID = 1
        private const val TYPE_PASSPORT = 2

        /**
         * getPaymentErrors uses this filter to choose which checkout errors are handed to the
         * payment method screen.
         */
        private val paymentErrors = setOf(INVALID_PAYMENT_METHOD)
        /**
         * Codes in this set are kept out of the checkout and payment lists and shown instead in
         * the customs panel's validation row. scrollToErrorPosition also blocks place order on
         * them.
         */
        private val INTERCEPT_CUSTOM_INFO_ERRORS = setOf(OR_CUSTOM_INFO_GLOBAL_AIR_ERROR)
        /**
         * isShippingCountryUSAndCityCA matches these names exactly and with case. "CA" and
         * "California" match, but "ca" does not.
         */
        private val californiaRegionNamesSet = setOf("CA", "US-CA", "California", "CF")
        internal val KCPAccountType = setOf("KCP_CC", "KCP_BT", "KCP_PC")

        /**
         * The bundle becomes the fragment's arguments, and onCreateView reads its basketUrl entry.
         * A null bundle leaves mBasketUrlString null until the first cart load.
         */
        fun newInstance(bundle: Bundle?): OrderReviewFragment {
            val fragment = OrderReviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * checkPanelsValid checks this gate before an order can be placed. hideCustomsInformation and
     * the no-method case in onOrderReviewSuccess set it true. A pending service list request and
     * empty customs data set it false.
     */
    var customInfoOK = false

    private var language: String? = null

    /**
     * This starts from the basketUrl argument and is replaced by the cart's basketUrl on every
     * successful cart load.
     */
    var mBasketUrlString: String? = null

    private var defaultAddress: String? = null

    private var defaultCreditCardId: String? = null

    /**
     * This chooses what onCustomsInformationClick does. It is reset to DEFAULT_CUSTOM_INFO on
     * every order review success and set to CREATE_CUSTOM_INFO when the customs data comes back
     * empty.
     */
    var customInfoType = DEFAULT_CUSTOM_INFO

    /**
     * This card id is sent with getOrderReview and used by placeOrderCreditCard. It comes from the
     * customer's default card or from the payment screen, and clearPaymentInfo nulls it.
     */
    var orderCreditCardId: String? = null

    /**
     * This shipping service id is sent with getOrderReview and placeOrder and matched against the
     * service list. It is nulled when the address country changes, when the shipping method panel
     * is disabled, and when preferences yield no address.
     */
    var orderShippingServiceId: String? = null

    /**
     * This is the id of the delivery address or pickup location for the order. While it is null,
     * getOrderReview skips the order review request and checkPanelsValid refuses to place an
     * order.
     */
    private var orderShippingAddressId: String? = null

    /**
     * getServiceListSuccess sets this from the latest service list. It is cleared at the start of
     * each order review, so pickup checks never use a method from an earlier review.
     */
    var selectedShippingMethod: ShippingMethodModel? = null

    private lateinit var checkoutErrorsRecyclerView: RecyclerView

    private lateinit var cartErrorsRecyclerView: RecyclerView

    private lateinit var paymentMethodErrorsRecyclerView: RecyclerView

    private lateinit var checkoutErrorsAdapter: CheckoutErrorsAdapter

    private lateinit var cartErrorsAdapter: CheckoutErrorsAdapter

    private lateinit var paymentMethodErrorsAdapter: CheckoutErrorsAdapter

    private lateinit var checkoutErrorsContainer: View

    private lateinit var paymentMethodErrorsContainer: View

    /**
     * These hold the country and postal code of the last drawn address. The country is compared
     * with the next address to detect a change. Both go to updateCountrySelectionRequest, and the
     * country also goes to the payment screen.
     */
    private var shippingCountryCode: String? = null

    private var shippingZipCode: String? = null

    /**
     * Each view model is resolved through Koin on first access rather than when the fragment is
     * built.
     */
    val orderReviewViewModel: OrderReviewViewModel by
        KoinJavaComponent.inject(OrderReviewViewModel::class.java)

    val shippingAddressViewModel: ShippingAddressViewModel by
        KoinJavaComponent.inject(ShippingAddressViewModel::class.java)

    val paymentMethodViewModel: PaymentMethodListViewModel by
        KoinJavaComponent.inject(PaymentMethodListViewModel::class.java)

    private lateinit var splitShipmentsRecyclerView: RecyclerView

    private lateinit var cartProductsRecyclerView: RecyclerView

    private lateinit var splitShipmentAdapter: SplitShipmentAdapter

    private lateinit var cartProductsAdapter: CartProductsPreviewAdapter

    /**
     * This is assigned in onViewCreated. getOrderReview, deleteProductList and the delete observer
     * all touch it, so none of them may run before the view exists.
     */
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * This locker info id is sent as boxberryInfoId when placing an order. The
     * boxBerryInfoIdResult observer sets it. A method change to any service other than
     * Boxberry_Locker clears it.
     */
    var boxBerryInfoId: String? = null
        private set

    /**
     * This is the last regular delivery address (type 0) seen in an order review. Pickup addresses
     * never overwrite it. It feeds the service list request, the shipping method screen and the
     * customs prefill, and it restores the address when a non-pickup method is chosen.
     */
    var lastShippingAddress: ShippingAddress? = null

    private var lastShippingAddressId: String? = null

    /**
     * showShippingMethodError sets this when the address has characters the method cannot take.
     * While it is true, onPlaceOrderClick shows a toast instead of placing the order.
     */
    private var couldNotPlaceOrderByShippingMethod = false

    /**
     * isSplitShipment recomputes this from mapOrder on every order review. When it is true, the
     * shipping method panel shows the multiple-shipments text instead of a delivery range.
     */
    private var isSplitShipment = false

    /**
     * This is passed to the customs screen. It is true when the matched method's customs type
     * equals CustomIdValidation.
     */
    var needValidateName = false

    var mOrderExternalPaymentModel: PaymentOptionModel? = null

    var mOrderReviewModel: OrderReviewModel? = null

    var mPaymentAccountsModel: PaymentAccountsModel? = null

    /**
     * This stays false until the first place-order tap, so the checkout errors panel is hidden
     * while the user is still filling the form. After that tap, each order review shows the panel
     * whenever errors exist.
     */
    var toShowCheckoutErrors = false

    /**
     * toShowOrderSummary needs both this flag and isShippingMethodSelected to be true. That result
     * governs the order summary panel and the bottom-bar total.
     */
    var isShippingAddressSelected = false

    var isShippingMethodSelected = false

    var creditCardInfo: CreditCardsItem? = null

    /**
     * This is the order total from the last review, sent as expectedOrderTotal when the order is
     * placed.
     */
    var rawTotal: String? = null

    /**
     * setPaymentType fills this with CreditCardPay, ExternalPay or AccountsPay, each built with
     * this fragment. onPlaceOrderClick calls its placeOrderByPaymentType, and clearPaymentInfo
     * nulls it.
     */
    var paymentType: PaymentType? = null

    /**
     * The list is non-empty while skeletons are showing, and showSkeletonViews returns early in
     * that state. hideSkeletonViews empties it.
     */
    private var skeletonViewList: MutableList<ViewSkeletonScreen> = ArrayList()

    /**
     * This is set when the user accepts the Prop65 dialog, so later reviews skip the dialog. It is
     * reset when a new address is chosen in the address book.
     */
    private var didAcceptProp65 = false

    /**
     * Seeds the order ids from customer preferences and starts the first load. With the native
     * checkout address check on, a known address is fetched first; with no address, the review
     * loads with the service id cleared. With the check off, the review loads right after the card
     * request. Example: check off and SUCCESS gives getCreditCardInfo, then getOrderReview.
     */
    private val getPreferenceObserver = object : Observer<ViewData<SecureCheckoutApiInterfaceV3.CustomerPreferences>> {
        override fun onChanged(data: ViewData<SecureCheckoutApiInterfaceV3.CustomerPreferences>?) {
            data?.run {
                if (isAdded) {
                    when (status) {
                        ViewData.Status.SUCCESS -> {
                            val customerPreferences = data.data
                            defaultAddress = customerPreferences?.defaultAddressId
                            defaultCreditCardId = customerPreferences?.defaultCreditCardId
                            // A service id already held in countrySelectionRequest wins over the
                            // customer's default service.
                            orderShippingServiceId =
                                countrySelectionRequest.shippingServiceID ?: customerPreferences?.defaultShippingServiceId

                            // An empty default leaves the existing id untouched rather than
                            // clearing it.
                            if (customerPreferences?.defaultAddressId.isNullOrEmpty().not()) {
                                orderShippingAddressId = customerPreferences?.defaultAddressId
                            }

                            if (customerPreferences?.defaultCreditCardId.isNullOrEmpty().not()) {
                                orderCreditCardId = customerPreferences?.defaultCreditCardId
                            }

                            // The result of getAddressById arrives at the ShippingAddressObserver
                            // registered on getSingleAddressResult, not here.
                            if (isNativeCheckoutCheckAddressEnabled()) {
                                orderShippingAddressId?.let {
                                    getAddressById(it)
                                } ?:run {
                                    orderShippingServiceId = null
                                    getOrderReview()
                                }
                            }
                        }

                        ViewData.Status.ERROR -> {
                            if (isNativeCheckoutCheckAddressEnabled()) {
                                getOrderReview()
                            }
                        }

                        else -> {}
                    }
                    // This runs for every status that reaches here, the error case included. It
                    // does nothing while orderCreditCardId is null or empty.
                    getCreditCardInfo()
                    if (!isNativeCheckoutCheckAddressEnabled()) {
                        getOrderReview()
                    }
                }
            }

        }
    }


    /**
     * Observing keeps the agreement request's LiveData active. Its Boolean result is ignored.
     */
    private val patchCustomerAgreementObserver: Observer<Boolean> = Observer { }

    /**
     * A successful cart load fills the cart title and product strip, then stores the basket url. A
     * cart error shows a toast only while the network is reported available.
     */
    private val getCartResponseObserver = object : Observer<ViewData<CartResponse>> {
        override fun onChanged(data: ViewData<CartResponse>?) {
            if (isAdded && data != null) {
                when (data.status) {
                    ViewData.Status.SUCCESS -> {
                        onCartSuccess(data.data)
                        mBasketUrlString = data.data?.cart?.basketUrl
                    }
                    ViewData.Status.ERROR -> {
                        if(NetworkUtil.isNetworkAvailable(context)){
                            onCartError(data.httpCode)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * After restricted products are removed from the cart, the spinner stops and the review
     * reloads. The Boolean value itself is ignored.
     */
    private val deleteProductListResponseObserver: Observer<Boolean> =
        object : Observer<Boolean> {
            override fun onChanged(b: Boolean?) {
                if (isAdded) {
                    swipeRefreshLayout.isRefreshing = false
                    getOrderReview()
                }
            }
        }

    /**
     * Renders customs data for the current service and marks the customs step as needing creation
     * when nothing useful came back. The handler comes from customsMode, keyed by
     * orderShippingServiceId. With no service id or no handler, the customs view is not updated.
     */
    private val customsDataObserver = object : Observer<Map<String, String>> {
        override fun onChanged(customsData: Map<String, String>?) {
            if (isAdded) {
                if (customsData != null) {
                    // update the customs view with the customsData
                    val customsDataHandler: ICustomsDataHandler? =
                        orderShippingServiceId?.run {
                            orderReviewViewModel.customsMode?.getCustomsDataHandler(this)
                        }
                    val customsViewData: CustomsViewData? =
                        customsDataHandler?.convertToCustomsViewData(customsData)
                    customsViewData?.run {
                        orderReviewViewModel.customsMode?.getCustomsView()?.updateCustomsView(
                            this,
                            this@OrderReviewFragment
                        )
                    }

                    // check if custom view is empty, if is empty mark as error to custom information to update
                    val mappedCustomsData = customsData.filter { it.key != "CountryCode" }
                    // The CountryCode key is ignored, so {"CountryCode": "US"} and {"Name": " "}
                    // both count as empty. Non-empty data leaves customInfoOK and customInfoType
                    // as they were.
                    val isEmpty = mappedCustomsData.isEmpty() || mappedCustomsData.values.all { it.isNullOrBlank() }

                    if (isEmpty) {
                        customInfoOK = false
                        customInfoType = CREATE_CUSTOM_INFO
                        showEmptyCustomsInformation(true)
                    }
                } else {
                    // mark as error to custom information to update
                    customInfoOK = false
                    customInfoType = CREATE_CUSTOM_INFO
                    showEmptyCustomsInformation(true)
                }
            }
        }
    }

    /**
     * placeOrder clears this once the order request is posted, so a second tap does nothing. The
     * property is public, and this class only ever clears it.
     */
    var isPlaceOrderEnable = true


    /**
     * The language code is read in onViewCreated and sent in BrowserInfo with the order.
     */
    private var mLanguage: String? = null

    /**
     * Reads the basket url from the arguments, then inflates the layout. The view returned by the
     * super call is not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)


        arguments?.let { bundle ->
            mBasketUrlString = bundle.getString("basketUrl", null)
        }

        return inflater.inflate(R.layout.fragment_order_review, container, false)
    }

    /**
     * The order of steps matters. Observers are registered first, the lateinit views and adapters
     * are bound next, and the preference request goes out last, so every result finds its observer
     * and its views ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()

        swipeRefreshLayout = requireView().findViewById(R.id.orderreview_container_swiperefresh)
        swipeRefreshLayout.setOnRefreshListener {
            getOrderReview()
        }

        mLanguage = MelvoVanAccountManager.getLanguageCode()

        // The lateinit error lists and product lists are bound only when a context exists. Without
        // a context, later uses of them would throw.
        val activity = context
        if (activity != null) {
            checkoutErrorsContainer = requireView().findViewById(R.id.orderreview_panel_checkouterrors)
            checkoutErrorsRecyclerView = requireView().findViewById(R.id.orderreview_list_checkouterrors)
            checkoutErrorsRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            checkoutErrorsAdapter = CheckoutErrorsAdapter(activity, null)
            checkoutErrorsRecyclerView.adapter = checkoutErrorsAdapter

            // The payment error container and list sit inside the payment method panel, so they
            // are looked up through that panel.
            paymentMethodErrorsContainer = requireView().findViewById<View>(R.id.orderreview_panel_paymentmethod).findViewById(R.id.payment_method_errors_container)
            paymentMethodErrorsRecyclerView = requireView().findViewById<View>(R.id.orderreview_panel_paymentmethod).findViewById(R.id.payment_method_list_errors)
            paymentMethodErrorsRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            paymentMethodErrorsAdapter = CheckoutErrorsAdapter(activity, null)
            paymentMethodErrorsRecyclerView.adapter = paymentMethodErrorsAdapter

            cartErrorsRecyclerView = requireView().findViewById<View>(R.id.orderreview_panel_cart).findViewById(R.id.orderreview_list_carterrors)
            cartErrorsRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            cartErrorsAdapter = CheckoutErrorsAdapter(activity, null)
            cartErrorsRecyclerView.adapter = cartErrorsAdapter

            cartProductsRecyclerView = requireView().findViewById<View>(R.id.orderreview_panel_cart).findViewById(R.id.orderreview_list_cartproducts)
            // Cart products scroll horizontally. The fragment is the adapter's callback, and taps
            // arrive in onProductPreviewClick.
            cartProductsRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            cartProductsAdapter = CartProductsPreviewAdapter(activity, null, this)
            cartProductsRecyclerView.adapter = cartProductsAdapter

            // Split shipments use their own panel and list, with a divider drawable between
            // shipment groups.
            splitShipmentsRecyclerView = requireView().findViewById<View>(R.id.orderreview_panel_split_shippment).findViewById(R.id.orderreview_list_split_shipments)
            splitShipmentsRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            splitShipmentAdapter = SplitShipmentAdapter(activity, null, this)
            val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_split_shipment))
            splitShipmentsRecyclerView.addItemDecoration(dividerItemDecoration)
            splitShipmentsRecyclerView.adapter = splitShipmentAdapter

            // Each step is a safe call, so a missing panel or view skips the underline. The
            // underline is added to the paint flags already set.
            requireView().findViewById<View>(R.id.orderreview_panel_shippingaddress)
                ?.findViewById<ConstraintLayout>(R.id.shipping_address_info_validate_error)?.findViewById<TextView>(R.id.edit_address)
                ?.let {
                    it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }

        }

        setClickListener()

        // The placeholders go up before the preference request. hideSkeletonViews removes them
        // when a review finishes or fails.
        showSkeletonViews()

        // This starts the load chain that getPreferenceObserver continues.
        orderReviewViewModel.getCustomerPreferences()
    }


    //*************************************************
    // BaseNetworkErrorFragment
    //*************************************************
    override fun showContentView() {
        // onOrderReviewSuccess calls this on each successful review, so content hidden for an
        // error comes back.
        requireView().findViewById<ConstraintLayout>(R.id.orderreview_view)?.visibility = View.VISIBLE
    }

    override fun hideContentView() {
        requireView().findViewById<ConstraintLayout>(R.id.orderreview_view)?.visibility = View.GONE
    }

    /**
     * A retry from the network error view reloads the review, but only while the fragment is
     * attached.
     */
    override fun onErrorRefreshClick() {
        if (isAdded) {
            getOrderReview()
        }
    }

    //endregion BaseNetworkErrorFragment

    //region SKeleton

    private fun showSkeletonViews() {
        // Skeletons are skipped under unit tests, and hideSkeletonViews skips in the same way.
        val melvoVanApplication: MelvoVanApplication = MelvoVanApplication.get(context)
        if (melvoVanApplication.isUnitTest) {
            return
        }
        if (skeletonViewList.isNotEmpty()) {
            return
        }

        // Each panel gets its own skeleton layout. All of them are hidden together, so the order
        // of adding does not matter.
        requireView().findViewById<View>(R.id.orderreview_panel_shippingaddress).let {
            val view = initSkeletonView(it, R.layout.panel_orderreview_shippingaddress_skeleton)
            skeletonViewList.add(view)
        }

        requireView().findViewById<View>(R.id.orderreview_panel_shippingmethod).let {
            val view = initSkeletonView(it, R.layout.panel_orderreview_shippingmethod_skeleton)
            skeletonViewList.add(view)
        }

        requireView().findViewById<View>(R.id.orderreview_panel_customsinformation).let {
            val view = initSkeletonView(it, R.layout.panel_orderreview_customsinformation_skeleton)
            skeletonViewList.add(view)
        }

        requireView().findViewById<View>(R.id.orderreview_panel_paymentmethod).let {
            val view = initSkeletonView(it, R.layout.panel_orderreview_paymentmethod_skeleton)
            skeletonViewList.add(view)
        }

        requireView().findViewById<View>(R.id.orderreview_panel_cart).let {
            val view = initSkeletonView(it, R.layout.panel_orderreview_cart_skeleton)
            skeletonViewList.add(view)
        }

        requireView().findViewById<View>(R.id.orderreview_panel_ordersummary).let {
            val view = initSkeletonView(it, R.layout.panel_orderreview_ordersummary_skeleton)
            skeletonViewList.add(view)
        }

        requireView().findViewById<RelativeLayout>(R.id.orderreview_container_placeorder).let {
            val view = initSkeletonView(it, R.layout.orderreview_container_placeorder_skeleton)
            skeletonViewList.add(view)
        }
    }

    /**
     * Binds a static skeleton layout over the given panel, without shimmer, and shows it at once.
     */
    private fun initSkeletonView(view: View, skeletonLayoutResID: Int): ViewSkeletonScreen {
        return Skeleton.bind(view)
            .shimmer(false)
            .load(skeletonLayoutResID)
            .show()
    }

    fun hideSkeletonViews() {
        val melvoVanApplication: MelvoVanApplication = MelvoVanApplication.get(context)
        if (melvoVanApplication.isUnitTest) {
            return
        }
        // Hiding restores each panel, and clearing the list lets showSkeletonViews run again
        // later.
        for (view in skeletonViewList) {
            view.hide()
        }
        skeletonViewList.clear()
    }

    //endregion SKeleton

    //region Manage Panels

    fun getOrderReview() {
        // Reloads the screen: the cart always, the order review only when an address id is known.
        // Example: with no address, the spinner stops, the skeletons go, the bottom bar shows the
        // placeholder total and the terms separator hides. With an address, the view scrolls to
        // the top and the review is requested with the current address, service, locker, card and
        // payment account ids.
        this.getCart(countrySelectionRequest)

        if (this.orderShippingAddressId == null) {
            swipeRefreshLayout.isRefreshing = false
            this.hideSkeletonViews()

            updateBottomBarView()

            updateTermsAndConditionsViewSeparatorView(false, false)
        } else {
            swipeRefreshLayout.isRefreshing = true
            swipeRefreshLayout.scrollTo(0, 0)
            requireView().findViewById<NestedScrollView>(R.id.orderreview_nested_scrollView).scrollTo(0, 0)

            // The second argument is always null from this class. The payment account id and type
            // are read from paymentType, which may be null.
            orderReviewViewModel.getOrderReview(this.orderShippingAddressId, null,
                this.orderShippingServiceId, this.boxBerryInfoId,
                this.orderCreditCardId, this.paymentType?.getPaymentAccountId(), this.paymentType?.getPaymentType()
            )
        }

    }

    //endregion Manage Panels

    private fun getCart(countrySelectionRequest: CountrySelectionRequest) {
        // This resets the cart and split panels on each load. The split panel only comes back when
        // updateSplitShipmentView finds more than one shipment.
        requireView().findViewById<View>(R.id.orderreview_panel_cart).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.orderreview_panel_split_shippment).visibility = View.GONE
        orderReviewViewModel.getCart(countrySelectionRequest)
    }

    /**
     * Card details are requested only for a non-empty id. The result goes to the
     * CreditCardObserver registered in observeViewModel.
     */
    fun getCreditCardInfo() {
        orderCreditCardId?.let {
            if (it.isNotEmpty())
                orderReviewViewModel.getCreditCardById(it)
        }
    }

    /**
     * Collects the product ids of the given items, skipping null items, products and ids. Example:
     * ids 5, null and 9 give [5, 9]. Nothing is sent for an empty result, and
     * deleteProductListResponseObserver reloads the review afterwards.
     */
    private fun deleteProductList(lineItems: List<LineItemsItem?>) {
        val productIds = mutableListOf<Int>()
        for (item in lineItems) {
            item?.product?.let {
                it.productId?.let { productIds.add(it) }
            }
        }

        if (productIds.isNotEmpty()) {
            swipeRefreshLayout.isRefreshing = true
            orderReviewViewModel.deleteProductListCart(productIds)
        }
    }

    /**
     * All results are bound to viewLifecycleOwner except payment methods, which are bound to the
     * activity. The observer classes get the activity twice and this fragment, which gives them a
     * way back into the screen.
     */
    private fun observeViewModel() {
        orderReviewViewModel.cartResult.observe(viewLifecycleOwner, getCartResponseObserver)
        orderReviewViewModel.getPreferenceResult.observe(viewLifecycleOwner, getPreferenceObserver)
        orderReviewViewModel.patchCustomerAgreementResult.observe(viewLifecycleOwner, patchCustomerAgreementObserver)
        orderReviewViewModel.deleteProductListResult.observe(viewLifecycleOwner, deleteProductListResponseObserver)

        activity?.let { activity_ ->
            orderReviewViewModel.orderReviewResult.observe(viewLifecycleOwner, OrderReviewSuccessObserver(activity_, activity_, true, this))
            orderReviewViewModel.placeOrderResult.observe(viewLifecycleOwner, PlaceOrderObserver(activity_, activity_, this))
            orderReviewViewModel.getCreditCardResult.observe(viewLifecycleOwner, CreditCardObserver(activity_, activity_, this))
            paymentMethodViewModel.getSinglePaymentAccountResult.observe(viewLifecycleOwner, AccountsObserver(activity_, activity_, this))

            activity?.let {
                shippingAddressViewModel.getSingleAddressResult.observe(viewLifecycleOwner, ShippingAddressObserver(it, it, this))

                paymentMethodViewModel.getPaymentMethodsResult.observe(it, PaymentMethodsObserver(it, it, this))
            }

            orderReviewViewModel.serviceListResult.observe(viewLifecycleOwner, ShippingMethodsObserver(activity_, activity_, this))

            orderReviewViewModel.customsData.observe(viewLifecycleOwner, customsDataObserver)

            // A non-null locker info id is stored for placeOrder, then the review reloads and the
            // pickup success event is logged. This finishes the locker path that onActivityResult
            // starts through getBoxBerryInfoId.
            orderReviewViewModel.boxBerryInfoIdResult.observe(viewLifecycleOwner, Observer { info: String? ->
                if (info != null) {
                    boxBerryInfoId = info
                    getOrderReview()
                    logPickUpSuccessEvent()
                }
            })

            // Null values are skipped. Any other value reloads the review and logs the pickup
            // success event, which finishes the path started by createPonyExpressInfo.
            orderReviewViewModel.ponyExpressLockerId.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                getOrderReview()
                logPickUpSuccessEvent()
            })

        }
    }

    /**
     * True only when the method's customsInformationType equals the CustomIdValidation type.
     */
    private fun shouldValidName(shippingMethodModel: ShippingMethodModel?): Boolean {
        return shippingMethodModel?.customsInformationType == CustomsInformationType.CustomIdValidation.type
    }

    /**
     * Handles the success response for the service list of shipping methods.
     *
     * This function checks whether the order's current shipping method is still available and then
     * looks up the shipping method that matches the order's shipping service ID. It updates the UI to
     * reflect whether customs information is needed and lands the checkout according to the selected
     * shipping method and address type.
     *
     * If no matching shipping method is found, it logs a message. If the input data is null,
     * it hides the customs information from the UI.
     *
     * @param data A list of `ShippingMethodModel` representing the available shipping methods. This can be null if no shipping methods are available or if an error occurred.
     */
    internal fun getServiceListSuccess(data: List<ShippingMethodModel?>?) {
        // First pass: if the order's current method is in the list but marked unavailable, the
        // shipping method panel is reset to its empty state.
        data?.let { shippingMethodModelList ->
            val selectedServiceId = mOrderReviewModel?.shippingMethod?.serviceID

            // The order holds serviceID as a number while the list holds strings, so the two are
            // compared as text.
            val currentSelectedFoundMethod = selectedServiceId?.let { id ->
                shippingMethodModelList.find { id.toString() == it?.serviceId }
            }

            currentSelectedFoundMethod?.let {
                // Only an explicit false counts as unavailable. A null isAvailable keeps the panel
                // as it is.
                if (it.isAvailable != null && it.isAvailable == false) {
                    updateShippingMethodView(null, mOrderReviewModel?.shippingTotal)
                }
            }
        }

        // Second pass: the first list entry whose serviceId equals orderShippingServiceId becomes
        // the selected method.
        data?.let { shippingMethodModelList ->
            var shippingMethodModelFound: ShippingMethodModel? = null
            for (shippingMethodModel in shippingMethodModelList) {
                Timber.d("orderShippingServiceId = $orderShippingServiceId   ---  shippingServiceModel.serviceId = ${shippingMethodModel?.serviceId}")
                if (shippingMethodModel != null && orderShippingServiceId != null && shippingMethodModel.serviceId != null &&
                    orderShippingServiceId.equals(shippingMethodModel.serviceId)
                ) {
                    shippingMethodModelFound = shippingMethodModel
                    break
                }
            }

            // A locker shipping method missing from the list is converted into a pickup method
            if (shippingMethodModelFound == null) {
                val shippingMethod = mOrderReviewModel?.shippingMethod
                val shippingAttributes = shippingMethod?.serviceAttributes
                // This uses the order's own method when it carries the IsLocker attribute, so a
                // locker method missing from the list still drives the pickup panel.
                if (shippingMethod != null && shippingAttributes?.contains("IsLocker") == true) {
                    shippingMethodModelFound = shippingMethod.convertForPickup()
                }
            }

            // A found method sets the customs panel, the name-validation flag, the
            // unsupported-character error and the choice between the address and pickup panels.
            // With no match, these keep their earlier state.
            shippingMethodModelFound?.let {
                selectedShippingMethod = it
                if (it.isCustomsInformationRequired == true) {
                    showCustomsInformation()
                } else {
                    hideCustomsInformation()
                }

                needValidateName = shouldValidName(it)

                if (it.addressContainsUnsupportedCharacter == true) {
                    showShippingMethodError()
                } else {
                    hideShippingMethodError()
                }

                // address type 6 marks a pickup address
                handleCheckoutLandingAccordingToSelectedAddressAndMethod(
                    mOrderReviewModel?.shippingAddress?.addressType == PICK_UP_ADDR_TYPE
                )
            } ?: Timber.v("No matching shipping method")

            // This runs even when no method was found, and then passes null. The resulting customs
            // data reaches customsDataObserver.
            orderReviewViewModel.getCustomsInfoByShippingMethod(shippingMethodModelFound)
        } ?: hideCustomsInformation()
    }

    /**
     * The error container and the flag change together, so the toast in onPlaceOrderClick matches
     * what the user sees. hideShippingMethodError undoes both.
     */
    private fun showShippingMethodError() {
        requireView().findViewById<ConstraintLayout>(R.id.shipping_method_error_container)?.visibility = View.VISIBLE
        couldNotPlaceOrderByShippingMethod = true
    }

    private fun hideShippingMethodError() {
        requireView().findViewById<ConstraintLayout>(R.id.shipping_method_error_container)?.visibility = View.GONE
        couldNotPlaceOrderByShippingMethod = false
    }

    /**
     * Chooses between the address panel and the pickup panel. With a pickup method, the pickup
     * panel replaces the address panel, the method panel's top margin becomes 0, and the filled or
     * empty pickup container shows depending on isPickupAddress. Otherwise the address panel
     * returns with an 8 dp margin. With a pickup address but no method in the review, the
     * containers are left as they were.
     */
    private fun handleCheckoutLandingAccordingToSelectedAddressAndMethod(isPickupAddress: Boolean) {
        if (selectedShippingMethod != null && OrderReviewUtil.isPickupShippingMethod(
                selectedShippingMethod?.serviceType,
                selectedShippingMethod?.pickupDisplayType
            )
        ) {
            requireView().findViewById<View>(R.id.orderreview_panel_shippingaddress).visibility = View.GONE
            requireView().findViewById<View>(R.id.orderreview_panel_pickuplocation).visibility = View.VISIBLE
            // The click listener is set again on every call. The debounce keeps a double tap from
            // opening two screens.
            requireView().findViewById<View>(R.id.orderreview_panel_pickuplocation)
                .setOnClickListener(object : DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View) {
                        onPickupLocationClick()
                    }
                })
            LayoutUtil.updateRelativeLayoutMarginTop(
                requireView().findViewById<View>(R.id.orderreview_panel_shippingmethod) as? RelativeLayout, 0
            )

            val pickupLocationPanel = requireView().findViewById<View>(R.id.orderreview_panel_pickuplocation)
            if (isPickupAddress) {
                if (mOrderReviewModel?.shippingMethod != null) {
                    pickupLocationPanel.findViewById<ConstraintLayout>(R.id.orderreview_container_pickuplocationempty).visibility = View.GONE
                    pickupLocationPanel.findViewById<ConstraintLayout>(R.id.orderreview_container_pickuplocation).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.orderreview_pickuplocation_locker_desc).text =
                        extractPickUpDesc(mOrderReviewModel?.shippingAddress)?.trim()
                }
                return
            }

            pickupLocationPanel.findViewById<ConstraintLayout>(R.id.orderreview_container_pickuplocationempty).visibility = View.VISIBLE
            pickupLocationPanel.findViewById<ConstraintLayout>(R.id.orderreview_container_pickuplocation).visibility = View.GONE
            return
        }

        requireView().findViewById<View>(R.id.orderreview_panel_shippingaddress).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.orderreview_panel_pickuplocation).visibility = View.GONE
        LayoutUtil.updateRelativeLayoutMarginTop(
            requireView().findViewById<View>(R.id.orderreview_panel_shippingmethod) as? RelativeLayout, Utils.dpToPx(8)
        )
    }

    /**
     * Logs the analytics event, then builds extras for the pickup screen. Inside apply, a missing
     * address or method returns from this whole method, so nothing opens; with no review model the
     * bundle stays empty and a screen still opens. Services that pass the GlobalAir or Seber
     * checks open GlobalAirLockerWebViewActivity, and all others open LockerWebViewActivity.
     */
    private fun onPickupLocationClick() {
        context?.let { context ->
            AnalyticsUtil.getInstance()
                .logEvent(
                    AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.ADD_SHIPPING_INFO)
                        .withBundle(AnalyticsBundleFactory.getCheckoutPickupPanelClickEventParams())
                        .build()
                )
            val extras = Bundle().apply {
                mOrderReviewModel?.let { orderReviewModel ->
                    putParcelable("EXTRA_SHIPPING_ADDRESS", orderReviewModel.shippingAddress ?: return)
                    orderReviewModel.shippingMethod?.let { shippingMethod ->
                        putString("EXTRA_SHIPPING_METHOD_DISPLAY_NAME", shippingMethod.serviceDisplayName)
                        putString("EXTRA_SHIPPING_METHOD_NAME", shippingMethod.serviceName)
                        putString("EXTRA_SHIPPING_METHOD_ID", shippingMethod.serviceID?.toString())
                    } ?: return
                }
            }
            if (ShippingService.isGlobalAirLockerService(selectedShippingMethod?.serviceName) || ShippingService.isSeberService(
                    selectedShippingMethod?.serviceName
                )
            ) {
                startActivityForResult(
                    GlobalAirLockerWebViewActivity.newIntent(context, extras), REQUEST_PICK_UP_LOCATION_ACTIVITY
                )
            } else {
                // newIntent may return null, and in that case no screen opens.
                LockerWebViewActivity.newIntent(context, extras)?.let { intent ->
                    startActivityForResult(
                        intent, REQUEST_PICK_UP_LOCATION_ACTIVITY
                    )
                }
            }
        }
    }

    /**
     * Clears the customs name and id, so values from an earlier method do not stay on screen while
     * the service list reloads.
     */
    private fun cleanCustomsInformation() {
        view?.findViewById<View>(R.id.orderreview_panel_customsinformation)
            ?.findViewById<TextView>(R.id.orderreview_customsinformation_name)?.text = ""
        view?.findViewById<View>(R.id.orderreview_panel_customsinformation)
            ?.findViewById<TextView>(R.id.orderreview_customsinformation_customsid)?.text = ""
    }

    /**
     * Shows the panel without touching customInfoOK. The customs data observer and the review
     * decide whether the step is complete.
     */
    private fun showCustomsInformation() {
        view?.findViewById<View>(R.id.orderreview_panel_customsinformation)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.orderreview_panel_customsinformation)
            ?.findViewById<TextView>(R.id.orderreview_customsinformation_customsid)?.visibility =
            View.VISIBLE
    }

    /**
     * A hidden customs panel counts as complete, so checkPanelsValid does not block on it.
     */
    internal fun hideCustomsInformation() {
        customInfoOK = true
        customInfoType = DEFAULT_CUSTOM_INFO
        view?.findViewById<View>(R.id.orderreview_panel_customsinformation)?.visibility = View.GONE
    }

    /**
     * Stops the loading indicators before the base fragment shows its no-internet view. Does
     * nothing after the fragment is detached.
     */
    internal fun onOrderReviewPageError() {
        if (isAdded) {
            swipeRefreshLayout.isRefreshing = false
            hideSkeletonViews()
            super.showNoInternetError()
        }
    }

    /**
     * A null id is sent as an empty string.
     */
    private fun getAddressById(orderShippingAddressId: String?) {
        shippingAddressViewModel.getAddressById(orderShippingAddressId.orEmpty())
    }

    /**
     * Applies a review result to the screen. Country support, the California restriction and the
     * Prop65 warning are checked first, and each can stop the update. Otherwise every panel, error
     * list, summary and terms view is redrawn, and the customs step is checked again through a new
     * service list request.
     */
    internal fun onOrderReviewSuccess(orderReviewModel: OrderReviewModel?) {
        // Clearing the cached method first keeps pickup checks from using a method from the
        // previous review until the service list answers.
        cleanContextStored()
        mOrderReviewModel = orderReviewModel
        showContentView()
        hideSkeletonViews()
        orderReviewModel?.let { orderReviewResponse ->
            val supportsNativeCheckout = checkIfSupportNativeCheckout(orderReviewResponse)
            // For a country without native checkout, the address is cleared and the proceed dialog
            // is shown instead of the panels.
            if (!supportsNativeCheckout) {
                orderShippingAddressId = null
                showProceedDialog(orderReviewResponse.shippingAddress?.addressCountryName, orderReviewResponse.shippingAddress?.addressCountryCode)
                return
            }
            orderReviewResponse.lineItems?.let lineItems@{ items ->
                val restrictedInCAItems = items.filter { it?.product?.restrictedInCA == true }
                // Restricted items block the review only for a US address with a California
                // region. The dialog's second button deletes them, and the delete observer then
                // reloads.
                if (restrictedInCAItems.isNotEmpty() && isShippingCountryUSAndCityCA(orderReviewResponse.shippingAddress)) {
                    showRestrictedInCaliforniaDialog(restrictedInCAItems)
                    return
                } else {
                    // Prop65 items need a US countryCode and no earlier acceptance. Accepting
                    // calls this method again with the same model, which then passes this check.
                    val prop65Items = items.filter { it?.product?.prop65Message.isNullOrBlank().not() }
                    if (prop65Items.isNotEmpty() && didAcceptProp65.not() && TextUtils.equals(orderReviewResponse.shippingAddress?.countryCode, "US")) {
                        showProp65Dialog(prop65Items)
                        return
                    }
                }
            }
            // The delivery address is cached before the panels are drawn, because the service list
            // request later in this method reads lastShippingAddressId.
            setUpCachedStateWithOrderReviewResult(orderReviewResponse)
            // Cash on delivery fills the payment panel with fixed text and disables it.
            // updatePaymentMethodView later returns early in the same case, so that text stays.
            if (isCod()) {
                updatePaymentMethodCod()
            }
            // Address type 6 is a pickup address
            if (orderReviewResponse.shippingAddress?.addressType == PICK_UP_ADDR_TYPE) {
                handleCheckoutLandingAccordingToSelectedAddressAndMethod(true)
            } else {
                updateShippingAddressView(orderReviewResponse.shippingAddress)
            }
            // This must run before updateShippingMethodView, which reads isSplitShipment to pick
            // the delivery text.
            isSplitShipment(orderReviewResponse.mapOrder)
            // A method whose isAvailable is null leaves the shipping method panel as it was. No
            // method at all shows the empty method container.
            if (orderReviewResponse.shippingMethod != null) {
                orderReviewResponse.shippingMethod?.isAvailable?.let {
                    updateShippingMethodView(
                        orderReviewResponse.shippingMethod,
                        orderReviewResponse.shippingTotal
                    )
                }
            } else {
                updateShippingMethodView(null, null)
            }

            updatePaymentMethodView()
            updateOrderSummaryView(orderReviewResponse)
            // Checkout errors also feed the payment error list through mapErrorCode, which uses
            // the card's billing address id.
            updateCheckoutErrorsView(orderReviewResponse.checkoutErrors, orderReviewResponse.creditCardInfo)
            updateCartErrorsView(orderReviewResponse.cartErrors)
            updateBottomBarView(orderReviewResponse.total)
            updateTermsAndConditionsViewSeparatorView(
                orderReviewResponse.needCustomerAgreementToDAP,
                orderReviewResponse.needRewardsTermsAndConditionsCheckbox
            )
            updateTermsAndConditionsView(orderReviewResponse.needRewardsTermsAndConditionsCheckbox)
            updateShippingMethodTermsAndConditionsView(orderReviewResponse.needCustomerAgreementToDAP)
            updateSplitShipmentView(orderReviewResponse.mapOrder, orderReviewResponse.lineItems)
            // The method error and the customs panel start hidden on every review.
            // getServiceListSuccess shows them again when the matched method needs it.
            hideShippingMethodError()
            view?.findViewById<View>(R.id.orderreview_panel_customsinformation)?.visibility =
                View.GONE
            updateCustomViewByValidateCustomInfo(orderReviewResponse.checkoutErrors)
            updateShippingAddressValidate(orderReviewResponse.checkoutErrors)
            // Example: with a method selected and lastShippingAddressId "42", customInfoOK becomes
            // false and the service list for "42" is requested. The orderShippingAddressId is used
            // only when no delivery address is cached.
            customInfoType = DEFAULT_CUSTOM_INFO
            // With no method selected, customs info counts as valid. Otherwise it stays invalid
            // until the service list for the address comes back. The last delivery address is
            // preferred over the order's address. If both ids are null, customInfoOK keeps its
            // earlier value.
            if (!isShippingMethodSelected) {
                customInfoOK = true
            } else {
                val lastShippingAddressId = this.lastShippingAddressId
                val orderShippingAddressId = this.orderShippingAddressId
                if (lastShippingAddressId != null) {
                    customInfoOK = false
                    orderReviewViewModel.getServiceList(lastShippingAddressId)
                } else if (orderShippingAddressId != null) {
                    customInfoOK = false
                    orderReviewViewModel.getServiceList(orderShippingAddressId)
                }
                cleanCustomsInformation()
            }
        }
    }

    /**
     * Hides the row, then shows it with the message of the first code 37 error, if there is one.
     */
    private fun updateShippingAddressValidate(checkoutErrors: List<CheckoutErrorsItem?>?) {
        view?.findViewById<View>(R.id.orderreview_panel_shippingaddress)
            ?.findViewById<ConstraintLayout>(R.id.shipping_address_info_validate_error)?.visibility =
            View.GONE
        checkoutErrors?.firstOrNull {
            it?.errorCode == OR_INVALID_SHIPPING_ADDRESS
        }?.let {
            view?.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                ?.findViewById<ConstraintLayout>(R.id.shipping_address_info_validate_error)?.visibility =
                View.VISIBLE
            view?.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                ?.findViewById<ConstraintLayout>(R.id.shipping_address_info_validate_error)
                ?.findViewById<TextView>(R.id.orderreview_erroritem_errormessage)?.text =
                it.errorMessage

        }
    }

    /**
     * False when the address or its country code is missing. Otherwise isNativeCheckout decides
     * for that code.
     */
    fun checkIfSupportNativeCheckout(orderReviewResponse: OrderReviewModel?): Boolean {
        return orderReviewResponse?.shippingAddress?.addressCountryCode?.let { countryCode -> isNativeCheckout(countryCode) } ?: false
    }

    /**
     * Same pattern as the address row: hide it first, then show the first intercepted customs
     * error's message.
     */
    private fun updateCustomViewByValidateCustomInfo(checkoutErrors: List<CheckoutErrorsItem?>?) {
        view?.findViewById<View>(R.id.orderreview_panel_customsinformation)
            ?.findViewById<ConstraintLayout>(R.id.custom_info_validate_error)?.visibility = View.GONE
        checkoutErrors?.firstOrNull {
            INTERCEPT_CUSTOM_INFO_ERRORS.contains(it?.errorCode)
        }?.let {
            view?.findViewById<View>(R.id.orderreview_panel_customsinformation)
                ?.findViewById<ConstraintLayout>(R.id.custom_info_validate_error)?.visibility =
                View.VISIBLE
            view?.findViewById<View>(R.id.orderreview_panel_customsinformation)
                ?.findViewById<ConstraintLayout>(R.id.custom_info_validate_error)
                ?.findViewById<TextView>(R.id.orderreview_erroritem_errormessage)?.text =
                it.errorMessage

        }
    }

    private fun cleanContextStored() {
        selectedShippingMethod = null
    }

    private fun setUpCachedStateWithOrderReviewResult(orderReviewModel: OrderReviewModel) {
        // Address type 0 is a regular delivery address
        if (orderReviewModel.shippingAddress?.addressType == SHIPPING_ADDR_TYPE) {
            lastShippingAddress = orderReviewModel.shippingAddress
            lastShippingAddressId = orderReviewModel.shippingAddress?.addressId.toString()
            lastShippingAddress = orderReviewModel.shippingAddress
        }
    }

    /**
     * Joins the non-empty parts with ", ". Example: line1 "A", line2 null, city "B" and country
     * "C" give "A, B, C". A null address gives an empty string.
     */
    private fun extractPickUpDesc(shippingAddress: ShippingAddress?): String {
        return shippingAddress?.let { shippingAddress ->
            listOf(
                shippingAddress.addressLine1,
                shippingAddress.addressLine2,
                shippingAddress.city,
                shippingAddress.countryName
            ).filter { !it.isNullOrEmpty() }.joinToString(separator = ", ")
        } ?: ""
    }

    /**
     * True only when countryCode is exactly "US" and regionName is in californiaRegionNamesSet.
     * Example: US with "California" is true, US with "Calif" is false, and a null address is
     * false.
     */
    fun isShippingCountryUSAndCityCA(shippingAddress: ShippingAddress?): Boolean {
        return shippingAddress?.countryCode?.let { it == "US" } == true
                &&
                shippingAddress?.regionName in californiaRegionNamesSet
    }

    // region Controller callbacks

    private fun showRestrictedInCaliforniaDialog(lineItems: List<LineItemsItem?>) {
        // The restricted items go to the dialog under PRODUCT_LIST. The dialog cannot be
        // cancelled: the first button leaves checkout and the second removes the items from the
        // cart.
        val arguments = Bundle()
        arguments.putParcelableArrayList("PRODUCT_LIST", ArrayList(lineItems))

        val dialog: DialogFragment = DialogFactory.getDialogWithBundle(
            DialogFactory.RESTRICTED_IN_CALIFORNIA_WARNING_DIALOG,
            arguments,
            object : OnDialogAction {
                override fun onButton1(dialog: DialogFragment?) {
                    finishActivity()
                }

                override fun onButton2(dialog: DialogFragment?) {
                    dialog?.dismiss()
                    deleteProductList(lineItems)
                }

                override fun onButton3(dialog: DialogFragment?) {}
            })
        dialog.isCancelable = false
        DialogUtil.showForceDialog(activity, dialog as AppCompatDialogFragment)
    }

    /**
     * Null items show nothing. Otherwise the dialog cannot be cancelled: the first button leaves
     * checkout, and the second records acceptance and applies the stored review again.
     */
    private fun showProp65Dialog(lineItems: List<LineItemsItem?>?) {
        if (lineItems != null) {
            val arguments = Bundle()
            arguments.putParcelableArrayList("PRODUCT_LIST", ArrayList(lineItems))

            val dialog: DialogFragment = DialogFactory.getDialogWithBundle(
                DialogFactory.PROP_65_WARNING_DIALOG,
                arguments,
                object : OnDialogAction {
                    override fun onButton1(dialog: DialogFragment?) {
                        finishActivity()
                    }

                    override fun onButton2(dialog: DialogFragment?) {
                        didAcceptProp65 = true
                        dialog?.dismiss()
                        onOrderReviewSuccess(mOrderReviewModel)
                    }

                    override fun onButton3(dialog: DialogFragment?) {}
                })
            dialog.isCancelable = false
            DialogUtil.showForceDialog(activity, dialog as AppCompatDialogFragment)
        }
    }

    // endregion

    // region Init

    private fun isSplitShipment(mapOrder: MapOrder?) {
        // More than one entry in orderExts means a split shipment. A null map, a null list or a
        // single entry leaves it false.
        isSplitShipment = false

        if (mapOrder != null) {
            if (mapOrder.orderExts != null && mapOrder.orderExts!!.size > 1) {
                isSplitShipment = true
            }
        }
    }

    /**
     * This only turns the split panel on. getCart turns it off again, since it resets both panels
     * before each load.
     */
    private fun updateSplitShipmentView(mapOrder: MapOrder?, lineItems: List<ProdItemInterface?>?) {
        if (mapOrder != null) {
            if (mapOrder.orderExts != null && mapOrder.orderExts!!.size > 1) {
                view!!.findViewById<View>(R.id.orderreview_panel_cart).visibility = View.GONE
                view!!.findViewById<View>(R.id.orderreview_panel_split_shippment).visibility = View.VISIBLE
                splitShipmentAdapter.setList(mapOrder.orderExts, lineItems)
            }
        }
    }

    /**
     * The container shows when billing is missing or at least one message exists. Example: no
     * billing problem and an empty list hide it even if codes were passed.
     */
    private fun updatePaymentMethodErrorsView(paymentMethodErrorList: List<String?>? = null, paymentMethodErrorCodeList:List<Int?>? = null, missBillingAddress: Boolean) {
        updatePaymentMethodErrorsList(paymentMethodErrorList, paymentMethodErrorCodeList, missBillingAddress)

        val visible = missBillingAddress || (paymentMethodErrorList?.isNotEmpty() == true)
        updatePaymentMethodErrorsVisibility(visible)
    }

    /**
     * Builds matching message and code lists for the payment error adapter. Example: missing
     * billing plus messages [m1, m2] with codes [2, 33] gives [reenter, m1, m2] and [-1, 2, 33].
     * Missing billing alone gives only the reenter entry, and neither case clears the list.
     */
    private fun updatePaymentMethodErrorsList(paymentMethodErrorList: List<String?>? = null, paymentMethodErrorCodeList:List<Int?>? = null, missBillingAddress: Boolean) {
        val errorList: MutableList<String?> = ArrayList()
        val errorCodeList: MutableList<Int?> = ArrayList()
        val generalErrorCode = CREDIT_CARD_MISS_BILLING_ADDRESS

        if (missBillingAddress && paymentMethodErrorList?.isNotEmpty() == true) {
            errorList.add(getString(R.string.reenter_billing_info));
            errorList.addAll(paymentMethodErrorList)
            errorCodeList.add(generalErrorCode);
            if (paymentMethodErrorCodeList != null)
                errorCodeList.addAll(paymentMethodErrorCodeList)
            paymentMethodErrorsAdapter.setList(errorList, errorCodeList)

        } else if (missBillingAddress) {
            errorList.add(getString(R.string.reenter_billing_info))
            errorCodeList.add(generalErrorCode);
            paymentMethodErrorsAdapter.setList(errorList, errorCodeList)

        } else if (paymentMethodErrorList?.isNotEmpty() == true) {
            paymentMethodErrorsAdapter.setList(paymentMethodErrorList, paymentMethodErrorCodeList)

        } else {
            paymentMethodErrorsAdapter.clearList()
        }
    }

    private fun updatePaymentMethodErrorsVisibility(visible: Boolean) {
        if (visible) {
            val paymentMethod = view!!.findViewById<View>(R.id.orderreview_panel_paymentmethod)
            paymentMethod.findViewById<RelativeLayout>(R.id.payment_method_errors_container).visibility = View.VISIBLE
        } else if (!visible) {
            val paymentMethod = view!!.findViewById<View>(R.id.orderreview_panel_paymentmethod)
            paymentMethod.findViewById<RelativeLayout>(R.id.payment_method_errors_container).visibility = View.GONE
        }
    }

    /**
     * An empty or missing product list finishes the activity, so there is nothing left to review.
     * Otherwise the cart title and product strip update.
     */
    private fun onCartSuccess(cartResponse: CartResponse?) {
        cartResponse?.run {
            val cart = this.cart
            cart?.run {
                val cartProductsList = this.prodList
                if (cartProductsList.isNullOrEmpty()) {
                    finishActivity()
                    return
                }

                val cartCount = this.prodQty
                // prodQty is a string shown in parentheses after the cart label, such as "(3)".
                updateCartTitleView(cartCount)
                updateCartProductsView(cartProductsList)
            }
        }
    }

    /**
     * A toast appears only while the main content is visible, so a cart error before the first
     * render stays silent.
     */
    private fun onCartError(httpCode: Int?) {
        context?.run {
            val ctx = this
            val checkoutView = view!!.findViewById<ConstraintLayout>(R.id.orderreview_view)
            if (checkoutView != null && checkoutView.visibility == View.VISIBLE) {
                Utils.showToastMessage(ctx, "onCartError")
            }
        }
    }

    /**
     * Draws the address panel and derives follow-up state from the address. A non-null address
     * enables the shipping method panel, fills the fields, clears the service id on a country
     * change, updates the country selection request and loads payment methods for the country. A
     * null address clears the address id and disables both the payment and the shipping method
     * panels.
     */
    internal fun updateShippingAddressView(shippingAddress: ShippingAddressInterface? = null) {
        isShippingAddressSelected = (shippingAddress != null)

        view!!.findViewById<View>(R.id.orderreview_panel_pickuplocation).visibility = View.GONE
        view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress).visibility = View.VISIBLE

        if (shippingAddress != null) {
            enableShippingMethod()

            view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                .findViewById<TextView>(R.id.orderreview_shippingaddress_name).text = shippingAddress.addressFullName.toString()
            // City, region and postal code form one line. Example: "A", "B" and "123" give "A, B
            // 123".
            view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                .findViewById<TextView>(R.id.orderreview_shippingaddress_citystatezip).text = shippingAddress.addressCity + ", " + shippingAddress.addressRegionName + " " + shippingAddress.addressPostalCode
            shippingZipCode = shippingAddress.addressPostalCode
            view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                .findViewById<TextView>(R.id.orderreview_shippingaddress_country).text = shippingAddress.addressCountryName.toString()
            view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                .findViewById<TextView>(R.id.orderreview_shippingaddress_phoneNumber).text = shippingAddress.addressPhoneNumber.toString()

            view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                .findViewById<TextView>(R.id.orderreview_shippingaddress_addressline1).text = shippingAddress.addressAddressLine1.toString()
            if (!shippingAddress.addressAddressLine2.isNullOrEmpty()) {
                view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                    .findViewById<TextView>(R.id.orderreview_shippingaddress_addressline2).text = shippingAddress.addressAddressLine2.toString()
                view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                    .findViewById<TextView>(R.id.orderreview_shippingaddress_addressline2).visibility = View.VISIBLE
            } else {
                view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                    .findViewById<TextView>(R.id.orderreview_shippingaddress_addressline2).visibility = View.GONE
            }

            view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                .findViewById<ConstraintLayout>(R.id.orderreview_container_shippingaddressempty).visibility = View.GONE
            view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                .findViewById<ConstraintLayout>(R.id.orderreview_container_shippingaddress).visibility = View.VISIBLE

            val countryCode = shippingAddress.addressCountryCode
            // Example: previous "US" and new "CA" clear the service id, so no method chosen for
            // the old country is sent. The first address seen keeps the id, because
            // shippingCountryCode is still null then.
            if (shippingCountryCode != null && shippingCountryCode != countryCode) {
                orderShippingServiceId = null
            }

            shippingCountryCode = shippingAddress.addressCountryCode
            updateCountrySelectionRequest(shippingZipCode, shippingCountryCode, orderShippingServiceId)

            // The payment methods for this country reach the PaymentMethodsObserver registered in
            // observeViewModel.
            getPaymentMethods(shippingAddress.addressCountryCode)

        } else {
            // disablePaymentMethod clears the payment choice and disableShippingMethod clears the
            // service id, so no stale ids go out with the next request.
            orderShippingAddressId = null
            disablePaymentMethod()
            disableShippingMethod()

            view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                .findViewById<ConstraintLayout>(R.id.orderreview_container_shippingaddressempty).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                .findViewById<ConstraintLayout>(R.id.orderreview_container_shippingaddress).visibility = View.GONE

            view!!.findViewById<View>(R.id.orderreview_panel_shippingaddress)
                .findViewById<TextView>(R.id.orderreview_item_defaultaddresslabel).visibility = View.GONE
        }
    }

    /**
     * This is offered when the address country has no native checkout. The first button keeps the
     * user here with no address. The second opens the cart destination with LEGACY_FLOW set and
     * finishes this screen.
     */
    private fun showProceedDialog(countryName: String?, countryCode: String?) {
        val bundle = Bundle()
        bundle.putString("currentCountryName", countryName)

        val dialog = DialogFactory.getDialogWithBundle(
            DialogFactory.PROCEED_TO_CART_DIALOG,
            bundle,
            object : OnDialogAction {
            override fun onButton1(dialog: DialogFragment) {
                dialog.dismiss()
                orderShippingAddressId = null
                updateShippingAddressView()
            }

            override fun onButton2(dialog: DialogFragment) {
                dialog.dismiss()
                val intent = Intent(context, getCartDestination())
                intent.putExtra("LEGACY_FLOW", true)
                intent.putExtra("currentCountryName", countryCode)
                startActivity(intent)
                finishActivity()
            }

            override fun onButton3(dialog: DialogFragment) {
                // Not used
            }
        })
        DialogUtil.showForceDialog(activity, dialog)
    }

    // endregion

    private fun updateShippingMethodView(shippingMethod: ShippingMethodInterface?, total: String?) {
        // Fills or empties the shipping method panel and sets isShippingMethodSelected. total is
        // shown as the price, and a zero total shows the free label instead.
        isShippingMethodSelected = shippingMethod != null
        if (shippingMethod != null) {
            enableShippingMethod()
            if(isSplitShipment){
                orderreview_panel_shippingmethod.orderreview_shippingmethod_estimateddelivery.text = getString(R.string.order_shipped_in_multiple_ext)
            } else {
                // The estimated delivery is shown only when both ends of the range are present
                arrayOf(shippingMethod.methodOrderDeliveryRangeFrom, shippingMethod.methodOrderDeliveryRangeTo)
                        .filter { date -> !date.isNullOrEmpty() }
                        .takeIf { it.size == 2 }
                        ?.apply {

                            // Both ends are parsed. Equal results show one date, and different
                            // ones show a range joined by a dash. With only one end present, the
                            // text is left unchanged.
                            val estimatedDateFrom = parseDate(shippingMethod.methodOrderDeliveryRangeFrom)
                            val estimatedDateTo = parseDate(shippingMethod.methodOrderDeliveryRangeTo)

                            if (estimatedDateFrom == estimatedDateTo) {
                                orderreview_panel_shippingmethod.orderreview_shippingmethod_estimateddelivery.text = "${getString(R.string.est_delivery)} ${estimatedDateFrom ?: ""}"
                            } else {
                                orderreview_panel_shippingmethod.orderreview_shippingmethod_estimateddelivery.text = "${getString(R.string.est_delivery)} ${estimatedDateFrom ?: ""} - ${estimatedDateTo ?: ""}"
                            }

                        }
            }

            // The span colours only the trailing free word. With display name "Standard" and free
            // word "Free", the text "Standard - Free" has length 15 and the span covers 11 to 15.
            if (total != null && checkIfZero(total)) {
                context?.let { context ->
                    val defaultText = "${shippingMethod.methodServiceDisplayName ?: ""} - ${context.getString(R.string.free)}"
                    val fields = SpannableStringBuilder(defaultText)
                    fields.setSpan(ForegroundColorSpan(orderreview_panel_shippingmethod.orderreview_shippingmethod_nameprice.primaryColor()), defaultText.length - context.getString(R.string.free).length, defaultText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                    orderreview_panel_shippingmethod.orderreview_shippingmethod_nameprice.text = fields
                    orderreview_panel_shippingmethod.shipping_method_item_free_shipping.visibility = View.VISIBLE
                    orderreview_panel_shippingmethod.shipping_method_item_free_shipping.text = context.getString(R.string.free_shipping)
                }
            } else {
                orderreview_panel_shippingmethod.shipping_method_item_free_shipping.visibility = View.GONE
                orderreview_panel_shippingmethod.orderreview_shippingmethod_nameprice.text = "${shippingMethod.methodServiceDisplayName} - ${total ?: ""}"
            }
            ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(activity, shippingMethod.logoUrl, orderreview_panel_shippingmethod.orderreview_image_shippingmethodicon)

            orderreview_panel_shippingmethod.orderreview_container_shippingmethodempty.visibility = View.GONE
            orderreview_panel_shippingmethod.orderreview_container_shippingmethod.visibility = View.VISIBLE
        } else {
            orderreview_panel_shippingmethod.orderreview_container_shippingmethodempty.visibility = View.VISIBLE
            orderreview_panel_shippingmethod.orderreview_container_shippingmethod.visibility = View.GONE
        }
    }

    /**
     * Chooses the payment panel state. Cash on delivery returns early and keeps what
     * updatePaymentMethodCod drew. A pickup method at a non-pickup address empties and disables
     * the panel, and a missing address disables it. Otherwise the panel is enabled, and
     * paymentType draws its own state inside run, or the empty container shows.
     */
    internal fun updatePaymentMethodView() {
        when {
            isCod()  -> {
                return
            }
            isPickupService() && !isPickupAddress() -> {
                updateEmptyPaymentMethodView()
                disablePaymentMethod()
            }
            orderShippingAddressId.isNullOrBlank() -> disablePaymentMethod()
            else -> {
                enablePaymentMethod()
                paymentType?.run {
                    updatePaymentMethodView()
                } ?: updateEmptyPaymentMethodView()
            }
        }
    }

    private fun updateEmptyPaymentMethodView() {
        orderreview_panel_paymentmethod.orderreview_container_paymentmethodempty.visibility = View.VISIBLE
        orderreview_panel_paymentmethod.orderreview_container_paymentmethod.visibility = View.GONE
    }

    /**
     * Shows the cash-on-delivery text and the shipping method's logo. disablePaymentMethod runs
     * first, which clears any stored payment choice.
     */
    private fun updatePaymentMethodCod() {
        disablePaymentMethod()
        orderreview_panel_paymentmethod.orderreview_paymentmethod_defaultcardlabel.visibility = View.GONE
        orderreview_panel_paymentmethod.orderreview_paymentmethod_name.text =  getString(R.string.cash_on_delivery)
        orderreview_panel_paymentmethod.orderreview_paymentmethod_numberexpiration.visibility = View.VISIBLE
        orderreview_panel_paymentmethod.orderreview_paymentmethod_numberexpiration.text = getString(R.string.cash_on_delivery_desc)
        orderreview_panel_paymentmethod.orderreview_container_paymentmethodempty.visibility = View.GONE
        orderreview_panel_paymentmethod.orderreview_container_paymentmethod.visibility = View.VISIBLE
        orderreview_panel_paymentmethod.orderreview_image_paymentmethod.visibility  = View.GONE
        ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(context, mOrderReviewModel?.shippingMethod?.logoFullyQualifiedURL, orderreview_panel_paymentmethod.orderreview_image_paymentmethodicon)
    }

    /**
     * A CERI service paid by card shows the empty panel, in line with onPaymentMethodClick, which
     * hides cards for CERI. A card with an id shows its name, four bullets, its last digits and
     * month/year expiry, then its logo.
     */
    fun updatePaymentMethodCreditCard(info: CreditCardsItem?) {
        if(isCERIService() && paymentType is CreditCardPay) {
            updateEmptyPaymentMethodView()
            return
        }

        if (info != null && info.creditCardId != null) {
            enablePaymentMethod()
            orderreview_panel_paymentmethod.orderreview_paymentmethod_name.text = info.displayName
            (
                    "\u2022\u2022\u2022\u2022 " +
                            "${info.cardDigits}" +
                            "  ${getString(R.string.exp_cc)}: ${info.expirationMonth}/${info.expirationYear}")
                    .apply {
                        orderreview_panel_paymentmethod.orderreview_paymentmethod_numberexpiration.text = this
                    }
            orderreview_panel_paymentmethod.orderreview_paymentmethod_numberexpiration.visibility = View.VISIBLE

            orderreview_panel_paymentmethod.orderreview_container_paymentmethodempty.visibility = View.GONE
            orderreview_panel_paymentmethod.orderreview_container_paymentmethod.visibility = View.VISIBLE
            orderreview_panel_paymentmethod.orderreview_image_paymentmethod.visibility  = View.VISIBLE
            updateCreditCardLogo(info)
        } else {
            updateEmptyPaymentMethodView()
        }
    }

    /**
     * The card type is upper-cased with Locale.US, so "visa" becomes "VISA", and looked up in
     * every payment method's paymentSubType map. Each matching entry loads its logo into the same
     * icon. Null or empty payment methods leave the icon unchanged.
     */
    internal fun updateCreditCardLogo(info: CreditCardsItem?) {
        preferenceManager.paymentMethods?.let {
            if (it.isNullOrEmpty()) {
                return
            } else {
                it.forEach { item ->
                    val paymentSubtype = item.paymentSubType
                    if (paymentSubtype != null) {
                        if (paymentSubtype.containsKey(info?.cardType?.uppercase(Locale.US))) {
                            ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(
                                activity,
                                item.paymentSubType[info?.cardType?.uppercase(Locale.US)]?.logo,
                                requireView().findViewById<View>(R.id.orderreview_panel_paymentmethod)
                                    .findViewById(R.id.orderreview_image_paymentmethodicon)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Swaps the empty and filled customs containers. true shows the empty prompt.
     */
    fun showEmptyCustomsInformation(show: Boolean) {
        val emptyContainer = requireView()
            .findViewById<View>(R.id.orderreview_panel_customsinformation)
            .findViewById<ConstraintLayout>(R.id.orderreview_container_customsinformationempty)
        emptyContainer.visibility = if (show) VISIBLE else GONE

        val contentContainer = requireView()
            .findViewById<View>(R.id.orderreview_panel_customsinformation)
            .findViewById<ConstraintLayout>(R.id.orderreview_container_customsinformation)
        contentContainer.visibility = if (show) GONE else VISIBLE
    }

    /**
     * Shows the external payment's name and logo and hides the card details. Only creditCardInfo
     * is cleared here; setPaymentType's clearPaymentInfo handles the other payment fields.
     */
    fun updatePaymentMethodExternalPayment(externalPaymentModel: PaymentOptionModel?) {
        creditCardInfo = null
        enablePaymentMethod()

        requireView()
            .findViewById<View>(R.id.orderreview_panel_paymentmethod)
            .findViewById<TextView>(R.id.orderreview_paymentmethod_defaultcardlabel)
            .visibility = GONE

        requireView()
            .findViewById<View>(R.id.orderreview_panel_paymentmethod)
            .findViewById<TextView>(R.id.orderreview_paymentmethod_name)
            .text = externalPaymentModel?.name

        requireView()
            .findViewById<View>(R.id.orderreview_panel_paymentmethod)
            .findViewById<TextView>(R.id.orderreview_paymentmethod_numberexpiration)
            .visibility = GONE

        requireView()
            .findViewById<View>(R.id.orderreview_panel_paymentmethod)
            .findViewById<ConstraintLayout>(R.id.orderreview_container_paymentmethodempty)
            .visibility = GONE

        requireView()
            .findViewById<View>(R.id.orderreview_panel_paymentmethod)
            .findViewById<ConstraintLayout>(R.id.orderreview_container_paymentmethod)
            .visibility = VISIBLE

        requireView()
            .findViewById<View>(R.id.orderreview_panel_paymentmethod)
            .findViewById<View>(R.id.orderreview_image_paymentmethod)
            .visibility = VISIBLE

        ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(
            context,
            externalPaymentModel?.logo,
            requireView()
                .findViewById<View>(R.id.orderreview_panel_paymentmethod)
                .findViewById(R.id.orderreview_image_paymentmethodicon)
        )
    }

    /**
     * The name line joins paymentType with the phone number for Konbini types and with the
     * nickname for all others. Example: "X" with nickname "Home" gives "X - Home". The logo comes
     * from the first payment method with the same paymentType.
     */
    fun updatePaymentMethodWithPaymentAccount(paymentAccount: PaymentAccountsModel?) {
        creditCardInfo = null
        enablePaymentMethod()

        requireView()
            .findViewById<View>(R.id.orderreview_panel_paymentmethod)
            .findViewById<TextView>(R.id.orderreview_paymentmethod_defaultcardlabel)
            .visibility = GONE

        requireView()
            .findViewById<View>(R.id.orderreview_panel_paymentmethod)
            .findViewById<TextView>(R.id.orderreview_paymentmethod_name)
            .text = if (ExternalPaymentType.KONBINI_PAYMENTS.contains(paymentAccount?.paymentType)) {
            paymentAccount?.paymentType + " - " + paymentAccount?.accountData?.phoneNumber
        } else {
            paymentAccount?.paymentType + " - " + paymentAccount?.accountData?.nickName
        }

        requireView()
            .findViewById<View>(R.id.orderreview_panel_paymentmethod)
            .findViewById<TextView>(R.id.orderreview_paymentmethod_numberexpiration)
            .visibility = GONE

        requireView()
            .findViewById<View>(R.id.orderreview_panel_paymentmethod)
            .findViewById<ConstraintLayout>(R.id.orderreview_container_paymentmethodempty)
            .visibility = GONE

        requireView()
            .findViewById<View>(R.id.orderreview_panel_paymentmethod)
            .findViewById<ConstraintLayout>(R.id.orderreview_container_paymentmethod)
            .visibility = VISIBLE

        requireView()
            .findViewById<View>(R.id.orderreview_panel_paymentmethod)
            .findViewById<View>(R.id.orderreview_image_paymentmethod)
            .visibility = VISIBLE

        ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(
            context,
            preferenceManager.paymentMethods?.filter { it.paymentType == paymentAccount?.paymentType }
                ?.firstOrNull()?.logo,
            requireView()
                .findViewById<View>(R.id.orderreview_panel_paymentmethod)
                .findViewById(R.id.orderreview_image_paymentmethodicon)
        )
    }

    /**
     * A billingAddressID of 0 counts as a missing billing address. Messages are de-duplicated
     * before they reach the adapter. The panel only opens after the first place-order tap.
     */
    private fun updateCheckoutErrorsView(
        checkoutErrorList: List<CheckoutErrorsItem?>?,
        creditCardInfo: CreditCardItem?
    ) {
        val missBillingAddressInfo = creditCardInfo?.billingAddressID == 0
        val errorMessageList: MutableList<String?> = mutableListOf()
        val errorCodeList: MutableList<Int?> = mutableListOf()

        val errorCodeResult = mapErrorCode(
            checkoutErrorList = checkoutErrorList,
            missBillingAddress = missBillingAddressInfo
        )

        errorMessageList.addAll(errorCodeResult.first.distinct())
        errorCodeList.addAll(errorCodeResult.second)

        checkoutErrorsAdapter.setList(errorMessageList, errorCodeList)

        when {
            toShowCheckoutErrors && errorMessageList.isNotEmpty() -> showCheckoutErrors()
            else -> hideCheckoutErrors()
        }
    }

    /**
     * Splits checkout errors into general errors, which are returned, and payment errors, which go
     * straight to the payment panel. Example: codes [2, 29, 45] drop 29, send 2 to the payment
     * list and return 45. Cash on delivery empties the payment list, so only the missing billing
     * row can remain.
     */
    private fun mapErrorCode(
        checkoutErrorList: List<CheckoutErrorsItem?>?,
        missBillingAddress: Boolean
    ): Pair<List<String?>, List<Int?>> {
        val errorMessageList: MutableList<String?> = mutableListOf()
        val errorCodeList: MutableList<Int?> = mutableListOf()
        val paymentMethodErrorList: MutableList<String?> = mutableListOf()
        val paymentMethodErrorCodeList: MutableList<Int?> = mutableListOf()

        // Codes 10, 37 and the custom info errors are not shown in the checkout error list
        checkoutErrorList?.filter { !(it?.errorCode in INTERCEPT_CUSTOM_INFO_ERRORS || it?.errorCode == MISSING_CUSTOMS_INFO || it?.errorCode == OR_INVALID_SHIPPING_ADDRESS) }
            .let {
                it?.forEach {
                    when (it?.errorCode) {
                        MISSING_CREDIT_CARD_ID, OR_CREDIT_CARD_BLACKLISTED, OR_CREDIT_CARD_EXPIRED -> {
                            paymentMethodErrorList.add(it.errorMessage)
                            paymentMethodErrorCodeList.add(it.errorCode)
                        }
                        CREDIT_CARD_ID_SHIPPING_ADDRESS_NOT_LINKED -> {
                            //if CERI service and paymentType is credit card, do not display miss payment error
                            if (!isCERIService() || paymentType !is CreditCardPay) {
                                paymentMethodErrorList.add(it.errorMessage)
                                paymentMethodErrorCodeList.add(it.errorCode)
                            }
                        }
                        else -> {
                            errorMessageList.add(it?.errorMessage)
                            errorCodeList.add(it?.errorCode)
                        }
                    }
                }
            }

        if (isCod()) {
            paymentMethodErrorList.clear()
            paymentMethodErrorCodeList.clear()
        }

        updatePaymentMethodErrorsView(
            paymentMethodErrorList,
            paymentMethodErrorCodeList,
            missBillingAddress
        )

        return Pair(errorMessageList, errorCodeList)
    }

    /**
     * Non-empty cart errors fill the list under the cart panel. Otherwise the list is cleared and
     * hidden.
     */
    private fun updateCartErrorsView(cartErrorList: List<CartErrorsItem?>?) {
        if (!cartErrorList.isNullOrEmpty()) {
            val errorMessageList: MutableList<String?> = mutableListOf()
            val errorCodeList: MutableList<Int?> = mutableListOf()
            cartErrorList.forEach {
                errorMessageList.add(it?.errorMessage)
                errorCodeList.add(it?.errorCode)
            }
            cartErrorsAdapter.setList(errorMessageList, errorCodeList)
            cartErrorsRecyclerView.visibility = VISIBLE
        } else {
            cartErrorsAdapter.clearList()
            cartErrorsRecyclerView.visibility = GONE
        }
    }

    private fun updateCartTitleView(cartCount: String?) {
        requireView()
            .findViewById<View>(R.id.orderreview_panel_cart)
            .findViewById<TextView>(R.id.orderreview_title_cart)
            .text = getString(R.string.cart) + " (" + cartCount + ")"
    }

    /**
     * A tap anywhere on the cart panel opens the cart with the current product numbers.
     */
    private fun updateCartProductsView(cartProductsList: List<ProdListItem?>?) {
        cartProductsAdapter.setList(cartProductsList)
        requireView().findViewById<View>(R.id.orderreview_panel_cart).setOnClickListener {
            @Suppress("UNCHECKED_CAST")
            onCartClick(getPNList(cartProductsList) as ArrayList<String>)
        }
    }

    /**
     * Hyphens are removed from product numbers, so "12-345" becomes "12345". A null item adds
     * null.
     */
    private fun getPNList(productPreviewList: List<ProdListItem?>?): ArrayList<String?> {
        val listPN = ArrayList<String?>()
        productPreviewList?.forEach {
            listPN.add(it?.getProductNumber()?.replace("-", ""))
        }
        return listPN
    }

    /**
     * Draws the summary only when both address and method are selected, and otherwise hides the
     * panel. Each discount row shows only for a present, non-zero amount. The savings row and the
     * order value row follow the total discount.
     */
    private fun updateOrderSummaryView(orderReviewResponse: OrderReviewModel?) {


        if (toShowOrderSummary()) {
            view!!
                .findViewById<View>(R.id.orderreview_panel_ordersummary).visibility =
                View.VISIBLE
            if (orderReviewResponse != null) {
                rawTotal = orderReviewResponse.rawTotal.toString()
                view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                    .findViewById<TextView>(R.id.orderreview_ordervalue_value).text =
                    orderReviewResponse.subtotal
                view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                    .findViewById<TextView>(R.id.orderreview_subtotal_value)
                    .text = orderReviewResponse.adjustedSubtotal

                showDutyAndTaxSection(orderReviewResponse)

                view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                    .findViewById<TextView>(R.id.orderreview_rewardscredit_value)
                    .text = orderReviewResponse.rewardCreditApplied

                orderReviewResponse.shippingTotal?.let { it ->
                    when (checkIfZero(it)) {
                        true -> context?.let { context ->
                            view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                                .findViewById<TextView>(R.id.orderreview_shipping_value)
                                .setText(context.getString(R.string.free))

                            view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                                .findViewById<TextView>(R.id.orderreview_shipping_value)
                                .setTextColor(
                                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                                        .findViewById<TextView>(R.id.orderreview_shipping_value)
                                        .primaryColor()
                                )
                        }

                        false -> {
                            context?.let { context ->
                                view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                                    .findViewById<TextView>(R.id.orderreview_shipping_value)
                                    .setText(orderReviewResponse.shippingTotal)

                                view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                                    .findViewById<TextView>(R.id.orderreview_shipping_value)
                                    .setTextColor(
                                        Utils.getColor(
                                            context,
                                            R.color.black
                                        )
                                    )
                            }
                        }
                    }
                }

                view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                    .findViewById<TextView>(R.id.orderreview_savings_value)
                    .text = orderReviewResponse.discountTotal

                //Each discount row is shown only when its amount is present and non-zero
                val showProductDiscounts: Boolean = !(orderReviewResponse.formattedProductDiscountsTotal.isNullOrBlank()) && !checkIfZero(orderReviewResponse.formattedProductDiscountsTotal)
                val showToDisplayPromoDiscounts: Boolean = !(orderReviewResponse.formattedManualPromoDiscountsTotal.isNullOrBlank()) && !checkIfZero(orderReviewResponse.formattedManualPromoDiscountsTotal)
                val showRewardsDiscount: Boolean = !(orderReviewResponse.formattedRewardsDiscountsTotal.isNullOrBlank()) && !checkIfZero(orderReviewResponse.formattedRewardsDiscountsTotal)
                val showSavings: Boolean = !(orderReviewResponse.discountTotal.isNullOrBlank()) && !checkIfZero(orderReviewResponse.discountTotal)

                // The first discount whose discountType is 50 supplies the coupon code, which is
                // added to the promo label after a colon, as in label:CODE.
                val promoCode = orderReviewResponse.orderDiscountList?.firstOrNull {
                    it?.discountType == 50
                }?.couponCode

                if (showProductDiscounts) {
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<TextView>(R.id.orderreview_productdiscounts_value)
                        .text = orderReviewResponse.formattedProductDiscountsTotal
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<Group>(R.id.orderreview_productdiscounts_group).visibility =
                        View.VISIBLE
                } else {
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<Group>(R.id.orderreview_productdiscounts_group).visibility =
                        View.GONE
                }
                if (showToDisplayPromoDiscounts) {
                    val promoLabel = if (promoCode.isNullOrBlank()) "" else ":${promoCode}"
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<TextView>(R.id.orderreview_promodiscounts_label).text =
                        getString(R.string.promo_discounts) + promoLabel

                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<TextView>(R.id.orderreview_promodiscounts_value)
                        .text = orderReviewResponse.formattedManualPromoDiscountsTotal

                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<Group>(R.id.orderreview_promodiscounts_group).visibility =
                        View.VISIBLE
                } else {
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<Group>(R.id.orderreview_promodiscounts_group).visibility =
                        View.GONE
                }
                if (showRewardsDiscount) {
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<TextView>(R.id.orderreview_rewardsdiscounts_value)
                        .text = orderReviewResponse.formattedRewardsDiscountsTotal
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<Group>(R.id.orderreview_rewardsdiscounts_group).visibility =
                        View.VISIBLE
                } else {
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<Group>(R.id.orderreview_rewardsdiscounts_group).visibility =
                        View.GONE
                }
                // Savings turn on the separator, arrow, tappable savings row and order value row
                // together. Without savings, all of them hide and the row is disabled.
                if (showSavings) {
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<View>(R.id.orderreview_savings_separator).visibility =
                        View.VISIBLE
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<ImageView>(R.id.orderreview_savings_arrow).visibility =
                        View.VISIBLE
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<ConstraintLayout>(R.id.orderreview_savings_container).visibility =
                        View.VISIBLE
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<ConstraintLayout>(R.id.orderreview_savings_container).isEnabled =
                        true
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<ConstraintLayout>(R.id.orderreview_order_value_container).visibility =
                        View.VISIBLE

                } else {
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<View>(R.id.orderreview_savings_separator).visibility =
                        View.GONE
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<ImageView>(R.id.orderreview_savings_arrow).visibility =
                        View.GONE
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<ConstraintLayout>(R.id.orderreview_savings_container).visibility =
                        View.GONE
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<ConstraintLayout>(R.id.orderreview_savings_container).isEnabled =
                        false
                    view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                        .findViewById<ConstraintLayout>(R.id.orderreview_order_value_container).visibility =
                        View.GONE
                }
                view!!.findViewById<View>(R.id.orderreview_panel_ordersummary)
                    .findViewById<TextView>(R.id.orderreview_order_total_value)
                    .text = orderReviewResponse.total

                view!!.findViewById<View>(R.id.orderreview_panel_ordersummary).visibility =
                    View.VISIBLE
            }
        } else {
            view!!.findViewById<View>(R.id.orderreview_panel_ordersummary).visibility =
                View.GONE
        }
    }

    /**
     * Show duty and tax section
     *
     * @param model model
     */
    fun showDutyAndTaxSection(model: OrderReviewModel) {
        // A missing section 1 hides both the DDU text and the tax row. With isDDU, the plain
        // duty-and-taxes text shows instead of the row. Otherwise the row gets its label, value
        // and a tip click listener. Section 2 is handled on its own, and nothing happens without a
        // context.
        context?.let {
            val viewOrderSummarySection: View = requireView().findViewById(R.id.orderreview_panel_ordersummary)

            val taxDutySection1: TextLabelAndValue? = getTaxDutySection1(it, model)
            if (taxDutySection1 != null) {
                if (!taxDutySection1.isDDU) {
                    viewOrderSummarySection.findViewById<TextView>(R.id.orderreview_duty_and_taxes).visibility = View.GONE

                    viewOrderSummarySection.findViewById<LinearLayout>(R.id.orderreview_tax_ll).visibility = View.VISIBLE
                    viewOrderSummarySection.findViewById<TextView>(R.id.orderreview_tax_label).text = taxDutySection1.label
                    viewOrderSummarySection.findViewById<TextView>(R.id.orderreview_tax_value).text = taxDutySection1.value
                    viewOrderSummarySection.findViewById<AppCompatImageView>(R.id.orderreview_tax_tips).setOnClickListener(
                        DutyAndTaxSection1ClickListener(viewOrderSummarySection, it, this, model)
                    )
                } else {
                    viewOrderSummarySection.findViewById<TextView>(R.id.orderreview_duty_and_taxes).visibility = View.VISIBLE

                    viewOrderSummarySection.findViewById<LinearLayout>(R.id.orderreview_tax_ll).visibility = View.GONE
                }
            } else {
                viewOrderSummarySection.findViewById<TextView>(R.id.orderreview_duty_and_taxes).visibility = View.GONE
                viewOrderSummarySection.findViewById<LinearLayout>(R.id.orderreview_tax_ll).visibility = View.GONE
            }

            val taxDutySection2: TextLabelAndValue? = getTaxDutySection2(it, model)
            if (taxDutySection2 != null) {
                viewOrderSummarySection.findViewById<LinearLayout>(R.id.orderreview_tax_ll_2).visibility =
                    View.VISIBLE
                viewOrderSummarySection.findViewById<TextView>(R.id.orderreview_tax_label_2).text = taxDutySection2.label
                viewOrderSummarySection.findViewById<TextView>(R.id.orderreview_tax_value_2).text = taxDutySection2.value
                viewOrderSummarySection.findViewById<AppCompatImageView>(R.id.orderreview_tax_tips_2)
                    .setOnClickListener(
                        DutyAndTaxSection2ClickListener(
                            viewOrderSummarySection,
                            it,
                            this,
                            model
                        )
                    )
            } else {
                viewOrderSummarySection.findViewById<LinearLayout>(R.id.orderreview_tax_ll_2).visibility = View.GONE
            }
        }
    }

    /**
     * Check the payment type of order
     * Returns if the order is Cash On Delivery or not.
     *
     * @return True or False
     */
    fun isCod(): Boolean {
        return mOrderReviewModel?.shippingMethod?.isCod == true
    }

    /**
     * Update the bottom bar Total
     * @param orderTotal which will show on the bottom part of screen
     */
    private fun updateBottomBarView(orderTotal: String? = null) {
        // Without a full summary, the total shows a fixed placeholder. With one, it shows
        // orderTotal.
        if (toShowOrderSummary()) {
            val views = requireView().findViewById<TextView>(R.id.orderreview_bottombar_totalprice)
            views?.text = orderTotal
        } else {
            val views = requireView().findViewById<TextView>(R.id.orderreview_bottombar_totalprice)
            views?.text = "--,--"
        }
    }

    /**
     * The separator shows when either agreement is needed.
     */
    internal fun updateTermsAndConditionsViewSeparatorView(
        shippingMethodAgreement: Boolean?,
        customerAgreement: Boolean?
    ) {
        if (shippingMethodAgreement == true || customerAgreement == true) {
            requireView().findViewById<View>(R.id.separator).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.separator).visibility = View.GONE
        }
    }

    /**
     * The agreement text links to the DAP content page through a ClickableSpan. LinkMovementMethod
     * is what lets the span receive taps.
     */
    internal fun updateShippingMethodTermsAndConditionsView(customerNeedTermsAgreement: Boolean?) {

        if (customerNeedTermsAgreement == true) {
            val termsAndCondition = setupTermsAndConditionHtmlText(R.string.terms_message, true)
            requireView().findViewById<TextView>(R.id.orderreview_shipping_method_tandc).text = termsAndCondition
            requireView().findViewById<TextView>(R.id.orderreview_shipping_method_tandc).movementMethod = LinkMovementMethod.getInstance()
            requireView().findViewById<TextView>(R.id.orderreview_shipping_method_tandc)
                .setBackgroundResource(R.drawable.transparent_rectangle)
            requireView().findViewById<TextView>(R.id.orderreview_shipping_method_tandc).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.orderreview_shipping_method_tandc).visibility = View.GONE
        }
    }

    /**
     * Update the Terms and Conditions Section
     *
     * @param customerNeedTermsAgreement by the customer
     */
    internal fun updateTermsAndConditionsView(customerNeedTermsAgreement: Boolean?) {

        // The rewards terms checkbox gets the same setup, and its link opens the terms of use. A
        // hidden checkbox counts as accepted in areTermsAndConditionsAccepted.
        if (customerNeedTermsAgreement == true) {
            val termsAndCondition = setupTermsAndConditionHtmlText(R.string.place_order_rewards_credit_terms)
            requireView().findViewById<CheckBox>(R.id.orderreview_radiobutton_tandc).text = termsAndCondition
            requireView().findViewById<CheckBox>(R.id.orderreview_radiobutton_tandc).movementMethod =
                LinkMovementMethod.getInstance()
            requireView().findViewById<CheckBox>(R.id.orderreview_radiobutton_tandc)
                .setBackgroundResource(R.drawable.transparent_rectangle)
            requireView().findViewById<CheckBox>(R.id.orderreview_radiobutton_tandc).visibility = View.VISIBLE
        } else {
            requireView().findViewById<CheckBox>(R.id.orderreview_radiobutton_tandc).visibility = View.GONE
        }
    }

    /**
     * This function build HTML format chars with $stringId
     * @param stringId from the strings.xml
     * @param isDap to indicate whether the text is being showed in shipping method panel.
     * If true, then open the DAP content page.
     * Else go to the web view page with specific terms and conditions url.
     *
     * The text between the first tag and the next tag opener gets the clickable style.
     */
    internal fun setupTermsAndConditionHtmlText(stringId: Int, isDap: Boolean? = false): SpannableString {
        // Example: "Read <a>terms</a> now" gives from 5, firstTagCloser 7 and the next '<' at 13.
        // Subtracting the 3-character first tag gives 10, so "terms" spans 5 to 10 in the rendered
        // "Read terms now".
        val htmlText = getString(stringId)
        val from: Int = htmlText.indexOf('<')
        val firstTagCloser: Int = htmlText.indexOf('>', from)
        // position of the next tag opener once the first tag is stripped out
        val indexOfLastTagOpener = htmlText.indexOf('<', firstTagCloser) - (firstTagCloser - from + 1)
        val htmlSpanned: Spanned = Html.fromHtml(htmlText)

        val spannableString = SpannableString(htmlSpanned)

        // Text without tags, or with positions outside the rendered length, fails this check, and
        // then the whole text is styled and clickable.
        val isStartAndEndValid = from in 0 until htmlSpanned.length &&
                indexOfLastTagOpener in 0..htmlSpanned.length &&
                from < indexOfLastTagOpener

        val startIndex = if (isStartAndEndValid) from else 0
        val endIndex = if (isStartAndEndValid) indexOfLastTagOpener else htmlSpanned.length

        val ssBuilder = SpannableString(spannableString)
        ssBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // A null isDap makes the link do nothing.
                    if (isDap == true) {
                         gotoDapContentPage()
                    } else if (isDap == false) {
                        goToTermsAndCondition()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }
            },
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssBuilder.setSpan(
            TypefaceSpan("sans-serif-medium"),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssBuilder.setSpan(
            ForegroundColorSpan(Utils.getColor(context, R.color.green_pdp)),
            startIndex,
            endIndex,
            0
        )
        return ssBuilder
    }

    private fun gotoDapContentPage() {
        // Opens the DAP content page, titled with the additional shipping terms string.
        val intent = Intent(context, DapContentActivity:: class.java)
        intent.putExtra("title", getString(R.string.additional_shipping_terms))
        startActivity(intent)
    }

    /**
     * Call a Web View Activity at specific terms and conditions url
     */
    fun goToTermsAndCondition() {

        val intent = Intent(context, WebView2Activity::class.java)
        intent.putExtra("url", Paths.getTermsOfUseWebviewUrl(context))
        intent.putExtra("title", getString(R.string.information))
        intent.putExtra("navigation_task_root_id", R.id.myaccount_dest)
        intent.putExtra("EXTRA_ONLY_SHOW_BACK_BUTTON", true)
        startActivity(intent)
    }

    /**
     * Wires the address panel, the savings row, the place order button, the address edit link and
     * the customs panel. The empty address container uses a plain listener, while the filled one
     * is debounced.
     */
    private fun setClickListener() {

        requireView().findViewById<View>(R.id.orderreview_panel_shippingaddress)
            .findViewById<ConstraintLayout>(R.id.orderreview_container_shippingaddressempty).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        onShippingAddressClick()
                    }
                })

        requireView().findViewById<View>(R.id.orderreview_panel_shippingaddress)
            .findViewById<ConstraintLayout>(R.id.orderreview_container_shippingaddress).setOnClickListener(
                object : DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View) {
                        onShippingAddressClick()
                    }
                })

        requireView().findViewById<View>(R.id.orderreview_panel_ordersummary)
            .findViewById<ConstraintLayout>(R.id.orderreview_savings_container).setOnClickListener(
                object : DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View) {
                        onSavingsRowClick()
                    }
                })

        requireView().findViewById<Button>(R.id.orderreview_bottombar_placeorder).setOnClickListener(
            object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    onPlaceOrderClick()
                }
            })

        // The edit link opens the address form in validate mode for the order's address.
        // REQUEST_ADDRESS_FORM_ACTIVITY then reloads the review.
        requireView().findViewById<View>(R.id.orderreview_panel_shippingaddress)?.findViewById<ConstraintLayout>(R.id.shipping_address_info_validate_error)?.findViewById<TextView>(R.id.edit_address)?.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    mOrderReviewModel?.shippingAddress?.let {
                        val intent = Intent(context, AddressFormActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("ADDRESS_ID", it.toAddress())
                        bundle.putBoolean("IS_VALIDATE_FORM", true)
                        intent.putExtras(bundle)
                        startActivityForResult(intent, REQUEST_ADDRESS_FORM_ACTIVITY)
                        activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
                    }
                }
            })

        enableCustomInformation()
    }

    /**
     * On Click of the Shipping Address button
     */
    fun onShippingAddressClick() {
        // Logs the event, then opens the address book with the current address id preselected. The
        // result arrives as REQUEST_ADDRESS_BOOK_ACTIVITY.
        if (isAdded) {
            context?.let {
                AnalyticsUtil.getInstance().logEvent(
                    AnalyticsEvent.Builder()
                        .asType(AnalyticsEvent.EventType.ADD_SHIPPING_INFO)
                        .withBundle(
                            AnalyticsBundleFactory.getCheckoutShippingAddressClickEventParams(
                                orderReviewViewModel.cartResult.value?.data?.cart?.prodList
                            )
                        ).build()
                )
                val bundle = Bundle()
                bundle.putString("EXTRA_SHIPPING_ADDRESS_ID", orderShippingAddressId)
                startActivityForResult(AddressBookActivity.newIntent(it, bundle), REQUEST_ADDRESS_BOOK_ACTIVITY)
            }
        }
    }


    /**
     * On Click of the Shipping Method button
     */
    fun onShippingMethodClick() {
        if (isAdded) {
            context?.let {
                AnalyticsUtil.getInstance().logEvent(
                    AnalyticsEvent.Builder()
                        .asType(AnalyticsEvent.EventType.ADD_SHIPPING_INFO)
                        .withBundle(
                            AnalyticsBundleFactory.getCheckoutShippingMethodClickEventParams(
                                orderReviewViewModel.cartResult.value?.data?.cart?.prodList
                            )
                        ).build()
                )
                // A cached delivery address is needed. An order that has only had pickup addresses
                // gets a toast instead.
                lastShippingAddressId?.let { shippingAddressId ->
                    val bundle = Bundle()
                    bundle.putString("EXTRA_SHIPPING_ADDRESS_ID", shippingAddressId)
                    startActivityForResult(ShippingMethodActivity.newIntent(it, bundle), REQUEST_METHOD_BOOK_ACTIVITY)
                } ?: run {
                    Utils.showToastMessage(it, it.getString(R.string.please_select_a_shipping_address))
                }
            }
        }
    }

    /**
     * The event is logged even when customInfoType turns out to do nothing.
     */
    fun onCustomsInformationClick() {
        if (!isAdded) return
        if (context == null) return
        AnalyticsUtil.getInstance().logEvent(
            AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.ADD_SHIPPING_INFO)
                .withBundle(
                    AnalyticsBundleFactory.getCheckoutCustomsInformationClickEventParams(
                        orderReviewViewModel.cartResult.value?.data?.cart?.prodList
                    )
                ).build()
        )
        when (customInfoType) {
            DEFAULT_CUSTOM_INFO -> {
                Timber.d("no need to jump")
            }
            else -> {
                var isCreate = false
                if (customInfoType == EDIT_CUSTOM_INFO) {
                    Timber.d("edit customs info")
                } else if (customInfoType == CREATE_CUSTOM_INFO) {
                    Timber.d("create customs info")
                    isCreate = true
                }
                editCustomsInfo(isCreate)
            }
        }
    }

    /**
     * Create mode passes null customs data, and edit mode passes the last observed data. For a
     * locker that CustomsUtils.isSaudiPostLocker matches and that has no data, the map is filled
     * from lastShippingAddress. The result reloads the review.
     */
    fun editCustomsInfo(isCreate: Boolean) {
        context?.let {
            var customsData: Map<String, String>? = if (isCreate) null else orderReviewViewModel.customsData.value
            // Saudi Post lockers get their customs info prefilled from the last shipping address
            if (CustomsUtils.isSaudiPostLocker(mOrderReviewModel) && customsData == null) {
                customsData = HashMap<String, String>().also { map ->
                    CustomsUtils.generateSaudiPostLockerCustomsInfoByLastShippingAddress(lastShippingAddress, map)
                }
            }
            startActivityForResult(
                CustomsInfoActivity.newIntent(
                    it,
                    mOrderReviewModel?.shippingAddress,
                    mOrderReviewModel?.shippingMethod?.serviceName,
                    orderShippingServiceId,
                    customsData,
                    isCreate,
                    needValidateName
                ), REQUEST_CUSTOMS_INFO_ACTIVITY
            )
        }
    }

    /**
     * Builds the payment screen's input from the payment errors in the review, the address and
     * country, and the current external and account selections. For a CERI service, cards are
     * hidden. Otherwise the card id is passed, and a code 32 error asks the screen to verify the
     * card.
     */
    fun onPaymentMethodClick() {
        if (!this.isAdded) {
            return
        }
        val context = context ?: return
        AnalyticsUtil.getInstance().logEvent(
            AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.ADD_PAYMENT_INFO)
                .withBundle(
                    AnalyticsBundleFactory.getCheckoutPaymentMethodClickEventParams(
                        orderReviewViewModel.cartResult.value?.data?.cart?.prodList
                    )
                )
                .build()
        )

        val bundle = Bundle()
        mOrderReviewModel?.checkoutErrors?.let {
            val paymentErrors = getPaymentErrors(it)
            bundle.putParcelableArrayList("EXTRA_PAYMENT_METHOD_ERROR", paymentErrors as ArrayList<CheckoutErrorsItem>)
        }
        // The cached delivery address id is preferred over the order's address, so a pickup
        // location is not sent as the shipping address here.
        bundle.putString("EXTRA_SHIPPING_ADDRESS_ID", lastShippingAddressId ?: orderShippingAddressId)
        bundle.putString("EXTRA_SELECTED_ADDRESS_ID", orderShippingAddressId)
        bundle.putString("EXTRA_SHIPPING_COUNTRY_CODE", shippingCountryCode)
        bundle.putString("EXTRA_EXTERNAL_PAYMENT_ID", mOrderExternalPaymentModel?.id?.toString())
        bundle.putString("EXTRA_PAYMENT_ACCOUNT_ID", mPaymentAccountsModel?.paymentAccountId)

        if(isCERIService()) {
            bundle.putBoolean("EXTRA_HIDE_CREDIT_CARD", true)
        } else {
            bundle.putString("EXTRA_CREDIT_CARD_ID", orderCreditCardId)
            mOrderReviewModel?.checkoutErrors?.let {
                if(hasInvalidCreditCardAddressError(it)) {
                    bundle.putBoolean("EXTRA_VERIFY_CREDITCARD", true)
                }
            }
        }

        startActivityForResult(PaymentMethodListActivity.newIntent(context, bundle), REQUEST_CHECKOUT_PAYMENT_METHOD_ACTIVITY)
    }

    /**
     * Order Review Place Order
     */
    fun onPlaceOrderClick() {
        if (!this.isAdded) {
            return
        }
        AnalyticsUtil.getInstance().logEvent(
            AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_PLACE_ORDER_CLICK).build()
        )
        // This is set before validation, so every later review shows the checkout errors panel.
        toShowCheckoutErrors = true
        // The checks run in order and stop at the first failure: panel completeness, then
        // shipping-method characters, then errors on screen, then terms, then cash on delivery or
        // the payment type.
        if (checkPanelsValid() && isPlaceOrderEnable) {
            if (couldNotPlaceOrderByShippingMethod) {
                showBlockedByShippingMethodPopup()
            } else if(interruptedByErrors()) {
                return
            } else if (!areTermsAndConditionsAccepted()) {
                showAcceptTermsAndConditionDialog()
            } else if (isCod()) {
                placeOrderWithCod()
            } else {
                paymentType?.placeOrderByPaymentType()
            }
        }
    }

    private fun showBlockedByPickupLocationNotSelectedInPickupFlow() {
        (activity as? BaseToolBarActivity)?.showToastMessage(resources.getString(R.string.ids_err_select_pickup_location))
    }

    /**
     * True when a pickup method is selected but the order's address is not a pickup location.
     * Example: a pickup method with addressType 0 or null gives true, and no selected method gives
     * false.
     */
    private fun pickupLocationNotSelectedInPickupFlow(): Boolean {
        if (mOrderReviewModel != null && mOrderReviewModel?.shippingMethod != null && selectedShippingMethod != null) {
            val isPickupShippingMethod = OrderReviewUtil.isPickupShippingMethod(selectedShippingMethod!!.serviceType, selectedShippingMethod!!.pickupDisplayType)
            val shippingAddress = mOrderReviewModel?.shippingAddress

            if (isPickupShippingMethod && shippingAddress != null) {
                val addressType = shippingAddress.addressType
                // address type 6 marks a pickup location address
                return addressType == null || addressType != PICK_UP_ADDR_TYPE
            }
        }

        return false
    }

    /**
     * Checks the error sources in screen order (checkout, payment, cart, customs, address) and
     * stops at the first one that applies.
     */
    private fun interruptedByErrors(): Boolean {
        val checkoutErrorsPanel = requireView().findViewById<RelativeLayout>(R.id.orderreview_panel_checkouterrors)
        val checoutErrorList = requireView().findViewById<RecyclerView>(R.id.orderreview_list_checkouterrors)
        if(scrollToErrorPosition(checkoutErrorsPanel, checoutErrorList, checkoutErrorsAdapter)) {
            return true
        }

        val paymentMethodErrorsPanel: View = requireView().findViewById(R.id.orderreview_panel_paymentmethod)
        val paymentMethodErrorsList = requireView().findViewById<RecyclerView>(R.id.payment_method_list_errors)
        if(scrollToErrorPosition(paymentMethodErrorsPanel, paymentMethodErrorsList,paymentMethodErrorsAdapter)) {
            return true
        }

        val cartErrorsPanel = requireView().findViewById<View>(R.id.orderreview_panel_cart)
        val cartErrorsList = requireView().findViewById<UntouchableRecyclerView>(R.id.orderreview_list_carterrors)
        if(scrollToErrorPosition(cartErrorsPanel, cartErrorsList,cartErrorsAdapter)) {
            return true
        }

        val customsInformationPanel = requireView().findViewById<View>(R.id.orderreview_panel_customsinformation)
        val customsInformationErrorsList = requireView().findViewById<ConstraintLayout>(R.id.custom_info_validate_error)
        if(scrollToErrorPosition(customsInformationPanel, customsInformationErrorsList)) {
            return true
        }

        val shippingAddressPanel = requireView().findViewById<View>(R.id.orderreview_panel_shippingaddress)
        val shippingAddressErrorsList = requireView().findViewById<ConstraintLayout>(R.id.shipping_address_info_validate_error)
        if(scrollToErrorPosition(shippingAddressPanel, shippingAddressErrorsList)) {
            return true
        }

        return false
    }

    /**
     * Returns true as soon as one error source applies, and the caller stops there. The adapter
     * branch uses this panel's adapter, and the two later branches read the model's checkout
     * errors only in the call whose error view belongs to them.
     */
    private fun scrollToErrorPosition(panel: View?, errorView: View?, adapter: CheckoutErrorsAdapter? = null): Boolean {

        // When its adapter has items, the checkout errors panel opens before the scroll, even if
        // toShowCheckoutErrors had kept it hidden.
        if(adapter == checkoutErrorsAdapter && checkoutErrorsAdapter.itemCount !=0){
            showCheckoutErrors()
        }

        // An adapter with error codes scrolls to its panel, then hides its error view and shows it
        // again after 400 ms. It logs a block event for every cart and checkout error in the
        // review, not only for this panel.
        if (adapter != null && !adapter.errorCodeList.isNullOrEmpty()) {

            val scrollTo = panel?.top ?: 0
            Timber.d("scrollTo = $scrollTo")
            requireView().findViewById<NestedScrollView>(R.id.orderreview_nested_scrollView)
                .smoothScrollTo(0, scrollTo)
            errorView?.let {
                it.visibility = View.INVISIBLE
                // show the error view again after the scroll
                Handler().postDelayed({ it.visibility = View.VISIBLE }, 400)
            }

            mOrderReviewModel?.cartErrors?.forEach {
                if (it != null) {
                    trackBlockPlaceOrderEvent("PO_CART_ERRORS", it.errorCode?.toString(), "cart_error")
                }
            }
            mOrderReviewModel?.checkoutErrors?.forEach {
                if (it != null) {
                    trackBlockPlaceOrderEvent(it.errorCode.toString(), OrderReviewUtil.getErrorMsg(it.errorCode), "checkout_error")
                }
            }
            return true
        }

        // This branch runs only for the customs error row and finds its first intercepted error.
        // The address branch below works the same way for code 37.
        mOrderReviewModel?.checkoutErrors?.takeIf { errorView?.id == R.id.custom_info_validate_error }?.find { INTERCEPT_CUSTOM_INFO_ERRORS.contains(it?.errorCode) }?.let {
            val scrollTo = panel?.top ?: 0
            val orderReviewNestedScrollView = requireView().findViewById<NestedScrollView>(R.id.orderreview_nested_scrollView)
            orderReviewNestedScrollView.smoothScrollTo(0, scrollTo)
            trackBlockPlaceOrderEvent(it.errorCode.toString(), OrderReviewUtil.getErrorMsg(it.errorCode), "checkout_error")
            return true
        }

        mOrderReviewModel?.checkoutErrors?.takeIf { errorView?.id == R.id.shipping_address_info_validate_error }?.find { it?.errorCode == OR_INVALID_SHIPPING_ADDRESS }?.let {
            val scrollTo = panel?.top ?: 0
            requireView().findViewById<NestedScrollView>(R.id.orderreview_nested_scrollView)
                .smoothScrollTo(0, scrollTo)
            trackBlockPlaceOrderEvent(it.errorCode.toString(), OrderReviewUtil.getErrorMsg(it.errorCode), "checkout_error")
            return true
        }

        return false
    }

    /**
     * Logs ORDER_REVIEW_ERROR with the code, location, message, type and session id. A null code
     * is left out of the bundle.
     */
    private fun trackBlockPlaceOrderEvent(errorCode: String?, errorMsg: String?, errorType: String?) {
        val orderReviewTrackBundle = Bundle().apply {
            errorCode?.let { putString("code", errorCode) }
            putString("location", "order_review")
            putString("error_message", errorMsg)
            putString("error_type", errorType)
            putString("customerId", MelvoVanAccountManager.getSessionID())
        }

        AnalyticsUtil.getInstance().logEvent(
            AnalyticsEvent.Builder()
                .withBundle(orderReviewTrackBundle)
                .asType(AnalyticsEvent.EventType.ORDER_REVIEW_ERROR)
                .build()
        )
    }

    /**
     * Show the toast for blocked by shipping method.
     */
    private fun showBlockedByShippingMethodPopup() {
        (activity as? BaseToolBarActivity)?.showToastMessage(resources.getString(R.string.ids_err_address_invalid_characters))
    }

    /**
     * Check the [input1] or [input2] is not null.
     * If it is null, show the toast [message] of
     * [com.melvovan.util.Utils.showToastMessage], return false
     */
    private fun <T> needShowToast(input1: T? = null, input2: T? = null, @StringRes message: Int): Boolean {
        if (input1 == null && input2 == null) {
            context?.let {
                Utils.showToastMessage(it, it.getString(message))
            }
            return false
        }
        return true
    }

    /**
     * Check the payment method is selected
     */
    internal fun checkPaymentMethodSelected(): Boolean {
        // Passes when any payment form is set: a card with an id, an external payment or a payment
        // account. Otherwise a toast asks for one.
        if (creditCardInfo?.creditCardId == null
            && mOrderExternalPaymentModel == null && mPaymentAccountsModel == null
        ) {
            context?.let {
                Utils.showToastMessage(it, it.getString(R.string.please_select_payment_method))
            }
            return false
        }
        return true
    }

    /**
     * Check the panels are already selected.
     */
    private fun checkPanelsValid(): Boolean {
        // The order matters: address, then shipping method, then pickup location, then customs.
        // Cash on delivery skips the payment check, and each failure shows its own toast.
        return when {
            !needShowToast(
                orderShippingAddressId,
                null,
                R.string.please_select_a_shipping_address
            ) -> false
            !needShowToast(
                mOrderReviewModel?.shippingMethod,
                null,
                R.string.select_shipping_method_to_delivery
            ) -> false
            pickupLocationNotSelectedInPickupFlow() -> {
                showBlockedByPickupLocationNotSelectedInPickupFlow()
                false
            }
            !customInfoOK -> {
                context?.let {
                    Utils.showToastMessage(it, it.getString(R.string.input_customs_information))
                }
                false
            }
            isCod() -> true
            else -> checkPaymentMethodSelected()
        }
    }

    fun showCheckoutErrors(){
        checkoutErrorsContainer.visibility = View.VISIBLE
    }

    fun placeOrderWithPaymentAccount() {
        // externalPaymentType is the id of the ExternalPaymentType whose name equals the account's
        // paymentType, or 0 if none matches.
        mPaymentAccountsModel?.let {
            placeOrder(paymentAccountId = it.paymentAccountId,
                    accountType = it.paymentType,
                    externalPaymentType = ExternalPaymentType.values().find { paymentOptions -> paymentOptions.name == it.paymentType }?.id ?: 0)
        }
    }

    private fun placeOrderWithCod() {
        // Cash on delivery sends only externalPaymentType 0, with the shared address, service and
        // total fields.
        placeOrder(externalPaymentType = 0)
    }

    fun placeOrderCreditCard() {
        creditCardInfo?.let {
            // The card's tokenID goes out as paymentAccountId and its billingAddressId as
            // billingId. A null creditCardInfo sends nothing.
            placeOrder(creditCardId = orderCreditCardId, accountType = it.cardType, externalPaymentType = 0, paymentAccountId = it.tokenID, billingId = it.billingAddressId)
        }
    }

    fun startExternalPaymentProcess(orderExternalPaymentModel: PaymentOptionModel?) {
        // PAYPAL goes through a web flow first. On RESULT_OK, onActivityResult calls
        // placeOrderExternalPayment, which uses the stored mOrderExternalPaymentModel rather than
        // this argument.
        if (orderExternalPaymentModel?.code == "PAYPAL") {
            startPayPalPaymentProcess(orderExternalPaymentModel?.id, orderExternalPaymentModel?.code)
        } else {
            placeOrderExternalPayment()
        }
    }

    fun placeOrderExternalPayment() {
        mOrderExternalPaymentModel?.let {
            placeOrder(accountType = it.code, externalPaymentType = it.externalPaymentTypeId)
        }
    }

    fun hideCheckoutErrors() {
        checkoutErrorsContainer.visibility = View.GONE
    }

    /**
     * A hidden checkbox counts as not checked here, unlike areTermsAndConditionsAccepted, where a
     * hidden checkbox counts as accepted.
     */
    internal fun isTermsAndConditionsChecked(): Boolean {
        val termsAndConditionsCheckBox = requireView().findViewById<CheckBox>(R.id.orderreview_radiobutton_tandc)
        return termsAndConditionsCheckBox?.isVisible?.let { it && termsAndConditionsCheckBox.isChecked }
            ?: false
    }

    /**
     * Patches the rewards agreement with the current time and the client user agent.
     * patchCustomerAgreementObserver ignores the result.
     */
    private fun sendAgreement() {
        if (isTermsAndConditionsChecked()) {
            val customerAgreementModel = CustomerAgreementModel(consentDate = Utils.getCurrentTimeDateLongFormat(),
                    customerAgreementType = REWARDS_AGREEMENT,
                    isAgreed = true,
                    userAgent = getCustomClientUserAgent(MelvoVanApplication.get(context)))
            orderReviewViewModel.patchCustomerAgreement(customerAgreementModel)
        }
    }

    /**
     * Null when no session id is stored, so the field is sent empty.
     */
    private fun getThreatMatrixSessionId(): String? {
        return if (DalsaLioUtil.hasDalsaLioSessionId(activity)) DalsaLioUtil.getDalsaLioSessionId() else null
    }

    fun placeOrder(
            accountType: String? = null,
            creditCardId: String? = null,
            externalPaymentType: Int? = null,
            paymentAccountId: String? = null,
            billingId: String? = null) {
        // BrowserInfo carries fixed screen values, the language and the http.agent system
        // property, serialised with Gson.
        val browserInfoObject = BrowserInfo(SCREEN_WIDTH, SCREEN_HEIGHT, COLOR_DEPTH, mLanguage, false, System.getProperty("http.agent"))
        val browserInfo = Gson().toJson(browserInfoObject)
        // For the Pony_Express_Locker service with no locker info id, the address id is sent in
        // its place.
        if (boxBerryInfoId == null) {
            if (orderShippingServiceId == ShippingService.Pony_Express_Locker.serviceId) {
                boxBerryInfoId = orderShippingAddressId
            }
        }
        // The agreement is patched only when the terms checkbox is visible and checked.
        sendAgreement()
        // The flag is cleared before the request goes out. The place-order result goes to
        // PlaceOrderObserver.
        isPlaceOrderEnable = false
        orderReviewViewModel.postPlaceOrder(PlaceOrderModel(
                accountType = accountType,
                billingAddressId = billingId,
                boxberryInfoId = boxBerryInfoId,
                creditCardId = creditCardId,
                externalPaymentType = externalPaymentType,
                expectedOrderTotal = rawTotal,
                externalAffiliate = orderReviewViewModel.getPartnerizeId(),
                hostUrl = "https://checkout.store.example",
                paymentAccountId = paymentAccountId,
                shippingAddressId = orderShippingAddressId,
                shippingServiceId = orderShippingServiceId,
                dalsaLioId = getThreatMatrixSessionId(),
                browserInfo = browserInfo
        ))
    }

    fun areTermsAndConditionsAccepted(): Boolean {
        val termsAndConditionsCheckBox = requireView().findViewById<CheckBox>(R.id.orderreview_radiobutton_tandc)
        // A missing or hidden checkbox counts as accepted.
        return if (termsAndConditionsCheckBox != null && termsAndConditionsCheckBox.isVisible) {
            termsAndConditionsCheckBox.isChecked
        } else {
            true
        }
    }

    /**
     * The first button scrolls to the bottom of the terms checkbox and closes the dialog. The
     * other buttons do nothing.
     */
    private fun showAcceptTermsAndConditionDialog() {
        DialogUtil.showForceDialog(activity, DialogFactory.getDialog(DialogFactory.AGREE_TERMS_AND_CONDITIONS_DIALOG, object : OnDialogAction {
            override fun onButton1(dialogFragment: DialogFragment) {
                val scrollView = requireView().findViewById<NestedScrollView>(R.id.orderreview_nested_scrollView)
                val checkbox = requireView().findViewById<CheckBox>(R.id.orderreview_radiobutton_tandc)
                scrollView.smoothScrollTo(0, checkbox.bottom)
                dialogFragment.dismiss()
            }

            override fun onButton2(dialogFragment: DialogFragment) = Unit
            override fun onButton3(dialogFragment: DialogFragment) = Unit
        }))
    }

    fun onCartClick(items: ArrayList<String>) {
        if (isAdded) {
            context?.let {
                AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_CHECKOUT_REVIEW_CART).withBundle(AnalyticsBundleFactory.getCheckoutCartItemClickEventParams(orderReviewViewModel.cartResult.value?.data?.cart?.prodList)).build())
                val intent = CheckoutCartActivity.newIntent(it, items)
                startActivityForResult(intent, REQUEST_CHECKOUT_CART_ACTIVITY)
            }
        }
    }

    /**
     * Toggles the discount breakdown and flips the arrow to match.
     */
    fun onSavingsRowClick() {
        if (isAdded) {
            val panel = requireView().findViewById<View>(R.id.orderreview_panel_ordersummary)
            if (panel.findViewById<ConstraintLayout>(R.id.orderreview_discounts_container).visibility == View.GONE) {
                val drawable = Utils.getDrawable(context, R.drawable.dropdown_arrow_icon_flip)
                panel.findViewById<ConstraintLayout>(R.id.orderreview_discounts_container).visibility = View.VISIBLE
                panel.findViewById<ImageView>(R.id.orderreview_savings_arrow).setImageDrawable(drawable)
            } else {
                val drawable = Utils.getDrawable(context, R.drawable.dropdown_arrow_icon)
                panel.findViewById<ConstraintLayout>(R.id.orderreview_discounts_container).visibility = View.GONE
                panel.findViewById<ImageView>(R.id.orderreview_savings_arrow).setImageDrawable(drawable)
            }
        }
    }

    /**
     * Each child screen reports back here. Most paths end in getOrderReview, so the screen is
     * redrawn from fresh server data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CHECKOUT_CART_ACTIVITY -> {
                // Both OK and cancel reload, unless the cart set EXTRA_TO_EXIT_ORDER_REVIEW, which
                // finishes the activity instead.
                if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                    if (data?.getBooleanExtra("EXTRA_TO_EXIT_ORDER_REVIEW", false) == true) {
                        finishActivity()
                    } else {
                        getOrderReview()
                    }
                }
            }
            REQUEST_ADDRESS_BOOK_ACTIVITY -> {
                if (resultCode == Activity.RESULT_OK) {
                    val shippingAddressId = data?.getStringExtra("EXTRA_SHIPPING_ADDRESS_ID")

                    // A country change clears the payment choice. The chosen address is drawn at
                    // once, before the review returns.
                    data?.getParcelableExtra<Address?>("EXTRA_SHIPPING_ADDRESS")?.let {
                        // clear payment info when changing shipping address country
                        if (mOrderReviewModel?.shippingAddress?.countryCode != it.countryCode) {
                            clearPaymentInfo()
                        }
                        updateShippingAddressView(it)
                    }

                    shippingAddressId?.let {
                        orderShippingAddressId = it
                        enableShippingMethod()
                    }
                    // A new address needs a fresh Prop65 confirmation.
                    didAcceptProp65 = false
                    getOrderReview()
                }
            }
            REQUEST_METHOD_BOOK_ACTIVITY -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.getStringExtra("EXTRA_SHIPPING_ADDRESS_ID")?.let {
                        orderShippingAddressId = it
                        enableShippingMethod()
                    }
                    val shippingServiceId = data?.getStringExtra("EXTRA_SHIPPING_SERVICE_ID")
                    // The chosen method is drawn at once with its own shipping cost. If the order
                    // still sits at a pickup address and the new method is not a pickup one, the
                    // address id falls back to the last delivery address.
                    data?.getParcelableExtra<ShippingMethodModel?>("EXTRA_SHIPPING_METHOD")?.let {
                        updateShippingMethodView(it, it.methodShippingCost)
                        updateRequestShippingAddressId(mOrderReviewModel, it, data.getStringExtra("EXTRA_SHIPPING_ADDRESS_ID"))
                    }
                    shippingServiceId?.let {
                        orderShippingServiceId = it
                        updateCountrySelectionRequest(shippingZipCode, shippingCountryCode, it)
                    }

                    // Only the Boxberry_Locker service keeps the locker info id.
                    if (orderShippingServiceId != ShippingService.Boxberry_Locker.serviceId) {
                        boxBerryInfoId = null
                    }

                    getOrderReview()
                }
            }

            REQUEST_CHECKOUT_PAYMENT_METHOD_ACTIVITY -> {
                if (resultCode == Activity.RESULT_OK) {
                    // setPaymentType reloads the review itself for card, external and account
                    // results.
                    setPaymentType(data)
                }
            }

            REQUEST_PAYPAL_ACTIVITY -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The order is placed once the external payment flow reports success.
                    placeOrderExternalPayment()
                }
            }
            REQUEST_CUSTOMS_INFO_ACTIVITY -> {
                // The customs and address form screens reload the review on both OK and cancel.
                if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                    getOrderReview()
                }
            }
            REQUEST_ADDRESS_FORM_ACTIVITY -> {
                if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                    getOrderReview()
                }
            }

            REQUEST_PICK_UP_LOCATION_ACTIVITY -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing address extra sets orderShippingAddressId to null. A non-empty
                    // service extra replaces the service id.
                    val pickupAddressId = data?.getStringExtra("EXTRA_SHIPPING_ADDRESS_ID")
                    val shippingAddressIdFromMethodBook = data?.getStringExtra("EXTRA_GLOBALAIR_LOCKER_SHIPPING_SERVICE_ID")

                    orderShippingAddressId = pickupAddressId
                    if (!shippingAddressIdFromMethodBook.isNullOrEmpty()) {
                        orderShippingServiceId = shippingAddressIdFromMethodBook
                    }

                    orderShippingServiceId?.run {
                        // Both locker paths return early. Their results arrive through the
                        // boxBerryInfoIdResult and ponyExpressLockerId observers, which reload the
                        // review and log the success event.
                        if (getBoxBerryInfoId(this, data, pickupAddressId)) {
                            return
                        }

                        if (orderShippingServiceId == ShippingService.Pony_Express_Locker.serviceId) {
                            createPonyExpressInfo(
                                    this,
                                    data?.getParcelableExtra("EXTRA_SHIPPING_LOCKER_ADDR")!!
                            )
                            return
                        }
                    }

                    getOrderReview()
                    logPickUpSuccessEvent()
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // A cancel flagged with EXTRA_PICKUP_LOCATION_ERROR shows the
                    // unavailable-location toast.
                    data?.getBooleanExtra("EXTRA_PICKUP_LOCATION_ERROR", false)?.let {
                        if (it) {
                            Toast.makeText(activity, resources.getString(R.string.ids_err_pickup_location_unavailable), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true and requests the locker info only for the Boxberry_Locker service. Missing
     * address parts are sent as empty strings, and a missing postal code as "00000".
     */
    private fun getBoxBerryInfoId(shippingServiceId: String, data: Intent?, lockerAddressId: String?): Boolean {
        if (shippingServiceId == ShippingService.Boxberry_Locker.serviceId) {
            val shippingLockAddr: Address? = data?.getParcelableExtra("EXTRA_SHIPPING_LOCKER_ADDR")
            orderReviewViewModel.getBoxBerryInfo(shippingServiceId, mapOf(
                    "addressLine1" to shippingLockAddr?.addressLine1.orEmpty(),
                    "addressLine2" to shippingLockAddr?.addressLine2.orEmpty(),
                    "affiliatePoint" to "BoxBerry",
                    "city" to shippingLockAddr?.city.orEmpty(),
                    "countryCode" to shippingLockAddr?.countryCode.orEmpty(),
                    "pickupAddressId" to lockerAddressId.orEmpty(),
                    "pickupCode" to shippingLockAddr?.pickupId.orEmpty(),
                    "region" to shippingLockAddr?.regionName.orEmpty(),
                    "postalCode" to if (shippingLockAddr?.postalCode.isNullOrEmpty()) "00000" else shippingLockAddr?.postalCode!!
            ))
            return true
        }
        return false
    }

    /**
     * Converts the locker address and sends it. A null address only logs.
     */
    private fun createPonyExpressInfo(
            shippingServiceId: String?,
            address: Address?
    ) {
        address?.let {
            orderReviewViewModel.createPonyExpressInfo(shippingServiceId.orEmpty(), it.convertToPonyExpressInfo())
        } ?: Timber.v("PonyExpress Locker address is null")
    }

    /**
     * The success event is labelled with the display name of the order's current method.
     */
    private fun logPickUpSuccessEvent() {
        AnalyticsUtil.getInstance().logEvent(
                AnalyticsEvent.Builder()
                        .asType(AnalyticsEvent.EventType.E_ADD_LOCKER_SUCCESS)
                        .withBundle(Bundle().apply {
                            putString("label", mOrderReviewModel?.shippingMethod?.serviceDisplayName)
                        })
                        .build()
        )
    }

    /**
     * Sets [orderShippingAddressId] back to [lastShippingAddressId] when the current address is a
     * pickup address but the chosen shipping method is not a pickup method
     *
     */
    private fun updateRequestShippingAddressId(mOrderReviewModel: OrderReviewModel?, method: ShippingMethodModel?, shippingAddressIdFromMethodBook: String?) {
        // Only applies when no address id was passed back or it matches the current shipping address
        if (shippingAddressIdFromMethodBook == null || shippingAddressIdFromMethodBook == mOrderReviewModel?.shippingAddress?.addressId.toString()) {
            // Example: a pickup address (type 6) with a new home-delivery method restores
            // lastShippingAddressId. A pickup method keeps the pickup address.
            if (mOrderReviewModel?.shippingAddress?.addressType == PICK_UP_ADDR_TYPE
                    && !OrderReviewUtil.isPickupShippingMethod(method?.serviceType, method?.pickupDisplayType)
            ) {
                orderShippingAddressId = lastShippingAddressId
            }
        }
    }

    /**
     * Clears the old payment choice first, then takes the first extra present, in this order:
     * card, external payment, payment account, bound account. The first three reload the review,
     * and a bound account only requests that account by id.
     */
    private fun setPaymentType(data: Intent?) {
        val bound = data?.getParcelableExtra<BoundAccount>("EXTRA_BOUND_ACCOUNT")
        val credit = data?.getParcelableExtra<CreditCardsItem>("EXTRA_CREDIT_CARD_ITEM")
        val externalPaymentModel = data?.getParcelableExtra<PaymentOptionModel>("EXTRA_EXTERNAL_PAYMENT_MODEL")
        val accountsModel = data?.getParcelableExtra<PaymentAccountsModel>("EXTRA_PAYMENT_ACCOUNT_MODEL")
        clearPaymentInfo()
        when {
            credit != null -> {
                creditCardInfo = credit
                orderCreditCardId = credit.creditCardId
                paymentType = CreditCardPay(this)
                getOrderReview()
            }
            externalPaymentModel != null -> {
                mOrderExternalPaymentModel = externalPaymentModel
                paymentType = ExternalPay(this)
                getOrderReview()
            }
            accountsModel != null -> {
                mPaymentAccountsModel = accountsModel
                paymentType = AccountsPay(this)
                getOrderReview()
            }
            bound != null -> {
                paymentMethodViewModel.getPaymentAccountById(bound.id)
            }
        }
    }

    /**
     * Also empties and hides the payment error list, so errors for the old method do not stay.
     */
    internal fun clearPaymentInfo() {
        paymentType = null
        creditCardInfo = null
        orderCreditCardId = null
        mPaymentAccountsModel = null
        mOrderExternalPaymentModel = null
        // Clean payment errors view
        paymentMethodErrorsAdapter.clearList()
        view!!.findViewById<View>(R.id.orderreview_panel_paymentmethod)
                .findViewById<RelativeLayout>(R.id.payment_method_errors_container).visibility = View.GONE
    }


    /**
     * The host must be OrderReviewActivity, since the cast fails for any other activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // Back button asks the user to confirm leaving
        (activity as OrderReviewActivity).showLeaveConfirmDialog()
    }


    /**
     * Restores the active colours and arrow and sets the click that opens the shipping method
     * screen.
     */
    fun enableShippingMethod() {
        view!!.findViewById<View>(R.id.orderreview_panel_shippingmethod).let {
            it.findViewById<TextView>(R.id.orderreview_title_shippingmethod).setTextColor(resources.getColor(R.color.heavy_dark))
            it.findViewById<TextView>(R.id.orderreview_text_selectshippingmethod).setTextColor(resources.getColor(R.color.off_black))
            it.findViewById<ImageView>(R.id.orderreview_image_selecthippingmethod_right_arrow).setImageDrawable(resources.getDrawable(R.drawable.right_arrow))
        }
        view!!.findViewById<View>(R.id.orderreview_panel_shippingmethod).setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                onShippingMethodClick()
            }
        })
    }

    /**
     * Besides greying the panel, this clears orderShippingServiceId.
     */
    fun disableShippingMethod() {
        // Swallow clicks while the panel is disabled
        view!!.findViewById<View>(R.id.orderreview_panel_shippingmethod).setOnClickListener { }
        context?.let { ctx ->
            view!!.findViewById<View>(R.id.orderreview_panel_shippingmethod).let {
                it.findViewById<TextView>(R.id.orderreview_title_shippingmethod).setTextColor(ContextCompat.getColor(ctx, R.color.slight_dark))
                it.findViewById<TextView>(R.id.orderreview_text_selectshippingmethod).setTextColor(ContextCompat.getColor(ctx, R.color.slight_dark))
                it.findViewById<ImageView>(R.id.orderreview_image_selecthippingmethod_right_arrow).setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.right_arrow_disable))
            }
        }
        orderShippingServiceId = null
    }

    /**
     * This also calls clearPaymentInfo, so disabling the panel discards the stored payment choice.
     */
    fun disablePaymentMethod() {
        // Swallow clicks while the panel is disabled
        view!!.findViewById<View>(R.id.orderreview_panel_paymentmethod).setOnClickListener { }
        context?.let { ctx ->
            view!!.findViewById<View>(R.id.orderreview_panel_paymentmethod).let {
                it.findViewById<TextView>(R.id.orderreview_title_paymentmethod).setTextColor(ContextCompat.getColor(ctx, R.color.slight_dark))
                it.findViewById<TextView>(R.id.orderreview_text_selectpaymentmethod).setTextColor(ContextCompat.getColor(ctx, R.color.slight_dark))
                it.findViewById<ImageView>(R.id.orderreview_image_selectpaymentmethod_right_arrow).setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.right_arrow_disable))
            }
        }
        clearPaymentInfo()
    }

    fun enablePaymentMethod() {
        // Cash on delivery keeps the panel disabled and its fixed text in place.
        if (isCod()) {
            return
        }
        view!!.findViewById<View>(R.id.orderreview_panel_paymentmethod).let {
            it.findViewById<TextView>(R.id.orderreview_title_paymentmethod).setTextColor(resources.getColor(R.color.heavy_dark))
            it.findViewById<TextView>(R.id.orderreview_text_selectpaymentmethod).setTextColor(resources.getColor(R.color.off_black))
            it.findViewById<ImageView>(R.id.orderreview_image_selectpaymentmethod_right_arrow).setImageDrawable(resources.getDrawable(R.drawable.right_arrow))
            it.findViewById<ImageView>(R.id.orderreview_image_selectpaymentmethod_right_arrow).visibility = View.VISIBLE
        }
        view!!.findViewById<View>(R.id.orderreview_panel_paymentmethod).setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                onPaymentMethodClick()
            }
        })
    }

    fun enableCustomInformation() {
        view!!.findViewById<View>(R.id.orderreview_panel_customsinformation).setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                onCustomsInformationClick()
            }
        })
    }

    override fun onProductPreviewClick(items: ArrayList<String>) {
        onCartClick(items)
    }

    /**
     * Does nothing without a review model or a context. The view model builds the URL and the post
     * data from the review.
     */
    fun startPayPalPaymentProcess(payPalId: Int?, paymentMethodCode: String?) {
        mOrderReviewModel?.run {
            val payPalUrl = orderReviewViewModel.getPayPalPaymentUrl(this, payPalId, paymentMethodCode)
            val postData = orderReviewViewModel.getPostData(this, payPalId)
            context?.let {
                startActivityForResult(ExternalWebViewActivity.newIntent(it, payPalUrl, postData),
                        REQUEST_PAYPAL_ACTIVITY)
            }
        }
    }

    fun toShowOrderSummary(): Boolean {
        return isShippingAddressSelected && isShippingMethodSelected
    }

    /**
     * The currency comes from the stored currency preference.
     */
    private fun getPaymentMethods(countryCode: String?) {
        paymentMethodViewModel.getPaymentMethods(countryCode, preferenceManager.getStringValue("currency"))
    }

    /**
     * True when the method's serviceAttributes contains IsLocker, the same test
     * getServiceListSuccess uses.
     */
    private fun isPickupService(): Boolean {
        return mOrderReviewModel?.shippingMethod?.serviceAttributes?.contains("IsLocker") ?: false
    }

    private fun isPickupAddress(): Boolean {
        return mOrderReviewModel?.shippingAddress?.addressType == PICK_UP_ADDR_TYPE
    }

    private fun isCERIService(): Boolean {
        return ShippingService.isCERIService(mOrderReviewModel?.shippingMethod?.serviceName)
    }

    /**
     * Only INVALID_PAYMENT_METHOD survives the filter, so the result is the added CERI error or
     * nothing. Example: codes [2, 32] with a CERI service give one item with code 999, and without
     * CERI they give an empty list.
     */
    private fun getPaymentErrors(list: List<CheckoutErrorsItem?>): List<CheckoutErrorsItem> {
        val errors = list.toMutableList()
        if (isCERIService()) {
            errors.add(getInvalidPaymentMethodError())
        }
        return errors.filterNotNull().filter { paymentErrors.contains(it.errorCode) }
    }

    private fun hasInvalidCreditCardAddressError(list: List<CheckoutErrorsItem?>): Boolean {
        return list.any { it?.errorCode == CREDIT_CARD_ID_SHIPPING_ADDRESS_NOT_LINKED }
    }

    private fun getInvalidPaymentMethodError(): CheckoutErrorsItem {
        // This error item carries the cards-not-shown message, and getPaymentErrors adds it for
        // CERI services.
        return CheckoutErrorsItem(getString(R.string.ids_txt_cards_not_shown_shipping), INVALID_PAYMENT_METHOD)
    }

}

package com.mobile.app.business.checkout.orderreview.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.melvovan.R
import com.melvovan.application.MelvoVanApplication
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.DialogFactory
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.DialogUtil
import com.melvovan.util.DalsaLioUtil
import com.melvovan.util.Utils
import com.mobile.app.business.checkout.cart.view.CheckoutCartActivity
import com.mobile.app.business.checkout.orderreview.model.ExternalPaymentType
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.updateCountrySelectionRequest
import com.mobile.app.business.checkout.orderreview.model.customs.ShippingService
import com.mobile.app.business.checkout.orderreview.model.orderreview.BrowserInfo
import com.mobile.app.business.checkout.orderreview.model.orderreview.CustomerAgreementModel
import com.mobile.app.business.checkout.orderreview.model.orderreview.OrderReviewModel
import com.mobile.app.business.checkout.orderreview.model.orderreview.PlaceOrderModel
import com.mobile.app.business.checkout.orderreview.viewmodel.OrderReviewViewModel
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardsItem
import com.mobile.app.business.checkout.paymentmethod.model.PaymentAccountsModel
import com.mobile.app.business.checkout.paymentmethod.model.PaymentOptionModel
import com.mobile.app.business.shippingaddress.model.Address
import com.mobile.app.business.shippingmethod.model.ShippingMethodModel
import com.mobile.app.util.getCustomClientUserAgent
import org.koin.java.KoinJavaComponent

class OrderReviewFragment : BaseNetworkErrorFragment(), CartProductsPreviewAdapter.CheckoutCartProductsPreviewCallback {
    private val orderReviewViewModel: OrderReviewViewModel by KoinJavaComponent.inject(OrderReviewViewModel::class.java)

    private lateinit var checkoutErrorsContainer: View
    private var didAcceptProp65 = false
    private var orderShippingAddressId: String? = null
    private var orderShippingServiceId: String? = null
    private var orderCreditCardId: String? = null
    private var boxBerryInfoId: String? = null
    private var mOrderReviewModel: OrderReviewModel? = null
    private var mPaymentAccountsModel: PaymentAccountsModel? = null
    private var mOrderExternalPaymentModel: PaymentOptionModel? = null
    private var creditCardInfo: CreditCardsItem? = null
    private var shippingZipCode: String? = null
    private var shippingCountryCode: String? = null
    private var paymentType: PaymentType? = null
    private var language: String? = null
    private var rawTotal: String? = null

    fun placeOrderWithPaymentAccount() {
        mPaymentAccountsModel?.let {
            placeOrder(paymentAccountId = it.paymentAccountId,
                    accountType = it.paymentType,
                    externalPaymentType = ExternalPaymentType.values().find { paymentOptions -> paymentOptions.name == it.paymentType }?.id ?: 0)
        }
    }

    private fun placeOrderWithCod() {
        placeOrder(externalPaymentType = 0)
    }

    fun placeOrderCreditCard() {
        creditCardInfo?.let {
            placeOrder(creditCardId = orderCreditCardId, accountType = it.cardType, externalPaymentType = 0, paymentAccountId = it.tokenID, billingId = it.billingAddressId)
        }
    }

    fun startExternalPaymentProcess(orderExternalPaymentModel: PaymentOptionModel?) {
        // Only the exact code "PAYPAL" takes the PayPal path. A null model falls through to
        // placeOrderExternalPayment.
        if (orderExternalPaymentModel?.code == "PAYPAL") {
            startPayPalPaymentProcess(orderExternalPaymentModel?.id, orderExternalPaymentModel?.code)
        } else {
            placeOrderExternalPayment()
        }
    }

    fun placeOrderExternalPayment() {
        // This uses the stored mOrderExternalPaymentModel, not the argument passed to
        // startExternalPaymentProcess. Nothing is posted while the field is null.
        mOrderExternalPaymentModel?.let {
            placeOrder(accountType = it.code, externalPaymentType = it.externalPaymentTypeId)
        }
    }

    fun hideCheckoutErrors() {
        checkoutErrorsContainer.visibility = View.GONE
    }

    internal fun isTermsAndConditionsChecked(): Boolean {
        val termsAndConditionsCheckBox = requireView().findViewById<CheckBox>(R.id.orderreview_radiobutton_tandc)
        // Returns false when the checkbox is missing or hidden. areTermsAndConditionsAccepted
        // returns true in that same case, so the two functions are not interchangeable.
        return termsAndConditionsCheckBox?.isVisible?.let { it && termsAndConditionsCheckBox.isChecked }
            ?: false
    }

    private fun sendAgreement() {
        if (isTermsAndConditionsChecked()) {
            val customerAgreementModel = CustomerAgreementModel(versionAgreedDate = Utils.getCurrentTimeDateLongFormat(),
                    versionAgreed = 2,
                    agreement = true,
                    customClientUserAgent = getCustomClientUserAgent(MelvoVanApplication.get(context)))
            orderReviewViewModel.patchCustomerAgreement(customerAgreementModel)
        }
    }

    private fun getThreatMatrixSessionId(): String? {
        // Returns null when no session id is stored, and the order is still placed without it.
        return if (DalsaLioUtil.hasDalsaLioSessionId(activity)) DalsaLioUtil.getDalsaLioSessionId() else null
    }

    var isPlaceOrderEnable: Boolean = true
    fun placeOrder(
            accountType: String? = null,
            creditCardId: String? = null,
            externalPaymentType: Int? = null,
            paymentAccountId: String? = null,
            billingId: String? = null) {
        // The browser info is sent as a JSON string. System.getProperty("http.agent") may return
        // null.
        val browserInfoObject = BrowserInfo(375, 812, 24, language, false, System.getProperty("http.agent"))
        val browserInfo = Gson().toJson(browserInfoObject)
        if (boxBerryInfoId == null) {
            // The Pony Express locker fallback runs only while boxBerryInfoId is unset. Once it
            // copies the shipping address id, later placeOrder calls reuse that value until
            // request 5 clears it.
            if (orderShippingServiceId == ShippingService.Pony_Express_Locker.serviceId) {
                boxBerryInfoId = orderShippingAddressId
            }
        }
        // The agreement is patched only when the terms checkbox is visible and checked.
        // PlaceOrderModel is still always sent with isAgreed = true.
        sendAgreement()
        // This method never sets the flag back to true, and it does not check the flag before
        // posting.
        isPlaceOrderEnable = false
        orderReviewViewModel.postPlaceOrder(PlaceOrderModel(
                accountType = accountType,
                billingId = billingId,
                boxBerryInfo = boxBerryInfoId,
                creditCardId = creditCardId,
                externalPaymentType = externalPaymentType,
                expectedGrandTotal = rawTotal,
                partnerizeId = orderReviewViewModel.partnerizeId,
                isAgreed = true,
                receiptUrl = "https://checkout.store.example",
                paymentAccountId = paymentAccountId,
                shippingAddressId = orderShippingAddressId,
                shippingServiceId = orderShippingServiceId,
                threatMatrix = getThreatMatrixSessionId(),
                browserInfo = browserInfo
        ))
    }

    fun areTermsAndConditionsAccepted(): Boolean {
        val termsAndConditionsCheckBox = requireView().findViewById<CheckBox>(R.id.orderreview_radiobutton_tandc)
        // A missing or hidden checkbox counts as accepted, so markets without the checkbox are not
        // blocked.
        return if (termsAndConditionsCheckBox != null && termsAndConditionsCheckBox.isVisible) {
            termsAndConditionsCheckBox.isChecked
        } else {
            true
        }
    }

    private fun showAcceptTermsAndConditionDialog() {
        DialogUtil.showForceDialog(activity, DialogFactory.getDialog(81, object : OnDialogAction {
            override fun onButton1(dialogFragment: DialogFragment) {
                val scrollView = requireView().findViewById<NestedScrollView>(R.id.orderreview_nested_scrollView)
                val checkbox = requireView().findViewById<CheckBox>(R.id.orderreview_radiobutton_tandc)
                // Scrolls so the checkbox's bottom edge comes into view before the dialog closes.
                // The other two buttons do nothing.
                scrollView.smoothScrollTo(0, checkbox.bottom)
                dialogFragment.dismiss()
            }

            override fun onButton2(dialogFragment: DialogFragment) = Unit
            override fun onButton3(dialogFragment: DialogFragment) = Unit
        }) as AppCompatDialogFragment)
    }

    fun onCartClick(items: ArrayList<String>) {
        // Guards against a detached fragment, where requireView and startActivityForResult would
        // fail.
        if (isAdded) {
            context?.let {
                // The product list comes from the last cart result and may be null if none has
                // loaded.
                AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_CHECKOUT_REVIEW_CART).withBundle(AnalyticsBundleFactory.getCheckoutCartItemClickEventParams(orderReviewViewModel.cartResult.value?.data?.cart?.prodList)).build())
                val intent = CheckoutCartActivity.newIntent(it, items)
                startActivityForResult(intent, 1)
            }
        }
    }

    fun onSavingsRowClick() {
        if (isAdded) {
            val panel = requireView().findViewById<View>(R.id.orderreview_panel_ordersummary)
            // Any visibility other than GONE, including INVISIBLE, counts as expanded, so a tap
            // collapses it.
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                // Request 1 is the cart screen started in onCartClick. Both OK and canceled
                // results refresh the review unless the cart asked to leave it.
                if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                    if (data?.getBooleanExtra("EXTRA_TO_EXIT_ORDER_REVIEW", false) == true) {
                        finishActivity()
                    } else {
                        getOrderReview()
                    }
                }
            }
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val shippingAddressId = data?.getStringExtra("EXTRA_SHIPPING_ADDRESS_ID")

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
                    // A new address may need a fresh Prop 65 acceptance, so the earlier one is
                    // discarded.
                    didAcceptProp65 = false
                    getOrderReview()
                }
            }
            5 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.getStringExtra("EXTRA_SHIPPING_ADDRESS_ID")?.let {
                        orderShippingAddressId = it
                        enableShippingMethod()
                    }
                    val shippingServiceId = data?.getStringExtra("EXTRA_SHIPPING_SERVICE_ID")
                    data?.getParcelableExtra<ShippingMethodModel?>("EXTRA_SHIPPING_METHOD")?.let {
                        updateShippingMethodView(it)
                        // The address id is read again from the same intent and may be null.
                        updateRequestShippingAddressId(mOrderReviewModel, it, data.getStringExtra("EXTRA_SHIPPING_ADDRESS_ID"))
                    }
                    shippingServiceId?.let {
                        orderShippingServiceId = it
                        updateCountrySelectionRequest(shippingZipCode, shippingCountryCode, it)
                    }

                    // Any service other than the Boxberry locker drops the stored box info. For a
                    // Pony Express locker, placeOrder later refills it from the shipping address
                    // id.
                    if (orderShippingServiceId != ShippingService.Boxberry_Locker.serviceId) {
                        boxBerryInfoId = null
                    }

                    getOrderReview()
                }
            }

            3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    setPaymentType(data)
                }
            }

            6 -> {
                if (resultCode == Activity.RESULT_OK) {
                    placeOrderExternalPayment()
                }
            }
            7 -> {
                if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                    getOrderReview()
                }
            }
            9 -> {
                if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                    getOrderReview()
                }
            }

            8 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val pickupAddressId = data?.getStringExtra("EXTRA_SHIPPING_ADDRESS_ID")
                    val shippingAddressIdFromMethodBook = data?.getStringExtra("EXTRA_GLOBALAIR_LOCKER_SHIPPING_SERVICE_ID")

                    // This is overwritten even when the extra is absent, which leaves the address
                    // id null.
                    orderShippingAddressId = pickupAddressId
                    // The service id changes only when the extra is non-empty; otherwise the
                    // previous service is kept.
                    if (!shippingAddressIdFromMethodBook.isNullOrEmpty()) {
                        orderShippingServiceId = shippingAddressIdFromMethodBook
                    }

                    // Inside run, this is the service id. Both locker branches return early, so
                    // getOrderReview and logPickUpSuccessEvent are skipped for them here.
                    orderShippingServiceId?.run {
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
                    // The toast appears only when the picker was canceled and flagged an
                    // unavailable location. A plain cancel shows nothing.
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
     * Returns true when the service is the Boxberry locker, in which case the box info request has
     * been started and the caller must stop. Otherwise it returns false and sends nothing. Missing
     * locker fields are sent as empty strings.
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
}

package com.mobile.app.business.checkout.orderreview.view

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.Utils
import com.mobile.app.business.checkout.orderreview.model.orderreview.CheckoutErrorsItem
import com.mobile.app.business.checkout.orderreview.model.orderreview.OrderReviewModel
import com.mobile.app.business.checkout.orderreview.model.orderreview.ShippingAddress
import com.mobile.app.business.checkout.orderreview.viewmodel.OrderReviewViewModel
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardsItem
import com.mobile.app.business.checkout.paymentmethod.model.PaymentAccountsModel
import com.mobile.app.business.checkout.paymentmethod.model.PaymentOptionModel
import com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist.PaymentMethodListActivity
import com.mobile.app.business.customsinfo.view.CustomsInfoActivity
import com.mobile.app.business.shippingmethod.model.ShippingMethodModel
import com.mobile.app.customview.recyclerviews.UntouchableRecyclerView
import com.mobile.app.util.CustomsUtils
import com.mobile.app.util.OrderReviewUtil
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class OrderReviewFragment : BaseNetworkErrorFragment(),
    CartProductsPreviewAdapter.CheckoutCartProductsPreviewCallback {

    private lateinit var checkoutErrorsContainer: View
    private lateinit var paymentMethodErrorsAdapter: CheckoutErrorsAdapter
    private lateinit var cartErrorsAdapter: CheckoutErrorsAdapter
    private lateinit var checkoutErrorsAdapter: CheckoutErrorsAdapter
    private var mOrderReviewModel: OrderReviewModel? = null
    private var mOrderExternalPaymentModel: PaymentOptionModel? = null
    private var mPaymentAccountsModel: PaymentAccountsModel? = null
    private var shippingCountryCode: String? = null
    private var orderCreditCardId: String? = null
    private var orderShippingServiceId: String? = null
    private var orderShippingAddressId: String? = null
    private var paymentType: PaymentType? = null
    private var lastShippingAddress: ShippingAddress? = null
    private var selectedShippingMethod: ShippingMethodModel? = null
    private var creditCardInfo: CreditCardsItem? = null
    private var needValidateName = false
    private var toShowCheckoutErrors = false
    private var isCustomInfoOK = false
    private var lastShippingAddressId: String? = null

    private var couldNotPlaceOrderByShippingMethod = false
    /**
     * Resolved lazily from Koin on first access.
     */
    private val orderReviewViewModel: OrderReviewViewModel by KoinJavaComponent.inject(
        OrderReviewViewModel::class.java
    )

    /**
     * Check the enable state of the placeorder button
     */
    var isPlaceOrderEnable: Boolean = true
        /**
         * Only this class can change the flag. Place order is ignored while it is false.
         */
        private set


    fun editCustomsInfo(isCreate: Boolean) {
        context?.let {
            // A new form starts from null data. An edit starts from the view model's current
            // customs data.
            var customsData: Map<String, String>? = if (isCreate) null else orderReviewViewModel.customsData.value
            // Saudi Post lockers get their customs info prefilled from the last shipping address
            if (CustomsUtils.isSaudiPostLocker(mOrderReviewModel) && customsData == null) {
                customsData = HashMap<String, String>().also { map ->
                    CustomsUtils.generateSaudiPostLockerCustomsInfoByLastShippingAddress(lastShippingAddress, map)
                }
            }
            // The result comes back through onActivityResult with request code 7.
            startActivityForResult(
                CustomsInfoActivity.newIntent(
                    it,
                    mOrderReviewModel?.shippingAddress,
                    mOrderReviewModel?.shippingMethod?.serviceName,
                    orderShippingServiceId,
                    customsData,
                    isCreate,
                    needValidateName
                ), 7
            )
        }
    }

    fun onPaymentMethodClick() {
        // Returns early when the fragment is detached, because requireView and the context would
        // fail.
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
        // The payment error extra is added only when the model has checkout errors.
        mOrderReviewModel?.checkoutErrors?.let {
            val paymentErrors = getPaymentErrors(it)
            bundle.putParcelableArrayList("EXTRA_PAYMENT_METHOD_ERROR", paymentErrors as ArrayList<CheckoutErrorsItem>)
        }
        // Falls back to the order's address id when no later address was chosen. The selected id
        // is always the order's.
        bundle.putString("EXTRA_SHIPPING_ADDRESS_ID", lastShippingAddressId ?: orderShippingAddressId)
        bundle.putString("EXTRA_SELECTED_ADDRESS_ID", orderShippingAddressId)
        bundle.putString("EXTRA_SHIPPING_COUNTRY_CODE", shippingCountryCode)
        bundle.putString("EXTRA_EXTERNAL_PAYMENT_ID", mOrderExternalPaymentModel?.id?.toString())
        bundle.putString("EXTRA_PAYMENT_ACCOUNT_ID", mPaymentAccountsModel?.paymentAccountId)

        // The CERI service hides cards, so neither the card id nor the verify flag is sent.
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

        // The result comes back through onActivityResult with request code 3.
        startActivityForResult(PaymentMethodListActivity.newIntent(context, bundle), 3)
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
        // Set before validation, so checkout errors stay flagged for display even when a panel
        // check fails.
        toShowCheckoutErrors = true
        // checkPanelsValid runs first and shows its own toast, so a disabled button still reports
        // a missing panel.
        if (checkPanelsValid() && isPlaceOrderEnable) {
            // The order of the checks matters. A shipping method block wins over errors, errors
            // over terms, and terms over payment. If paymentType is null, the final branch does
            // nothing.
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
     * True only for a pickup shipping method whose address is present and not of type 6. A null
     * address gives false.
     */
    private fun pickupLocationNotSelectedInPickupFlow(): Boolean {
        if (mOrderReviewModel != null && mOrderReviewModel?.shippingMethod != null && selectedShippingMethod != null) {
            // The model's shipping method must be set, but the pickup test reads
            // selectedShippingMethod.
            val isPickupShippingMethod = OrderReviewUtil.isPickupShippingMethod(selectedShippingMethod!!.serviceType, selectedShippingMethod!!.pickupDisplayType)
            val shippingAddress = mOrderReviewModel?.shippingAddress

            if (isPickupShippingMethod && shippingAddress != null) {
                val addressType = shippingAddress.addressType
                // address type 6 marks a pickup location address
                return addressType == null || addressType != 6
            }
        }

        return false
    }

    private fun interruptedByErrors(): Boolean {
        val checkoutErrorsPanel = requireView().findViewById<RelativeLayout>(R.id.orderreview_panel_checkouterrors)
        val checoutErrorList = requireView().findViewById<RecyclerView>(R.id.orderreview_list_checkouterrors)
        // Panels are tried top to bottom: checkout, payment method, cart, customs, shipping
        // address. Only the first panel with an error gets the scroll.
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
     * branch uses this panel's adapter, but the two later branches read the model's checkout
     * errors, so the first call that reaches them returns true and scrolls to that call's panel.
     */
    private fun scrollToErrorPosition(panel: View?, errorView: View?, adapter: CheckoutErrorsAdapter? = null): Boolean {

        // Reveals the checkout errors container whenever that adapter has items, even if this call
        // then returns false.
        if(adapter == checkoutErrorsAdapter && checkoutErrorsAdapter.itemCount !=0){
            showCheckoutErrors()
        }

        if (adapter != null && !adapter.getErrorCodeList().isNullOrEmpty()) {

            // A null panel scrolls to the top.
            val scrollTo = panel?.top ?: 0
            Timber.d("scrollTo = $scrollTo")
            requireView().findViewById<NestedScrollView>(R.id.orderreview_nested_scrollView)
                .smoothScrollTo(0, scrollTo)
            // The error view is hidden during the smooth scroll and shown again after 400 ms.
            errorView?.let {
                it.visibility = View.INVISIBLE
                // show the error view again after the scroll
                Handler().postDelayed({ it.visibility = View.VISIBLE }, 400)
            }

            // Once a panel blocks the order, every cart and checkout error in the model is
            // tracked, not only the errors behind this panel.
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

        // find stops at the first matching error, so only that one is tracked.
        mOrderReviewModel?.checkoutErrors?.find { INTERCEPT_CUSTOM_INFO_ERRORS.contains(it?.errorCode) }?.let {
            val scrollTo = panel?.top ?: 0
            val orderReviewNestedScrollView = requireView().findViewById<NestedScrollView>(R.id.orderreview_nested_scrollView)
            orderReviewNestedScrollView.smoothScrollTo(0, scrollTo)
            trackBlockPlaceOrderEvent(it.errorCode.toString(), OrderReviewUtil.getErrorMsg(it.errorCode), "checkout_error")
            return true
        }

        mOrderReviewModel?.checkoutErrors?.find { it?.errorCode == 37 }?.let {
            val scrollTo = panel?.top ?: 0
            requireView().findViewById<NestedScrollView>(R.id.orderreview_nested_scrollView)
                .smoothScrollTo(0, scrollTo)
            trackBlockPlaceOrderEvent(it.errorCode.toString(), OrderReviewUtil.getErrorMsg(it.errorCode), "checkout_error")
            return true
        }

        return false
    }

    private fun trackBlockPlaceOrderEvent(errorCode: String?, errorMsg: String?, errorType: String?) {
        val orderReviewTrackBundle = Bundle().apply {
            // The code key is left out when null. The other values are put even when null.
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
        // Returns false, which blocks the order, only when both inputs are null. With no context,
        // no toast is shown but false is still returned.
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
        // Any one of a card id, an external payment or a payment account counts as a selected
        // payment method.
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
        // Checked in order, and only the first failure shows a toast. COD orders skip the payment
        // method check.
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
            !isCustomInfoOK -> {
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

    companion object {
        private val paymentErrors = setOf(999)

        private val INTERCEPT_CUSTOM_INFO_ERRORS = setOf(29)
    }
}

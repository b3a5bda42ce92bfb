package com.mobile.app.business.checkout.orderreview.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melvovan.R
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.isNativeCheckout
import com.mobile.app.business.checkout.orderreview.model.customs.ShippingService
import com.mobile.app.business.checkout.orderreview.model.orderreview.CheckoutErrorsItem
import com.mobile.app.business.checkout.orderreview.model.orderreview.OrderReviewModel
import com.mobile.app.business.checkout.orderreview.model.orderreview.ShippingAddress
import com.mobile.app.business.checkout.orderreview.viewmodel.OrderReviewViewModel
import com.mobile.app.business.shippingaddress.viewmodel.ShippingAddressViewModel
import com.mobile.app.business.shippingmethod.model.ShippingMethodModel
import com.mobile.app.business.shippingmethod.view.locker.GlobalAirLockerWebViewActivity
import com.mobile.app.business.shippingmethod.view.locker.LockerWebViewActivity
import kotlin.Lazy
import org.koin.java.KoinJavaComponent

class OrderReviewFragment : BaseNetworkErrorFragment(),
    CartProductsPreviewAdapter.CheckoutCartProductsPreviewCallback {
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private var mOrderReviewModel: OrderReviewModel? = null
    private var lastShippingAddress: ShippingAddress? = null
    private var lastShippingAddressId: String? = null
    private var customInfoType = 0
    private var isCustomInfoOK = false
    private var didAcceptProp65: Boolean = false
    private var isSplitShipment = false
    private var orderShippingAddressId: String? = null
    private var isShippingMethodSelected = false

    private var selectedShippingMethod: ShippingMethodModel? = null
    private val orderReviewViewModel: Lazy<OrderReviewViewModel> =
        KoinJavaComponent.inject(OrderReviewViewModel::class.java)
    private val shippingAddressViewModel: Lazy<ShippingAddressViewModel> =
        KoinJavaComponent.inject(ShippingAddressViewModel::class.java)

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
            // The screen is chosen from selectedShippingMethod, not from the review model's
            // method. onOrderReviewSuccess clears selectedShippingMethod via cleanContextStored.
            if (ShippingService.isGlobalAirLockerService(selectedShippingMethod?.serviceName) || ShippingService.isSeberService(
                    selectedShippingMethod?.serviceName
                )
            ) {
                // Both locker screens use request code 8, so a result handler cannot tell them
                // apart by code alone.
                startActivityForResult(
                    GlobalAirLockerWebViewActivity.newIntent(context, extras), 8
                )
            } else {
                // newIntent may return null, in which case nothing is started.
                LockerWebViewActivity.newIntent(context, extras)?.let { intent ->
                    startActivityForResult(
                        intent, 8
                    )
                }
            }
        }
    }

    private fun cleanCustomsInformation() {
        view?.findViewById<View>(R.id.orderreview_panel_customsinformation)
            ?.findViewById<TextView>(R.id.orderreview_customsinformation_name)?.text = ""
        view?.findViewById<View>(R.id.orderreview_panel_customsinformation)
            ?.findViewById<TextView>(R.id.orderreview_customsinformation_customsid)?.text = ""
    }

    private fun showCustomsInformation() {
        view?.findViewById<View>(R.id.orderreview_panel_customsinformation)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.orderreview_panel_customsinformation)
            ?.findViewById<TextView>(R.id.orderreview_customsinformation_customsid)?.visibility =
            View.VISIBLE
    }

    internal fun hideCustomsInformation() {
        // Hiding the panel also marks customs info as valid and resets its type to 0.
        isCustomInfoOK = true
        customInfoType = 0
        view?.findViewById<View>(R.id.orderreview_panel_customsinformation)?.visibility = View.GONE
    }

    internal fun onOrderReviewPageError() {
        // Skipped when detached, since the view and swipeRefreshLayout may not be usable then.
        if (isAdded) {
            swipeRefreshLayout.isRefreshing = false
            hideSkeletonViews()
            super.showNoInternetError()
        }
    }

    private fun getAddressById(orderShippingAddressId: String?) {
        shippingAddressViewModel.value.getAddressById(orderShippingAddressId)
    }

    internal fun onOrderReviewSuccess(orderReviewModel: OrderReviewModel?) {
        cleanContextStored()
        mOrderReviewModel = orderReviewModel
        showContentView()
        hideSkeletonViews()
        orderReviewModel?.let { orderReviewResponse ->
            val supportsNativeCheckout = checkIfSupportNativeCheckout(orderReviewResponse)
            // When the country is not supported, only the proceed dialog is shown. The method
            // returns before any cached state or view is updated.
            if (!supportsNativeCheckout) {
                orderShippingAddressId = null
                showProceedDialog(orderReviewResponse.shippingAddress?.addressCountryName, orderReviewResponse.shippingAddress?.addressCountryCode)
                return
            }
            orderReviewResponse.lineItems?.let lineItems@{ items ->
                val restrictedInCAItems = items.filter { it?.product?.restrictedInCA == true }
                if (restrictedInCAItems.isNotEmpty() && isShippingCountryUSAndCityCA(orderReviewResponse.shippingAddress)) {
                    showRestrictedInCaliforniaDialog(restrictedInCAItems)
                    return
                } else {
                    val prop65Items = items.filter { it?.product?.prop65Message.isNullOrBlank().not() }
                    // This uses countryCode, while the native-checkout check uses
                    // addressCountryCode. The dialog shows only until didAcceptProp65 is set.
                    if (prop65Items.isNotEmpty() && didAcceptProp65.not() && TextUtils.equals(orderReviewResponse.shippingAddress?.countryCode, "US")) {
                        showProp65Dialog(prop65Items)
                        return
                    }
                }
            }
            // The address is cached before the views are refreshed, so the getServiceList calls
            // below see the new address id.
            setUpCachedStateWithOrderReviewResult(orderReviewResponse)
            if (isCod()) {
                updatePaymentMethodCod()
            }
            // Address type 6 is a pickup address
            if (orderReviewResponse.shippingAddress?.addressType == 6) {
                handleCheckoutLandingAccordingToSelectedAddressAndMethod(true)
            } else {
                updateShippingAddressView(orderReviewResponse.shippingAddress)
            }
            isSplitShipment(orderReviewResponse.mapOrder)
            if (orderReviewResponse.shippingMethod != null) {
                // If the method exists but isAvailable is null, the method view is left as it was
                // rather than cleared.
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
            hideShippingMethodError()
            // The panel is hidden on every success. The validation error set next goes inside this
            // hidden panel.
            view?.findViewById<View>(R.id.orderreview_panel_customsinformation)?.visibility =
                View.GONE
            updateCustomViewByValidateCustomInfo(orderReviewResponse.checkoutErrors)
            updateShippingAddressValidate(orderReviewResponse.checkoutErrors)
            customInfoType = 0
            // With no method selected, customs info counts as valid. Otherwise it stays invalid
            // until the service list for the address comes back. The last delivery address is
            // preferred over the order's address. If both ids are null, isCustomInfoOK keeps its
            // earlier value.
            if (!isShippingMethodSelected) {
                isCustomInfoOK = true
            } else {
                // Local copies let the mutable properties smart-cast to non-null for the calls
                // below.
                val lastShippingAddressId = this.lastShippingAddressId
                val orderShippingAddressId = this.orderShippingAddressId
                if (lastShippingAddressId != null) {
                    isCustomInfoOK = false
                    orderReviewViewModel.value.getServiceList(lastShippingAddressId)
                } else if (orderShippingAddressId != null) {
                    isCustomInfoOK = false
                    orderReviewViewModel.value.getServiceList(orderShippingAddressId)
                }
                cleanCustomsInformation()
            }
        }
    }

    private fun updateShippingAddressValidate(checkoutErrors: MutableList<CheckoutErrorsItem?>?) {
        // The error is hidden first so a stale message clears when the new response has no code
        // 37. Only the first matching error is shown.
        view?.findViewById<View>(R.id.orderreview_panel_shippingaddress)
            ?.findViewById<ConstraintLayout>(R.id.shipping_address_info_validate_error)?.visibility =
            View.GONE
        checkoutErrors?.firstOrNull {
            it?.errorCode == 37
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

    fun checkIfSupportNativeCheckout(orderReviewResponse: OrderReviewModel?): Boolean {
        // A missing country code counts as unsupported.
        val isCountryBasedSupported = orderReviewResponse?.shippingAddress?.addressCountryCode?.let { countryCode -> isNativeCheckout(countryCode) } ?: false

        return isCountryBasedSupported
    }

    private fun updateCustomViewByValidateCustomInfo(checkoutErrors: MutableList<CheckoutErrorsItem?>?) {
        // The error is hidden first, and only the first error whose code is in
        // INTERCEPT_CUSTOM_INFO_ERRORS is shown.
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
        if (orderReviewModel.shippingAddress?.addressType == 0) {
            lastShippingAddress = orderReviewModel.shippingAddress
            lastShippingAddressId = orderReviewModel.shippingAddress?.addressId.toString()
            lastShippingAddress = orderReviewModel.shippingAddress
        }
    }

    /**
     * Null or empty parts are dropped. For example, "1 Main St", null, "Paris", "France" gives "1
     * Main St, Paris, France". A null address gives "".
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

    fun isShippingCountryUSAndCityCA(shippingAddress: ShippingAddress?): Boolean {
        // Both comparisons are exact and case-sensitive. A region of "ca" does not match.
        return shippingAddress?.countryCode?.let { it == "US" } == true
                &&
                shippingAddress?.regionName in californiaRegionNamesSet
    }

    companion object {
        /**
         * Checkout error codes that are shown inside the customs panel rather than elsewhere.
         */
        private val INTERCEPT_CUSTOM_INFO_ERRORS = setOf(29)

        private val californiaRegionNamesSet = setOf("CA", "US-CA", "California", "CF")

    }
}

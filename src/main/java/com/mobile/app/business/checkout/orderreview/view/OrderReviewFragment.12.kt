package com.mobile.app.business.checkout.orderreview.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melvovan.R
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.mobile.app.business.checkout.externalpaymentmethod.paypal.ExternalWebViewActivity
import com.mobile.app.business.checkout.orderreview.model.customs.ShippingService
import com.mobile.app.business.checkout.orderreview.model.orderreview.CheckoutErrorsItem
import com.mobile.app.business.checkout.orderreview.model.orderreview.OrderReviewModel
import com.mobile.app.business.checkout.orderreview.viewmodel.OrderReviewViewModel
import com.mobile.app.business.checkout.paymentmethod.model.BoundAccount
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardsItem
import com.mobile.app.business.checkout.paymentmethod.model.PaymentAccountsModel
import com.mobile.app.business.checkout.paymentmethod.model.PaymentOptionModel
import com.mobile.app.business.checkout.paymentmethod.viewmodel.PaymentMethodListViewModel
import com.mobile.app.business.shippingaddress.model.Address
import com.mobile.app.business.shippingmethod.model.ShippingMethodModel
import com.mobile.app.extensions.convertToPonyExpressInfo
import com.mobile.app.util.DebouncedOnClickListener
import com.mobile.app.util.OrderReviewUtil
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class OrderReviewFragment : BaseNetworkErrorFragment(), CartProductsPreviewAdapter.CheckoutCartProductsPreviewCallback {
    private var creditCardInfo: CreditCardsItem? = null

    private var isShippingAddressSelected: Boolean = false

    private var isShippingMethodSelected: Boolean = false

    private var mOrderReviewModel: OrderReviewModel? = null

    private var mOrderExternalPaymentModel: PaymentOptionModel? = null

    private var mPaymentAccountsModel: PaymentAccountsModel? = null

    private var orderCreditCardId: String? = null

    private var orderShippingAddressId: String? = null

    private var orderShippingServiceId: String? = null

    private var lastShippingAddressId: String? = null

    var paymentType: PaymentType? = null

    /**
     * Koin resolves the ViewModel on the first .value access, not when the fragment is built.
     */
    private val orderReviewViewModel: Lazy<OrderReviewViewModel> = KoinJavaComponent.inject(OrderReviewViewModel::class.java)
    private val paymentMethodViewModel: Lazy<PaymentMethodListViewModel> = KoinJavaComponent.inject(PaymentMethodListViewModel::class.java)

    private lateinit var paymentMethodErrorsAdapter: CheckoutErrorsAdapter

    private fun createPonyExpressInfo(
            shippingServiceId: String?,
            address: Address?
    ) {
        // With a null address the ViewModel is not called and only a verbose log is written.
        address?.let {
            orderReviewViewModel.value.createPonyExpressInfo(shippingServiceId, it.convertToPonyExpressInfo())
        } ?: Timber.v("PonyExpress Locker address is null")
    }

    private fun logPickUpSuccessEvent() {
        AnalyticsUtil.getInstance().logEvent(
                AnalyticsEvent.Builder()
                        .asType(AnalyticsEvent.EventType.E_ADD_LOCKER_SUCCESS)
                        .withBundle(Bundle().apply {
                            // The label is null when no model or shipping method is loaded.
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
            // This is the same addressType check that isPickupAddress() uses.
            if (mOrderReviewModel?.shippingAddress?.addressType == 6
                    && !OrderReviewUtil.isPickupShippingMethod(method?.serviceType, method?.pickupDisplayType)
            ) {
                orderShippingAddressId = lastShippingAddressId
            }
        }
    }

    private fun setPaymentType(data: Intent?) {
        val bound = data?.getParcelableExtra<BoundAccount>("EXTRA_BOUND_ACCOUNT")
        val credit = data?.getParcelableExtra<CreditCardsItem>("EXTRA_CREDIT_CARD_ITEM")
        val externalPaymentModel = data?.getParcelableExtra<PaymentOptionModel>("EXTRA_EXTERNAL_PAYMENT_MODEL")
        val accountsModel = data?.getParcelableExtra<PaymentAccountsModel>("EXTRA_PAYMENT_ACCOUNT_MODEL")
        // Any previous selection is cleared first. If the intent has none of the four extras, or
        // is null, the payment stays unset.
        clearPaymentInfo()
        // Branch order sets priority: a credit card wins over an external payment model, which
        // wins over an accounts model, which wins over a bound account.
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
            // No getOrderReview() call here. paymentType stays null until the account fetched by
            // id is handled elsewhere.
            bound != null -> {
                paymentMethodViewModel.value.getPaymentAccountById(bound.id)
            }
        }
    }

    internal fun clearPaymentInfo() {
        paymentType = null
        creditCardInfo = null
        orderCreditCardId = null
        mPaymentAccountsModel = null
        mOrderExternalPaymentModel = null
        // Clean payment errors view
        paymentMethodErrorsAdapter.clearList()
        // view!! throws if this runs before the view is created or after it is destroyed.
        // disablePaymentMethod reaches this path as well.
        view!!.findViewById<View>(R.id.orderreview_panel_paymentmethod)
                .findViewById<RelativeLayout>(R.id.payment_method_errors_container).visibility = View.GONE
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Back button asks the user to confirm leaving
        (activity as OrderReviewActivity).showLeaveConfirmDialog()
    }


    fun enableShippingMethod() {
        view!!.findViewById<View>(R.id.orderreview_panel_shippingmethod).let {
            it.findViewById<TextView>(R.id.orderreview_title_shippingmethod).setTextColor(resources.getColor(R.color.heavy_dark))
            it.findViewById<TextView>(R.id.orderreview_text_selectshippingmethod).setTextColor(resources.getColor(R.color.off_black))
            it.findViewById<ImageView>(R.id.orderreview_image_selecthippingmethod_right_arrow).setImageDrawable(resources.getDrawable(R.drawable.right_arrow))
        }
        // The debounced listener filters rapid repeat taps.
        view!!.findViewById<View>(R.id.orderreview_panel_shippingmethod).setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                onShippingMethodClick()
            }
        })
    }

    fun disableShippingMethod() {
        // Swallow clicks while the panel is disabled
        view!!.findViewById<View>(R.id.orderreview_panel_shippingmethod).setOnClickListener { }
        // Restyling is skipped when no context is attached, but the click listener and the id
        // reset still apply.
        context?.let { ctx ->
            view!!.findViewById<View>(R.id.orderreview_panel_shippingmethod).let {
                it.findViewById<TextView>(R.id.orderreview_title_shippingmethod).setTextColor(ContextCompat.getColor(ctx, R.color.slight_dark))
                it.findViewById<TextView>(R.id.orderreview_text_selectshippingmethod).setTextColor(ContextCompat.getColor(ctx, R.color.slight_dark))
                it.findViewById<ImageView>(R.id.orderreview_image_selecthippingmethod_right_arrow).setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.right_arrow_disable))
            }
        }
        // This drops the chosen service id so that a disabled panel never carries a stale
        // selection.
        orderShippingServiceId = null
    }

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
        // Disabling the panel also drops the selected payment and hides its error list.
        clearPaymentInfo()
    }

    fun enablePaymentMethod() {
        // When isCod() is true, no styling or click listener is applied here.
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

    override fun onProductPreviewClick(items: ArrayList<String>?) {
        onCartClick(items)
    }

    fun startPayPalPaymentProcess(payPalId: Int?, paymentMethodCode: String?) {
        // Nothing starts if no order review model is loaded or the fragment has no context. The
        // result comes back with request code 6.
        mOrderReviewModel?.run {
            val payPalUrl = orderReviewViewModel.value.getPayPalPaymentUrl(this, payPalId, paymentMethodCode)
            val postData = orderReviewViewModel.value.getPostData(this, payPalId)
            context?.let {
                startActivityForResult(ExternalWebViewActivity.newIntent(it, payPalUrl, postData),
                        6)
            }
        }
    }

    fun toShowOrderSummary(): Boolean {
        // The summary needs both an address and a method to be selected. Either one alone returns
        // false.
        return isShippingAddressSelected && isShippingMethodSelected
    }

    private fun getPaymentMethods(countryCode: String?) {
        // The currency is read from the "currency" preference and sent with the country code.
        paymentMethodViewModel.value.getPaymentMethods(countryCode, preferenceManager.getStringValue("currency"))
    }

    private fun isPickupService(): Boolean {
        // Returns false when the model, the shipping method or its attribute list is null.
        return mOrderReviewModel?.shippingMethod?.serviceAttributes?.contains("IsLocker") ?: false
    }

    private fun isPickupAddress(): Boolean {
        return mOrderReviewModel?.shippingAddress?.addressType == 6
    }

    private fun isCERIService(): Boolean {
        return ShippingService.isCERIService(mOrderReviewModel?.shippingMethod?.serviceName)
    }

    private fun getPaymentErrors(list: List<CheckoutErrorsItem?>): List<CheckoutErrorsItem> {
        val errors = list.toMutableList()
        // For a CERI service, the 999 error is added before filtering so that it passes the
        // paymentErrors check.
        if (isCERIService()) {
            errors.add(getInvalidPaymentMethodError())
        }
        // Null items are dropped, then only codes in paymentErrors are kept, so any other error
        // code is never shown in the payment panel. With inputs coded 32 and 999, only the 999
        // item is returned.
        return errors.filterNotNull().filter { paymentErrors.contains(it.errorCode) }
    }

    private fun hasInvalidCreditCardAddressError(list: List<CheckoutErrorsItem?>): Boolean {
        // Null items count as not matching.
        return list.any { it?.errorCode == 32 }
    }

    private fun getInvalidPaymentMethodError(): CheckoutErrorsItem {
        // The code 999 matches the only entry in paymentErrors, so this item always passes that
        // filter.
        return CheckoutErrorsItem(getString(R.string.ids_txt_cards_not_shown_shipping), 999)
    }

    companion object {
        private val paymentErrors = setOf(999)

        /**
         * The bundle is set as arguments as given, and may be null.
         */
        fun newInstance(bundle: Bundle?) = OrderReviewFragment().also {
            it.arguments = bundle
        }
    }
}

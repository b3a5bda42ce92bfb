package com.mobile.app.business.checkout.orderreview.view

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R
import com.melvovan.util.ImageLoadHolder
import com.mobile.app.business.checkout.orderreview.model.ExternalPaymentType
import com.mobile.app.business.checkout.orderreview.model.cart.getcart.ProdListItem
import com.mobile.app.business.checkout.orderreview.model.orderreview.CartErrorsItem
import com.mobile.app.business.checkout.orderreview.model.orderreview.CheckoutErrorsItem
import com.mobile.app.business.checkout.orderreview.model.orderreview.CreditCardItem
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardsItem
import com.mobile.app.business.checkout.paymentmethod.model.PaymentAccountsModel
import com.mobile.app.business.checkout.paymentmethod.model.PaymentOptionModel
import java.util.Locale

class OrderReviewFragment : BaseNetworkErrorFragment(),
    CartProductsPreviewAdapter.CheckoutCartProductsPreviewCallback {

    private var toShowCheckoutErrors = false

    private var creditCardInfo: CreditCardsItem? = null

    private var paymentType: PaymentType? = null

    private lateinit var checkoutErrorsAdapter: CheckoutErrorsAdapter

    private lateinit var cartErrorsRecyclerView: RecyclerView

    private lateinit var cartErrorsAdapter: CheckoutErrorsAdapter

    private lateinit var cartProductsAdapter: CartProductsPreviewAdapter

    internal fun updateCreditCardLogo(info: CreditCardsItem?) {
        // A null or empty payment-method list leaves the current logo unchanged.
        preferenceManager.paymentMethods?.let {
            if (it.isNullOrEmpty()) {
                return
            } else {
                it.forEach { item ->
                    val paymentSubtype = item.paymentSubType
                    if (paymentSubtype != null) {
                        // Locale.US keeps the upper-casing independent of the device language, so
                        // a card type matches the same key everywhere.
                        if (paymentSubtype.containsKey(info?.cardType?.uppercase(Locale.US))) {
                            // Each payment method whose subtypes contain the card type loads into
                            // the same image view, so the last match is the one left showing.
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

    fun showEmptyCustomsInformation(show: Boolean) {
        val emptyContainer = requireView()
            .findViewById<View>(R.id.orderreview_panel_customsinformation)
            .findViewById<ConstraintLayout>(R.id.orderreview_container_customsinformationempty)
        // The empty placeholder and the content container are always set to opposite visibilities.
        emptyContainer.visibility = if (show) VISIBLE else GONE

        val contentContainer = requireView()
            .findViewById<View>(R.id.orderreview_panel_customsinformation)
            .findViewById<ConstraintLayout>(R.id.orderreview_container_customsinformation)
        contentContainer.visibility = if (show) GONE else VISIBLE
    }

    fun updatePaymentMethodExternalPayment(externalPaymentModel: PaymentOptionModel?) {
        // Clearing the stored card keeps card details from a previous selection from applying to
        // this payment.
        creditCardInfo = null
        enablePaymentMethod()

        // The default-card label and the number/expiry line only apply to cards, so they are
        // hidden here.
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

        // The logo comes from the first configured payment method with the same payment type; with
        // no match, null is passed.
        ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(
            context,
            preferenceManager.paymentMethods?.filter { it.paymentType == paymentAccount?.paymentType }
                ?.firstOrNull()?.logo,
            requireView()
                .findViewById<View>(R.id.orderreview_panel_paymentmethod)
                .findViewById(R.id.orderreview_image_paymentmethodicon)
        )
    }

    companion object {
        /**
         * Codes in this set are removed before any routing, so they never reach either error list.
         */
        private val INTERCEPT_CUSTOM_INFO_ERRORS = setOf(29)
    }

    private fun updateCheckoutErrorsView(
        checkoutErrorList: List<CheckoutErrorsItem?>?,
        creditCardInfo: CreditCardItem?
    ) {
        // A null card gives false here, because null is never equal to 0; only a card whose
        // billingAddressID is exactly 0 counts as missing its billing address.
        val missBillingAddressInfo = creditCardInfo?.billingAddressID == 0
        val errorMessageList: MutableList<String?> = mutableListOf()
        val errorCodeList: MutableList<Int?> = mutableListOf()

        // mapErrorCode also refreshes the payment-method error view as a side effect, so it runs
        // even when the checkout error panel stays hidden.
        val errorCodeResult = mapErrorCode(
            checkoutErrorList = checkoutErrorList,
            missBillingAddress = missBillingAddressInfo
        )

        // Messages are de-duplicated but codes are kept as received, so the two lists passed to
        // the adapter are not guaranteed to have the same length.
        errorMessageList.addAll(errorCodeResult.first.distinct())
        errorCodeList.addAll(errorCodeResult.second)

        checkoutErrorsAdapter.setList(errorMessageList, errorCodeList)

        // The list is filled either way; it is shown only when showing is enabled and at least one
        // general error is left after filtering.
        when {
            toShowCheckoutErrors && errorMessageList.isNotEmpty() -> showCheckoutErrors()
            else -> hideCheckoutErrors()
        }
    }

    private fun mapErrorCode(
        checkoutErrorList: List<CheckoutErrorsItem?>?,
        missBillingAddress: Boolean
    ): Pair<List<String?>, List<Int?>> {
        val errorMessageList: MutableList<String?> = mutableListOf()
        val errorCodeList: MutableList<Int?> = mutableListOf()
        val paymentMethodErrorList: MutableList<String?> = mutableListOf()
        val paymentMethodErrorCodeList: MutableList<Int?> = mutableListOf()

        // Codes 10, 37 and the custom info errors are not shown in the checkout error list
        checkoutErrorList?.filter { !(it?.errorCode in INTERCEPT_CUSTOM_INFO_ERRORS || it?.errorCode == 10 || it?.errorCode == 37) }
            .let {
                it?.forEach {
                    // Codes 2, 31 and 33 are routed to the payment-method panel instead of the
                    // general list; every other remaining code stays general.
                    when (it?.errorCode) {
                        2, 31, 33 -> {
                            paymentMethodErrorList.add(it.errorMessage)
                            paymentMethodErrorCodeList.add(it.errorCode)
                        }
                        32 -> {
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

        // Under cash on delivery no payment-method error is shown, but the view is still updated
        // so earlier errors are cleared.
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

    private fun updateCartErrorsView(cartErrorList: List<CartErrorsItem?>?) {
        // A null list is handled like an empty one: the adapter is cleared and the list is hidden.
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

    private fun updateCartProductsView(cartProductsList: List<ProdListItem?>?) {
        cartProductsAdapter.setList(cartProductsList)
        requireView().findViewById<View>(R.id.orderreview_panel_cart).setOnClickListener {
            // The list is captured when the listener is set, so a later call replaces the listener
            // to pick up new products.
            onCartClick(getPNList(cartProductsList))
        }
    }

    private fun getPNList(productPreviewList: List<ProdListItem?>?): ArrayList<String?> {
        val listPN = ArrayList<String?>()
        productPreviewList?.forEach {
            // Hyphens are stripped, e.g. "ABC-1234" becomes "ABC1234"; null items or numbers still
            // add a null entry, keeping positions aligned.
            listPN.add(it?.productNumber?.replace("-", ""))
        }
        return listPN
    }
}

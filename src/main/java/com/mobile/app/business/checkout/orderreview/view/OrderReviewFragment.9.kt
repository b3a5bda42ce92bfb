package com.mobile.app.business.checkout.orderreview.view

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvovan.R
import com.melvovan.activities.webview.WebView2Activity
import com.melvovan.classes.Paths
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.Utils
import com.mobile.app.business.checkout.orderreview.model.orderreview.OrderReviewModel
import com.mobile.app.business.checkout.orderreview.model.tax.TextLabelAndValue
import com.mobile.app.business.checkout.orderreview.viewmodel.OrderReviewViewModel
import com.mobile.app.business.checkout.orderreview.viewmodel.getTaxDutySection1
import com.mobile.app.business.checkout.orderreview.viewmodel.getTaxDutySection2
import com.mobile.app.business.shippingaddress.view.AddressFormActivity
import com.mobile.app.business.shippingaddress.view.addressbook.AddressBookActivity
import com.mobile.app.business.shippingmethod.view.ShippingMethodActivity
import com.mobile.app.exts.toAddress
import com.mobile.app.util.DebouncedOnClickListener
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class OrderReviewFragment : BaseNetworkErrorFragment(),
    CartProductsPreviewAdapter.CheckoutCartProductsPreviewCallback {

    /**
     * Resolved from Koin on the first access to value, not when the fragment is constructed.
     */
    private val orderReviewViewModel: Lazy<OrderReviewViewModel> =
        KoinJavaComponent.inject(OrderReviewViewModel::class.java)
    private var orderShippingAddressId: String? = null
    private var lastShippingAddressId: String? = null
    private var mOrderReviewModel: OrderReviewModel? = null
    private var customInfoType: Int = 0

    /**
     * Show duty and tax section
     *
     * @param model model
     */
    fun showDutyAndTaxSection(model: OrderReviewModel) {
        // Nothing is updated while the fragment has no context.
        context?.let {
            val viewOrderSummarySection: View = requireView().findViewById(R.id.orderreview_panel_ordersummary)

            val taxDutySection1: TextLabelAndValue? = getTaxDutySection1(it, model)
            // There are three states. No first section hides both the notice and the tax row. A
            // DDU section shows only the duty-and-taxes notice. Any other section shows the label,
            // value and tips row.
            if (taxDutySection1 != null) {
                if (!taxDutySection1.isDDU) {
                    viewOrderSummarySection.findViewById<TextView>(R.id.orderreview_duty_and_taxes).visibility = View.GONE

                    viewOrderSummarySection.findViewById<LinearLayout>(R.id.orderreview_tax_ll).visibility = View.VISIBLE
                    viewOrderSummarySection.findViewById<TextView>(R.id.orderreview_tax_label).text = taxDutySection1.label
                    viewOrderSummarySection.findViewById<TextView>(R.id.orderreview_tax_value).text = taxDutySection1.value
                    viewOrderSummarySection.findViewById<AppCompatImageView>(R.id.orderreview_tax_tips).setOnClickListener(
                        TaxTipsClickListener(viewOrderSummarySection, it, this, model)
                    )
                } else {
                    viewOrderSummarySection.findViewById<TextView>(R.id.orderreview_duty_and_taxes).visibility = View.VISIBLE

                    viewOrderSummarySection.findViewById<LinearLayout>(R.id.orderreview_tax_ll).visibility = View.GONE
                }
            } else {
                viewOrderSummarySection.findViewById<TextView>(R.id.orderreview_duty_and_taxes).visibility = View.GONE
                viewOrderSummarySection.findViewById<LinearLayout>(R.id.orderreview_tax_ll).visibility = View.GONE
            }

            // The second section is shown or hidden independently of the first.
            val taxDutySection2: TextLabelAndValue? = getTaxDutySection2(it, model)
            if (taxDutySection2 != null) {
                viewOrderSummarySection.findViewById<LinearLayout>(R.id.orderreview_tax_ll_2).visibility =
                    View.VISIBLE
                viewOrderSummarySection.findViewById<TextView>(R.id.orderreview_tax_label_2).text = taxDutySection2.label
                viewOrderSummarySection.findViewById<TextView>(R.id.orderreview_tax_value_2).text = taxDutySection2.value
                viewOrderSummarySection.findViewById<AppCompatImageView>(R.id.orderreview_tax_tips_2)
                    .setOnClickListener(
                        SecondTaxTipsClickListener(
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
        // False when there is no model or no shipping method yet.
        return mOrderReviewModel?.shippingMethod?.isCod == true
    }

    /**
     * Update the bottom bar Total
     * @param orderTotal which will show on the bottom part of screen
     */
    private fun updateBottomBarView(orderTotal: String? = null) {
        // When the summary is hidden, the total shows the "--,--" placeholder instead of
        // orderTotal. Called with no argument while the summary is shown, the text is cleared.
        if (toShowOrderSummary()) {
            val views = requireView().findViewById<TextView>(R.id.orderreview_bottombar_totalprice)
            views?.text = orderTotal
        } else {
            val views = requireView().findViewById<TextView>(R.id.orderreview_bottombar_totalprice)
            views?.text = "--,--"
        }
    }

    internal fun updateTermsAndConditionsViewSeparatorView(
        shippingMethodAgreement: Boolean?,
        customerAgreement: Boolean?
    ) {
        // Null counts as not required, and the separator shows if either agreement is required.
        if (shippingMethodAgreement == true || customerAgreement == true) {
            requireView().findViewById<View>(R.id.separator).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.separator).visibility = View.GONE
        }
    }

    internal fun updateShippingMethodTermsAndConditionsView(customerNeedTermsAgreement: Boolean?) {

        // Only an explicit true shows the text; null hides it just like false.
        if (customerNeedTermsAgreement == true) {
            val termsAndCondition = setupTermsAndConditionHtmlText(R.string.terms_message, true)
            requireView().findViewById<TextView>(R.id.orderreview_shipping_method_tandc).text = termsAndCondition
            // LinkMovementMethod is what lets the ClickableSpan in the text receive taps.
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
        val htmlText = getString(stringId)
        // The span range is computed on the raw string and reused on the stripped text. For "Read
        // <a>Terms</a> now", from is 5 and the first '>' is at 7. The next '<' is at 13, so the
        // end is 13 - (7 - 5 + 1) = 10, and "Terms" covers 5 until 10 in "Read Terms now". This
        // holds only if Html.fromHtml leaves the text before the first tag at the same length.
        val from: Int = htmlText.indexOf('<')
        val firstTagCloser: Int = htmlText.indexOf('>', from)
        // position of the next tag opener once the first tag is stripped out
        val indexOfLastTagOpener = htmlText.indexOf('<', firstTagCloser) - (firstTagCloser - from + 1)
        val htmlSpanned: Spanned = Html.fromHtml(htmlText)

        val spannableString = SpannableString(htmlSpanned)

        // With no '<' in the string, from is -1. With no second tag, the end goes negative. Either
        // way the check fails and the whole text becomes the link.
        val isStartAndEndValid = from in 0 until htmlSpanned.length &&
                indexOfLastTagOpener in 0..htmlSpanned.length &&
                from < indexOfLastTagOpener

        val startIndex = if (isStartAndEndValid) from else 0
        val endIndex = if (isStartAndEndValid) indexOfLastTagOpener else htmlSpanned.length

        val ssBuilder = SpannableString(spannableString)
        ssBuilder.setSpan(
            object : ClickableSpan() {
                // A null isDap matches neither branch, so the link then does nothing.
                override fun onClick(textView: View) {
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

    private fun setClickListener() {

        // The empty-address row uses a plain listener, while the filled address, savings and
        // place-order rows go through DebouncedOnClickListener.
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

        // The safe calls skip this listener when any view in the chain is missing from the layout.
        requireView().findViewById<View>(R.id.orderreview_panel_shippingaddress)?.findViewById<ConstraintLayout>(R.id.shipping_address_info_validate_error)?.findViewById<TextView>(R.id.edit_address)?.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Does nothing until mOrderReviewModel holds a shipping address.
                    mOrderReviewModel?.shippingAddress?.let {
                        val intent = Intent(context, AddressFormActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("ADDRESS_ID", it.toAddress())
                        bundle.putBoolean("IS_VALIDATE_FORM", true)
                        intent.putExtras(bundle)
                        startActivityForResult(intent, 9)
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
        // Clicks arriving while the fragment is not added or has no context are ignored.
        if (isAdded) {
            context?.let {
                AnalyticsUtil.getInstance().logEvent(
                    AnalyticsEvent.Builder()
                        .asType(AnalyticsEvent.EventType.ADD_SHIPPING_INFO)
                        .withBundle(
                            AnalyticsBundleFactory.getCheckoutShippingAddressClickEventParams(
                                orderReviewViewModel.value.cartResult.value?.data?.cart?.prodList
                            )
                        ).build()
                )
                val bundle = Bundle()
                // orderShippingAddressId may still be null here when no address has been chosen
                // yet.
                bundle.putString("EXTRA_SHIPPING_ADDRESS_ID", orderShippingAddressId)
                // Request codes 2, 5 and 9 tell apart results from the address book, shipping
                // method and address form screens.
                val TARGET_ACTIVITY_REQUEST_CODE = 2
                startActivityForResult(AddressBookActivity.newIntent(it, bundle), TARGET_ACTIVITY_REQUEST_CODE)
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
                                orderReviewViewModel.value.cartResult.value?.data?.cart?.prodList
                            )
                        ).build()
                )
                // Unlike the address click, this needs lastShippingAddressId rather than
                // orderShippingAddressId. Without it only a toast is shown.
                lastShippingAddressId?.let { shippingAddressId ->
                    val bundle = Bundle()
                    bundle.putString("EXTRA_SHIPPING_ADDRESS_ID", shippingAddressId)
                    val TARGET_ACTIVITY_REQUEST_CODE = 5
                    startActivityForResult(ShippingMethodActivity.newIntent(it, bundle), TARGET_ACTIVITY_REQUEST_CODE)
                } ?: run {
                    Utils.showToastMessage(it, it.getString(R.string.please_select_a_shipping_address))
                }
            }
        }
    }

    fun onCustomsInformationClick() {
        if (!isAdded) return
        if (context == null) return
        // The event is logged even when customInfoType is 0 and no screen opens.
        AnalyticsUtil.getInstance().logEvent(
            AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.ADD_SHIPPING_INFO)
                .withBundle(
                    AnalyticsBundleFactory.getCheckoutCustomsInformationClickEventParams(
                        orderReviewViewModel.value.cartResult.value?.data?.cart?.prodList
                    )
                ).build()
        )
        // customInfoType 0 opens nothing and 2 opens creation. Both 1 and any other nonzero value
        // open editing with isCreate false.
        when (customInfoType) {
            0 -> {
                Timber.d("no need to jump")
            }
            else -> {
                var isCreate = false
                if (customInfoType == 1) {
                    Timber.d("edit customs info")
                } else if (customInfoType == 2) {
                    Timber.d("create customs info")
                    isCreate = true
                }
                editCustomsInfo(isCreate)
            }
        }
    }

}

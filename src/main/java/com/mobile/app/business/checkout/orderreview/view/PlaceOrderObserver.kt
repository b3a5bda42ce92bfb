/*
 * Handles the result of placing an order and decides where the user goes next. On success it
 * re-enables the place-order control, then picks one of three exits in order: an external web view
 * when a redirect URL is present, an authenticated checkout web view when payment needs more
 * action or was refused and a transaction URL exists, and otherwise the order receipt. Each exit
 * finishes the fragment's activity. Errors either re-enable the control or show a toast and log an
 * analytics event.
 */
package com.mobile.app.business.checkout.orderreview.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.activities.checkout.orderreceipt.view.OrderReceiptActivity
import com.melvovan.activities.webview.WebViewCheckoutActivity
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.mobile.app.business.checkout.externalpaymentmethod.paypal.ExternalWebViewActivity
import com.mobile.app.business.checkout.orderreview.model.orderreview.PlaceOrderError
import com.mobile.app.business.checkout.orderreview.model.placeorder.PlaceOrderResponse
import com.mobile.app.business.shippingaddress.base.BaseObserver
import com.mobile.app.classes.CreditCardService

import timber.log.Timber

/**
 * Observer for place orders.
 * Callback after placing the order.
 */
@Suppress("ClassName", "PrivatePropertyName")
class PlaceOrderObserver(private val activity: FragmentActivity,
                                 context: Context,
                                 private val fragment: OrderReviewFragment)
    : BaseObserver<PlaceOrderResponse, PlaceOrderError>(context) {

    /**
     * Callback when place order gets data back from BE.
     * If is associate with fragment, will start redirect behaviors.
     * @see BaseObserver.onSuccess
     */
    override fun onSuccess(data: PlaceOrderResponse?) {
        if (fragment.isAdded) {
            // Re-enabled before anything else, so the button works again even when the response
            // data is null.
            fragment.isPlaceOrderEnable = true
            fragment.orderReviewViewModel.removePartnerizeId()

            if (data != null) {
                AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder()
                        .asType(AnalyticsEvent.EventType.E_PLACE_ORDER)
                        .build())

                // Passed null here; the no-argument call further down runs only if the redirect
                // branch does not return first.
                CreditCardService.setCreditCardIdToBeDeleted(null)
                val redirectUrl = data.redirectUrl
                if (redirectUrl != null) {
                    // The account type is upper-cased before the lookup, so its case does not
                    // matter, and a null account type counts as false.
                    val isKCPAccountType = data.accountType != null && OrderReviewFragment.KCPAccountType.contains(data.accountType.toUpperCase())
                    fragment.startActivity(ExternalWebViewActivity
                            .newIntent(context, redirectUrl, "", data.orderNumber, isKCPAccountType))
                    // The finish and return happen only while the fragment still has an activity;
                    // otherwise control falls through to the later branches.
                    fragment.activity?.let {
                        fragment.finishActivity()
                        return
                    }
                }

                CreditCardService.setCreditCardIdToBeDeleted()

                if (data.paymentStatus == "ADDITIONAL_ACTION_REQUIRED"
                        || data.paymentStatus == "REFUSED") {
                    // A null or blank URL skips this branch and falls through to the receipt.
                    if (!data.paymentTransactionData?.url.isNullOrBlank()) {
                        val intent = Intent(fragment.context, WebViewCheckoutActivity::class.java)
                        intent.putExtra("url", data.paymentTransactionData?.url)
                        intent.putExtra("WEB_VIEW_NEEDS_AUTH", true)
                        intent.putExtra("noActionBar", true)

                        fragment.activity?.let {
                            fragment.startActivity(intent)
                            fragment.finishActivity()
                            return
                        }
                    }
                }

                // Without an order number nothing more happens: no receipt is shown and the
                // activity stays open.
                val orderNumber = data.orderNumber ?: return
                val intent = OrderReceiptActivity.getLaunchIntent(
                        context, orderNumber, fragment.mBasketUrlString)
                fragment.startActivity(intent)
                fragment.finishActivity()
            }
        }
    }

    /** Callback when placing the order failed to execute. */
    override fun onError() {
        // Only re-enables the control; no message is shown to the user here.
        if (fragment.isAdded) {
            fragment.isPlaceOrderEnable = true
        }
    }

    /**
     * Callback when place order gets an error from BE.
     * @see BaseObserver.onGetErrorMessage
     */
    override fun onGetErrorMessage(msg: PlaceOrderError) {
        if (fragment.isAdded) {
            Timber.e(msg.errorMessage)

            (fragment.activity as BaseToolBarActivity).showToastMessage(msg.errorMessage)

            val bundle = Bundle()
            bundle.putString("code", msg.errorCode)
            // The key includes literal single quotes, so it is stored as 'status' with the quotes.
            bundle.putString("'status'", msg.status)
            bundle.putString("error_message", msg.errorMessage)
            bundle.putString("customerId", MelvoVanAccountManager.getSessionID())
            AnalyticsUtil.getInstance().logEvent(
                    AnalyticsEvent.Builder().withBundle(bundle).asType(AnalyticsEvent.EventType.PLACE_ORDER_ERROR).build())
        }
    }
}

/*
 * Sends the app's analytics events to Facebook App Events. logEvent matches add-to-cart,
 * begin-checkout and purchase by their EventType name and hands each to a handler that builds a
 * new Bundle with Facebook parameter keys. Any other name is only written to the debug log. start
 * must run first to create the shared logger, and until it does every handler quietly skips the
 * Facebook call. The cart and checkout handlers report exceptions to AnalyticsUtil instead of
 * throwing, and they take the currency from the stored "currency" preference, defaulting to "USD".
 */
package com.melvovan.util

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.melvovan.classes.PreferenceManager
import com.melvovan.models.OrderModelInterface
import org.json.JSONObject
import timber.log.Timber
import java.math.BigDecimal
import java.util.Currency

class FacebookProvider : AnalyticsUtil.AnalyticsProvider {
    /**
     * Stays null if start was never called or newLogger threw.
     */
    private var logger: AppEventsLogger? = null

    /**
     * Logged next to the standard event, so one add-to-cart reaches Facebook under two names.
     */
    private val KEY_ADD_TO_CART = "AddToCart_Test"
    private val KEY_VIEW_CONTENT = "ViewContent_Test"

    override fun start(context: Context) {
        try {
            logger = AppEventsLogger.newLogger(context)
        } catch (e: Exception) {
            AnalyticsUtil.getInstance().logException(e)
        }

    }

    /**
     * Does nothing, so the user type is never sent to Facebook.
     */
    override fun setUserType(isNewUser: Boolean) {

    }

    override fun logEvent(event: AnalyticsEvent) {
        // Passes the enum name so the string comparisons in the when below can match it.
        logEvent(event.type.name, event.bundle, null)
    }

    override fun logEvent(event: String) {
        logEvent(event, null, null)
    }

    override fun logEvent(eventName: String, bundle: Bundle?, context: Context?) {
        // A null or empty name is dropped before any routing happens.
        if (StringUtil.isNullOrEmpty(eventName)) return

        when {
            // Matching is on the exact name string, so logEvent("ADD_TO_CART") from the String
            // overload takes this path too.
            eventName == AnalyticsEvent.EventType.ADD_TO_CART.name -> handleAddToCartEvent(bundle)
            eventName == AnalyticsEvent.EventType.BEGIN_CHECKOUT.name -> handleBeginCheckoutEvent(bundle)
            eventName == AnalyticsEvent.EventType.PURCHASE.name -> handleEcommercePurchaseEvent(bundle)
            else -> logCustomEvent(eventName, bundle)
        }
    }

    //******************************************
    // ADD_TO_CART
    //******************************************

    private fun handleAddToCartEvent(bundle: Bundle?) {
        try {
            Timber.d("handleAddToCartEvent")
            val newBundle = Bundle()
            // The currency preference is read again on every event, so a change applies to the
            // very next one.
            newBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY,
                    PreferenceManager.getInstance().getStringValue("currency", "USD"))
            // With no bundle, only the currency is sent; a missing "prodName" or "pid" is sent as
            // "".
            if (bundle != null) {
                newBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, bundle.getString("prodName", ""))
                newBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, bundle.getString("pid", ""))
            }
            if (logger != null) {
                logger!!.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, newBundle)
            }

            if (logger != null) {
                logger!!.logEvent(KEY_ADD_TO_CART, newBundle)
            }
        } catch (e: Exception) {
            AnalyticsUtil.getInstance().logException(e)
        }

    }

    //******************************************
    // BEGIN_CHECKOUT
    //******************************************

    private fun handleBeginCheckoutEvent(bundle: Bundle?) {
        try {
            Timber.d("handleBeginCheckoutEvent")
            val newBundle = Bundle()
            newBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY,
                    PreferenceManager.getInstance().getStringValue("currency", "USD"))
            if (bundle != null) {
                // A missing "productQty" is reported as 0 items.
                newBundle.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, bundle.getInt("productQty", 0))
            }
            if (logger != null) {
                logger!!.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, newBundle)
            }
        } catch (e: Exception) {
            AnalyticsUtil.getInstance().logException(e)
        }
    }

    //******************************************
    // VIEW_CONTENT
    //******************************************

    private fun handleContentView(bundle: Bundle?) {
        try {
            Timber.d("handleContentView")
            val newBundle = Bundle()
            newBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY,
                    PreferenceManager.getInstance().getStringValue("currency", "USD"))
            if (bundle != null) {
                newBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, bundle.getString("contentType", ""))
                newBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, bundle.getString("contentName", ""))
                newBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, bundle.getString("contentId", ""))
            }
            if (logger != null) {
                logger!!.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, newBundle)
            }

            if (logger != null) {
                logger!!.logEvent(KEY_VIEW_CONTENT, newBundle)
            }
        } catch (e: Exception) {
            AnalyticsUtil.getInstance().logException(e)
        }

    }

    private fun handleEcommercePurchaseEvent(bundle: Bundle?) {
        Timber.d("handleEcommercePurchaseEvent")
        // The receipt is null when there is no bundle or no "orderReceipt" entry.
        val orderReceipt = bundle?.getParcelable<Parcelable>("orderReceipt") as OrderModelInterface?
        ifAllNotNull(logger, orderReceipt?.orderTotalDecimal?.let {
            BigDecimal(it.toString())
        }, orderReceipt?.currencyCode) { logger, orderTotal, currencyCode ->
            logger.logPurchase(
                orderTotal,
                Currency.getInstance(currencyCode)
            )
        }
    }
    //******************************************
    // OTHER
    //******************************************
    private fun logCustomEvent(event: String, bundle: Bundle?) {
        // Nothing is sent to Facebook for these events; they only appear in the debug log.
        Timber.d("logCustomEvent, %s", event)
    }

    /**
     * Both overrides do nothing, so user IDs and API timings are never forwarded.
     */
    override fun setUserID(userID: String?) {}
    override fun trackAPIPerformance(eventName: String?, json: JSONObject) {}
}

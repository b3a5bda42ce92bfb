/*
 * Acts as an analytics provider that passes only events whose name starts with "af_"; setUserType,
 * setUserID, start and trackAPIPerformance do nothing. Both shorter logEvent forms funnel into the
 * three-argument one. The companion builds the add-to-cart and content-view events from product
 * ids, prices and quantities plus the stored currency.
 */
package com.melvovan.util

import android.content.Context
import android.os.Bundle
import com.melvovan.classes.PreferenceManager
import com.melvovan.models.ProductModelInterface
import com.mobile.app.business.cart.model.CartProductInterface
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3
import org.json.JSONObject
import timber.log.Timber

/**
 * Attribution provider: takes the AppsFlyer events (EventType AF_*) and drops every other event.
 * No AppsFlyer SDK is part of the app, so accepted events are only written to the debug log.
 */
class AppsflyerProvider : AnalyticsUtil.AnalyticsProvider {

    override fun setUserType(isNewUser: Boolean) {}

    override fun setUserID(userID: String?) {}

    override fun start(context: Context) {}

    override fun logEvent(eventName: String) {
        logEvent(eventName, null, null)
    }

    override fun logEvent(analyticsEvent: AnalyticsEvent) {
        // The name tested against the prefix is the type's value string, not the enum constant's
        // name.
        logEvent(analyticsEvent.type.value, analyticsEvent.bundle, null)
    }

    override fun logEvent(eventName: String, eventData: Bundle?, context: Context?) {
        // The prefix test is case-sensitive: "AF_ADD" is dropped and "af_add" passes.
        if (!eventName.startsWith(AF_PREFIX)) {
            return
        }
        Timber.d("AppsFlyer event %s %s", eventName, eventData)
    }

    override fun trackAPIPerformance(apiName: String, logObj: JSONObject) {}

    companion object {
        private const val AF_PREFIX = "af_"
        const val AF_CONTENT_ID = "af_content_id"
        const val AF_PRICE = "af_price"
        const val AF_QUANTITY = "af_quantity"
        const val AF_CURRENCY = "af_currency"

        /**
         * Read each time an event is built, so every event carries the currency current at that
         * moment, with "USD" passed as the default.
         */
        private fun currency(): String =
            PreferenceManager.getInstance().getStringValue("currency", "USD")

        /**
         * One add-to-cart event for the products added together: their ids, prices and quantities
         * as comma-separated lists, in list order.
         */
        fun getAfAddToCartEvent(products: List<ProductModelInterface>?): AnalyticsEvent {
            val list = products.orEmpty()
            // A null quantity counts as "1". For example, p1 at 9.99 with quantity 2 and p2 at
            // 5.00 with no quantity give content ids "p1,p2", prices "9.99,5.00" and quantities
            // "2,1".
            return addToCartEvent(list.map { it.pid }, list.map { it.listPrice }, list.map { it.quantity ?: "1" })
        }

        fun getAfAddToUMECartEvent(products: List<CartProductInterface>?): AnalyticsEvent {
            val list = products.orEmpty()
            // Every product counts as quantity 1, and the discount price is used over the list
            // price when present.
            return addToCartEvent(list.map { it.productId }, list.map { it.productDiscountPrice ?: it.productListPrice }, list.map { "1" })
        }

        private fun addToCartEvent(ids: List<String?>, prices: List<String?>, quantities: List<String?>): AnalyticsEvent {
            val bundle = Bundle()
            // Null entries become empty strings but keep their slot, so positions still line up
            // across the three lists; ids [a, null, c] give "a,,c".
            bundle.putString(AF_CONTENT_ID, ids.joinToString(",") { it.orEmpty() })
            bundle.putString(AF_PRICE, prices.joinToString(",") { it.orEmpty() })
            bundle.putString(AF_QUANTITY, quantities.joinToString(",") { it.orEmpty() })
            bundle.putString(AF_CURRENCY, currency())
            return AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.AF_ADD_TO_CART)
                .withBundle(bundle)
                .build()
        }

        fun getAfContentViewEvent(product: ProductDetailBeanV3): AnalyticsEvent {
            val bundle = Bundle()
            // A null id or price gives an empty value instead of leaving the key out.
            bundle.putString(AF_CONTENT_ID, product.id?.toString().orEmpty())
            bundle.putString(AF_PRICE, (product.discountPrice ?: product.listPrice).orEmpty())
            bundle.putString(AF_CURRENCY, currency())
            return AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.AF_CONTENT_VIEW)
                .withBundle(bundle)
                .build()
        }
    }
}

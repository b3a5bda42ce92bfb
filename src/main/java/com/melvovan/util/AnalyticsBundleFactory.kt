/*
 * Builds Android Bundle objects of analytics event parameters for home, search, product list,
 * product detail, cart, checkout, order, sign-in and technical events. Most public methods pass
 * fixed strings to a few private builders. getParamsBundle fills category, action, label and
 * screen_name, using "no value" for null or empty inputs. setProductBundleWithQuantity and the
 * product-click methods add item fields onto that bundle, and getCheckoutParams joins product ids
 * from several list element types into one pipe-separated item_id. Each call returns a new Bundle
 * and the object keeps no state, but some values are read from PreferenceManager and
 * MelvoVanAccountManager at call time.
 */
package com.melvovan.util

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melvovan.R
import com.melvovan.activities.checkout.orderreceipt.view.OrderReceiptFragment
import com.melvovan.catalog.FlashDealsFragment
import com.melvovan.catalog.ProductListFragment
import com.melvovan.classes.Constants
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.PreferenceManager
import com.melvovan.models.OrderModel
import com.melvovan.models.ProductJsonModel
import com.melvovan.models.ProductModel
import com.melvovan.models.ProductModelInterface
import com.melvovan.models.checkout.LineItem
import com.melvovan.models.checkout.ReceiptInfo
import com.mobile.app.business.cart.model.Cart
import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.business.checkout.orderreview.model.cart.getcart.ProdListItem
import com.mobile.app.business.pdp.view.ProductDetailFragmentV3RKt
import com.mobile.app.business.plp.view.BrandsOfTheWeekFragmentR
import com.mobile.app.business.plp.view.DealsProductsFragmentR
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.jvm.JvmStatic

object AnalyticsBundleFactory {
    /**
     * Screen-view bundles like this one carry only screenName and loginStatus keys, not the
     * category/action/label set that click events get.
     */
    fun getPageInitLogEventParams(): Bundle {
        return getBundleWithLoginStatus("s_home")
    }

    /**
     * The CCL string becomes the label unchanged apart from the null or empty fallback; it is not
     * cut to the analytics length, unlike the banner labels below.
     */
    fun getClickCCLEventParams(cclString: String?): Bundle {
        return getParamsBundle(
            "menu selection",
            "change ccl",
            cclString,
            "s_home"
        )
    }

    /**
     * The label comes from a localized string resource, so its text follows the device language;
     * with a null context the literal "no value" is used instead, and either text is then cut to
     * Constants.DEFAULT_ANALYTICS_LENGTH.
     */
    fun getBottomBannerClickParams(context: Context?): Bundle {
        val header = context?.resources?.getString(R.string.reasons_of_shopping_at_melvovan) ?: "no value"
        return getParamsBundle(
            "banner click",
            "lower welcome banner",
            StringUtil.cutFixedLengthString(header, Constants.DEFAULT_ANALYTICS_LENGTH),
            "s_home"
        )
    }

    /**
     * The banner display name is cut to the analytics length before getParamsBundle applies its
     * fallback, so a null name ends up as "no value" only if the cut helper passes null through.
     */
    fun getBannerClickEventParams(displayName: String?): Bundle {
        return getParamsBundle(
            "banner click",
            "top promo banner",
            StringUtil.cutFixedLengthString(displayName, Constants.DEFAULT_ANALYTICS_LENGTH),
            "s_home"
        )
    }

    /**
     * Builds the bundle by hand instead of through getParamsBundle; an itemId that is null or
     * matches none of the four destination ids yields only category and action, with no label or
     * screen_name key at all.
     */
    @JvmStatic
    fun getHomeClickBottomIconEventParams(itemId: Int?): Bundle {
        val bundle = Bundle()
        bundle.putString("category", "navigation")
        bundle.putString("action", "lower menu")
        when (itemId) {
            R.id.home_dest -> {
                bundle.putString("label", "home icon")
                bundle.putString("screen_name", "s_home")
            }
            R.id.explore_dest -> {
                bundle.putString("label", "explore icon")
                bundle.putString("screen_name", "s_explore")
            }
            R.id.cart_dest -> {
                bundle.putString("label", "cart icon")
                bundle.putString("screen_name", "s_cart")
            }
            R.id.myaccount_dest -> {
                bundle.putString("label", "my account icon")
                bundle.putString("screen_name", "s_my_account")
            }
        }
        return bundle
    }

    /**
     * The click URL is used as the label after cutting, so long URLs are truncated to
     * Constants.DEFAULT_ANALYTICS_LENGTH.
     */
    fun getHomePageBannerClickEventParams(clickUrl: String?): Bundle {
        return getParamsBundle(
            "promo click",
            "home main banner",
            StringUtil.cutFixedLengthString(clickUrl, Constants.DEFAULT_ANALYTICS_LENGTH),
            "s_home"
        )
    }

    /**
     * The tab name is passed through uncut as the label.
     */
    fun getClickBestSellingEventParams(tabName: String?): Bundle {
        return getParamsBundle(
            "home menu selection",
            "best selling",
            tabName,
            "s_home"
        )
    }

    /**
     * The blog title is cut to the analytics length and used as the label.
     */
    fun getBlogLogEventParams(blogTitle: String?): Bundle {
        return getParamsBundle(
            "blogs",
            "article click",
            StringUtil.cutFixedLengthString(blogTitle, Constants.DEFAULT_ANALYTICS_LENGTH),
            "s_home"
        )
    }

    /**
     * Action is "product click " plus the carousel name looked up for eventType; a null or
     * unmapped eventType renders the missing map value as "null" in the template, and since the
     * resulting action is not empty, no "no value" fallback applies.
     */
    fun getHomeProductCardEventParams(
        eventType: AnalyticsEvent.EventType?,
        position: Int?,
        data: NewHomeProductInterface?
    ): Bundle {
        // The lookup map is rebuilt on every call and covers nine home carousel event types.
        val list = mapOf(
            AnalyticsEvent.EventType.HP_RECOMMENDATION to "recommended",
            AnalyticsEvent.EventType.HP_BUY_AGAIN to "buy again",
            AnalyticsEvent.EventType.HP_TRENDING to "trending",
            AnalyticsEvent.EventType.HP_BEST_SELLING to "best selling",
            AnalyticsEvent.EventType.HP_NEW_ARRIVAL to "new arrivals",
            AnalyticsEvent.EventType.HP_MY_LIST to "my list",
            AnalyticsEvent.EventType.HP_FLASH_DEAL to "flash deals",
            AnalyticsEvent.EventType.HP_RECENTLY_VIEWED to "recently viewed",
            AnalyticsEvent.EventType.HP_SUPER_DEAL to "super deals"
        )
        // The label is the product id, so the same id appears both as label and as item_id.
        val bundle = getParamsBundle(
            "ecommerce",
            "product click ${list[eventType]}",
            data?.getProductId(),
            "s_home"
        )
        // Each item field is read through the getter twice, once for the null or empty check and
        // once for the value, and falls back to "no value" when the check fails.
        bundle.putString("item_category2", if (data?.getProductPartNumber().isNullOrEmpty()) "no value" else data?.getProductPartNumber())
        bundle.putString("item_id", if (data?.getProductId().isNullOrEmpty()) "no value" else data?.getProductId())
        // Only the name is cut to the analytics length; the elvis covers a null result from the
        // cut helper.
        bundle.putString("item_name", StringUtil.cutFixedLengthString(data?.getProductName(), Constants.DEFAULT_ANALYTICS_LENGTH) ?: "no value")
        bundle.putString("item_category", if (data?.getProductCategory().isNullOrEmpty()) "no value" else data?.getProductCategory())
        bundle.putString("item_brand", if (data?.getProductBrandsCode().isNullOrEmpty()) "no value" else data?.getProductBrandsCode())
        bundle.putString("price", if (data?.getProductDiscountPrice().isNullOrEmpty()) "no value" else data?.getProductDiscountPrice())
        // Position is written as decimal text, for example 3 becomes "3"; a null position gives
        // "no value".
        bundle.putString("index", position?.toString() ?: "no value")
        bundle.putString("item_list", "home")
        return bundle
    }

    fun getExploreEventParams(label: String?): Bundle {
        return getParamsBundle(
            "menu selection",
            "explore menu",
            label,
            "s_explore"
        )
    }

    fun getSearchResultScreenParams(): Bundle {
        return getBundleWithLoginStatus("s_app_search")
    }

    fun getSearchResultParams(action: String?, label: String?): Bundle {
        return getParamsBundle(
            "search",
            action,
            label,
            "s_app_search"
        )
    }

    /**
     * Search and category product clicks share getPLPProductClickedEvent and differ only in
     * screen_name and item_list.
     */
    @JvmStatic
    fun getSearchPLPProductClickedEventParams(product: ProductModelInterface?, position: Int?): Bundle {
        return getPLPProductClickedEvent(product, position, "s_app_search", "search results")
    }

    @JvmStatic
    fun getCategoryPLPProductClickedEvent(product: ProductModelInterface?, position: Int?): Bundle {
        return getPLPProductClickedEvent(product, position, "s_plp", "plp")
    }

    /**
     * Produces the same item keys as the home card bundle, but reads them from
     * ProductModelInterface properties.
     */
    private fun getPLPProductClickedEvent(product: ProductModelInterface?, position: Int?, screenName: String?, itemList: String?): Bundle {
        val bundle = getParamsBundle(
            "ecommerce",
            "product click",
            product?.pid,
            screenName
        )
        bundle.putString("item_category2", if (product?.partNumber.isNullOrEmpty()) "no value" else product?.partNumber)
        bundle.putString("item_id",  if (product?.pid.isNullOrEmpty()) "no value" else product?.pid)
        bundle.putString("item_name", StringUtil.cutFixedLengthString(product?.prodName, Constants.DEFAULT_ANALYTICS_LENGTH) ?: "no value")
        // item_category is always "no value" here, whatever the product holds.
        bundle.putString("item_category", "no value")
        // Only a ProductModel supplies a brand, and that brand is stored as is, without the null
        // or empty check used on the other fields; any other implementation gets "no value".
        bundle.putString("item_brand", if (product is ProductModel) product.brand else "no value")
        bundle.putString("price", if (product?.discountedPrice.isNullOrEmpty()) "no value" else product?.discountedPrice)
        bundle.putString("index", position?.toString() ?: "no value")
        bundle.putString("item_list", if (itemList.isNullOrEmpty()) "no value" else itemList)
        return bundle
    }

    /**
     * The action text comes from the caller as addToCartAction, and the quantity is always "1".
     */
    @JvmStatic
    fun getPLPAddToCartEventParams(
        partNumber: String?,
        productID: String?,
        productName: String?,
        productCategory: String?,
        productBrand: String?,
        productPrice: String?,
        position: Int?,
        addToCartAction: String?,
        screenName: String?
    ): Bundle {
        val bundle = getParamsBundle(
            "ecommerce",
            addToCartAction,
            productID,
            screenName
        )
        return setProductBundleWithQuantity(
            bundle,
            partNumber,
            productID,
            productName,
            productCategory,
            productBrand,
            productPrice,
            "1"
        )
    }

    /**
     * Search and category filter events differ only in action and screen_name; the search phrase
     * or category becomes the label.
     */
    @JvmStatic
    fun getSearchFilterSelectedEventParam(searchPhrase: String?): Bundle {
        return getParamsBundle(
            "product filter",
            "search filter",
            searchPhrase,
            "s_app_search"
        )
    }

    @JvmStatic
    fun getCategoryFilterSelectedEventParam(plpCategory: String?): Bundle {
        return getParamsBundle(
            "product filter",
            "plp filter",
            plpCategory,
            "s_plp"
        )
    }

    /**
     * The product id is embedded in the screen name, for example pid "123" gives "s_pdp_v_123"; a
     * null pid renders as "s_pdp_v_null", which is not empty and so skips the "no value" fallback.
     */
    fun getPDPScreenViewEventParams(pid: String?): Bundle {
        return getBundleWithLoginStatus("s_pdp_v_$pid")
    }

    /**
     * Unlike the list add-to-cart, the action is fixed to "add_to_cart" and the quantity comes
     * from the caller.
     */
    fun getPDPAddToCartEventParams(
        partNumber: String?,
        productID: String?,
        productName: String?,
        productCategory: String?,
        productBrand: String?,
        productPrice: String?,
        quantity: String?
    ): Bundle {
        val bundle = getParamsBundle(
            "ecommerce",
            "add_to_cart",
            productID,
            "s_pdp"
        )
        return setProductBundleWithQuantity(
            bundle,
            partNumber,
            productID,
            productName,
            productCategory,
            productBrand,
            productPrice,
            quantity
        )
    }

    fun getCartScreenEventParams(): Bundle {
        return getBundleWithLoginStatus("s_cart")
    }

    /**
     * Builds the removal bundle with action "product click" and screen_name "s_cart", plus the
     * full item field set including quantity.
     */
    @JvmStatic
    fun getCartRemoveItemEventParams(
        partNumber: String?,
        productID: String?,
        productName: String?,
        productCategory: String?,
        productBrand: String?,
        productPrice: String?,
        quantity: String?
    ): Bundle {
        val bundle = getParamsBundle(
            "ecommerce",
            "product click",
            productID,
            "s_cart"
        )
        return setProductBundleWithQuantity(
            bundle,
            partNumber,
            productID,
            productName,
            productCategory,
            productBrand,
            productPrice,
            quantity
        )
    }

    /**
     * The banner text is passed through uncut as the label.
     */
    fun getCategoryPLPBannerClickEventParams(bannerText: String?): Bundle {
        return getParamsBundle(
            "banner click",
            "PLP promo banner search",
            bannerText,
            "s_plp"
        )
    }

    /**
     * This and getCheckOutClickEventParams build the same step 1 bundle, for ProductJsonModel
     * lists and cart Prod lists respectively.
     */
    @JvmStatic
    fun getCheckOutButtonClickEventParams(prodList: List<ProductJsonModel>?): Bundle {
        return getCheckoutParams(
            prodList,
            "begin checkout click",
            "step 1",
            "s_cart"
        )
    }

    fun getCheckOutClickEventParams(prodList: List<Cart.CartModel.Prod?>?): Bundle {
        return getCheckoutParams(
            prodList,
            "begin checkout click",
            "step 1",
            "s_cart"
        )
    }

    fun getCheckoutScreenEventParams(): Bundle {
        return getBundleWithLoginStatus("s_checkout")
    }

    /**
     * The checkout step methods from here to the review cart differ only in action and step label;
     * each sends the pids of the ProdListItem list as item_id.
     */
    fun getCheckoutShippingAddressClickEventParams(prodList: List<ProdListItem?>?): Bundle {
        return getCheckoutParams(
            prodList,
            "checkout shipping address",
            "step 2",
            "s_checkout"
        )
    }

    fun getCheckoutShippingMethodClickEventParams(prodList: List<ProdListItem?>?): Bundle {
        return getCheckoutParams(
            prodList,
            "checkout shipping method",
            "step 3",
            "s_checkout"
        )
    }

    fun getCheckoutCustomsInformationClickEventParams(prodList: List<ProdListItem?>?): Bundle {
        return getCheckoutParams(
            prodList,
            "checkout customs info",
            "step 3.5",
            "s_checkout"
        )
    }

    fun getCheckoutPaymentMethodClickEventParams(prodList: List<ProdListItem?>?): Bundle {
        return getCheckoutParams(
            prodList,
            "checkout payment method",
            "step 4",
            "s_checkout"
        )
    }

    /**
     * The explicit type argument is needed because a null list gives the compiler no element type
     * to infer; with no list, item_id ends as "no value".
     */
    fun getCheckoutPickupPanelClickEventParams(): Bundle {
        return getCheckoutParams<Any>(
            null,
            "checkout pickup location",
            "step 3.1",
            "s_checkout"
        )
    }

    fun getCheckoutCartItemClickEventParams(prodList: List<ProdListItem?>?): Bundle {
        return getCheckoutParams(
            prodList,
            "checkout review cart",
            "step 5",
            "s_checkout"
        )
    }

    /**
     * Starts from the step 6 checkout bundle built from the receipt's line items, then adds
     * transaction fields; numeric fields default to 0.0 and text fields to "no value" when the
     * receipt or its analytics part is null.
     */
    fun getCheckoutPlaceOrderEventParams(orderReceipt: ReceiptInfo?): Bundle {
        val bundle = getCheckoutParams(
            orderReceipt?.lineItems,
            "order confirmation",
            "step 6",
            "s_order_confirmation"
        )
        bundle.putString("transaction_id", orderReceipt?.orderNumber ?: "no value")
        bundle.putString("currency", orderReceipt?.analytics?.currencyCode ?: "no value")
        bundle.putDouble("value", orderReceipt?.analytics?.orderTotal ?: 0.0)
        bundle.putDouble("tax", orderReceipt?.analytics?.tax ?: 0.0)
        // Shipping is stored as text through toString, while value, tax and discount are stored as
        // doubles.
        bundle.putString("shipping", orderReceipt?.analytics?.shipping?.toString() ?: "no value")
        bundle.putString("newCustomerInd", orderReceipt?.analytics?.newCustomer.toString())
        bundle.putString("payment_type", orderReceipt?.paymentMethod?.accountType ?: "no value")
        bundle.putDouble("discount", orderReceipt?.analytics?.totalDiscounts ?: 0.0)
        bundle.putString("aw_merchant_id", "YOUR_MERCHANT_ID")
        // The feed country reads the "countryCode" preference with "US" as its default, while the
        // language falls back to "no value".
        bundle.putString("aw_feed_country", PreferenceManager.getInstance().getStringValue("countryCode", "US"))
        bundle.putString("aw_feed_language", (PreferenceManager.getInstance().getStringValue("languageCode") ?: "no value"))
        bundle.putString("isNewCustomer", orderReceipt?.analytics?.newCustomer.toString())
        // The whole receipt is also attached as a parcelable OrderModel, so receivers of this
        // bundle can read full order data as well as the flat fields.
        bundle.putParcelable("orderReceipt", OrderModel(orderReceipt))
        return bundle
    }

    @JvmStatic
    fun getOrderConfirmationEventParams(): Bundle {
        return getBundleWithLoginStatus("s_order_confirmation")
    }

    /**
     * Wish-list, share, comms and UGC events pass their arguments straight into getParamsBundle,
     * which supplies "no value" for any null or empty one.
     */
    @JvmStatic
    fun getWishListEventParams(productId: String?, action: String?, screenName: String?): Bundle {
        return getParamsBundle(
            "product",
            action,
            productId,
            screenName
        )
    }

    @JvmStatic
    fun getShareEventParams(category: String?, action: String?, label: String?, screenName: String?): Bundle {
        return getParamsBundle(
            category,
            action,
            label,
            screenName
        )
    }

    @JvmStatic
    fun getPushEmailSMSEventParams(action: String?, label: String?, screenName: String?): Bundle {
        return getParamsBundle(
            "comms",
            action,
            label,
            screenName
        )
    }

    @JvmStatic
    fun getProductUGCEventParams(action: String?, label: String?): Bundle {
        return getParamsBundle(
            "UGC",
            action,
            label,
            "s_pdp"
        )
    }

    /**
     * Each argument is added only when non-null, so a null argument leaves its key absent rather
     * than set to "no value".
     */
    @JvmStatic
    fun getApiErrorStatusCodeEventParams(url: String?, status: String?, type: String?): Bundle {
        val bundle = Bundle()
        bundle.putString("screen_name", "Tech")
        url?.let { bundle.putString("url", it) }
        status?.let { bundle.putString("'status'", it) }
        type?.let { bundle.putString("type", it) }
        return bundle
    }

    /**
     * Same pattern as the API error bundle: fixed "Tech" screen name, and a type key only when
     * type is non-null.
     */
    @JvmStatic
    fun getAppStatusEventParams(type: String?): Bundle {
        val bundle = Bundle()
        bundle.putString("screen_name", "Tech")
        type?.let { bundle.putString("type", it) }
        return bundle
    }

    /**
     * The auth and technical builders from here on all go through getParamsWithScreenNameAndType,
     * with screen_name either "Tech" or "Errors" and a fixed type string.
     */
    @JvmStatic
    fun getAuth401EventParams(): Bundle {
        return getParamsWithScreenNameAndType("Tech", "401")
    }

    fun getAuthArmCallEventParams(): Bundle {
        return getParamsWithScreenNameAndType("Tech", "arm_call")
    }

    fun getAuthArmErrorEventParams(): Bundle {
        return getParamsWithScreenNameAndType("Errors", "arm_error")
    }

    fun getAuthConnectTokenErrorEventParams(): Bundle {
        return getParamsWithScreenNameAndType("Errors", "connect_token_error")
    }

    fun getAuthFacebookErrorEventParams(): Bundle {
        return getParamsWithScreenNameAndType("Errors", "facebook_error")
    }

    fun getGoogleSingOutEventParams(): Bundle {
        return getParamsWithScreenNameAndType("Errors", "google_sign_out_error")
    }

    @JvmStatic
    fun getAuthRefreshEventParams(): Bundle {
        return getParamsWithScreenNameAndType("Tech", "refresh")
    }

    @JvmStatic
    fun getAuthRequestEventParams(): Bundle {
        return getParamsWithScreenNameAndType("Tech", "request")
    }

    @JvmStatic
    fun getRetrievingDiscoveryDocErrorEventParams(): Bundle {
        return getParamsWithScreenNameAndType(
            "Tech",
            "retrieving_discovery_doc_error"
        )
    }

    @JvmStatic
    fun getAuthRevokeEventParams(): Bundle {
        return getParamsWithScreenNameAndType("Tech", "revoke")
    }

    @JvmStatic
    fun getAutoLogOutEventParams(): Bundle {
        return getParamsWithScreenNameAndType("Tech", "auto_log_out")
    }

    @JvmStatic
    fun getCheckOutFailRefreshEventParams(): Bundle {
        return getParamsWithScreenNameAndType("Tech", "refresh_fail")
    }

    @JvmStatic
    fun getCheckOutWebViewPageLoadingUrlEventParams(): Bundle {
        return getParamsWithScreenNameAndType("Tech", "webview_page_loading_url")
    }

    @JvmStatic
    fun getRefreshAccessTokenFailedEventParams(): Bundle {
        return getParamsWithScreenNameAndType("Tech", "refresh_access_token_failed")
    }

    @JvmStatic
    fun getRefreshAccessTokenSucceedEventParams(): Bundle {
        return getParamsWithScreenNameAndType("Tech", "refresh_access_token_succeed")
    }

    fun getRemoteConfigConfigApiFailEventParams(): Bundle {
        return getParamsWithScreenNameAndType("Errors", "remote_config_config_api_fail")
    }

    @JvmStatic
    fun getSslProviderInstallFailedEventParams(): Bundle {
        return getParamsWithScreenNameAndType("Errors", "provider_install_failed")
    }

    @JvmStatic
    fun getWebViewFailAppValidateEventParams(): Bundle {
        return getParamsWithScreenNameAndType("Tech", "web_view_fail_app_validate")
    }

    @JvmStatic
    fun getWebViewFailHttpErrorEventParams(): Bundle {
        return getParamsWithScreenNameAndType("Errors", "web_view_fail_http_error")
    }

    @JvmStatic
    fun getWebViewFailVerifyAccessTokenEventParams(): Bundle {
        return getParamsWithScreenNameAndType("Tech", "web_view_fail_verify_access_token")
    }

    /**
     * handle click on a received push notification
     */
    @JvmStatic
    fun getClickPushNotificationEventParams(label: String?): Bundle {
        // This bundle has no screen_name key, unlike the comms events built by
        // getPushEmailSMSEventParams.
        val bundle = Bundle()
        bundle.putString("category", "comms")
        bundle.putString("action", "push")
        bundle.putString("label", if (label.isNullOrEmpty()) "no value" else label)
        return bundle
    }

    @JvmStatic
    fun getClickOrderHistoryPillsEventParams(label: String?) : Bundle {
        val bundle = Bundle()
        // The label is stored as given, with no "no value" fallback, so a null label is put as
        // null.
        bundle.putString("orderHistoryLabel", label)
        return bundle
    }

    /**
     * Two-key builder for technical and error events; either input that is null or empty becomes
     * "no value".
     */
    private fun getParamsWithScreenNameAndType(screenName: String?, type: String?): Bundle {
        val bundle = Bundle()
        bundle.putString("screen_name", if (screenName.isNullOrEmpty()) "no value" else screenName)
        bundle.putString("type", if (type.isNullOrEmpty()) "no value" else type)
        return bundle
    }

    /**
     * Generic over the element type because callers pass lists of ProductJsonModel, ProdListItem,
     * LineItem or Cart.CartModel.Prod; elements of any other type are skipped. For example, pids
     * "A", null and "B" give "A|B|", which is trimmed to "A|B".
     */
    private fun <T> getCheckoutParams(list: List<T?>?, action: String?, label: String?, screenName: String?): Bundle {
        val stringBuilder = StringBuilder()
        list?.let {
            for (value in list) {
                when {
                    // ProductJsonModel skips an empty pid, whereas the other branches skip only a
                    // null pid, so an empty pid in those types still adds a bare "|".
                    value is ProductJsonModel && !value.pid.isNullOrEmpty() -> {
                        stringBuilder.append(value.pid)
                        stringBuilder.append("|")
                    }
                    // The nullable type test also matches null elements, so null entries of any
                    // list land in this branch and are skipped by the safe call.
                    value is ProdListItem? -> {
                        value?.pid?.let {
                            stringBuilder.append(value.pid)
                            stringBuilder.append("|")
                        }
                    }
                    value is LineItem ->{
                        value.pid?.let {
                            stringBuilder.append(value.pid)
                            stringBuilder.append("|")
                        }
                    }
                    value is Cart.CartModel.Prod ->{
                        value.pid?.let {
                            stringBuilder.append(value.pid)
                            stringBuilder.append("|")
                        }
                    }
                }

            }
        }

        // Drops the single trailing separator left by the loop; toString never returns null, so
        // the null checks here only satisfy the nullable variable.
        var ids: String? = stringBuilder.toString()
        if (ids != null && ids.endsWith("|")) {
            ids = stringBuilder.toString().dropLast(1)
        }

        // An empty join, from a null list, an empty list or no usable pids, becomes null so the
        // item_id fallback below applies.
        ids = if (ids != null && ids.isEmpty()) null else ids

        val bundle = getParamsBundle(
            "ecommerce",
            action,
            label,
            screenName
        )
        // The currency preference is stored without a fallback, so a missing value is put as null.
        bundle.putString(
            "currency",
            PreferenceManager.getInstance().getStringValue("currency")
        )
        // Long joined id lists are cut to Constants.DEFAULT_ANALYTICS_LENGTH, which can end the
        // text in the middle of an id.
        bundle.putString(
            "item_id",
            StringUtil.cutFixedLengthString(ids, Constants.DEFAULT_ANALYTICS_LENGTH)
                ?: "no value"
        )
        return bundle
    }

    /**
     * Uses the camelCase keys screenName and loginStatus, unlike the screen_name key written by
     * the other builders.
     */
    private fun getBundleWithLoginStatus(pageName: String?): Bundle {
        val bundle = Bundle()
        bundle.putString("screenName", if (pageName.isNullOrEmpty()) "no value" else pageName)
        bundle.putString("loginStatus", getLoginStatus())
        return bundle
    }

    /**
     * Adds item fields to the bundle passed in and returns that same instance; its keys do not
     * overlap those from getParamsBundle, so no earlier value is overwritten.
     */
    private fun setProductBundleWithQuantity(
        bundle: Bundle,
        partNumber: String?,
        productID: String?,
        productName: String?,
        productCategory: String?,
        productBrand: String?,
        productPrice: String?,
        quantity: String?
    ): Bundle {
        bundle.putString("item_category2", if (partNumber.isNullOrEmpty()) "no value" else partNumber)
        bundle.putString("item_id", if (productID.isNullOrEmpty()) "no value" else productID)
        // Only the name is cut to the analytics length; the other fields are stored in full.
        bundle.putString(
            "item_name",
            StringUtil.cutFixedLengthString(productName, Constants.DEFAULT_ANALYTICS_LENGTH) ?: "no value"
        )
        bundle.putString(
            "item_category",
            if (productCategory.isNullOrEmpty()) "no value" else productCategory
        )
        bundle.putString("item_brand", if (productBrand.isNullOrEmpty()) "no value" else productBrand)
        bundle.putString("price", if (productPrice.isNullOrEmpty()) "no value" else productPrice)
        bundle.putString("quantity", if (quantity.isNullOrEmpty()) "no value" else quantity)
        return bundle
    }

    /**
     * Every field goes through the same rule: a null or empty input becomes the literal "no
     * value", so receivers always find all four keys present.
     */
    private fun getParamsBundle(category: String?, action: String?, label: String?, screenName: String?): Bundle {
        val bundle = Bundle()
        bundle.putString("category", if (category.isNullOrEmpty()) "no value" else category)
        bundle.putString("action", if (action.isNullOrEmpty()) "no value" else action)
        bundle.putString("label", if (label.isNullOrEmpty()) "no value" else label)
        bundle.putString("screen_name", if (screenName.isNullOrEmpty()) "no value" else screenName)
        return bundle
    }

    /**
     * Read on each call, so a bundle built right after sign-in or sign-out reflects the new state.
     */
    private fun getLoginStatus(): String {
        return if (MelvoVanAccountManager.isLoggedIn()) {
            "authenticated"
        } else {
            "unauthenticated"
        }
    }

    /**
     * Matches the fragment against the listed classes in order and returns the first screen name
     * found; a null fragment or an unlisted type returns null.
     */
    @JvmStatic
    fun getScreenName(fragment: Fragment?): String? {
        return when (fragment) {
            is OrderReceiptFragment -> "s_thankyou"
            is FlashDealsFragment -> "s_flashdeal"
            is ProductListFragment -> "s_plp"
            is ProductDetailFragmentV3RKt -> "s_pdp"
            is BrandsOfTheWeekFragmentR -> "s_bow"
            is DealsProductsFragmentR -> "s_deals"
            else -> null
        }
    }

    @JvmStatic
    fun getOrderDetailEventParams(): Bundle = Bundle().apply {
        putString("screen_name", "s_orderdetail")
    }

    @JvmStatic
    fun getOrderHistoryEventParams(): Bundle = Bundle().apply {
        putString("screen_name", "s_orderlist")
    }

    @JvmStatic
    fun getNewOrderHistoryEventParams(): Bundle = Bundle().apply {
        putString("screen_name", "s_orderhistory")
    }

    @JvmStatic
    fun getCommunicationPreferenceEventParams(): Bundle = Bundle().apply {
        putString("screen_name", "s_commspref")
    }

    @JvmStatic
    fun getAppRatingEventParams(): Bundle = Bundle().apply {
        putString("screen_name", "s_appreview_popup_show")
    }

    /**
     * A null duration is recorded as "0", stored as text.
     */
    @JvmStatic
    fun getLoadingDurationEventParams(duration: String?): Bundle = Bundle().apply {
        putString("loading_duration", duration ?: "0")
    }


    @JvmStatic
    fun getUpdateIdParams(): Bundle = Bundle().apply {
        // Carries only a fixed type value, with no screen name.
        putString("type", "updateid")
    }

    /**
     * Only a null url becomes "no value"; an empty url string is kept as is, unlike the
     * isNullOrEmpty checks used elsewhere.
     */
    fun getAdaAuthErrorParam(url: String?, errorCode: Int?, errorMessage: String?) =
        Bundle().apply {
            putString(
                "url", if (url == null) "no value" else url
            )
            putString(
                "code", errorCode?.toString() ?: "no value"
            )
            putString(
                "error_message", errorMessage ?: "no value"
            )
        }

    // 分享
    @JvmStatic
    fun getShareParams(screenName: String?) = Bundle().apply {
        // A null or empty screen name becomes "no value", the same rule getParamsBundle uses.
        putString(
            "screen_name",
            if (screenName.isNullOrEmpty()) "no value" else screenName
        )
    }

    /**
     * Same screen name handling as getShareParams, plus a fixed action "share".
     */
    fun getReviewShareParams(screenName: String?) = Bundle().apply {
        putString(
            "screen_name",
            if (screenName.isNullOrEmpty()) "no value" else screenName
        )
        putString("action", "share")
    }

    /**
     * The type is stored as given; duration is in milliseconds and is converted to seconds rounded
     * half up to one decimal, for example 1234 gives 1.234 and then 1.2, and 1250 gives 1.25 and
     * then 1.3; a null duration leaves the key out.
     */
    fun getLoginEventParams(type: String, duration: Long?) = Bundle().apply {
        putString("type", type)
        duration?.let {
            putDouble(
                "duration",
                BigDecimal("${it.toDouble() / 1000}").setScale(1, RoundingMode.HALF_UP).toDouble()
            )
        }
    }

    /**
     * 点击登录窗口响应时长
     */
    @JvmStatic
    fun getLoginClickResponseTimerParams(duration: Long?) = Bundle().apply {
        // Unlike getLoginEventParams, the raw duration is stored as a Long with no conversion or
        // rounding, and a null duration leaves the key out.
        putString("type", "login_click_response_time")
        duration?.let { putLong("duration", it) }
    }

}

/*
 * Exposes remotely controlled settings as top-level getters, each reading one key from a
 * RemoteConfigSource obtained through Koin. Most keys are private constants paired with a default
 * constant, and remoteConfigDefaults gathers those pairs into one map keyed by remote name. The
 * getters query the source on every call and keep no copy, so a value can differ between calls if
 * the source changes. Two getters add their own fallback: the wish list check also reads a local
 * preference, and the native checkout countries fall back to a built-in map when the source
 * returns null.
 */
package com.melvovan.util

import com.melvovan.classes.PreferenceManager
import com.mobile.app.util.remoteconfig.RemoteConfigSource
import org.koin.java.KoinJavaComponent

/**
 * Each key string is passed unchanged to the source, so it must match the remote parameter name
 * exactly; renaming a constant changes nothing at runtime, but editing its string changes which
 * remote value is read.
 */
private const val CONFIG_API_DOMAIN_KEY = "android_config_api_domain"
private const val CONFIG_API_DOMAIN_DEFAULT = "https://catalog.app.example"

private const val KCP_DOMAIN_KEY = "kcp_domain"
private const val KCP_DOMAIN_DEFAULT = "rsmpay.kcp.co.kr"

private const val ENABLE_CUSTOM_API_USER_AGENT_KEY = "enable_custom_api_user_agent"
private const val ENABLE_CUSTOM_API_USER_AGENT_DEFAULT = true

private const val ENABLE_SUPER_REWARDS_INFO_KEY = "android_super_rewards_info_v2"
private const val ENABLE_SUPER_REWARDS_INFO_DEFAULT = false

private const val ENABLE_CART_DISCOUNT_STACKING_KEY = "android_discount_stacking"
private const val ENABLE_CART_DISCOUNT_STACKING_DEFAULT = false

private const val ENABLE_HIDE_LOYALTY_CREDIT_KEY = "android_loyalty_removal"
private const val ENABLE_HIDE_LOYALTY_CREDIT_DEFAULT = true

private const val ENABLE_WEB_VIEW_WISH_LIST_KEY = "enable_web_view_wish_list_key"
private const val ENABLE_WEB_VIEW_WISH_LIST_DEFAULT = true

private const val ENABLE_SWITCHER_ENTRANCE_KEY = "android_disable_switcher_entrance"
private const val ENABLE_SWITCHER_ENTRANCE_DEFAULT = true

private const val ANDROID_WISH_LIST_UGC_API_ENABLE_KEY = "android_wish_list_ugc_api_enable"
private const val ANDROID_WISH_LIST_UGC_API_ENABLE_DEFAULT = false

private const val ANDROID_NATIVE_CHECKOUT_COUNTRIES_KEY = "android_native_checkout_countries"
/**
 * Declared as a var map rather than a const, since const allows only primitives and String. It is
 * both the entry in remoteConfigDefaults and the fallback in getNativeCheckoutCountries, so a null
 * read there yields {US=true}.
 */
private var ANDROID_NATIVE_CHECKOUT_COUNTRIES_DEFAULT: Map<String, Boolean> = mapOf(
        Pair("US", true), // true to enable country
)
private const val ENABLE_PROMO_PUSH_NAG_DIALOG_KEY = "android_enable_promo_push_nag_dialog"
private const val ENABLE_PROMO_PUSH_NAG_DIALOG_DEFAULT = true

private const val ANDROID_HOME_PAGE_SECTIONS_KEY = "android_home_page_sections"
/**
 * A JSON object with two arrays, newCustomer and returningCustomer, listing home page section
 * names in order. The pieces are joined at compile time, and the embedded newline is only
 * whitespace inside the JSON. getHomePageSections returns the text as is, without parsing or
 * checking it.
 */
private const val ANDROID_HOME_PAGE_SECTIONS_DEFAULT = "{" +
        " \"newCustomer\": [\"StickyBanner\", \"CarouselBanner\", \"SuperDeal\", \"Trending\",\"BestSelling\",\"FlashDeal\",\"NewArrival\",\"RecentlyViewed\", \"Blogs\"]," +
        "\n" +
        "  \"returningCustomer\": [\"StickyBanner\", \"CarouselBanner\", \"Recommendation\",\"BuyAgain\",\"SuperDeal\",\"Trending\",\"BestSelling\",\"NewArrival\",\"MyList\",\"FlashDeal\",\"RecentlyViewed\", \"Blogs\"] }"

private const val ANDROID_NEW_HOME_PAGE_TOGGLE_KEY = "android_new_home_page_toggle"

private const val ANDROID_CHAT_BOT_ENABLE_KEY = "android_chat_bot_enable"
private const val ANDROID_CHAT_BOT_ENABLE_DEFAULT = true

private const val ANDROID_RPA_ENABLE_KEY = "android_rpa_enable"
private const val ANDROID_RPA_ENABLE_DEFAULT = false

private const val ANDROID_ANNOUNCEMENT_KEY = "android_announcement"
private const val ANDROID_ANNOUNCEMENT_DEFAULT = ""

private const val ANDROID_ENABLE_LOG_SUCCEED_NETWORK_REQUEST = "android_enable_log_succeed_network_request"
private const val ANDROID_ENABLE_LOG_SUCCEED_NETWORK_REQUEST_DEFAULT = false

private const val ANDROID_ENABLE_NEWRELIC_KEY = "android_newrelic"
private const val ANDROID_ENABLE_NEWRELIC_DEFAULT = true

private const val ANDROID_ACTIVATE_LOGGER = "android_activate_logger"
private const val ANDROID_ACTIVATE_LOGGER_DEFAULT = false

private const val ANDROID_FORCE_UPDATE = "android_force_update"
private const val ANDROID_FORCE_UPDATE_DEFAULT = ""

private const val ANDROID_UGC_INCENTIVE = "android_ugc_incentive"
private const val ANDROID_UGC_INCENTIVE_DEFAULT = false

private const val ANDROID_WHOLE_UGC_INCENTIVE = "android_whole_ugc_incentive"
private const val ANDROID_WHOLE_UGC_INCENTIVE_DEFAULT = false

private const val ANDROID_NC_CHECK_ADDRESS = "android_nc_check_address"
private const val ANDROID_NC_CHECK_ADDRESS_DEFAULT = false

private const val ANDROID_KAKAOPAY_APP_BIND = "android_kakaopay_app_bind"
private const val ANDROID_KAKAOPAY_APP_BIND_DEFAULT = true



private const val ANDROID_ORDER_HISTORY_LIST_NEW_UI = "android_orderrevmap_enable"
private const val ANDROID_ORDER_HISTORY_LIST_NEW_UI_DEFAULT = true

private const val ANDROID_ORDER_DETAILS_LIST_NEW_UI = "android_orderdetail_enable"
private const val ANDROID_ORDER_DETAILS_LIST_NEW_UI_DEFAULT = true

private const val ANDROID_RECENTORDER_ENABLE = "android_recentorder_enable"
private const val ANDROID_RECENTORDER_ENABLE_DEFAULT = false

private const val ANDROID_FULL_STORY = "android_fullstory_enable"
private const val ANDROID_FULL_STORY_DEFAULT = true

private const val ANDROID_NEW_RATING_STAR = "android_new_rating_star"
private const val ANDROID_NEW_RATING_STAR_DEFAULT = true

private const val ANDROID_AUTH_CHATBOT_ENABLE = "android_auth_chatbot_enable"
private const val ANDROID_AUTH_CHATBOT_ENABLE_DEFAULT = false

private const val ANDROID_FE_BE_ENABLE = "android_fe_be_enable"
private const val ANDROID_FE_BE_ENABLE_DEFAULT = false

private const val ANDROID_UME_CART_ENABLE = "android_ume_cart_enable"
private const val ANDROID_UME_CART_ENABLE_DEFAULT = true

/**
 * Values mix String, Boolean and Map<String, Boolean>, hence the Any value type. Adding a setting
 * means adding its key and default here as well as writing a getter, or this map will have no
 * default for it.
 */
val remoteConfigDefaults: Map<String, Any> = mapOf(
    KCP_DOMAIN_KEY to KCP_DOMAIN_DEFAULT,
    CONFIG_API_DOMAIN_KEY to CONFIG_API_DOMAIN_DEFAULT,
    ENABLE_CUSTOM_API_USER_AGENT_KEY to ENABLE_CUSTOM_API_USER_AGENT_DEFAULT,
    ENABLE_SUPER_REWARDS_INFO_KEY to ENABLE_SUPER_REWARDS_INFO_DEFAULT,
    ENABLE_CART_DISCOUNT_STACKING_KEY to ENABLE_CART_DISCOUNT_STACKING_DEFAULT,
    ENABLE_HIDE_LOYALTY_CREDIT_KEY to ENABLE_HIDE_LOYALTY_CREDIT_DEFAULT,
    ANDROID_WISH_LIST_UGC_API_ENABLE_KEY to ANDROID_WISH_LIST_UGC_API_ENABLE_DEFAULT,
    ENABLE_SWITCHER_ENTRANCE_KEY to ENABLE_SWITCHER_ENTRANCE_DEFAULT,
    ENABLE_PROMO_PUSH_NAG_DIALOG_KEY to ENABLE_PROMO_PUSH_NAG_DIALOG_DEFAULT,
    ENABLE_WEB_VIEW_WISH_LIST_KEY to ENABLE_WEB_VIEW_WISH_LIST_DEFAULT,
    ANDROID_ENABLE_LOG_SUCCEED_NETWORK_REQUEST to ANDROID_ENABLE_LOG_SUCCEED_NETWORK_REQUEST_DEFAULT,
    ANDROID_HOME_PAGE_SECTIONS_KEY to ANDROID_HOME_PAGE_SECTIONS_DEFAULT,
    ANDROID_CHAT_BOT_ENABLE_KEY to ANDROID_CHAT_BOT_ENABLE_DEFAULT,
    ANDROID_RPA_ENABLE_KEY to ANDROID_RPA_ENABLE_DEFAULT,
    ANDROID_ANNOUNCEMENT_KEY to ANDROID_ANNOUNCEMENT_DEFAULT,
    ANDROID_NATIVE_CHECKOUT_COUNTRIES_KEY to ANDROID_NATIVE_CHECKOUT_COUNTRIES_DEFAULT,
    ANDROID_ENABLE_NEWRELIC_KEY to ANDROID_ENABLE_NEWRELIC_DEFAULT,
    ANDROID_ACTIVATE_LOGGER to ANDROID_ACTIVATE_LOGGER_DEFAULT,
    ANDROID_FORCE_UPDATE to ANDROID_FORCE_UPDATE_DEFAULT,
    ANDROID_UGC_INCENTIVE to ANDROID_UGC_INCENTIVE_DEFAULT,
    ANDROID_WHOLE_UGC_INCENTIVE to ANDROID_WHOLE_UGC_INCENTIVE_DEFAULT,
    ANDROID_NC_CHECK_ADDRESS to ANDROID_NC_CHECK_ADDRESS_DEFAULT,
    ANDROID_ORDER_HISTORY_LIST_NEW_UI to ANDROID_ORDER_HISTORY_LIST_NEW_UI_DEFAULT,
    ANDROID_ORDER_DETAILS_LIST_NEW_UI to ANDROID_ORDER_DETAILS_LIST_NEW_UI_DEFAULT,
    ANDROID_NEW_RATING_STAR to ANDROID_NEW_RATING_STAR_DEFAULT,
    ANDROID_FULL_STORY to ANDROID_FULL_STORY_DEFAULT,
    ANDROID_AUTH_CHATBOT_ENABLE to ANDROID_AUTH_CHATBOT_ENABLE_DEFAULT,
    ANDROID_RECENTORDER_ENABLE to ANDROID_RECENTORDER_ENABLE_DEFAULT,
    ANDROID_FE_BE_ENABLE to ANDROID_FE_BE_ENABLE_DEFAULT,
    ANDROID_UME_CART_ENABLE to ANDROID_UME_CART_ENABLE_DEFAULT,
    ANDROID_KAKAOPAY_APP_BIND to ANDROID_KAKAOPAY_APP_BIND_DEFAULT
)

fun initializeDefaults() {
}

/**
 * Koin's inject returns a Lazy, so the RemoteConfigSource is looked up only when a getter first
 * reads remoteConfig, not when this file is loaded; Koin must have a definition for it by that
 * first call, or the lookup throws.
 */
private val remoteConfigLazy = KoinJavaComponent.inject<RemoteConfigSource>(RemoteConfigSource::class.java)
/**
 * A custom getter rather than a stored property, so every access goes through the Lazy and, after
 * the first resolution, returns the same instance.
 */
private val remoteConfig: RemoteConfigSource get() = remoteConfigLazy.value

fun getKcpDomain(): String = remoteConfig.getString(KCP_DOMAIN_KEY)

fun getConfigApiDomain(): String = remoteConfig.getString(CONFIG_API_DOMAIN_KEY)

fun isCustomApiUserAgentEnabled(): Boolean = remoteConfig.getBoolean(ENABLE_CUSTOM_API_USER_AGENT_KEY)

fun isSuperRewardsInfoPageEnabled(): Boolean = remoteConfig.getBoolean(ENABLE_SUPER_REWARDS_INFO_KEY)

fun isDiscountStackingEnabled(): Boolean = remoteConfig.getBoolean(ENABLE_CART_DISCOUNT_STACKING_KEY)

fun isHideLoyaltyCreditEnabled(): Boolean = remoteConfig.getBoolean(ENABLE_HIDE_LOYALTY_CREDIT_KEY)

/**
 * True when either the remote flag or the stored PROPERTY_TO_UGC_FOR_WISH_LIST preference is true.
 * Because of ||, the preference is read only when the remote value is false, and an absent
 * preference counts as false.
 */
fun isGetWishListFromUgc(): Boolean = remoteConfig.getBoolean(ANDROID_WISH_LIST_UGC_API_ENABLE_KEY) || PreferenceManager
    .getInstance().getBooleanValue("PROPERTY_TO_UGC_FOR_WISH_LIST", false)

/**
 * Only a null map switches to the built-in default; a non-null empty map from the source is
 * returned as is, with no countries in it.
 */
fun getNativeCheckoutCountries(): Map<String, Boolean> = remoteConfig.getStrBoolMap(ANDROID_NATIVE_CHECKOUT_COUNTRIES_KEY)
        ?: ANDROID_NATIVE_CHECKOUT_COUNTRIES_DEFAULT

fun isPromoPushNagDialogEnabled(): Boolean = remoteConfig.getBoolean(ENABLE_PROMO_PUSH_NAG_DIALOG_KEY)

fun isLogSuccessfulNetworkRequestEnabled() = remoteConfig.getBoolean(ANDROID_ENABLE_LOG_SUCCEED_NETWORK_REQUEST)

fun getHomePageSections(): String = remoteConfig.getString(ANDROID_HOME_PAGE_SECTIONS_KEY)

fun isChatBoxEnabled(): Boolean = remoteConfig.getBoolean(ANDROID_CHAT_BOT_ENABLE_KEY)

fun isRPAEnabled(): Boolean = remoteConfig.getBoolean(ANDROID_RPA_ENABLE_KEY)

fun getAnnouncement(): String = remoteConfig.getString(ANDROID_ANNOUNCEMENT_KEY)

fun isNewRelicEnabled(): Boolean = remoteConfig.getBoolean(ANDROID_ENABLE_NEWRELIC_KEY)

fun getLoggerActivationState(): Boolean = remoteConfig.getBoolean(ANDROID_ACTIVATE_LOGGER)

fun getAndroidForceUpdate(): String = remoteConfig.getString(ANDROID_FORCE_UPDATE)

fun isAandroidUGCIncentive(): Boolean = remoteConfig.getBoolean(ANDROID_UGC_INCENTIVE)

fun isWholeUGCIncentiveEnabled(): Boolean = remoteConfig.getBoolean(ANDROID_WHOLE_UGC_INCENTIVE)

fun isNativeCheckoutCheckAddressEnabled(): Boolean = remoteConfig.getBoolean(ANDROID_NC_CHECK_ADDRESS)

fun isOrderHistoryNewUIEnabled(): Boolean = remoteConfig.getBoolean(ANDROID_ORDER_HISTORY_LIST_NEW_UI)

fun isOrderDetailsNewUIEnabled(): Boolean = remoteConfig.getBoolean(ANDROID_ORDER_DETAILS_LIST_NEW_UI)

fun isNewRatingStarEnable(): Boolean = remoteConfig.getBoolean(ANDROID_NEW_RATING_STAR)

fun isAndroidAuthChatbotEnable(): Boolean = remoteConfig.getBoolean(ANDROID_AUTH_CHATBOT_ENABLE)

fun isAndroidRecentOrderEnable(): Boolean = remoteConfig.getBoolean(ANDROID_RECENTORDER_ENABLE)

fun isAndroidFEBEEnable(): Boolean = remoteConfig.getBoolean(ANDROID_FE_BE_ENABLE)

fun isAndroidUMECartEnable() = remoteConfig.getBoolean(ANDROID_UME_CART_ENABLE)

fun isAndroidFullStoryEnable() = remoteConfig.getBoolean(ANDROID_FULL_STORY)

fun isKakaoPayBindingEnable() = remoteConfig.getBoolean(ANDROID_KAKAOPAY_APP_BIND)

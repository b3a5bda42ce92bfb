/*
 * Describes one analytics event as an event type plus a Bundle of parameters, and supplies the
 * string names, keys and values that go with it. A caller picks an EventType, fills an
 * android.os.Bundle using keys and values from Params, hands both to Builder, and calls build(),
 * which copies the builder's two references into a new AnalyticsEvent. Readers then take the
 * reported name from getName(), which is the enum's string value rather than the constant's
 * identifier, and the parameters from getBundle(). Nothing is validated at any step, so a missing
 * type or bundle only surfaces when the event is read.
 */
package com.melvovan.util;

import android.os.Bundle;

/**
 * GA Analytic Events
 */
public class AnalyticsEvent {

    /**
     * These three values sit on the outer class rather than in Params, so callers reach them as
     * AnalyticsEvent.VAL_CATEGORIES and so on. Like the other String constants here, they are
     * compile-time constants that are copied into calling classes when those compile, so changing
     * one needs the callers rebuilt too.
     */
    public static final String VAL_CATEGORIES = "categories";
    public static final String VAL_KEYWORDS = "keywords";
    public static final String VAL_SUGGESTED_PRODUCTS = "suggested_products";

    /**
     * Both fields are set once in the constructor and have no setters, so an event keeps the type
     * and Bundle reference it was built with, although the Bundle's contents can still change.
     */
    private EventType eventType;
    private Bundle eventBundle;

    /**
     * Private, so build() is the only way to create an event. It copies references, not contents:
     * the event holds the very Bundle passed to withBundle, so later puts on that Bundle show
     * through getBundle(), and two events built from one builder share it.
     */
    private AnalyticsEvent(Builder builder) {
        this.eventType = builder.eventType;
        this.eventBundle = builder.eventBundle;
    }

    public EventType getType() {
        return eventType;
    }

    /**
     * Returns null when withBundle was never called or was given null, so callers reading keys
     * from it need a null check.
     */
    public Bundle getBundle() {
        return eventBundle;
    }

    /**
     * Delegates to the enum's string value, so for ADD_TO_CART it returns "add_to_cart" and for
     * CALL_LATENCY "api_latency". If the event was built without asType, eventType is null and
     * this call throws NullPointerException, while getType() simply returns null.
     */
    public String getName() {
        return eventType.getValue();
    }

    /**
     * Collects the type and bundle before construction. Setters return this so calls chain, e.g.
     * new Builder().asType(EventType.PURCHASE).withBundle(b).build(). Calling a setter twice keeps
     * the last value.
     */
    public static class Builder {
        private EventType eventType;
        private Bundle eventBundle;

        public Builder asType(EventType eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder withBundle(Bundle eventBundle) {
            this.eventBundle = eventBundle;
            return this;
        }

        /**
         * Performs no checks and does not reset the builder, so each call yields a fresh event
         * carrying whatever type and bundle were last set, possibly null, and the builder can be
         * reused afterwards.
         */
        public AnalyticsEvent build() {
            return new AnalyticsEvent(this);
        }
    }

    /**
     * Each constant carries the string that getName() reports, and that string can differ from the
     * constant's identifier by more than case. Renaming a constant leaves the reported name alone,
     * while editing its argument changes it. valueOf matches identifiers, so valueOf("PURCHASE")
     * works and valueOf("purchase") throws IllegalArgumentException, and the enum offers no lookup
     * from value back to constant. COMMON_TRACK_API further down is a plain static field, not a
     * constant, so values() does not list it.
     */
    public enum EventType {
        // ECOMMERCE Events
        /*  When a user begins checkout. */
        BEGIN_CHECKOUT("begin_checkout"),
        /* When a user purchases one or more items */
        PURCHASE("purchase"),
        /* When a user adds items to their shopping cart. */
        ADD_TO_CART("add_to_cart"),

        // Product Custom Events
        CCL_SAVE_START("ccl_save_start"),
        /**
         * The start and end of a save are separate constants, each reporting its own "ccl_" name
         * rather than one event with a phase parameter.
         */
        CCL_SAVE_END("ccl_save_end"),
        CCL_EMPTY_REGIONS("ccl_empty_regions"),
        CCL_EMPTY_REGIONS_COUNTED("ccl_empty_regions_counted"),
        CCL_ERROR_REGIONS_COUNTED("ccl_error_regions_counted"),

        CHECKOUT_FAIL_VERIFY("checkout_fail_verify"),
        /**
         * Reported as "api_latency", so searching reports for the identifier's wording will not
         * find it.
         */
        CALL_LATENCY("api_latency"),

        // Home Page Custom Events
        HP_TRENDING("hp_trending"),
        /**
         * Values keep the "hp_" prefix, so the constant name maps to its value by lowercasing,
         * e.g. HP_BEST_SELLING gives "hp_best_selling".
         */
        HP_BEST_SELLING("hp_best_selling"),
        HP_FLASH_DEAL("hp_flash_deal"),
        HP_SUPER_DEAL("hp_super_deal"),
        HP_NEW_ARRIVAL("hp_new_arrival"),
        HP_MY_LIST("hp_my_list"),
        HP_RECOMMENDATION("hp_recommendation"),
        HP_BUY_AGAIN("hp_buy_again"),
        HP_RECENTLY_VIEWED("hp_recently_viewed"),
        HP_LOADING_DURATION("hp_loading_duration"),

        // Generic GA Custom Events
        SCREEN_VIEW("screenview"),
        /**
         * SCREEN_VIEW, just above, reports "screenview" with no underscore, unlike the other
         * multi-word values in this group.
         */
        E_BANNER_CLICK("e_banner_click"),
        E_PROMO_CLICK("e_promo_click"),
        E_CONTENT_CLICK("e_content_click"),
        E_CATEGORY_SELECTION("e_category_selection"),
        E_NAV_ICON("e_nav_icon"),
        SELECT_ITEM("select_item"),

        // Country Preference Custom Events
        E_CP_ADDEMAIL("e_cp_addemail"),
        E_CP_ADDPHONENO("e_cp_addphoneno"),
        E_CP_EDITEMAIL("e_cp_editemail"),
        E_CP_EDITPHONENO("e_cp_editphoneno"),

        //Share Custom Events
        E_NAV_SHARE_ICON("e_nav_share_icon"),

        /**
         * Searches with and without results are two distinct event names rather than one event
         * with a flag. Params.VAL_SEARCH_RESULTS and VAL_SEARCH_NO_RESULTS are separate
         * space-separated strings, not these values.
         */
        E_SEARCH_W_RESULTS("e_search_w_results"),
        E_SEARCH_NO_RESULTS("e_search_no_results"),
        E_FILTER_APPLIED("e_filter_applied"),
        /**
         * Like ADD_TO_CART, this value has no "e_" prefix.
         */
        REMOVE_FROM_CART("remove_from_cart"),

        ADD_PAYMENT_INFO("add_payment_info"),
        ADD_SHIPPING_INFO("add_shipping_info"),
        E_ADD_LOCKER_SUCCESS("e_add_locker_success"),
        E_CHECKOUT_REVIEW_CART("e_checkout_review_cart"),

        E_PRODUCT_WISHLIST("e_product_wishlist"),
        E_PRODUCT_SHARE("e_product_share"),
        E_CART_SHARE("e_cart_share"),
        E_THANKYOU_SHARE("e_thankyou_share"),

        E_PUSH("e_push"),
        E_EMAIL("e_email"),
        E_SMS("e_sms"),

        E_UGC_PRODUCT("e_ugc_product"),

        // API events
        API_ERROR("api_error"),

        APP_STATUS("app_status"),

        //Performance enum
        AUTH("auth"),

        /**
         * Reports "checkout", distinct from BEGIN_CHECKOUT's "begin_checkout" and
         * CHECKOUT_FAIL_VERIFY's "checkout_fail_verify".
         */
        CHECKOUT("checkout"),

        WEBVIEW("webview"),
        LOGIN("login"),

        //UAC
        E_PUSH_CLICK("e_push_click"),

        E_LIST_SHARE("e_list_share"),
        E_REVIEW_SHARE("e_review_share"),
        E_PUSH_TRANSACTIONAL_OPTIN("e_push_transactional_optin"),
        E_PUSH_PROMOTIONAL_OPTIN("e_push_promotional_optin"),
        E_EMAIL_PROMOTIONAL_OPTIN("e_email_promotional_optin"),

        E_SYSTEMPUSH_ENABLE("e_systempush_enable"),
        E_SYSTEMPUSH_DENY("e_systempush_deny"),
        E_TRANSACTIONAL_POPUP_LATER("e_transactional_popup_later"),
        E_TRANSACTIONAL_SMS_SIGNUP("e_transactional_sms_signup"),
        E_TRANSACTIONAL_SMS_DENY("e_transactional_sms_deny"),
        E_PROMOTIONAL_POPUP_LATER("e_promotional_popup_later"),
        E_PROMOTIONAL_SMS_SIGNUP("e_promotional_sms_signup"),
        E_PROMOTIONAL_SMS_DENY("e_promotional_sms_deny"),

        // AppsFlyer event
        AF_CONTENT_VIEW("af_content_view"),
        /**
         * The AF_ constants report their own "af_" names, so choosing AF_PURCHASE instead of
         * PURCHASE changes the reported name from "purchase" to "af_purchase"; the two are not
         * aliases.
         */
        AF_PURCHASE("af_purchase"),
        AF_ADD_TO_CART("af_add_to_cart"),
        AF_REFUND("af_refund"),

        // Google
        GOOGLE_START("e_login_google_start"),
        /**
         * The identifiers here omit the login part but the values carry it, e.g. GOOGLE_START
         * reports "e_login_google_start".
         */
        GOOGLE_FAILURE("e_login_google_failure"),
        GOOGLE_SUCCESS("e_login_google_success"),

        // Email
        EMAIL_START("e_login_email_start"),
        /**
         * These two keep the full prefix in their identifiers while EMAIL_START does not, yet all
         * three values begin with "e_login_email_".
         */
        E_LOGIN_EMAIL_SUCCESS("e_login_email_success"),
        E_LOGIN_EMAIL_FAILURE("e_login_email_failure"),

        // Facebook
        FACEBOOK_START("e_login_facebook_start"),
        FACEBOOK_FAILURE("e_login_facebook_failure"),
        FACEBOOK_SUCCESS("e_login_facebook_success"),

        //order cancel
        E_ORDER_CANCELED("e_order_canceled"),

        /**
         * analytics for marketing comms category handler
         */
        E_MORE_COMEESPREF_CLICK("e_more_comeespref_click"),

        /**
         * These coexist with the later E_ORDERDETAIL_ block, and some values are close, e.g.
         * "e_orderdetail_cancel" here versus "e_orderdetail_cancel_click" there, so choose by
         * exact value.
         */
        E_ORDERDETAIL_CANCEL("e_orderdetail_cancel"),
        E_ORDERDETAIL_COMPLETEPAYMENT("e_orderdetail_completepayment"),
        E_ORDERDETAIL_REQUIREATTENTION("e_orderdetail_requireattention"),
        E_ORDERDETAIL_MODIFYORDER("e_orderdetail_modifyorder"),
        E_ORDERDETAIL_REORDER("e_orderdetail_reorder"),
        E_ORDERDETAIL_TRACKPACKAGE("e_orderdetail_trackpackage"),
        E_ORDERDETAIL_RMA_CLICK("e_orderdetail_rma_click"),

        // order list page
        E_ORDERLIST_OPEN_ORDERDETAIL("e_orderlist_open_orderdetail"),
        E_ORDERLIST_REORDER("e_orderlist_reorder"),
        E_ORDERLIST_TRACKPACKAGE("e_orderlist_trackpackage"),

        // App review
        E_APPREVIEW_MAYBELATER_CLICK("e_appreview_maybelater_click"),
        /**
         * Every value in this group ends in "_click", unlike the identifier of the app-feedback
         * constant below, which matches its value the same way.
         */
        E_APPREVIEW_LIKE_CLICK("e_appreview_like_click"),
        E_APPREVIEW_DISLIKE_CLICK("e_appreview_dislike_click"),
        E_APPREVIEW_RATE_CLICK("e_appreview_rate_click"),
        E_APPREVIEW_FEEDBACK_CLICK("e_appreview_feedback_click"),
        E_APPREVIEW_CHATBOT_CLICK("e_appreview_chatbot_click"),

        // App Feedback
        E_MORE_MENU_RATING_CLICK("e_more_menu_rating_click"),

        // Applepay actions
        E_RECENTORDER_UPDATE("e_recentorder_update"),
        E_RECENTORDER_DETAILS("e_recentorder_details"),
        E_RECENTORDER_TRACK("e_recentorder_track"),
        E_RECENTORDER_REORDER("e_recentorder_reorder"),
        E_PLACE_ORDER_CLICK("e_place_order_click"),
        E_PLACE_ORDER("e_place_order"),
        E_MYACC_SHARE("e_myacc_share"),

        // Apple pay error
        ORDER_REVIEW_ERROR("order_review_error"),
        /**
         * Unlike most values in the enum, these two have no "e_" prefix.
         */
        PLACE_ORDER_ERROR("place_order_error"),

        // Recent Order - Brands AZ
        E_BRANDSAZ_CLICK("e_brandsaz_click"),

        // refactoring item of order history
        E_ORDER_HISTORY_PILLS_CLICK("e_orderhistory_click_pills"),
        /**
         * Values join "orderhistory" without an underscore, and word order can differ from the
         * identifier: E_ORDER_HISTORY_PILLS_CLICK, just above, reports
         * "e_orderhistory_click_pills" and E_ORDER_HISTORY_TRACKING_CLICK reports
         * "e_orderhistory_trackshipment".
         */
        E_ORDER_HISTORY_COPY_CLICK("e_orderhistory_copy"),
        E_ORDER_HISTORY_DETAILS_CLICK("e_orderhistory_details"),
        E_ORDER_HISTORY_REORDER_CLICK("e_orderhistory_reorder"),
        E_ORDER_HISTORY_TRACKING_CLICK("e_orderhistory_trackshipment"),
        E_ORDER_HISTORY_COMPLETE_PAYMENT_CLICK("e_orderhistory_completepayment"),
        E_ORDERHISTORY_UPDATEPAYMENTINFO("e_orderhistory_updatepaymentinfo"),
        E_ORDER_HISTORY_MODIFY_CLICK("e_orderhistory_modify"),

        // refactoring the order detail
        E_ORDERDETAIL_CANCEL_CLICK("e_orderdetail_cancel_click"),
        E_ORDERDETAIL_CANCELLED("e_orderdetail_cancelled"),
        E_ORDERDETAIL_MODIFY("e_orderdetail_modify"),
        E_ORDERDETAIL_TRACKSHIPMENT("e_orderdetail_trackshipment"),
        E_ORDERDETAIL_COPY("e_orderdetail_copy"),
        E_ORDERDETAIL_BUYAGAIN("e_orderdetail_buyagain"),
        E_ORDERDETAIL_VIEWDETAIL_ITEM("e_orderdetail_viewdetail_item"),
        E_ORDERDETAIL_VIEWDETAIL_VALUE("e_orderdetail_viewdetail_value"),
        E_ORDERDETAIL_VIEWDETAIL_SHIPPINGADDRESS("e_orderdetail_viewdetail_shippingaddress"),
        E_ORDERDETAIL_VIEWDETAIL_BILLINGADDRESS("e_orderdetail_viewdetail_billingaddress"),
        E_ORDERDETAIL_SHARE("e_orderdetail_share"),
        E_ORDERDETAIL_RETURN("e_orderdetail_return"),

        // Login/Signup authing error reason
        E_SIGNUP_START("e_signup_start"),
        E_SIGNIN_START("e_signin_start"),
        E_CANCEL_AUTH("e_cancel_auth"),
        /**
         * These two share the group but have no "e_" prefix.
         */
        ADDRESS_BOOK_SELECT_ID_NULL("address_book_select_id_null"),
        ADA_AUTH_ERROR("ada_auth_error"),

        //App Start Performance Analytics Events

        //APP launch, from user click to shown home screen
        APP_LAUNCH("launch_main"),
        /**
         * Values are short forms that do not follow the identifiers: HOME_PAGE_LOAD_DATA reports
         * "home_appear_data", HOME_PAGE_DISPLAY_FROM_APP_LAUNCH reports "launch_home", and the
         * product-detail constants use the "pd_" prefix.
         */
        HOME_PAGE_LOAD_DATA("home_appear_data"),
        HOME_PAGE_DISPLAY_FRAME("home_appear"),
        HOME_PAGE_DISPLAY_IMAGES("home_appear_images"),
        HOME_PAGE_DISPLAY_FROM_APP_LAUNCH("launch_home"),
        EXPLORE_PAGE_LOAD_DATA("explore_appear_data"),
        EXPLORE_PAGE_DISPLAY_FRAME("explore_appear"),
        PRODUCT_DETAIL_PAGE_LOAD_DATA("pd_appear_data"),
        PRODUCT_DETAIL_PAGE_DISPLAY_FRAME("pd_appear"),
        /**
         * The semicolon here ends the constant list. New constants go before it, and fields and
         * methods follow it.
         */
        PRODUCT_DETAIL_PAGE_DISPLAY_IMAGE("pd_appear_images");

        // common track api
        public static final String COMMON_TRACK_API = "com_track_api";

        /**
         * Final and set only by the constructor, so each constant's reported name is fixed once
         * the enum class initializes.
         */
        private final String value;

        EventType(String value) {
            this.value = value;
        }

        /**
         * This is the string getName() returns; name() and toString() still return the identifier,
         * e.g. "CALL_LATENCY" rather than "api_latency".
         */
        public String getValue() {
            return value;
        }
    }

    /**
     * Holds static String constants plus one int, named as Bundle keys (KEY_ prefix and some
     * unprefixed ones) and as values (VAL_ prefix). Bundle keys match exactly and
     * case-sensitively, and a few constants here share one string, so putting two such keys into
     * one Bundle makes the later put replace the earlier one.
     */
    public static class Params {
        // _Screen View Events
        public static final String KEY_SCREEN_NAME = "screen_name";
        /**
         * Differs from KEY_SCREEN_NAME, "screenName" versus "screen_name", so they are separate
         * Bundle keys, and a value stored under one is not found under the other.
         */
        public static final String KEY_SCREEN_NAME_PAGE = "screenName";
        public static final String VAL_AUTHENTICATED = "authenticated";
        public static final String VAL_UNAUTHENTICATED = "unauthenticated";
        public static final String VAL_S_ORDERHISTORY = "s_orderhistory";

        public static final String VAL_S_THANKYOU = "s_thankyou";
        public static final String VAL_S_PDP = "s_pdp";
        public static final String VAL_S_FLASHDEAL = "s_flashdeal";
        public static final String VAL_S_BLOG = "s_blog";
        public static final String VAL_BACKINSTOCK = "backinstock";
        public static final String VAL_SEARCH = "search";
        public static final String VAL_PRODUCT_FILTER = "product filter";
        public static final String VAL_S_CHECKOUT = "s_checkout";
        public static final String VAL_S_CART = "val_s_cart";
        public static final String VAL_S_BOW = "s_bow";
        public static final String VAL_BEST_SELLING = "best selling";
        public static final String VAL_FLASH_DEAL = "flash deals";
        public static final String VAL_SUPER_DEAL = "super deals";
        public static final String VAL_MY_LIST = "my list";
        public static final String VAL_RECENTLY_VIEW = "recently viewed";
        public static final String VAL_S_DEALS = "s_deals";
        public static final String VAL_ARTICLE_CLICK = "article click";
        public static final String VAL_PRODUCT_CLICK = "product click";
        /**
         * Equal to VAL_PRODUCT_CLICK plus one trailing space, so "product
         * click".equals(VAL_PRODUCT_CLICK_WITH_SPACE) is false. The space survives concatenation:
         * appending "1" gives "product click 1".
         */
        public static final String VAL_PRODUCT_CLICK_WITH_SPACE = "product click ";
        public static final String VAL_CART_ICON = "cart icon";
        public static final String VAL_SHARE_ICON = "share icon";
        public static final String VAL_EXPLORE_ICON = "explore icon";
        public static final String VAL_MY_ACCOUNT_ICON = "my account icon";
        public static final String VAL_HOME_ICON = "home icon";
        public static final String VAL_EXPLORE_MENU = "explore menu";
        public static final String VAL_BLOGS = "blogs";
        public static final String VAL_BEGIN_CHECKOUT_CLICK = "begin checkout click";
        public static final String VAL_PLP = "plp";
        public static final String VAL_ALL = "all";
        public static final String VAL_NEW_ARRIVALS = "new arrivals";
        public static final String VAL_TRENDING = "trending";
        public static final String VAL_RECOMMENTION = "recommended";
        public static final String VAL_BUY_AGAIN = "buy again";
        public static final String VAL_REWARD = "reward";
        /**
         * These step labels are strings, not numbers, including "step 3.1" and "step 3.5" between
         * steps 3 and 4.
         */
        public static final String VAL_STEP_1 = "step 1";
        public static final String VAL_STEP_2 = "step 2";
        public static final String VAL_STEP_3 = "step 3";
        public static final String VAL_STEP_3_DOT_1 = "step 3.1";
        public static final String VAL_STEP_3_DOT_5 = "step 3.5";
        public static final String VAL_STEP_4 = "step 4";
        public static final String VAL_STEP_5 = "step 5";
        public static final String VAL_STEP_6 = "step 6";
        public static final String VAL_HOME_MENU_SELECTION = "home menu selection";
        public static final String VAL_HOME_MAIN_BANNER = "home main banner";
        public static final String VAL_LOWER_WELCOME_BANNER = "lower welcome banner";
        public static final String VAL_PRODUCT = "product";
        public static final String VAL_MENU_SELECTION = "menu selection";
        public static final String VAL_TOP_PROMO_BANNER = "top promo banner";
        public static final String VAL_LOWER_MENU = "lower menu";
        public static final String VAL_CHECKOUT_REVIEW_CART = "checkout review cart";
        public static final String VAL_CHECKOUT_PICK_UP_LOCATION = "checkout pickup location";
        public static final String VAL_CHECKOUT_PAYMENT_METHOD = "checkout payment method";
        public static final String VAL_CHECKOUT_SHIPPING_ADDRESS = "checkout shipping address";
        public static final String VAL_CHECKOUT_CUSTOMS_INFO = "checkout customs info";
        public static final String VAL_CHECKOUT_SHIPPING_METHOD = "checkout shipping method";
        public static final String VAL_ORDER_CONFIRMATION = "order confirmation";
        public static final String VAL_BANNER_CLICK = "banner click";
        public static final String VAL_ADD_TO_WISH_LIST_PDP = "add to wish list pdp";
        /**
         * The identifiers do not describe the text here: VAL_3D_MENU holds "add to cart 3D menu",
         * and VAL_ICON further down holds "add to cart icon".
         */
        public static final String VAL_ADD_TO_WISH_LIST_3D_MENU = "add to wish list 3D menu";
        public static final String VAL_3D_MENU = "add to cart 3D menu";
        public static final String VAL_SEARCH_FILTER = "search filter";
        public static final String VAL_PLP_FILTER = "plp filter";
        public static final String VAL_REQUEST = "request";
        public static final String VAL_PROMO_CLICK = "promo click";
        public static final String VAL_S_COMMSPREF = "s_commspref";
        /**
         * Both values begin with a space, so appending one to a label gives a spaced phrase, e.g.
         * "push" + VAL_OPT_IN is "push opt-in". Trimming would change the value.
         */
        public static final String VAL_OPT_IN = " opt-in";
        public static final String VAL_OPT_OUT = " opt-out";
        /**
         * These labels run their words together without separators, unlike most values above.
         */
        public static final String VAL_ORDER_CANCEL = "ordercancel";
        public static final String VAL_REFILLREMINDERS = "refillreminders";
        public static final String VAL_REVIEW_REMINDER = "reviewreminder";
        public static final String VAL_ORDER_CONFIRM = "orderconfirm";
        public static final String VAL_ORDER_MODIFY = "ordermodify";
        public static final String VAL_VIEWCART = "viewcart";
        public static final String VAL_UPDATEID = "updateid";
        public static final String VAL_UPDPAYMENT = "updpayment";
        public static final String VAL_ORDER_SHIP = "ordership";
        public static final String VAL_ORDERSHIP_TRACK = "ordership_track";
        public static final String VAL_PROMOTION = "promotion";
        public static final String VAL_COMMS = "comms";
        public static final String VAL_CHANGE_CCL = "change ccl";
        public static final String VAL_S_ORDERLIST = "s_orderlist";
        public static final String VAL_S_ORDERDETAIL = "s_orderdetail";
        public static final String VAL_BACKINSTOCK_ADDTOCART = "backinstock_addtocart";
        public static final String VAL_HOME = "home";
        public static final String VAL_NAVIGATION = "navigation";
        public static final String VAL_ACCOUNT_AND_ORDER = "account_and_order";
        /**
         * Same text as EventType.ADD_TO_CART.getValue(), though the two live in different types
         * and neither refers to the other.
         */
        public static final String VAL_ADD_TO_CART = "add_to_cart";
        public static final String VAL_AUTO_LOG_OUT = "auto_log_out";
        public static final String VAL_S_REVIEW_LANDING = "s_review_landing";
        /**
         * Mixed case, unlike most values here. equals() is case-sensitive, so it does not match a
         * lowercased "plp promo banner search".
         */
        public static final String VAL_PLP_PROMO_BANNER_SEARCH = "PLP promo banner search";
        public static final String VAL_REFRESH_FAIL = "refresh_fail";
        public static final String VAL_EXPLORE_SCREEN_NAME = "s_explore";
        public static final String VAL_MY_ACCOUNT_SCREEN_NAME = "s_my_account";
        public static final String VAL_HOME_SCREEN_NAME = "s_home";
        public static final String VAL_APP_SEARCH_SCREEN_NAME = "s_app_search";
        /**
         * Holds "s_cart", while VAL_S_CART above holds "val_s_cart", so the two differ and are not
         * interchangeable.
         */
        public static final String VAL_CART_SCREEN_NAME = "s_cart";
        /**
         * Ends in an underscore, so appending a suffix reads cleanly, e.g. "s_pdp_v_" + "2" gives
         * "s_pdp_v_2".
         */
        public static final String VAL_S_PDP_V_ = "s_pdp_v_";
        public static final String VAL_APPREVIEW_POPUP_SHOW = "s_appreview_popup_show";
        public static final String VAL_S_PLP = "s_plp";
        public static final String VAL_S_SEARCHLIST_PRODUCT = "s_searchlist_product";
        public static final String VAL_S_SEARCHLIST_BLOG = "s_searchlist_blog";
        public static final String VAL_S_ORDER_CONFIRMATION = "s_order_confirmation";
        public static final String VAL_SIGNUP = "signup";
        public static final String VAL_START = "start";
        public static final String VAL_NO_VALUE = "no value";
        public static final String KEY_STATUS = "'status'";

        // _Ecommerce
        public static final String KEY_CURRENCY = "currency";
        public static final String KEY_CODE = "code";

        //Webview
        public static final String KEY_URL = "url";
        public static final String KEY_ENDPOINT = "endpoint";

        public static final String VAL_WEBVIEW_PAGE_LOADING_URL = "webview_page_loading_url";

        //Authutil
        public static final String KEY_DURATION = "duration";
        public static final String KEY_LATENCY = "latency";
        public static final String KEY_TYPE = "type";

        public static final String KEY_IS_TRENDING = "isTrending";

        // Checkout Fail verify secret
        public static final String KEY_CUSTOMER_ID = "customerId";
        public static final String KEY_IS_NEW_CUSTOMER = "isNewCustomer";
        public static final String KEY_LOGIN_STATUS = "loginStatus";

        /**
         * Error and flow labels use underscores, unlike the space-separated labels above, so
         * equals() treats "signin_with_password" and "signin with password" as different.
         */
        public static final String VAL_CONNECT_TOKEN_ERROR = "connect_token_error";
        public static final String VAL_RETRIEVING_DISCOVERY_DOC_ERROR = "retrieving_discovery_doc_error";
        public static final String VAL_FACEBOOK_ERROR = "facebook_error";
        public static final String VAL_GOOGLE_SIGN_OUT_ERROR = "google_sign_out_error";
        public static final String VAL_PROVIDER_INSTALL_FAILED = "provider_install_failed";
        public static final String VAL_ARM_ERROR = "arm_error";
        public static final String VAL_ARM_CALL = "arm_call";
        public static final String VAL_REVOKE = "revoke";
        public static final String VAL_SIGNIN_WITH_PASSWORD = "signin_with_password";
        public static final String VAL_SIGNIN_WITH_TEMPCODE = "signin_with_tempcode";
        public static final String VAL_LOGIN_CLICK_RESPONSE_TIME = "login_click_response_time";

        public static final String VAL_WEB_VIEW_FAIL_APP_VALIDATE = "web_view_fail_app_validate";
        public static final String VAL_WEB_VIEW_FAIL_HTTP_ERROR = "web_view_fail_http_error";
        public static final String VAL_WEB_VIEW_FAIL_VERIFY_ACCESS_TOKEN = "web_view_fail_verify_access_token";

        /**
         * The only int in Params, and a compile-time constant copied into callers at compile time,
         * so changing it needs callers rebuilt. By name it pairs with the key on the next line.
         */
        public static final int VAL_OPTMIZE_PERFORMANCE_VERSION = 2;
        public static final String KEY_OPTMIZE_PERFORMANCE_VERSION = "performance_version";

        // oAuth
        public static final String VAL_REFRESH_ACCESS_TOKEN_SUCCEED = "refresh_access_token_succeed";
        public static final String VAL_REFRESH_ACCESS_TOKEN_FAILED = "refresh_access_token_failed";
        public static final String VAL_REFRESH = "refresh";

        //remote config
        public static final String VAL_REMOTE_CONFIG_CONFIG_API_FAIL = "remote_config_config_api_fail";

        //UAC
        public static final String VAL_PUSH = "push";
        public static final String VAL_SHARE = "share";

        public static final String KEY_SHIPPING = "shipping";
        public static final String KEY_TAX = "tax";

        // user info
        public static final String USER_ID = "UserId";
        public static final String RETURNING_USER = "returning_user";
        public static final String NEW_USER = "new_user";

        // screen page name
        public static final String PAGE_NAME = "Page_name";
        /**
         * These keys and values start with capitals. Since Bundle keys are case-sensitive, STATUS
         * ("Status") and a lowercase "status" key would be separate entries.
         */
        public static final String STATUS = "Status";
        public static final String ERROR = "Error";
        public static final String LOGGED_IN = "Logged In";
        public static final String LOGGED_OUT = "Logged Out";
        public static final String MEDIUM = "medium";
        public static final String SOURCE = "source";

        // AppsFlyer define
        public static final String MELVOVAN_ECOMMERCE = "ecommerce";
        public static final String NAME = "name";

        //Count first purchase
        public static final String KEY_NEW_CUSTOMER_IND = "newCustomerInd";

        public static final String KEY_REGION = "region";
        public static final String KEY_LABEL = "label";
        public static final String VAL_CUSTOMER_CLEARANCE = "customerclearance";

        public static final String KEY_AW_MERCHANT_ID = "aw_merchant_id";
        public static final String KEY_AW_FEED_COUNTRY = "aw_feed_country";
        public static final String KEY_AW_FEED_LANGUAGE = "aw_feed_language";
        public static final String ITEM_CATEGORY2 = "item_category2";

        public static final String KEY_ACTION = "action";
        public static final String ITEMS = "items";

        public static final String KEY_PAYMENT_TYPE = "payment_type";
        public static final String CAMPAIGN = "campaign";
        /**
         * Same text as KEY_URL in the webview group, so either constant addresses the same Bundle
         * entry.
         */
        public static final String URL = "url";

        // order review crash
        public static final String KEY_ORDER_REVIEW_ERROR_TYPE = "error_type";
        /**
         * Values for KEY_ORDER_REVIEW_ERROR_TYPE, whose text is the generic "error_type" rather
         * than a name specific to order review.
         */
        public static final String VAL_ORDER_REVIEW_CART_ERROR = "cart_error";
        public static final String VAL_ORDER_REVIEW_CHECKOUT_ERROR = "checkout_error";

        public static final String KEY_DISCOUNT = "discount";
        public static final String KEY_SUBTOTAL = "subtotal";
        public static final String KEY_LOCATION = "location";
        /**
         * Value for KEY_LOCATION, with the VALUE_ prefix rather than VAL_ like most values in this
         * class.
         */
        public static final String VALUE_LOCATION_ORDER_REVIEW = "order_review";

        // refactoring order history event
        public static final String KEY_TRANSACTION_ID = "transaction_id";
        /**
         * The two keys here use different styles, "transaction_id" with an underscore and
         * "orderHistoryLabel" in camel case, so copy the exact text when reading them back.
         */
        public static final String KEY_ORDER_HISTORY_LABEL = "orderHistoryLabel";

        // DimA
        public static final String KEY_CATEGORY = "category";

        /**
         * Capitalized like VAL_ERRORS below, so it does not equal "tech".
         */
        public static final String VAL_TECH = "Tech";

        public static final String KEY_LOADING_DURATION = "loading_duration";

        public static final String VAL_ERRORS = "Errors";
        public static final String KEY_NEWRELIC_TYPE_EVENT_TABLE_NAME = "newRelic_event_tableName";
        public static final String VALUE_NEWRELIC_TYPE_EVENT_TABLE_NAME = "melvovan_performance";

        /**
         * Same text as KEY_DURATION, so a Bundle holding both keeps only the later put.
         */
        public static final String OPTMIZE_CONSUME_TIME = "duration";

        public static final String KEY_ERROR_MESSAGE = "error_message";

        /**
         * Action labels for review and question screens, written with underscores like the group
         * below.
         */
        public static final String VAL_SUBMIT_ANSWSER = "submit_answser";
        public static final String VAL_VIEW_ALL_QUESTION = "view_all_question";
        public static final String VAL_ASK_QUESTION = "ask_question";
        public static final String VAL_WRITE_A_REVIEW = "write_a_review";
        public static final String VAL_VIEW_ALL_REVIEW = "view_all_review";

        // refactoring product review page log name
        public static final String VAL_PRODUCT_REVIEWS = "product_reviews";
        /**
         * VAL_Q_AND_A ("q_and_a") and VAL_Q_A ("q_a") are different strings, so choosing one or
         * the other changes the value stored.
         */
        public static final String VAL_Q_AND_A = "q_and_a";
        public static final String VAL_Q_A = "q_a";
        public static final String VAL_REVIEWS = "reviews";
        /**
         * Space-separated labels, distinct from the enum's "e_search_w_results" and
         * "e_search_no_results" event names.
         */
        public static final String VAL_SEARCH_RESULTS = "search results";
        public static final String VAL_SEARCH_NO_RESULTS = "search no results";

        /**
         * Despite the short identifier, the text is "add to cart icon".
         */
        public static final String VAL_ICON = "add to cart icon";

        /**
         * Kept as the String "401", so it equals the text "401" but not the int 401. An int code
         * needs String.valueOf before comparing with equals.
         */
        public static final String VAL_401 = "401";

        // UGC
        public static final String VAL_UGC = "UGC";
    }

}

package com.melvovan.classes;

import android.content.Context;

/**
 * List of paths related to all apis
 */
public class Paths {

    /**
     * My account api version path
     */
    public static final String MY_ACCOUNT_API_VERSION = "v1";

    /**
     * Checkout api version path
     */
    public static final String CHECKOUT_API_VERSION = "v1";

    /**
     * Catalog api version path
     */
    public static final String CATALOG_API_VERSION = "v2";

    /**
     * Common domain web part
     */
    public static final String MELVOVAN_DOMAIN = "storefront";

    /**
     * Live chat api url
     */
    public static String DOMAIN_LIVE_CHAT_API = "https://api.livechatinc.com/visitors/";

    /**
     * Application scheme
     */
    public static final String SCHEME_HTTPS = "https";

    /**
     * Like DOMAIN_LIVE_CHAT_API and ITERABLE_API_BASE_URL, this is a non-final static, so any code
     * can replace it at runtime. It ends with '/', so a path appended to it should not start with
     * one.
     */
    public static String DOMAIN_ADA_API = "https://storefront.ada.example/chat/";

    /**
     * Default mobile web domain
     */
    public static final String DEFAULT_DOMAIN_MOBILE_WEB = "https://www." + MELVOVAN_DOMAIN + ".example";

    /**
     * Default secure web domain
     */
    public static final String DEFAULT_DOMAIN_SECURE_WEB = "https://secure." + MELVOVAN_DOMAIN + ".example";

    /**
     * Default checkout web domain
     */
    public static final String DEFAULT_DOMAIN_CHECKOUT_WEB = "https://checkout." + MELVOVAN_DOMAIN + ".example";

    /**
     * Default checkout api domain
     */
    public static final String DEFAULT_DOMAIN_CHECKOUT_API = "https://checkout-api." + MELVOVAN_DOMAIN + ".example";

    /**
     * Default my account api domain
     */
    public static final String DEFAULT_DOMAIN_MY_ACCOUNT_API = "https://myaccount-api." + MELVOVAN_DOMAIN + ".example";

    /**
     * Bff api
     */
    public static final String DEFAULT_DOMAIN_MELVOVAN_BFF = "https://bff.app.storefront.example";

    /**
     * Css api
     */
    public static final String DEFAULT_CSS_API = "https://css.app.storefront.example";

    /**
     * Catalog api
     */
    public static final String DEFAULT_DOMAIN_CATALOG_API = "https://cat-api." + MELVOVAN_DOMAIN + ".example";

    /**
     * Catalog v3 api
     */
    public static final String DEFAULT_DOMAIN_CATALOG_V3_API = "https://catalog.app.storefront.example";

    /**
     * Auto suggestion api
     */
    public static final String DEFAULT_DOMAIN_SUGGESTIONS_API = "https://autosug." + MELVOVAN_DOMAIN + ".example";

    /**
     * User Generated Content api
     */
    public static final String DEFAULT_DOMAIN_UGC_API = DEFAULT_DOMAIN_MOBILE_WEB + "/ugc/api";

    /**
     * Static server
     */
    public static final String DEFAULT_STATIC_SERVER = "https://s.images-" + MELVOVAN_DOMAIN + ".example";

    /**
     * Static images url
     */
    public static final String DEFAULT_DOMAIN_STATIC_IMAGES = "https://s3.images-" + MELVOVAN_DOMAIN + ".example";

    /**
     * Data science api
     */
    public static final String DEFAULT_DOMAIN_DATA_SCIENCE_API = "https://ds.storefront.example";

    /**
     * Payment api web domain
     */
    public static final String DEFAULT_DOMAIN_PAYMENT_API = "https://p-proc-srv." + MELVOVAN_DOMAIN + ".example";

    public static final String DEFAULT_DOMAIN_MELVOVAN_COMMS_PREFERENCE = "https://api-comms." + MELVOVAN_DOMAIN + ".example";

    /**
     * Default user agent value
     */
    public static final String DEFAULT_USER_AGENT = "";

    private static final String TERMS_OF_USE = "/info/termsofuse";
    private static final String DISCLAIMER = "/info/disclaimer";
    private static final String PRIVACY = "/info/privacy";
    private static final String ABOUT = "/info/about";
    private static final String REWARDS_INFO = "/info/rewards";
    private static final String MODIFY_ORDER_INFO = "/info/modifypolicy";
    private static final String SHIPPING = "/shipping";
    /**
     * Shared prefix: GET_SHARE_LIST becomes "/tr/list".
     */
    private static final String TR = "/tr";
    private static final String INFO = "/info";
    /**
     * Not the same as WebsiteUrl.CHECKOUT ("/checkout"). This one is appended to the checkout web
     * domain in getCheckoutWebviewUrl.
     */
    private static final String CHECKOUT = "/transactions/checkout";

    /**
     * Public, unlike the page paths above. AFFILIATE_PROGRAM has the same value as
     * WebsiteUrl.AFFILIATE_PROGRAM, so a change to one does not change the other.
     */
    public static final String COOKIE_CONSENT = "/info/cookieconsent";
    public static final String COOKIE_CONSENT_SETTINGS = "/info/cookieconsentsettings";
    public static final String REWARDS_PROGRAM = "/info/rewards-program";
    public static final String AFFILIATE_PROGRAM = "/info/affiliates";

    /**
     * Share list path
     */
    public static final String GET_SHARE_LIST = TR + "/list";

    /**
     * Non-final, so it can be reassigned at runtime. It ends with '/', so endpoint paths joined to
     * it should not start with one.
     */
    public static String ITERABLE_API_BASE_URL = "https://api.iterable.com/";

    /**
     * Gets my account api url
     *
     * @return my account api domain with version path
     */
    public static String getDomainSecureMyAccountApiUrl() {
        return PreferenceManager.getInstance().getMyAccountApiDomain() + "/" + MY_ACCOUNT_API_VERSION;
    }

    /**
     * Gets checkout api url
     *
     * @return checkout api domain with version path
     */
    public static String getDomainSecureCheckoutApiUrl() {
        // The version is written inline instead of using CHECKOUT_API_VERSION. Both read "v1" now,
        // but changing the constant alone does not change this url.
        return PreferenceManager.getInstance().getCheckoutApiDomain() + "/v1";
    }

    /**
     * Gets catalog v3 api domain
     *
     * @return catalog v3 api domain
     */
    public static String getDomainSecureCatalogV3ApiUrl() {
        // No version segment is added here, unlike getDomainCatalogApiUrl.
        return PreferenceManager.getInstance().getCatalogV3ApiDomain();
    }

    /**
     * Gets catalog api url
     *
     * @return catalog api domain with version path
     */
    public static String getDomainCatalogApiUrl() {
        return PreferenceManager.getInstance().getCatalogApiDomain() + "/" + CATALOG_API_VERSION;
    }

    /**
     * Gets config api domain
     *
     * @return config api domain
     */
    public static String getDomainConfigApiUrl() {
        return PreferenceManager.getInstance().getConfigApiDomain();
    }

    /**
     * Gets suggestions api domain
     *
     * @return suggestions api domain
     */
    public static String getDomainSecureSuggestionsApiUrl() {
        return PreferenceManager.getInstance().getSuggestionsApiDomain();
    }

    /**
     * Gets mobile web domain
     *
     * @return mobile web domain
     */
    public static String getMobileWebUrl() {
        return PreferenceManager.getInstance().getMobileWebDomain();
    }

    /**
     * Gets secure web domain
     *
     * @return secure web domain
     */
    public static String getSecureWebUrl() {
        return PreferenceManager.getInstance().getSecureWebDomain();
    }

    /**
     * Gets secure checkout web url
     *
     * @return secure checkout web url
     */
    public static String getSecureCheckoutWebUrl() {
        return PreferenceManager.getInstance().getCheckoutWebDomain();
    }

    /**
     * Gets web url without www or secure subdomain
     *
     * @return web url without www or secure subdomain
     */
    public static String getWebUrlWithoutSubdomain() {
        String webUrl = getSecureWebUrl();
        if (webUrl.indexOf("." + MELVOVAN_DOMAIN) != -1) {
            webUrl = webUrl.substring(webUrl.indexOf("." + MELVOVAN_DOMAIN));
        } else {
            webUrl = "." + MELVOVAN_DOMAIN + ".example";
        }
        return webUrl;
    }

    /**
     * Gets user generated content api url
     *
     * @return user generated content api url
     */
    public static String getUserGeneratedContentSubdomain() {
        return PreferenceManager.getInstance().getUgcApiUrl() + "/";
    }

    /**
     * Gets data science api url
     *
     * @return data science api url
     */
    public static String getDataScienceApiUrl() {
        // Adds a trailing slash, so relative paths joined to the result must not start with '/'.
        return PreferenceManager.getInstance().getDataScienceApiDomain() + "/";
    }

    /**
     * Gets payment api url
     *
     * @return payment api url
     */
    public static String getPaymentApiUrl() {
        // Adds a trailing slash, so relative paths joined to the result must not start with '/'.
        return PreferenceManager.getInstance().getPaymentApiDomain() + "/";
    }

    /**
     * Gets static server domain
     *
     * @return static server domain
     */
    public static String getSecureStaticServer() {
        return PreferenceManager.getInstance().getStaticServerDomain();
    }

    /**
     * Gets static images domain
     *
     * @return static images domain
     */
    public static String getSecureImagesUrl() {
        return PreferenceManager.getInstance().getStaticImagesDomain();
    }

    /**
     * Gets about web view url
     *
     * @return about web view url
     */
    public static String getAboutMelvoVanWebviewUrl(Context context) {
        return getMobileWebUrl() + ABOUT;
    }

    /**
     * Gets influencers web view url
     *
     * @return influencers web view url
     */
    public static String getInfluencersWebviewUrl() {
        return getMobileWebUrl() + WebsiteUrl.INFLUENCERS;
    }

    /**
     * Gets influencers QA web view url
     *
     * @return InfluencersQA web view url
     */
    public static String getInfluencersQAWebviewUrl() {
        // Uses the secure domain, while getInfluencersWebviewUrl uses the mobile web domain.
        return getSecureWebUrl() + WebsiteUrl.INFLUENCERS_QA;
    }

    /**
     * Gets press release web view url
     *
     * @return press release web view url
     */
    public static String getPressReleaseWebviewUrl(Context context) {
        return getMobileWebUrl() + WebsiteUrl.PRESS_RELEASE;
    }

    /**
     * Gets contact web view url
     *
     * @return contact web view url
     */
    public static String getContactWebviewUrl() {
        return getMobileWebUrl() + WebsiteUrl.CONTACT;
    }

    /**
     * Gets email us support web view url
     *
     * @return email us support web view url
     */
    public static String getEmailUsSupportWebviewUrl() {
        return getMobileWebUrl() + WebsiteUrl.CSS_EMAIL_US_SUPPORT;
    }

    /**
     * Gets privacy web view url
     *
     * @return privacy web view url
     */
    public static String getPrivacyWebviewUrl(Context context) {
        return getMobileWebUrl() + PRIVACY;
    }

    /**
     * Gets disclaimer web view url
     *
     * @return disclaimer web view url
     */
    public static String getDisclaimerWebviewUrl(Context context) {
        return getMobileWebUrl() + DISCLAIMER;
    }

    /**
     * Gets terms of use web view url
     *
     * @return terms of use web view url
     */
    public static String getTermsOfUseWebviewUrl(Context context) {
        return getMobileWebUrl() + TERMS_OF_USE;
    }

    /**
     * Gets rewards info web view url
     *
     * @return rewards info web view url
     */
    public static String getRewardsInfoWebviewUrl(Context context) {
        return getMobileWebUrl() + REWARDS_INFO;
    }

    public static String getNewRewardsInfoWebviewUrl(Context context) {
        // Differs from getRewardsInfoWebviewUrl in both parts: this uses the secure domain with
        // /rewards/overview, the other the mobile web domain with /info/rewards.
        return getSecureWebUrl() + WebsiteUrl.REWARDS_OVERVIEW;
    }
    
    /**
     * Gets modify order info web view url
     *
     * @return modify order info web view url
     */
    public static String getModifyOrderInfoWebviewUrl(Context context) {
        return getMobileWebUrl() + MODIFY_ORDER_INFO;
    }

    /**
     * Get domestic shipping info webview url
     */
    public static String getShippingDomesticWebviewUrl(Context context) {
        return getMobileWebUrl() + WebsiteUrl.DOMESTIC;
    }

    /**
     * Get international shipping info webview url
     */
    public static String getShippingInternationalWebviewUrl(Context context) {
        return getMobileWebUrl() + WebsiteUrl.INTERNATIONAL;
    }

    /**
     * Get cookie consent webview url
     */
    public static String getCookieConsentWebviewUrl(Context context) {
        return getMobileWebUrl() + COOKIE_CONSENT;
    }

    /**
     * Get cookie consent settings webview url
     */
    public static String getCookieConsentSettingsWebviewUrl(Context context) {
        return getMobileWebUrl() + COOKIE_CONSENT_SETTINGS;
    }

    /**
     * Gets rewards program web view url
     *
     * @return rewards program web view url
     */
    public static String getRewardsProgramWebviewUrl(Context context) {
        return getMobileWebUrl() + REWARDS_PROGRAM;
    }

    /**
     * Gets rewards summary web view url
     *
     * @return rewards summary web view url
     */
    public static String getRewardsSummaryWebviewUrl(Context context) {
        return getSecureWebUrl() + WebsiteUrl.REWARDS_SUMMARY;
    }

    /**
     * Gets checkout web view url
     *
     * @return checkout web view url
     */
    public static String getCheckoutWebviewUrl(Context context) {
        return getSecureCheckoutWebUrl() + CHECKOUT;
    }

    /**
     * Gets my page web view url
     *
     * @return my page web view url
     */
    public static String getMyPageUrl(Context context) {
        return "https://www" + getWebUrlWithoutSubdomain() + "/me/";
    }

    /**
     * Gets myrewards web view url
     *
     * @return myrewards web view url
     */
    public static String getRewardsUrl(Context context) {
        return "https://rewards" + getWebUrlWithoutSubdomain();
    }

    /**
     * Gets shipping web view url for the stored country code
     *
     * @return shipping web view url
     */
    public static String getShippingWebviewUrl(Context context) {
        // The stored country code becomes the last path segment, e.g. "US" gives <mobile
        // web>/shipping/US.
        return getMobileWebUrl() + String.format("%s/%s", SHIPPING, PreferenceManager.getInstance().getStringValue("countryCode"));
    }

    /**
     * Gets global shipping web view url
     *
     * @return global shipping web view url
     */
    public static String getGlobalShippingWebviewUrl(Context context) {
        return getMobileWebUrl() + WebsiteUrl.GLOBAL_SHIPPING;
    }

    /**
     * Gets super rewards web view url
     *
     * @return super rewards web view url
     */
    public static String getSuperRewardsWebviewUrl() {
        return getSecureWebUrl() + WebsiteUrl.SUPER_REWARDS;
    }

    public static String getWishListWebviewUrl() {
        return getSecureWebUrl() + WebsiteUrl.WISH_LIST;
    }

    public static String getDomainBffApiUrl() {
        // Returns the constant directly. Unlike the other getDomain*Url methods, no stored domain
        // from PreferenceManager can change it.
        return DEFAULT_DOMAIN_MELVOVAN_BFF;
    }

    /**
     * Path fragments and url markers. Entries starting with '/' are appended to a domain, entries
     * like "c" or "specials" are bare segments, and values such as "paypal.com" or "mailto:" are
     * host names or scheme prefixes, not paths. The members are compile-time constants, so they
     * are read as Paths.WebsiteUrl.X without an instance, even though the class is not static.
     */
    public class WebsiteUrl {
        public static final String CATEGORY_PRODUCT_LIST = "c";
        /**
         * Not the same as Paths.CHECKOUT ("/transactions/checkout").
         */
        public static final String CHECKOUT = "/checkout";
        public static final String EDIT_CART = "editcart";
        public static final String CART_MANAGER = "/editcart/cartmanager";
        public static final String ORDERS = "/myaccount/orders";
        public static final String ORDER_HISTORY = "/myaccount/orderhistory";
        public static final String ORDER_SUMMARY = "/myaccount/ordersummary";
        /**
         * No leading slash here or on ADA_AUTHORIZE and ADA_OAUTH, so join them to a base that
         * ends with '/'.
         */
        public static final String ADA_LOGIN = "auth-ada/Account/Login";
        public static final String ADA_AUTHORIZE = "auth-ada/connect/authorize";

        public static final String ADA_OAUTH = "api/oauth/melvoVan_Auth";
        public static final String CUSTOMER_PREFERENCE = "/communications/preferences";
        public static final String ACCOUNT_SETTINGS = "/myaccount/accountsettings";
        public static final String SPECIALS = "specials";
        public static final String MELVOVAN_BRANDS = "/melvovan-brands";
        public static final String START_SHOPPING = "/startshopping";
        public static final String USERS_ACCOUNT = "/users/account";
        public static final String WISH_LIST = "/myaccount/lists";
        public static final String MODIFY = "/myaccount/modify";
        public static final String INFO_ABOUT = "/info/about";
        public static final String INFO_DISCLAIMER = "/info/disclaimer";
        public static final String INFO_PRIVACY = "/info/privacy";
        public static final String INFO_STORAGE_FACILITIES = "/info/storage-facilities";
        public static final String INFO_REWARDS = "/info/rewards";
        public static final String AFFILIATE_PROGRAM = "/info/affiliates";
        public static final String ITESTED = "/info/itested";
        public static final String INFO_BENEFITS = "/info/benefits";
        public static final String MAYCCOUNT_REVIEW = "/ugc/myaccount/review";
        public static final String REWARDS_REPORTS = "/rewards/reports";
        public static final String REWARDS_LEARN_MORE = "/rewards/learnmore";
        public static final String REWARDS_SUMMARY = "/rewards/summary";
        public static final String REWARDS_TRANSACTIONS = "/rewards/rewardtransactions";
        public static final String REWARDS_OVERVIEW = "/rewards/overview";
        public static final String SUPER_REWARDS = "/rewards/superrewards";
        public static final String INTERNATIONAL = "/info/international";
        public static final String DOMESTIC = "/info/domestic";
        public static final String GLOBAL_SHIPPING = "/info/globalshipping";
        public static final String CONTACT = "/help/contact";
        public static final String CONTACT_INFO = "/info/contact";
        public static final String PRESS_RELEASE = "/pressreleases";
        public static final String INFLUENCERS = "/info/influencers";
        public static final String INFLUENCERS_QA = "/info/rewardsfaq";
        public static final String CSS_EMAIL_US = "/css/email-us";
        public static final String CSS_EMAIL_US_SUPPORT = "/css/email-us/app-support";
        public static final String CSS = "/css/";
        public static final String CSS_CONTACT = "/css/contact";
        public static final String CSS_CONTACT_ORDERS_MODIFY = "/css/contact/orders/modify";
        public static final String CSS_CONTACT_ORDERS_RMA_STATUS = "/css/contact/orders/rma-status";
        public static final String CSS_CONTACT_ORDERS_RMA_PRINT = "/css/contact/orders/print";
        public static final String CSS_CONTACT_ORDERS_RMA_MISSING = "/css/contact/orders/rma-missing";
        public static final String CSS_CONTACT_ORDERS_RMA = "/css/contact/orders/rma";
        public static final String CSS_CONTACT_ORDERS_TRACKING = "/css/contact/orders/tracking";
        public static final String CSS_CONTACT_ORDERS_DETAILS = "/css/contact/orders/details";
        public static final String FILE = "file:";
        public static final String TERMS = "/info/termsofuse";
        public static final String KAKAOPAY_BIND = "/kakaopay/bind";
        public static final String SHIPPING_INFORMATION = "shipping";
        public static final String CHECKOUT_UI_TRANSACTION = "/ui/transaction";
        public static final String CHECKOUT_ORDER_RECEIPT = "/transactions/checkout/orderreceipt";
        public static final String CHECKOUT_PLACE_ORDER = "/transactions/checkout/placeorder";
        public static final String LOCKER_RETURN_URL = "/transactions/simple-checkout/map-returnUrl";
        public static final String LOGIN = "/login";
        public static final String LOGIN_APPS = "/account/loginapps";
        public static final String PAYPAL_ACTION = "/gw/paypal";
        public static final String BINDING_REDIRECT = "/binding_redirect";
        public static final String RMA = "/oi";
        /**
         * The two auth paths differ in casing ("Account" vs "account"). Keep each as written,
         * since url paths may be compared case-sensitively.
         */
        public static final String AUTH_ACCOUNT_SENDVERIFICATIONCODE = "/auth/Account/SendVerificationCode";
        public static final String VERIFY_TOKEN = "/auth/account/verifytoken";
        public static final String VERIFY_ACCESS_TOKEN = "/account/verifyaccesstoken";

        public static final String LIVE_CHAT = "/help/chat";
        public static final String LIVE_CHAT_INFO = "/info/chat";

        //Interact pay
        public static final String INTERACT_PAY_CANCLE = "live.adyen.com";
        /**
         * Host names of payment pages, not paths.
         */
        public static final String INTERACT_PAY = "payfacto.com";
        public static final String INTERACT_ADYEN_INTERAC = "adyen_interac";

        //Sofort Pay
        public static final String SOFORT_PAY = "sofort.com";

        //Paypal
        public static final String PAYPAL = "paypal.com";

        //Kakao
        public static final String KAKAO = "kakao.com";

        //Alipay
        public static final String ALIPAY = "alipay";
        public static final String DOMAIN_YAMONEY = "yamoney.ru";
        public static final String YANDEX = "yandex";
        public static final String TENPAY = "tenpay";
        public static final String SMS = "sms:";
        public static final String MAIL_TO = "mailto:";
        public static final String ALIPAY_HK = "alipay_hk";
        public static final String ALIPAYHK = "alipayhk";
        public static final String HYPERWALLET = "storefront.hyperwallet.example";
        public static final String KAKAO_PAY = "kakaopay";

        /**
         * Dotted tokens, not paths. MELVOVAN_ALIPAY alone carries a leading '#', the url fragment
         * marker.
         */
        public static final String MELVOVAN_CART = "melvovan.cart";
        public static final String MELVOVAN_CLOSE = "melvovan.close";
        public static final String MELVOVAN_CANCEL = "melvovan.cancel";
        public static final String MELVOVAN_OK = "melvovan.ok";
        public static final String MELVOVAN_ALIPAY = "#melvovan.alipay";

        //Products
        public static final String PRODUCT_DETAILS_PREFIX = "pr";
        public static final String PRODUCT_REVIEWS_PREFIX = "r";
        /**
         * Ends with '/', so a value appended after it needs no separator.
         */
        public static final String MELVOVAN_PRODUCT_DETAILS = "melvovan.productdetails/";

        //App action parameters
        public static final String APP_VALIDATE = "/app/validate";

    }
}

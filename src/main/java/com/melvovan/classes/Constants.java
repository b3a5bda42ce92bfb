/*
 * Gathers the app's fixed values in one class: preference keys, request and response keys, limits,
 * timeouts, locale and country codes, format strings, and small enums. Every member is static, so
 * callers read values directly and never create an instance. Static fields are set up in the order
 * they are written. That order matters for the few fields built from other fields or computed
 * through TimeUnit. CatalogV3Path and CatalogV3DealsType turn strings back into constants by a
 * linear scan, and they fall back to a default rather than throwing. getSearchHistoryFilename is
 * the accessor for the one private field of the outer class.
 */
package com.melvovan.classes;

import java.util.concurrent.TimeUnit;

public class Constants
{
	// Separators for arrays stored in preferences
	public static final String SEPERATOR_PREFERENCES_ARRAYS = ";;";
	/**
	 * The three separators are distinct sequences, so a stored string can combine them, for
	 * example entries "a::1" and "b::2" joined with ";;" give "a::1;;b::2". A stored value that
	 * itself contains one of these sequences would split in the wrong place. None of them holds a
	 * regex metacharacter, so String.split treats each one literally.
	 */
	public static final String SEPERATOR_PREFERENCES_ARRAYS_ALT = "//";
	public static final String SEPERATOR_PREFERENCES_ARRAYS_KEY_VALUE = "::";
	
	public static final String PREFERENCE_TITLE = "melvoVan";
	public static final String REWARDS_CODE_QUERY_STRING = "rcode";
	public static final String PROMO_CODE_QUERY_STRING = "pcode";
	
	/**
	 * Whatever writes a value under one of these keys and whatever reads it must use the same
	 * constant. A hand-typed literal with different casing would silently miss the value.
	 */
	public static final String CATEGORY_ID = "categoryID";
    public static final String FEATURED = "FEATURED";
    public static final String PAGE_NUMBER = "pageNumber";
    public static final String ROWS_PER_PAGE = "rowsPerPage";
    public static final String SEARCH_TEXT = "searchText";
    
    public static final String TRACK = "";

    /**
     * The format has two %s slots, filled in argument order by String.format: the id follows the
     * fixed prefix and the expiry text follows "Expires=". Passing only one argument throws
     * MissingFormatArgumentException.
     */
    public static final String FORMAT_STRING_PARTNERIZE_CONVERSION_ID = "ihr-ea=PerformanceHorizon-%s; Expires=%s";

    // Google Tag Manager
    public static final String GTM_CONTAINER_ID = "YOUR_GTM_CONTAINER_ID";

    // Google Analytics account ID
	public static final String GA_TRACKING_ID = "YOUR_GA_TRACKING_ID";
	
	// Cloud messaging sender ID
	public static final String SENDER_ID = "YOUR_FCM_SENDER_ID";
	public static final String PUSH_NOTIFICATION_CHANNEL_ID = "melvoVanPush";

	public static final String DALSALIO_ORG_ID = "YOUR_DALSALIO_ORG_ID";
	
	public static final String INFO_EMAIL = "info@shop.example";
    public static final String GBW = "gbw";
    public static final String GSP = "gsp";
    public static final String GTP = "gtp";
    public static final String GNP = "gnp";
    public static final String GCP = "gcp";
	
	/**
	 * This is a compile-time boolean constant, so javac copies its value into every class that
	 * reads it and may drop the branches it guards. After a change, those classes must be
	 * recompiled for the new value to take effect.
	 */
	public static final boolean HIDE_MY_MELVOVAN_PAGE = true;

	public static final int LAST_SEARCH_LIMIT = 3; // 3 previous searches
	public static final int SEARCH_HISTORY_LIMIT = 10; // 10 previous searches
	public static final int LAST_VIEWED_PROD_LIMIT = 20; // 20 previous prods
	/**
	 * The three cart limits all hold 15 but are separate constants, so each can be changed alone.
	 * CART_BUY_AGAIN_LIMIT and CART_BUY_AGAIN_PAGE_SIZE also both hold 15 without being linked.
	 */
	public static final int CART_MY_LIST_LIMIT = 15;
	public static final int CART_RECOMMENDATION_LIMIT = 15;
	public static final int CART_BUY_AGAIN_LIMIT = 15;
    /**
     * This is the String "2", not an int, so it compares with equals against text rather than with
     * == against a number.
     */
    public static final String CART_GET_ALL_PRODUCT_LIST = "2";
    /**
     * This is display text, not a number, so it cannot be parsed as a count.
     */
    public static final String CART_MAX_COUNT = "999+";
	public static final int HOME_RECOMMENDATION_LIMIT = 12;
	public static final int HOME_NEW_SUPER_DEAL_LIMIT = 10;
    public static final int HOME_RECENTLY_VIEWED_HORIZONTALADAPTER_LIMIT = 10;
    public static final int HOME_HORIZONTALADAPTER_LIMIT = 15;
    public static final int HOME_RECOMMENDATION_HORIZONTALADAPTER_LIMIT = 10;
    public static final int HOME_BESTSELLING_HORIZONTALADAPTER_LIMIT = 10;
    public static final int HOME_NEW_ARRIVALS_HORIZONTALADAPTER_LIMIT = 10;
    public static final int HOME_TRENDING_HORIZONTALADAPTER_LIMIT = 10;
    public static final int HOME_MY_LIST_HORIZONTALADAPTER_LIMIT = 10;
    public static final int HOME_BUY_IT_AGAIN_HORIZONTALADAPTER_LIMIT = 10;
	public static final int REVIEW_PURCHASED_PROD_MONTH_LIMIT = 3;
	public static final int PRICE_RANGE_MAX = 150;
	public static final double RATING_ROUND_TO_HALF_MIN = 0.25;
	public static final double RATING_ROUND_TO_HALF_MAX = 0.749;
	/**
	 * PROD_QTY_MAX and PRODUCT_DETAIL_QUANTITY_LIMIT_DEFAULT both hold 144 but are independent
	 * literals, so editing one leaves the other at 144.
	 */
	public static final int PROD_QTY_MAX = 144;
	public static final int IMAGE_SIZE_LIMIT = 50000;
	public static final int CART_BUY_AGAIN_PAGE = 1;
	public static final int CART_BUY_AGAIN_PAGE_SIZE = 15;
	public static final int NEW_CUSTOMER_PROMO_DIALOG_DISPLAY_LIMIT = 3; // the number of times the new customer promo dialog will appear
	
	public static final int PRODUCT_LIST_CHARACTER_COUNT_PER_LINE_MAX = 12;
	
	// Request codes for activity results
	public static final int VOICE_RECOGNITION_ACTIVITY_RESULT_REQUEST = 100;
	/**
	 * The three activity request codes (100, 1002, 10001) are distinct, so a result handler can
	 * tell which request came back. Each fits in the low 16 bits, which FragmentActivity requires
	 * of request codes.
	 */
	public static final int REQUEST_CODE_DETAIL = 1002;
	public static final int REQUEST_CODE_FILTER = 10001;
	
	public static final String SAW_FIRST_TIME_IN_HOME_ACTIVITY = "sawFirstTimeInHomeActivity";
	public static final String SAW_FIRST_TIME_IN_PRODUCT_LIST_ACTIVITY = "sawFirstTimeInProductListActivity";
	public static final String SAW_FIRST_TIME_IN_FILTER_PRODLIST_ACTIVITY = "sawFirstTimeInFilterProdListActivity";
	public static final String SHOW_RATE_APP_DIALOG = "showRateAppDialog";
	
	public static final String DURATION = "$duration";
	
	// Dialog button ids
	public static final int YES_BUTTON = 2;
	/**
	 * Most dialog ids share the value 2, and NO_BUTTON and CANCEL_BUTTON share 1, so they are
	 * interchangeable. A check against OK_BUTTON also accepts a press reported as SAVE_BUTTON.
	 * Because equal int constants count as the same label, one switch cannot list two of them as
	 * separate cases, and javac rejects the duplicate.
	 */
	public static final int NO_BUTTON = 1;
	
	public static final int DELETE_BUTTON = 2;
	public static final int REMOVE_BUTTON = 2; // same as delete button
	
	public static final int OK_BUTTON = 2;
	public static final int SUBMIT_BUTTON = 2;
	public static final int LEAVE_BUTTON = 2;
	public static final int SAVE_BUTTON = 2;
	public static final int SAVE_SEARCH_BUTTON = 2;
	public static final int SKIP_VERIFICATION_BUTTON = 2;
	public static final int CONTINUE_BUTTON = 2;
	public static final int CANCEL_BUTTON = 1;
	public static final int LOG_IN_BUTTON = 2;
	
	public static final int KEEP_PAGE = 1;
	public static final int DEFAULT_ANALYTICS_LENGTH = 100;
	public static final int CONNECTION_TIMEOUT = 60000; // 60 seconds
	/**
	 * This holds the same 60,000 ms as CONNECTION_TIMEOUT. The enum ApiError declares an unrelated
	 * constant also called CONNECTION_TIMEOUT, and in this class's own code the simple name means
	 * this int field, not the enum constant.
	 */
	public static final int SOCKET_TIMEOUT = 60000;
	public static final int ITERATION_COUNT = 10000;
	public static final int KEY_LENGTH = 256;
	/**
	 * ENCODING_UTF_8 and CHARSET_NAME both hold "UTF-8" and work equally with Charset.forName or
	 * String.getBytes(String). String.getBytes(String) throws UnsupportedEncodingException only
	 * for names it does not know.
	 */
	public static final String ENCODING_UTF_8 = "UTF-8";
	public static final String ANDROID_PACKAGE_NAME = "android";
	public static final String FACEBOOK_PACKAGE_NAME = "com.facebook";
	public static final int DEFAULT_SKELETON_VIEW_ANGLE = 20;
	public static final int DEFAULT_SKELETON_VIEW_COUNT = 10;
	public static final int DEFAULT_SKELETON_VIEW_COUNT_8 = 8;
	public static final int DEFAULT_SKELETON_VIEW_DURATION = 1200;
	/**
	 * These flags are boxed Boolean rather than boolean. Reading them in a boolean context unboxes
	 * them, which is safe here only because each one is set to a non-null value.
	 */
	public static final Boolean DEFAULT_SKELETON_VIEW_SHIMMER_SETTINGS = true;
	public static final Boolean DISABLE_SKELETON_VIEW_SHIMMER_SETTINGS = false;
	/**
	 * This copies DISABLE_SKELETON_VIEW_SHIMMER_SETTINGS (false), so it must stay below that
	 * field: a simple-name reference in an initializer to a static field declared later is a
	 * compile error. Its value follows DISABLE_SKELETON_VIEW_SHIMMER_SETTINGS if that field
	 * changes.
	 */
	public static final Boolean DEFAULT_SKELETON_VIEW_FROZEN_SETTINGS = DISABLE_SKELETON_VIEW_SHIMMER_SETTINGS;
	
	public static final int EXPIRE_DATE_LENGTH = 5;
	
	/**
	 * MEDIA_TYPE_JSON carries a charset parameter while APPLICATION_JSON is the bare type. An
	 * exact string comparison against a Content-Type value succeeds only with the one whose form
	 * matches.
	 */
	public static final String MEDIA_TYPE_JSON = "application/json; charset=utf-8";
	public static final String APPLICATION_JSON = "application/json";
	public static final String MIME_TYPE_TEXT_HTML = "text/html";
	/**
	 * The template holds exactly one %s, inside the embed URL, so String.format with a single
	 * video id fills it. Any literal percent sign added later would need to be written as %%.
	 */
	public static final String HTML_BODY_PROD_DETAIL = "<html><body style=\"margin: 0; padding: 0\" align=\"center\"><iframe class=\"youtube-player\" type=\"text/html\" width=\"380\" height=\"285\" src=\"https://www.youtube.com/embed/%s?controls=2\" frameborder=\"0\" allowfullscreen=\"allowfullscreen\"></iframe></body></html>";
	public static final String YOUTUBE_REGEX = "https:\\/\\/www.youtube.com\\/watch\\?v=[\\s\\S]+";
	
	// Request and response keys
	public static final String REQUEST_TIMEOUT = "req_timeout";
	public static final String REQUEST_HOST = "req_host";
	public static final String REQUEST_PATH = "req_path";
	public static final String REQUEST_METHOD = "req_method";
	public static final String REQUEST_URL = "req_url";
	public static final String REQUEST_WEBVIEW = "req_webview";
	
	public static final String RESPONSE_CODE = "res_code";
	public static final String RESPONSE_IS_SUCCESS = "res_is_success";
	public static final String CUSTOMER_ID = "CustomerID";
	/**
	 * This holds the same text as ANDROID_PACKAGE_NAME but is a separate literal, so the two can
	 * be edited independently.
	 */
	public static final String PLATFORM = "android";
	public static final String PLATFORM_ANDROID_GLOBAL = "androidglobal";
	public static final int APP_TYPE = 0;
	public static final int DEVICE_OS_ANDROID = 1;
	public static final String PRODUCTION = "PRODUCTION";
	/**
	 * USA_COUNTRY_CODE is defined as DEFAULT_COUNTRY_CODE, so changing the default also changes
	 * the value used as the USA code. Both are compile-time constants, copied into the classes
	 * that read them.
	 */
	public static final String DEFAULT_COUNTRY_CODE = "US";
	public static final String USA_COUNTRY_CODE = DEFAULT_COUNTRY_CODE;
	/**
	 * The paired language codes join a lowercase language and an uppercase region with
	 * SEPARATOR_LOCALE_CODE, as in "en-US" and "zh-TW".
	 */
	public static final String USA_LANGUAGE_CODE = "en-US";
	public static final String CHINA_COUNTRY_CODE = "CN";
	public static final String CHINA_LANGUAGE_CODE = "zh-CN";
	public static final String JAPAN_COUNTRY_CODE = "JP";
	public static final String JAPAN_LANGUAGE_CODE = "ja-JP";
	public static final String TAIWAN_COUNTRY_CODE = "TW";
	public static final String TAIWAN_LANGUAGE_CODE = "zh-TW";
	public static final String CHARSET_NAME = "UTF-8";
	public static final String BRAZIL_COUNTRY_CODE = "BR";
	public static final String BRAZIL_CURRENCY_CODE = "BRL";
	public static final String NEW_ZEALAND_COUNTRY_CODE = "NZ";
	public static final String CANADA_COUNTRY_CODE = "CA";
	public static final String GB_COUNTRY_CODE = "GB";
	public static final String INDIA_COUNTRY_CODE = "IN";
	public static final String KUWAIT_COUNTRY_CODE = "KW";
	public static final String KOREA_COUNTRY_CODE = "KR";
    public static final String ISRAEL_COUNTRY_CODE = "IL";
    /**
     * Unlike the paired codes, HEBREW_LANGUAGE_CODE and SAUDI_ARABIA_LANGUAGE_CODE hold only an
     * uppercase two-letter part with no region. String.equals against "he" or "he-IL" is therefore
     * false.
     */
    public static final String HEBREW_LANGUAGE_CODE = "HE";
    public static final String SWITZERLAND_COUNTRY_CODE = "CH";
	public static final String SAUDI_ARABIA_COUNTRY_CODE = "SA";
	public static final String SAUDI_ARABIA_LANGUAGE_CODE = "AR";
	public static final String UNITED_ARAB_EMIRATES = "AE";
	public static final String AUSTRALIA_COUNTRY_CODE = "AU";
	public static final String NORWAY_COUNTRY_CODE = "NO";
	public static final String SOUTH_AFRICA_COUNTRY_CODE = "ZA";
	public static final String QATAR_COUNTRY_CODE = "QA";
	/**
	 * The environment names are lowercase. PRODUCTION is "PRODUCTION", which is not equal to
	 * PROD_ENVIRONMENT ("prod") under String.equals.
	 */
	public static final String TEST_ENVIRONMENT = "test";
    public static final String PRE_PROD_ENVIRONMENT = "preprod";
	public static final String PROD_ENVIRONMENT = "prod";
	public static final String SEPARATOR_LOCALE_CODE = "-";
	public static final String REGION_TYPE = "GLOBAL";
	public static final String EMPTY_PRICE = "--.--";
	public static final int BLOG_TYPE = 70;
	
	// Cache variables
	public static final int CACHE_MAX_SIZE_DEFAULT = 10; // in MiBs
	/**
	 * Each default sits inside its own range: 10 MiB within 1 to 20, and 2 days within 1 to 5.
	 * Changing a bound should keep its default between MIN and MAX.
	 */
	public static final int CACHE_MAX_SIZE_MIN = 1;
	public static final int CACHE_MAX_SIZE_MAX = 20;
	public static final int CACHE_MAX_SIZE_SEEK_BAR_PROGRESS_SCALE = 10; // neded to recalculate the SeekBar's progress
	public static final int CACHE_EXPIRATION_LENGTH_DEFAULT = 2; // in days
	public static final int CACHE_EXPIRATION_LENGTH_MIN = 1;
	public static final int CACHE_EXPIRATION_LENGTH_MAX = 5;
	public static final int CACHE_EXPIRATION_LENGTH_SEEK_BAR_PROGRESS_SCALE = 48;
	/**
	 * Only the final factor is long. The int prefix 7*24*1000*60 is 10,080,000, and the last *60L
	 * widens the result to 604,800,000 ms. The same pattern with N days stays exact only while
	 * N*1,440,000 fits in an int, which holds up to 1,491 days.
	 */
	public static final long WEEK_IN_MS = 7 * 24 * 1000 * 60 * 60L;
	/**
	 * This is 86,400,000 ms, the same number as EXPIRATION_ONE_DAY, but as a primitive long rather
	 * than a boxed Long.
	 */
	public static final long DAY_IN_MS = 24 * 1000 * 60 * 60L;
	/**
	 * This is in seconds, unlike the millisecond values around it: 3,600 s is 3,600,000 ms, the
	 * value of EXPIRATION_ONE_HOUR.
	 */
	public static final long ONE_HOUR_IN_SECONDS = 3600;

	// Expiration lengths in milliseconds
	public static final Long EXPIRATION_45_DAYS = TimeUnit.MILLISECONDS.convert(45L, TimeUnit.DAYS);
	/**
	 * convert returns 10,368,000,000 ms for 120 days and 3,888,000,000 for 45, both above
	 * Integer.MAX_VALUE (2,147,483,647), so these need long. They are boxed Long, so compare them
	 * with equals or after unboxing. == between two Long objects compares identity, and
	 * Long.valueOf caches only values from -128 to 127.
	 */
	public static final Long EXPIRATION_120_DAYS = TimeUnit.MILLISECONDS.convert(120L, TimeUnit.DAYS);
	public static final Long EXPIRATION_ONE_WEEK = TimeUnit.MILLISECONDS.convert(7L, TimeUnit.DAYS);
	public static final Long EXPIRATION_ONE_DAY = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.DAYS);
	public static final Long EXPIRATION_ONE_HOUR = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.HOURS);
	public static final Long EXPIRATION_THIRTY_MINUTES = TimeUnit.MILLISECONDS.convert(30L, TimeUnit.MINUTES);
	public static final Long EXPIRATION_TEN_MINUTES = TimeUnit.MILLISECONDS.convert(10L, TimeUnit.MINUTES);
	public static final Long EXPIRATION_EIGHT_HOURS = TimeUnit.MILLISECONDS.convert(8L, TimeUnit.HOURS);
	
	// Live chat
	public static final String MELVOVAN_LIVE_CHAT_API_VERSION = "2";
	public static final String MELVOVAN_LIVE_CHAT_LICENSE_ID = "YOUR_LIVE_CHAT_LICENSE_ID";

	public static final String PLACE_HOLDER = "i :";
	
	/**
	 * Uri.parse splits this into its custom scheme, the authority "com.melvovan", and the path
	 * "/checkout/paymentlist".
	 */
	public static final String SCHEME_CHECKOUT_PAYMENTLIST = "iherbapp://com.melvovan/checkout/paymentlist";
	
	public static final float ICON_SCALE = 0.35F;
	
	public static final int MY_RECOMMENDATIONS_TITLE_TEXT_SIZE = 16;
	public static final int PRODUCT_DETAIL_QUANTITY_LIMIT_DEFAULT = 144;
	
	public static final String DIALOG_FRAGMENT_TAG = "myFragment"; // the generic tag for the fragment manager
	
	// For navigation
	public static final String NAVIGATION_TASK_ROOT = "navigation_task_root_id";
	public static final String IS_BILLING_ADDRESS_PAGE = "IS_BILLING_ADDRESS_PAGE";
	public static final String IS_FROM_ME_PAGE = "IS_FROM_ME_PAGE";
	public static final String IS_VALIDATE_FORM = "IS_VALIDATE_FORM";

	// Address types
	public static final char ADDR_TYPE_BILLING = 'b';
	/**
	 * The address types are single chars rather than an enum, so any char can be passed where one
	 * is expected. The three values are distinct, so each can be its own switch case.
	 */
	public static final char ADDR_TYPE_REWARDS = 'r';
	public static final char ADDR_TYPE_SHIPPING = 's';
	
	public static final int SPINNER_ITEM_NAME_MAX_LENGTH = 25;
	
	// For validation
	public static final int QUESTION_ANSWER_LIMIT = 200;
	/**
	 * REVIEW_CONTENT_LIMIT and QUESTION_ANSWER_LIMIT both hold 200 but are separate literals.
	 */
	public static final int REVIEW_CONTENT_LIMIT = 200;
	public static final int CC_NICKNAME_CHARACTER_LIMIT = 50;
	public static final int ORDER_ISSUES_IMAGE_COUNT_MAX = 3;
	/**
	 * 2,097,152 is 2 × 1024 × 1024 bytes, or 2 MiB per image.
	 */
	public static final int ORDER_ISSUES_SINGLE_IMAGE_SIZE_BYTES_MAX = 2097152;
	public static final int ORDER_ISSUES_DESCRIPTION_LINES_MAX = 50;
	/**
	 * 7,340,032 is 7 × 1024 × 1024 bytes (7 MiB), which is where the "7" in the display string
	 * comes from. That string is not derived from this value, so it must be edited by hand if the
	 * cap changes. Three images at the single-image maximum total 6 MiB, which is under this
	 * total.
	 */
	public static final long ORDER_ISSUES_TOTAL_IMAGE_SIZE_BYTES_MAX = 7340032L;
	public static final String ORDER_ISSUES_IMAGE_SIZE_BYTES_MAX_STRING = "7"; // for display for the user
	
	public static final String RELEASE_FLAG_BOTTOM_NAVIGATION = "RELEASE_FLAG_BOTTOM_NAVIGATION";
	public static final String REACT_VERSION = "1.1.73501";
	public static final String REACT_VERSION_TEST = "1.1.81654";

	/**
	 * CLEARANCE's "8" has no match among CatalogV3DealsType types, so getByType("8") falls back to
	 * SPECIALS.
	 */
	@Deprecated
	public static final String CLEARANCE = "8";
	/**
	 * SPECIALS, TRIALS and NEW hold "3", "6" and "5", the same strings as the type fields of
	 * CatalogV3DealsType's SPECIALS, TRIAL and NEW. They are separate literals, so changing one
	 * side does not change the other.
	 */
	public static final String SPECIALS = "3";
	public static final String TRIALS = "6";
	public static final String NEW = "5";

	public enum ApiError {
		CONNECTION_TIMEOUT,
		DATA
	}

	// Preference keys
	public static final String PROPERTY_COUNTRIES_TIMER = "countriesTimer";
	/**
	 * Saved values are found again only by the exact key text, so the stored string, not the
	 * constant name, is what must stay fixed. For example, PROPERTY_CACHING_EXPIRATION_LENGTH_DAYS
	 * stores under "cachingExpirationLengthHours". Editing a string here leaves data saved under
	 * the old text unread. Two constants with the same text would read and write the same entry.
	 */
	public static final String PROPERTY_SUBDOMAIN_INFO_TIMER = "subdomainInfoTimer";
	public static final String PROPERTY_API_VERSION_INFO_TIMER = "apiVersionInfoTimer";
	public static final String PROPERTY_SHOULD_SHOW_COOKIE_CONSENT_SETTING = "PROPERTY_SHOULD_SHOW_COOKIE_CONSENT_SETTING";
	public static final String PROPERTY_LAST_VIEWED_PROD = "lastViewedProd";
	public static final String PROPERTY_REG_ID_FCM = "PROPERTY_REG_ID_FCM";
	public static final String PROPERTY_APP_VERSION_UPDATED_FCM = "PROPERTY_APP_VERSION_UPDATED_FCM";
	public static final String PROPERTY_SESSION_ID = "sessionID";
	public static final String PROPERTY_THREAT_MATRIX_SESSION_ID = "dalsaLioSessionId";
	public static final String PROPERTY_SEARCH_CUSTOMER_ID = "searchCustomerID";
	public static final String PROPERTY_LAST_SEARCH_PRODS = "lastSearchProds";
	public static final String PROPERTY_RECYCLING_BIN = "recyclingBin";
	public static final String PROPERTY_REWARDS_CODE = "rewardsCode";
	public static final String PROPERTY_ORDER_HISTORY_SEARCH_LIST = "orderHisotorySearchList";
	public static final String PROPERTY_PROMO_CODE = "promoCode";
	public static final String PROPERTY_LANGUAGE_CODE = "languageCode";
	public static final String PROPERTY_SAW_REGIONAL = "sawRegional";
	public static final String PROPERTY_OTHER_CURRENCY = "otherCurrency";
	public static final String PROPERTY_COUNTRY_CODE = "countryCode";
	public static final String PROPERTY_COUNTRY_NAME = "countryName";
	public static final String PROPERTY_SHIPPINGSERVICEID = "shippingServiceId";
	public static final String PROPERTY_ZIPCODE = "zipCode";
	public static final String PROPERTY_REWARDS_CODE_DEEP_LINK = "PROPERTY_REWARDS_CODE_DEEP_LINK";
	public static final String PROPERTY_CACHE_DATE = "cacheDate";
	public static final String PROPERTY_CACHING_ENABLED = "cachingEnabled";
	public static final String PROPERTY_CACHING_EXPIRATION_LENGTH_DAYS = "cachingExpirationLengthHours";
	public static final String PROPERTY_CACHING_MAX_SIZE_MIB = "cachingMaxSizeBytes";
	public static final String PROPERTY_USER_AGENT = "userAgent";

	public static final String PROPERTY_WEIGHT_CODE = "weightCode";
	public static final String PROPERTY_EMAIL_ADDRESS = "emailAddress";
	public static final String PROPERTY_PHONE_NUMBER = "phoneNumber";
	public static final String PROPERTY_FIRST_NAME = "firstName";
	public static final String PROPERTY_LAST_NAME = "lastName";
    public static final String PROPERTY_FULL_NAME = "fullName";
	public static final String PROPERTY_ACCOUNT_NUMBER = "PROPERTY_ACCOUNT_NUMBER";
	public static final String PROPERTY_CURRENCY = "currency";
	public static final String PROPERTY_CART_COUNT = "cartCount";
	public static final String PROPERTY_SUGGESTIONS_API_DOMAIN = "suggestionsApiDomain";
	public static final String PROPERTY_CATALOG_API_DOMAIN = "catalogApiDomain";
	public static final String PROPERTY_CSS_API_DOMAIN = "cssApiDomain";
	public static final String PROPERTY_BFF_DOMAIN = "PROPERTY_BFF_DOMAIN";
	public static final String PROPERTY_RECENT_REVIEWED_PRODS = "PROPERTY_RECENT_REVIEWED_PRODS";
	public static final String PROPERTY_REVIEW_CARD_CLOSED_PRODS = "PROPERTY_REVIEW_CARD_CLOSED_PRODS";
	public static final String PROPERTY_RECENT_REVIEW_DELETED_PRODS = "PROPERTY_RECENT_REVIEW_DELETED_PRODS";
	public static final String PROPERTY_TO_OVERWRITE_API_DOMAINS = "toOverwriteApiDomains";
	public static final String PROPERTY_CITY_STATE_LISTS = "cityStateLists";
	public static final String PROPERTY_COUNTRIES = "countriesSort";
	public static final String PROPERTY_WIDGET_ACTION = "widgetAction";
	public static final String PROPERTY_ENVIRONMENT_NAME = "environmentName";
	public static final String PROPERTY_LOGGED_IN_EMAIL_ADDRESSES = "loggedInEmailAddresses";
	public static final String PROPERTY_ANONYMOUS_TOKEN = "anonymousToken";
	public static final String PROPERTY_AUTH_STATE = "authState";
    public static final String PROPERTY_SECURE_WEB_DOMAIN = "secureWebDomain";
    public static final String PROPERTY_MOBILE_WEB_DOMAIN = "mobileWebDomain";
    public static final String PROPERTY_SECURE_STATIC_SERVER = "secureStaticServer";
    public static final String PROPERTY_CATALOG_V3_API_DOMAIN = "catalogV3ApiDomain";
    public static final String PROPERTY_MY_ACCOUNT_API_DOMAIN = "myAccountApiDomain";
    public static final String PROPERTY_MY_REVIEWS_FILTER_ID = "PROPERTY_MY_REVIEWS_FILTER_ID";
    public static final String PROPERTY_MY_REVIEWS_SORT_ID = "PROPERTY_MY_REVIEWS_SORT_ID";
    public static final String PROPERTY_MY_REVIEWS_SEARCH_LIST = "PROPERTY_MY_REVIEWS_SEARCH_LIST";
    public static final String PROPERTY_PROFILE_PICTURE_URL = "PROPERTY_PROFILE_PICTURE_URL";
    public static final String PROPERTY_BLOG_SEARCH_LIST = "PROPERTY_BLOG_SEARCH_LIST";
    public static final String PROPERTY_OPT_IN_POP_UP_FIRST_IN = "PROPERTY_OPT_IN_POP_UP_FIRST_IN";
	public static final String PROPERTY_FINGERPRINT_EMAIL = "PROPERTY_FINGERPRINT_EMAIL";
    public static final String PROPERTY_FINGERPRINT_CUSTOMER_ID = "PROPERTY_FINGERPRINT_MD5_CUSTOMER_ID";
	public static final String USA_COUNTRY_NAME = "United States";
	public static final String USA_CURRENCY_CODE = "USD";
	public static final String CHINA_CURRENCY_CODE = "CNY";
    public static final String PREFERENCE_LAST_UPDATED_DOMAINS = "last updated domains";
	/**
	 * TRANSFORMATION is a standard algorithm/mode/padding string, ANDROID_KEY_STORE is the Android
	 * keystore provider name, and FINGERPRINT_KEY_DERIVATION names a SecretKeyFactory algorithm.
	 * Cipher.getInstance, KeyStore.getInstance and SecretKeyFactory.getInstance look these up by
	 * exact name and throw for unknown ones.
	 */
	public static final String TRANSFORMATION = "AES/CBC/PKCS7Padding";
	public static final String ANDROID_KEY_STORE = "AndroidKeyStore";
	public static final String KEY_NAME = "my_key";
	public static final String FINGERPRINT_KEY_DERIVATION = "PBKDF2WithHmacSHA1";
	public static final String PROPERTY_COMMUNICATION_PROMOTION = "PROPERTY_COMMUNICATION_PROMOTION";
	public static final String PROPERTY_COMMUNICATION_TRANSACTIONAL = "PROPERTY_COMMUNICATION_TRANSACTIONAL";
    public static final String PROPERTY_COMPARE_PRODUCT = "PROPERTY_COMPARE_PRODUCT";
    public static final String RECENT_API_CALLS_FILENAME = "melvoVanRecentApiCallsLogCat";
    public static final String RECENT_WEBVIEW_URLS_FILENAME = "melvoVanRecentWebviewUrlsLogCat";
    public static final String SEEN_BLOG_DISCLAIMER = "seenBlogDisclaimer";
    /**
     * 2 * 60 * 1000 is computed as the int 120,000 and then widened to long.
     */
    public static final long SURVEY_TIMER = 2 * 60 * 1000;
    /**
     * This is exactly one millisecond more than SURVEY_TIMER (120,001), so a value set to this
     * mark is strictly greater than SURVEY_TIMER.
     */
    public static final long SURVEY_TIMER_RESET = 2 * 60 * 1000 + 1;
    public static final String PROPERTY_SURVEY_COMPLETED = "PROPERTY_SURVEY_COMPLETED";
    public static final String PROPERTY_SURVEY_DO_NOT_SHOW_AGAIN = "PROPERTY_SURVEY_DO_NOT_SHOW_AGAIN";
    public static final String PROPERTY_SURVEY_TIMER_DURATION = "PROPERTY_SURVEY_TIMER_DURATION";
    public static final String PROPERTY_FINGERPRINT_DATA_KEY_NAME = "PROPERTY_FINGERPRINT_DATA_KEY_NAME";
    public static final String PROPERTY_FINGERPRINT_IV_KEY_NAME = "PROPERTY_FINGERPRINT_IV_KEY_NAME";
    public static final String PROPERTY_ACCESS_TOKEN = "PROPERTY_ACCESS_TOKEN";
    public static final String PROPERTY_REFRESH_TOKEN = "PROPERTY_REFRESH_TOKEN";
    public static final String PROPERTY_AUTHORIZATION_SERVICE_CONFIGURATION = "PROPERTY_AUTHORIZATION_SERVICE_CONFIGURATION";

    /**
     * This has no scheme, unlike INFO_ABOUT_MELVOVAN below it, so Uri.parse on it returns a null
     * scheme.
     */
    public static final String MY_PAGE_URL = "shop.example/mypage/";
    public static final String INFO_ABOUT_MELVOVAN = "https://www.shop.example/info/about";

    public static final String PROPERTY_CURRENT_BOTTOM_TAB = "CURRENT_BOTTOM_TAB";
    public static final String MY_HOME = "MY_HOME";
    public static final String PROPERTY_HAS_UNSUPPORTED_LOCALE = "PROPERTY_HAS_UNSUPPORTED_LOCALE";
    public static final String PROPERTY_LAST_SEARCH_KEYWORD = "PROPERTY_LAST_SEARCH_KEYWORD";
    public static final String PROPERTY_HOME_MYACCOUNT_RWISHLIST_TIMER = "PROPERTY_HOME_MYACCOUNT_RWISHLIST_TIMER";
    public static final String PROPERTY_HOME_MYACCOUNT_BUYAGAIN_TIMER = "PROPERTY_HOME_MYACCOUNT_BUYAGAIN_TIMER";
    public static final String PROPERTY_HOME_MYACCOUNT_RECENTLYPURCHASED_TIMER = "PROPERTY_HOME_MYACCOUNT_RECENTLYPURCHASED_TIMER";
    public static final String PROPERTY_NEW_CUSTOMER_PROMO_DIALOG_VIEW_COUNT = "PROPERTY_NEW_CUSTOMER_PROMO_DIALOG_VIEW_COUNT";
    public static final String PROPERTY_NEW_USER = "PROPERTY_NEW_USER";
    public static final String PROPERTY_TO_USE_APP_VALIDATE = "PROPERTY_TO_USE_APP_VALIDATE";
    public static final String PROPERTY_TO_NEW_ORDER_HISTORY = "PROPERTY_TO_NEW_ORDER_HISTORY";
    public static final String PROPERTY_CONFIG_API_DOMAIN = "PROPERTY_CONFIG_API_DOMAIN";
    public static final String PROPERTY_CHECKOUT_API_DOMAIN = "checkoutApiDomain";
    public static final String PROPERTY_CHECKOUT_WEB_DOMAIN = "checkoutWebDomain";
    public static final String PROPERTY_DATA_SCIENCE_API_DOMAIN = "PROPERTY_DATA_SCIENCE_API_DOMAIN";
    public static final String PROPERTY_STATIC_IMAGES_DOMAIN = "PROPERTY_STATIC_IMAGES_DOMAIN";
    public static final String PROPERTY_REMOTE_CONFIG_TO_OVERWRITE_CONFIG_API_DOMAIN = "PROPERTY_REMOTE_CONFIG_TO_OVERWRITE_CONFIG_API_DOMAIN";
    public static final String PROPERTY_DO_NOT_SHOW_CONFIRM_PRIVATE_LIST = "PROPERTY_DO_NOT_SHOW_CONFIRM_PRIVATE_LIST";
    public static final String PROPERTY_DO_NOT_SHOW_SHARE_REWARDS = "PROPERTY_DO_NOT_SHOW_SHARE_REWARDS";
    public static final String PROPERTY_CCL_POPUP = "PROPERTY_CCL_POPUP";
    public static final String PROPERTY_DID_PRESS_CHECKOUT_BACK_BUTTON = "PROPERTY_DID_PRESS_CHECKOUT_BACK_BUTTON";
    public static final String PROPERTY_NAME_EMAIL_PROFILE_PICTURE_INFO_TIMER = "PROPERTY_NAME_EMAIL_PROFILE_PICTURE_INFO_TIMER";
    public static final String PROPERTY_UGC_API_DOMAIN = "PROPERTY_UGC_API_DOMAIN";
    public static final String PROPERTY_LAST_SHOW_OF_GL_POPUP_MSG_DIALOG = "property_last_show_of_gl_popup_msg_dialog";
    public static final String PROPERTY_LAST_SHOW_OF_APP_RATING_DIALOG = "property_last_show_of_app_rating_dialog";
    public static final String PROPERTY_CREDIT_CARD_LOGOS = "PROPERTY_CREDIT_CARD_LOGOS";
    public static final String PROPERTY_PROFILE_CCL = "PROPERTY_PROFILE_CCL";
    public static final String PROPERTY_PROFILE_CCL_COUNTRY_CODE = "PROPERTY_PROFILE_CCL_COUNTRY_CODE";
    public static final String PROPERTY_PROFILE_CCL_LANGUAGE_CODE = "PROPERTY_PROFILE_CCL_LANGUAGE_CODE";
    public static final String PROPERTY_COMMS_PREFERENCE_DOMAIN = "PROPERTY_COMMS_PREFERENCE_DOMAIN";
    public static final String PROPERTY_ITERABLE_MESSAGES = "PROPERTY_ITERABLE_MESSAGES";
    public static final String PROPERTY_TO_NATIVE_CHECKOUT = "PROPERTY_TO_NATIVE_CHECKOUT";
    public static final String PROPERTY_FETCH_STICKY_BANNERS = "PROPERTY_FETCH_STICKY_BANNERS";
    public static final String PROPERTY_STICKY_BANNER_DATA = "PROPERTY_STICKY_BANNER_DATA";
    public static final String PROPERTY_FINGERPRINT_PASSWORD = "fingerprintPassword";
    public static final String PROPERTY_FINGERPRINT_SALT = "fingerprintSalt";
    public static final String PROPERTY_FINGERPRINT_ENCRYPTEDIV = "fingerprintEncryptedIv";
    public static final String PROPERTY_FINGERPRINT_ENABLED = "fingerprintEnabled";
    public static final String PROPERTY_REACT_VERSION = "reactVersion";
    public static final String PROPERTY_USED_LINEAR_LAST_IN_PROD_LIST = "PROPERTY_USED_LINEAR_LAST_IN_PROD_LIST";
    public static final String PROPERTY_USED_LINEAR_LAST_IN_WISHLIST = "PROPERTY_USED_LINEAR_LAST_IN_WISHLIST";
    public static final String PROPERTY_TO_UGC_FOR_WISH_LIST = "PROPERTY_TO_UGC_FOR_WISH_LIST";
    public static final String PROPERTY_SEARCH_SESSION_ID = "PROPERTY_SEARCH_SESSION_ID";
    public static final String PROPERTY_UGC_TOKEN_EXPIRATION = "PROPERTY_UGC_TOKEN_EXPIRATION";
    public static final String PROPERTY_UGC_TOKEN = "PROPERTY_UGC_TOKEN";
    public static final String PROPERTY_PAYMENT_API_DOMAIN = "PROPERTY_PAYMENT_API_DOMAIN";
    public static final String PROPERTY_CART_SYNC_ZIPCODE = "PROPERTY_CART_SYNC_ZIPCODE";
    public static final String PROPERTY_CART_SYNC_SHIPPING_COUNTRY = "PROPERTY_CART_SYNC_SHIPPING_COUNTRY";
    public static final String PROPERTY_CART_SYNC_SHIPPING_SERVICE_ID = "PROPERTY_CART_SYNC_SHIPPING_SERVICE_ID";
    public static final String PROPERTY_PARTNERIZE_CONVERSION_ID = "PARTNERIZE CONVERSION ID KEY";
    public static final String PROPERTY_PARTNERIZE_CONVERSION_ID_TIMER = "PROPERTY_PARTNERIZE_CONVERSION_ID_TIMER";
    public static final String PROPERTY_PRODUCT_REVIEW_STATUS = "property_product_review_status";

    public static final String PROPERTY_SHOW_GL_POPUP_MSG_DIALOG = "property_show_gl_popup_msg_dialog";

	/**
	 * Each constant carries a numeric code (2 for AndroidGlobal, 5 for AndroidChina) that differs
	 * from its ordinal (0 and 1). Read code, not ordinal(), to get those numbers.
	 */
	public enum CrsPlatForm {
        AndroidGlobal (2),
        AndroidChina (5);

        public int code;

		CrsPlatForm(int code) {
			this.code = code;
		}
    }

	/**
	 * These are key names only. The nested static class holds no state, and nothing here creates
	 * an instance of it.
	 */
	public static class OrderDetail {
		public static final String EXTERNAL_PAYMENT_URL = "externalPaymentURL";
		public static final String EXTERNAL_PAYMENT_FORM_DATA = "externalPaymentFormData";
        public static final String EXTERNAL_PAYMENT_BASE_URL = "externalPaymentBaseURL";
        public static final String EXTERNAL_PAYMENT_NAME = "externalPaymentName";
		public static final String IS_EXTERNAL_PAYMENT_POST = "isExternalPaymentPost";
	}

	public static final String PAYPAL = "PayPal";
	public static final String GOLD = "Gold";
	public static final String SILVER = "Silver";
	public static final String APPLE_PAY = "ApplePay";

	public static final String PID_LIST = "pidList";
	/**
	 * ORGANIC and SPONSORED are boxed Integers. equals is the reliable comparison, since ==
	 * between Integer objects compares identity.
	 */
	public static final Integer ORGANIC = 0;
	public static final Integer SPONSORED = 1;

	public static class Domain {
		public static final String ACCOUNT = "Account";
		public static final String CATALOG = "Catalog";
		public static final String CHECKOUT = "Checkout";
		public static final String OTHER = "Other";
		public static final String RECOMMENDATIONS = "Recommendations";
		public static final String SUGGESTIONS = "Suggestions";
        public static final String UGC = "UGC";
	}

	public static class ShareType {
		public static final int PRIVATE = 0;
		public static final int SHARED = 1;
		public static final int PUBLIC = 2;
	}

    /**
     * The ordinals (ORDER_LEVEL 0, ITEM_LEVEL 1) currently equal the ORDER_LEVEL and ITEM_LEVEL
     * ints further down. Reordering these constants would break that match for anything that
     * converts through ordinal().
     */
    public enum RmaType {
        ORDER_LEVEL,
        ITEM_LEVEL
	}

    public static final int HOME_ICON_COUNT_MAX = 45;
    public static final int HOME_ICON_ROW_COUNT_MAX = 6;

    /**
     * urlName differs from the constant name: BEST_SELLING.name() is "BEST_SELLING" while its
     * urlName is "bestsellingproducts". Unlike the two enums below, this one has no reverse
     * lookup.
     */
    public enum ProductSetsName {
        BEST_SELLING("bestsellingproducts"),
        FLASH_DEAL("flashdealproducts"),
        RECENTLY_VIEWED("recentlyviewedproducts");

        public final String urlName;
        ProductSetsName(String name)
        {
            urlName = name;
        }
    }


    /**
     * urlName and shareName are the same for DEAL and SEARCH and differ for the rest, for example
     * HEALTH_TOPIC has "healthtopic" and "ht".
     */
    public enum CatalogV3Path {
        DEAL("deal", "deal"),
        CATEGORY("category", "c"),
        HEALTH_TOPIC("healthtopic", "ht"),
        SPECIALTY("specialty", "hs"),
        SEARCH("search", "search");

        public final String urlName;
        public final String shareName;
        CatalogV3Path(String urlName, String shareName)
        {
            this.urlName = urlName;
            this.shareName = shareName;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose urlName equals
         * path exactly, with case counting. Only urlName is checked, so "specialty" gives
         * SPECIALTY but "hs" or "Specialty" does not. A null path never matches, because
         * urlName.equals(null) is false.
         */
        public static CatalogV3Path getByUrlPath(String path) {
            for (CatalogV3Path item: CatalogV3Path.values()) {
                if ( item.urlName.equals(path)) {
                    return item;
                }
            }
            // This is the fallback for anything unmatched, null included. The genuine path
            // "category" also returns CATEGORY, so callers cannot tell a real category path from a
            // miss.
            return CATEGORY;
        }
    }

    /**
     * Each constant pairs a numeric type code with a hyphenated name. Both are public fields and
     * are used by the lookups below.
     */
    public enum CatalogV3DealsType {
        SPECIALS("3", "specials"),
        NEW("5", "new-products"),
        TRIAL("6", "trial-pricing");

        public String type, name;

        CatalogV3DealsType(String type, String name) {
            this.type = type;
            this.name = name;
        }

        /**
         * Matches on the type field exactly: "5" gives NEW and "6" gives TRIAL. An unknown code,
         * "8" or null falls back to SPECIALS, the same result as a real "3".
         */
        public static CatalogV3DealsType getByType(String type) {
            for (CatalogV3DealsType item: CatalogV3DealsType.values()) {
                if ( item.type.equals(type)) {
                    return item;
                }
            }
            return SPECIALS;
        }

        /**
         * Runs the same scan on the name field: "trial-pricing" gives TRIAL. The constant name
         * "TRIAL", or "trial", does not match and yields SPECIALS.
         */
        public static CatalogV3DealsType getByName(String name) {
            for (CatalogV3DealsType item: CatalogV3DealsType.values()) {
                if ( item.name.equals(name)) {
                    return item;
                }
            }
            return SPECIALS;
        }

        /**
         * Returns the name field, which is separate from Enum.name(): NEW.getName() is
         * "new-products" while NEW.name() is "NEW".
         */
        public String getName() {
            return name;
        }
    }

	public enum IconType {
        RECOMMENDATION,
        CATEGORY,
        SAVED_SEARCH,
	}

	public enum IconSize {
        SMALL,
        LARGE
	}

	public enum HttpType {
        GET,
        POST,
        PUT,
        DELETE,
        PATCH,
	}

	public enum DataBaseType {
        PRODUCT_LIST,
        PRODUCT_DETAIL,
        HOMEPAGE_ICONS,
        ORDER_HISTORY,
        OTHER,
	}

    public enum PageType {
        HOME,
        CATEGORY,
        PRODUCT,
        SPECIALS,
        BEST_SELLERS,
        NEW_PRODUCTS,
        TRIALS,
        CLEARANCE,
        INFO,
        LOGIN,
        CART,
        PROFILE,
        ORDER_HISTORY,
        ORDER_ISSUES,
        WISH_LIST,
        NOTIFICATION_LIST,
        MY_REVIEWS,
        CHANGE_PASSWORD,
        PERSONAL_INFO,
        ADDRESS_BOOK,
        CREDIT_CARDS,
        MY_MELVOVAN_PAGE,
        ORDER_DETAILS,
        REGIONAL,
        CONFIRM_EMAIL,
        CREATE_BASKET,
        BRANDS_OF_THE_WEEK,
        BLOG;

		/**
		 * NONE is a static int field, not an enum constant. values() does not list it,
		 * PageType.valueOf("NONE") throws IllegalArgumentException, and -1 cannot equal any
		 * ordinal, since ordinals start at 0.
		 */
		public static int NONE = -1;
    }

	public enum SavedSearchType {
        CATEGORY,
        SEARCH,
        DEAL
	}

    public enum Deals {
        SPECIALS,
        NEW,
        TRIALS,
        CLEARANCE,
        BRANDS_OF_THE_WEEK,
        BEST_SELLER
    }

	/**
	 * The ids 0 to 2 currently equal the ordinals but are stored separately, so getValue keeps
	 * returning the same numbers even if the constants are reordered.
	 */
	public enum StoreId {
        MELVOVAN (0),
        LOVE_LETTER (1),
        NEW_HOME (2);

        private final int id;
        StoreId(int id)
        {
            this.id = id;
        }

        public int getValue() { return id; }
    }

    public enum CreditCardPage {
        EDIT_PAGE,
        CREATE_PAGE
    }

	public enum AddressPage {
        SHIPPING (0),
        BILLING (1);

        private final int pageType;

        /**
         * getValue returns the stored pageType (SHIPPING 0, BILLING 1), which does not depend on
         * declaration order.
         */
        AddressPage(int pageType)
        {
            this.pageType = pageType;
        }

        public int getValue() { return pageType; }
	}

    /**
     * Constant names keep their mixed casing: name() returns the text as written, for example
     * "ListPriceDESC". valueOf is case-sensitive, so "listpricedesc" throws
     * IllegalArgumentException.
     */
    public enum ProductSortExpressions {
        Relevance,
        ProductRankOverDays,
        AvgRatingValue,
        ListPriceDESC,
        ListPriceASC,
        OrderASCName,
        NameASCOrder,
        NameDESCOrder,
        DateDESCName,
        DisplayOrder,
        DisplayName,
        WeightDesc,
        WeightAsc
    }

    public enum ProductReviewExpressions {
        None,
        MostHelpFul,
        Newest,
        Oldest,
        RatingHigh,
        RatingLow,
        MostRelevant
	}

	public static final int ORDER_STATUS_TYPE_SHIPPED_OUT = 0;
	public static final int ORDER_STATUS_TYPE_CANCELLED = 1;
	public static final int ORDER_STATUS_TYPE_PENDING = 2;

	public static final int ORDER_LEVEL = 0;
	public static final int ITEM_LEVEL = 1;

	/**
	 * These start at 1, so 0 matches neither DOMESTIC nor INTERNATIONAL.
	 */
	public static final int DOMESTIC = 1;
	public static final int INTERNATIONAL = 2;

	/**
	 * The four payment types are 0 to 3, with 0 for the normal type.
	 */
	public static final int PAYMENT_TYPE_NORMAL = 0;
    public static final int PAYMENT_TYPE_YAMATO_COD = 1;
    public static final int PAYMENT_TYPE_DIRECT_ALIPAY = 2;
    public static final int PAYMENT_TYPE_EXTERNAL = 3;

    private static final String SEARCH_HISTORY_MELVOVAN_FILENAME = "melvoVanSearchHistory.txt";

    /**
     * Returns the private constant "melvoVanSearchHistory.txt". Code outside this class cannot
     * read that field directly and gets the file name through this method.
     */
    public static String getSearchHistoryFilename()
    {
        return SEARCH_HISTORY_MELVOVAN_FILENAME;
    }
}

/*
 * Gathers string literals into public static final constants so other code can name each string by
 * a field instead of retyping it; the class has no methods and no mutable state. Each initializer
 * is a constant expression, so javac copies the literal into every class that reads the field, and
 * a changed value only reaches callers that are recompiled. Any exact string comparison is
 * case-sensitive, so near-twins here such as "imgUrl" and "imgUrls", or "Item" and "items", never
 * match each other.
 */
package com.melvovan.classes;

public class Extra {
    /**
     * Several values here are bare common words ("url", "index", "data", "name", "list", "type",
     * "size"); the string carries no prefix, so two unrelated uses of URL or DATA produce the
     * identical text and only surrounding context tells them apart.
     */
    public static final String URL = "url";
    public static final String INDEX = "index";
    /**
     * The value is upper-case "ADDRESS_ID", a different string from ADDR_ID ("addrID") and
     * NEW_ADDRESS_ID ("newAddressID"); code that writes with one of these three and reads with
     * another gets no match.
     */
    public static final String ADDRESS_ID = "ADDRESS_ID";
    /**
     * POSTAL_CODE and ZIP_CODE are two separate strings, "postalCode" and "zipCode", so a value
     * stored under one is not found under the other.
     */
    public static final String POSTAL_CODE = "postalCode";
    public static final String ZIP_CODE = "zipCode";
    /**
     * The plural "imgUrls" differs from IMG_URL ("imgUrl") by one trailing letter, so the two
     * constants never collide but are easy to swap by mistake.
     */
    public static final String IMG_URLS = "imgUrls";
    /**
     * Four distinct strings, one for each pairing of back or front with zoom or thumbnail; each
     * value spells out the whole combination, so none of them is built from another.
     */
    public static final String BACK_ZOOM_IMG_PATH = "backZoomImgPath";
    public static final String FRONT_ZOOM_IMG_PATH = "frontZoomImgPath";
    public static final String BACK_THUMBNAIL_IMG_PATH = "backThumbnailImgPath";
    public static final String FRONT_THUMBNAIL_IMG_PATH = "frontThumbnailImgPath";
    /**
     * These two are separate from PRICE_FILTER_MIN and PRICE_FILTER_MAX ("priceFilterMin",
     * "priceFilterMax"), which hold different text, so the pairs cannot stand in for each other.
     */
    public static final String MAX_PRICE = "maxPrice";
    public static final String MIN_PRICE = "minPrice";
    public static final String MIN_FILTER = "minFilter";
    public static final String BRAND_ID = "brandId";
    public static final String CATEGORY_URL_NAME = "categoryUrlName";
    public static final String BRAND_URL_NAME = "brandUrlName";
    public static final String SHORTCUT = "shortcut";
    public static final String SPECIAL_PAGE_TYPE = "specialPageType";
    public static final String CAT_NAME = "catName";
    public static final String DEAL_TYPE = "dealType";
    public static final String KEYWORD = "keyword";
    public static final String CURRENT_FOLDER_ID = "currentFolderId";
    public static final String CURRENT_FOLDER = "currentFolder";
    public static final String IS_SLIDEOUT = "isSlideout";
    public static final String PROD_NAME = "prodName";
    public static final String REQUEST_CODE = "requestCode";
    public static final String RESULT = "result";
    /**
     * Value case and style vary across the class: camelCase ("zipCode"), upper snake case
     * ("AMOUNT", "STORE_ID", "LEGACY_FLOW"), lower snake case ("screen_name", "sort_only") and one
     * value with spaces (FILTER_FLAG). Referring to the constant instead of retyping the literal
     * avoids guessing which style a given entry uses.
     */
    public static final String AMOUNT = "AMOUNT";
    public static final String COUNTRY = "country";
    public static final String IS_BILLING = "isBilling";
    public static final String FIRST_NAME = "firstName";
    public static final String LAST_NAME = "lastName";
    public static final String PREVIOUS_PID = "previousPid";
    public static final String STORE_ID = "STORE_ID";
    public static final String CATEGORY_LIST = "categoryList";
    public static final String BRAND_LIST = "brandList";
    public static final String DEALS_PAGE_INDEX = "dealsPageIndex";
    /**
     * Six independent strings; SHOW_ALL_FILTERS is its own value ("showAllFilters") and is not
     * composed from the five per-filter values above it.
     */
    public static final String SHOW_SUBCATEGORY_FILTER = "showSubcategoryFilter";
    public static final String SHOW_BRAND_FILTER = "showBrandFilter";
    public static final String SHOW_PRICE_FILTER = "showPriceFilter";
    public static final String SHOW_ATTRIBUTES_FILTER = "showAttributesFilter";
    public static final String SHOW_RATING_FILTER = "showRatingFilter";
    public static final String SHOW_ALL_FILTERS = "showAllFilters";
    public static final String SORT_BY = "sortBy";
    public static final String SERVICE_ID = "serviceID";
    public static final String OTHER_CURRENCY = "otherCurrency";
    public static final String ADDR_ID = "addrID";
    public static final String ADDR1 = "addr1";
    public static final String ADDR2 = "addr2";
    public static final String ADDR3 = "addr3";
    public static final String CITY = "city";
    public static final String COUNTRY_CODE = "countryCode";
    public static final String EMAIL = "email";
    public static final String CODE = "code";
    public static final String COUNTRY_GENERAL_DESCRIPTION = "CountryGeneralDescription";
    public static final String COUNTRY_SHIPPING_DESCRIPTION = "CountryShippingDescription";
    public static final String DATA = "data";
    /**
     * One of the lower snake case values, unlike the camelCase NAME ("name") and SELECTED_NAME
     * ("selectedName").
     */
    public static final String SCREEN_NAME = "screen_name";
    public static final String SUBCAT_LIST = "subCatList";
    public static final String NAME = "name";
    public static final String IS_PENDING = "isPending";
    public static final String LIST = "list";
    public static final String URL_NAME = "urlName";
    public static final String CAT_BRAND_CATEGORY_NAME = "catBrandCategoryName";
    public static final String FILTER_TYPE = "filterType";
    public static final String PRICE_FILTER_MIN = "priceFilterMin";
    public static final String PRICE_FILTER_MAX = "priceFilterMax";
    /**
     * The field names and values differ: DISCOUNTED_PRICE holds "price" and LIST_PRICE holds
     * "oldPrice", so searching the code for a literal such as "discountedPrice" finds nothing
     * here.
     */
    public static final String DISCOUNTED_PRICE = "price";
    public static final String LIST_PRICE = "oldPrice";
    public static final String FILTER_ID = "filterId";
    public static final String NUMBER_OF_ITEMS = "numberOfItems";
    public static final String PRODUCT_LIST_TYPE = "productListType";
    public static final String REVIEW_LANG_FILTER = "reviewLangFilter";
    public static final String REVIEW_RATING_FILTER = "reviewRatingFilter";
    /**
     * REVIEW_FILTER_ID holds exactly the same string as REVIEW_RATING_FILTER
     * ("reviewRatingFilter"), so the two constants name one and the same value; anything written
     * under either is read back under both, and writing both in turn leaves only the later one.
     */
    public static final String REVIEW_FILTER_ID = "reviewRatingFilter";
    public static final String SELECTED_CODE = "selectedCode";
    public static final String IS_SUCCESSFUL = "isSuccessful";
    public static final String INFINITE_SCROLL_ENABLED = "infiniteScrollEnabled";
    /**
     * Every value from here to SELECTED_CHECKOUT_WEB_DOMAIN starts with "selected" (except NEW_
     * and ORIGINAL_LANGUAGE_CODE), which keeps them apart from the unprefixed COUNTRY_CODE
     * ("countryCode"), LANG_CODE ("langCode") and CURRENCY ("currency").
     */
    public static final String SELECTED_RECOMMENDATIONS_API_DOMAIN = "selectedRecommendationsApiDomain";
    public static final String SELECTED_MOBILE_WEB_DOMAIN = "selectedMobileWebDomain";
    public static final String SELECTED_COUNTRY_CODE = "selectedCountryCode";
    public static final String SELECTED_LANGUAGE_CODE = "selectedLanguageCode";
    public static final String SELECTED_CURRENCY_CODE = "selectedCurrencyCode";
    public static final String SELECTED_WEIGHT_CODE = "selectedWeightCode";
    /**
     * NEW_LANGUAGE_CODE and ORIGINAL_LANGUAGE_CODE are distinct from each other and from
     * SELECTED_LANGUAGE_CODE, so all three values can be present side by side without overwriting
     * one another.
     */
    public static final String NEW_LANGUAGE_CODE = "newLanguageCode";
    public static final String ORIGINAL_LANGUAGE_CODE = "originalLanguageCode";
    public static final String SELECTED_SECURE_WEB_DOMAIN = "selectedSecureWebDomain";
    public static final String SELECTED_CATALOG_API_DOMAIN = "selectedCatalogApiDomain";
    public static final String SELECTED_SUGGESTIONS_API_DOMAIN = "selectedSuggestionsApiDomain";
    public static final String SELECTED_STORE_API_DOMAIN = "selectedStoreApiDomain";
    public static final String SELECTED_STORE_API_CHECKOUT_DOMAIN = "selectedStoreApiCheckoutDomain";
    public static final String SELECTED_CHECKOUT_WEB_DOMAIN = "selectedCheckoutWebDomain";
    public static final String PID = "pid";
    public static final String PRODUCT_QTY = "productQty";
    public static final String CODE_LIST = "codeList";
    public static final String LANG_CODE = "langCode";
    public static final String REGION = "region";
    public static final String HOME_BANNER_URL = "HOME_BANNER_URL";
    public static final String CAT_PATH = "catPath";
    public static final String CAT_ID = "catID";
    public static final String CAT_URL_NAME = "catUrlName";
    public static final String BASE_64 = "base64";
    public static final String IS_CHECKOUT = "isCheckout";
    public static final String ATTRIBUTE_VALUE_ID = "attributeValueID";
    public static final String ATTRIBUTE_LIST = "attList";
    /**
     * The value is "isCurrencyOnLeft", without the word "Symbol" found in the field name, while
     * CURRENCY_SYMBOL on the next line does hold "currencySymbol".
     */
    public static final String IS_CURRENCY_SYMBOL_ON_LEFT = "isCurrencyOnLeft";
    public static final String CURRENCY_SYMBOL = "currencySymbol";
    public static final String CALLBACK_INTENT = "callBackIntent";
    public static final String HOME_INTENT = "homeIntent";
    public static final String LOGIN_INTENT = "loginIntent";
    /**
     * RID holds the full word "reviewId"; the field name and the string share no spelling, so a
     * search for either one alone will not turn up the other.
     */
    public static final String RID = "reviewId";
    public static final String FROM_CHECKOUT = "fromCheckout";
    public static final String FILTERS_PATH = "filtersPath";
    public static final String IS_CHECKOUT_URL = "isCheckoutUrl";
    public static final String BASKET_URL = "basketUrl";
    public static final String WEBVIEW_URL = "webviewUrl";
    public static final String RMA_TYPE = "rmaType";
    public static final String ORDER_NUMBER = "orderNumber";
    public static final String QID = "qid";
    public static final String FROM_ORDER_RECEIPT = "fromOrderReceipt";
    public static final String SAVED_SEARCH = "savedSearch";
    public static final String SAVED_SEARCH_JSON = "savedSearchJson";
    public static final String HT_ID = "htID";
    /**
     * FOLDER_NAME holds only the two letters "fn", which is unrelated in spelling to "folderList",
     * "currentFolder" and "currentFolderId" nearby.
     */
    public static final String FOLDER_NAME = "fn";
    public static final String FRAGMENT_STATE = "fragmentState";
    public static final String INITIAL_STATE = "initialState";
    public static final String MAX_BYTE_SIZE = "maxByteSize";
    public static final String BODY = "body";
    public static final String TYPE = "type";
    public static final String MENU_OPENED = "menuOpened";
    public static final String SORT_FILTER_TAB_TYPE = "sortFilterTabType";
    public static final String SORT_FILTER_MODEL = "sortFilterModel";
    public static final String FILTERS_NAME = "filtersName";
    public static final String NICKNAME = "nickname";
    public static final String CURRENT_COUNTRY_NAME = "currentCountryName";
    public static final String CURRENT_LANGUAGE_NAME = "currentLanguageName";
    public static final String CURRENT_CURRENCY_NAME = "currentCurrencyName";
    public static final String CURRENT_WEIGHT_NAME = "currentWeightName";
    /**
     * These three values add a "Map" suffix ("countriesMap", "languagesMap", "currenciesMap") that
     * the field names lack, and they differ from CURRENT_COUNTRY_NAME and the other "current*Name"
     * strings.
     */
    public static final String COUNTRIES = "countriesMap";
    public static final String LANGUAGES = "languagesMap";
    public static final String CURRENCIES = "currenciesMap";
    public static final String VIDEO_LIST = "videoList";
    public static final String AVERAGE_RATING = "averageRating";
    public static final String RATING_COUNT = "ratingCount";
    public static final String IMAGE_360_LIST = "image360List";
    public static final String FOLDER_LIST = "folderList";
    public static final String IS_GST = "isGst";
    public static final String PART_NUMBER = "partNumber";
    public static final String RESPONSE = "response";
    public static final String FROM_LCEXPIRE_NOTIF = "fromLCExpireNotif";
    public static final String MESSAGE = "message";
    public static final String MESSAGE_TITLE = "messageTitle";
    public static final String REFERAL_CODE = "referalCode";
    public static final String TAX_INFO = "taxInfo";
    public static final String VIA_PAYMENT = "viaPayment";
    /**
     * This value is lower snake case and begins with "extra_", unlike DEEPLINK_TO_MODIFY
     * ("deeplinkToModify") and DEEPLINK_QUERY ("deeplink_query"), so the three share no common
     * pattern to rely on.
     */
    public static final String EXTRA_DEEPLINK_CART_PAYLOAD = "extra_deeplink_cart_payload";
    public static final String EXTERNAL_PAYMENT_NAME = "externalPaymentName";
    public static final String SIZE = "size";
    public static final String ENTERED_ADDRESS = "enteredAddr";
    public static final String SELECTED_ADDRESS = "selectedAddr";
    public static final String SUGGESTED_ADDRESSES_LIST = "suggAddrList";
    public static final String FROM_RECYCLEBIN = "fromRecycleBin";
    public static final String FROM_HOME = "fromHome";
    public static final String FROM_WISHLIST = "fromWishList";
    /**
     * The value contains spaces ("extra filter flag"), the only one in the class that does; any
     * comparison has to match the spaces exactly.
     */
    public static final String FILTER_FLAG = "extra filter flag";
    public static final String TOTAL_WEIGHT_LBS = "totalWeightLbs";
    public static final String CART = "cart";
    public static final String FROM_SEARCH = "fromSearch";
    public static final String SUBTITLE = "subtitle";
    public static final String BOTTOM_BUTTON_TEXT = "bottomButtonText";
    /**
     * IS_FROM_REVIEW and IS_FROM_DEEPLINK are lower snake case ("is_from_review",
     * "is_from_deeplink"), while the other FROM_* constants such as FROM_HOME ("fromHome") are
     * camelCase without an "is" prefix.
     */
    public static final String IS_FROM_REVIEW = "is_from_review";
    public static final String SELECTED_PRODUCTS = "selectedProducts";
    public static final String IS_FROM_DEEPLINK = "is_from_deeplink";
    public static final String MULTIPLE_SELECTION = "multipleSelection";
    public static final String SINGLE_SELECTION = "singleSelection";
    public static final String NAME_LIST = "nameList";
    public static final String SELECTED_PIDS = "selectedPids";
    public static final String CSS = "css";
    public static final String TO_SUBMIT = "toSubmit";
    public static final String SHORTCUT_TYPE = "shortcut_type";
    public static final String RESET = "reset";
    public static final String DEEPLINK_TO_MODIFY = "deeplinkToModify";
    public static final String PAGE_INFO = "pageInfo";
    /**
     * Five separate strings for date and time parts; the order of declaration has no effect, since
     * each field is independent.
     */
    public static final String HOUR = "hour";
    public static final String MINUTE = "minute";
    public static final String MONTH = "month";
    public static final String YEAR = "year";
    public static final String DAY = "day";
    public static final String FROM_CART = "fromCart";
    public static final String REGISTER = "register";
    public static final String PAGE_TYPE = "pageType";
    public static final String IS_SENSITIVE = "isSensitive";
    public static final String REGION_NAME = "regionName";
    public static final String POST_DATA_STRING = "postDataString";
    public static final String DELETED_FOLDER_LIST = "deletedFolderList";
    /**
     * Upper-case value like AMOUNT and STORE_ID; it differs from any camelCase spelling of the
     * same words.
     */
    public static final String LEGACY_FLOW = "LEGACY_FLOW";
    public static final String MORE = "more";
    public static final String CONTENT_TYPE = "contentType";
    public static final String CONTENT_NAME = "contentName";
    public static final String IS_FIRST_REGIONAL_REQUEST = "isFirstRegionalRequest";
    public static final String SHOW_SUBTITLE = "showSubtitle";
    public static final String CONTENT_ID = "contentId";
    public static final String WEB_VIEW_NEEDS_AUTH = "WEB_VIEW_NEEDS_AUTH";
    public static final String NO_ACTION_BAR = "noActionBar";
    public static final String SHARE_TYPE = "shareType";
    public static final String SEARCH = "search";
    public static final String URI = "uri";
    public static final String SCAN = "scan";
    public static final String SORT_ONLY = "sort_only";
    public static final String HELPFUL_YES = "helpful_yes";
    public static final String COLLECTION_PREFIX = "collection_prefix";
    public static final String COLLECTION_NAME = "collection_name";
    public static final String IS_ONLY_VERIFY_TOKEN_AFTER_LOGIN = "is_only_verify_token_after_login";
    /**
     * APP_VALIDATE holds "appValidateUrl", which ends in "Url" although the field name does not.
     */
    public static final String APP_VALIDATE = "appValidateUrl";
    public static final String BITMAP_BYTE_ARRAY = "bitmapByteArray";
    public static final String NOTIFICATION_TYPE = "notificationType";
    public static final String BROWSER_URL = "browserUrl";
    public static final String PROMO_ID = "PROMO_ID";
    public static final String DEEPLINK_QUERY = "deeplink_query";
    public static final String ALIPAY_QUERY = "alipayQuery";
    public static final String SPECIALS = "specials";
    public static final String SELECTED_NAME = "selectedName";
    public static final String AID = "aid";
    public static final String SELECTED_ITEMS = "selectedItems";
    public static final String ALL_CATEGORIES_SELECTED = "allCategoriesSelected";
    public static final String ORDER_TOTAL = "orderTotal";
    public static final String IS_SAVED = "isSaved";
    public static final String CAN_MODIFY_ITEM = "canModifyItem";
    public static final String CAN_RMA_WHOLE_ORDER = "canRmaWholeOrder";
    /**
     * The value is capitalized "Item", distinct from ITEMS ("items") both by the capital letter
     * and by the plural.
     */
    public static final String ITEM = "Item";
    public static final String BUTTON_1 = "button1";
    public static final String BUTTON_2 = "button2";
    public static final String BUTTON_3 = "button3";
    public static final String SHOW_SECTION_INDEXER = "showSectionIndexer";
    public static final String QUERY_STRING_TYPE = "qsType";
    public static final String PRODUCTS_SET_NAME = "products_set_name";
    /**
     * QTY ("qty") and PRODUCT_QTY ("productQty") are separate strings, so a quantity stored under
     * one is absent under the other.
     */
    public static final String QTY = "qty";
    public static final String IMG_URL = "imgUrl";
    public static final String NEVER_SHOW_AGAIN = "neverShowAgain";
    public static final String ITEM_QUESTIONS = "itemQuestions";
    public static final String ORDER_QUESTIONS = "orderQuestions";
    public static final String ITEM_ANSWERS = "itemAnswers";
    public static final String ORDER_ANSWERS = "orderAnswers";
    public static final String SURVEY_ID = "surveyId";
    public static final String RMA_REFERENCE_NUMBER = "rmaReferenceNumber";
    public static final String QUESTION = "question";
    public static final String ANSWER = "answer";
    public static final String NEW_ADDRESS_ID = "newAddressID";
    public static final String SELECTED_CHILD = "selectedChild";
    public static final String SHIPPING_METHOD_LIST = "shippingMethodList";
    public static final String MARK_AS_UNREAD = "markAsUnread";
    /**
     * ISBILLINGPAGE holds upper snake case "IS_BILLING_PAGE", a different string from IS_BILLING
     * ("isBilling"); the two are not interchangeable.
     */
    public static final String ISBILLINGPAGE = "IS_BILLING_PAGE";
    public static final String ORDER_STATUS = "orderStatus";
    public static final String TITLE = "title";
    public static final String CLICK_EVENT_TYPE = "clickEventType";
    public static final String SHOW_SAVED_SEARCH_BTN = "showSavedSearchBtn";
    public static final String CONTENT = "content";
    public static final String BLOG_ARTICLE_ID = "blogArticleId";
    public static final String STATUS_TYPE = "statusType";
    public static final String REVIEW_TEXT = "review_text";
    public static final String TRACKING_NUMBER = "trackingNumber";
    public static final String ADDR_TYPE = "addrType";
    public static final String CURRENCY = "currency";
    public static final String DETAIL = "detail";
    /**
     * The value is "extrasBundle"; it does not overlap with EXTRA_DEEPLINK_CART_PAYLOAD or any
     * other value in the class.
     */
    public static final String EXTRAS_BUNDLE = "extrasBundle";
    public static final String FROM_MODIFY_ORDER = "fromModifyOrder";
    public static final String FROM_PUSH_NOTIF = "fromPushNotif";
    public static final String ITEMS = "items";
    public static final String NEW_ICON = "newIcon";
    public static final String ORDER_RECEIPT = "orderReceipt";
    public static final String OVERVIEW = "overview";
    public static final String PCODES = "pcodes";
    public static final String PROD_LIST = "prodList";
    public static final String RATING = "rating";
    /**
     * SEARCH_ID is upper-case "SEARCH_ID", while SEARCH ("search"), SEARCH_KEYWORD
     * ("searchKeyword") and KEYWORD ("keyword") are four more distinct strings.
     */
    public static final String SEARCH_ID = "SEARCH_ID";
    public static final String SEARCH_KEYWORD = "searchKeyword";
    /**
     * STATUS ("status"), STATUS_TYPE ("statusType") and ORDER_STATUS ("orderStatus") are three
     * separate values, none derived from another.
     */
    public static final String STATUS = "status";
}

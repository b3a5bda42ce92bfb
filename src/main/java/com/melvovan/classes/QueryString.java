/*
 * Defines query string parameter names as constants, ranging from one-letter abbreviations to full
 * words.
 */
package com.melvovan.classes;

public class QueryString {
	/**
	 * PAGE and PAGE_NUMBER are different keys, "p" and "page"; use the one the target endpoint
	 * reads.
	 */
	public static final String PAGE = "p";
	public static final String PAGE_NUMBER = "page";
	public static final String ORDER_NUMBER = "on";
	public static final String ZIP_CODE = "z";
	public static final String ATTRIBUTE_VALUE_ID = "avids";
	public static final String RATING = "rating";
	public static final String SORT_ID = "sortId";
	public static final String LANG_CODE = "langCode";
	public static final String IMG_SIZE = "imgSize";
	public static final String WITH_UGC_SUMMARY = "withUgcSummary";
	public static final String PID = "pid";
	public static final String PROMO_ID = "promoId";
	public static final String REGION_TYPE = "regionType";
	/**
	 * COUNTRY_CODE_ABBREV_CC and CURRENCY_CODE_ABBREV both hold "cc", so a built query cannot show
	 * which was meant; country code also has the keys "ctc" and "countryCode".
	 */
	public static final String COUNTRY_CODE_ABBREV_CC = "cc";
	public static final String COUNTRY_CODE_ABBREV_CTC = "ctc";
	public static final String COUNTRY_CODE = "countryCode";
	public static final String CURRENCY_CODE_ABBREV = "cc";
	public static final String LANGUAGE_CODE_ABBREV = "lc";
	public static final String CURRENCY_CODE = "currencyCode";
	public static final String LANGUAGE_CODE = "languageCode";
	public static final String CAT_ID = "catID";
	public static final String MOBILE_APP_VERSION = "mav";
	public static final String TRANSLATIONS = "translations";
}

/*
 * Wraps one private SharedPreferences file as an app-wide store of typed values, plus helpers that
 * keep small lists as delimited strings. One instance is built by initalizeInstance and fetched by
 * getInstance, which throws until that has run; the static list helpers all go through that
 * instance. Lists such as recently viewed products, recent searches, keywords and review states
 * are read as one string, split on ";;", "//" or ",", edited, rejoined and written back under the
 * same key. Endpoint domains are read through an https-normalizing path and written with
 * synchronous commits, and removeAllPreferencesExceptDomains snapshots them before wiping the file
 * and restores them afterwards.
 */
package com.melvovan.classes;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fullstory.instrumentation.InstrumentInjector;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.models.CartModel;
import com.melvovan.models.CityStateModel;
import com.melvovan.models.CountryModel;
import com.melvovan.util.JacksonUtil;
import com.melvovan.util.RemoteConfigKt;
import com.melvovan.util.RewardsCodeUtilKt;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;
import com.mobile.app.business.checkout.paymentmethod.model.PaymentMethodModel;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Marked as a singleton for the injector, while static callers use sInstance. Both paths open the
 * same named preferences file, so their reads and writes land in one store.
 */
@Singleton
public class PreferenceManager {
    /**
     * Name of the preferences file that every instance opens, so all getters and setters share one
     * store.
     */
    public static final String PREF_NAME = "melvoVan";
    /**
     * Key under which saveCardModel stores the cart JSON and from which getCardModel reads it.
     */
    public static final String CART_MODEL = "CART_MODEL";
    private static final String REGISTERED_FOR_PROMO_PUSH_NOTIFICATIONS = "REGISTERED_FOR_PROMO_PUSH_NOTIFICATIONS";
    private static final String HAS_DISPLAYED_PUSH_NOTIFICATION_REGISTRATION_DIALOG = "HAS_DISPLAYED_PUSH_NOTIFICATION_REGISTRATION_DIALOG";
    /**
     * The key string ends with a space, and that space is part of the stored key, so existing
     * counts live under it exactly as written.
     */
    private static final String PUSH_NOTIFICATION_DIALOG_DISPLAY_COUNT = "PUSH_NOTIFICATION_DIALOG_DISPLAY_COUNT ";
    /**
     * Process-wide instance, set once by initalizeInstance and returned by getInstance; every
     * static helper depends on it.
     */
    private static PreferenceManager sInstance;
    private SharedPreferences mPrefs;

    /**
     * Synchronized so that concurrent first calls build only one instance. Later calls do nothing,
     * even when they pass a different Context.
     */
    public static synchronized void initalizeInstance(Context context) {
        InstrumentInjector.log_d("PreferenceManager", "InitializeInstance()");
        if (sInstance == null) {
            InstrumentInjector.log_d("PreferenceManager", "Initializing Instance");
            sInstance = new PreferenceManager(context);
        }
    }

    @Inject
    public PreferenceManager(Context context) {
        // MODE_PRIVATE keeps the file readable and writable only by this app.
        mPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Throws IllegalStateException instead of returning null, so a missing initalizeInstance call
     * fails at the first use rather than later with a null dereference.
     */
    public static PreferenceManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException(PreferenceManager.class.getSimpleName()
                    + " is not initalized, call initializeInstance(..) method first.");
        }

        return sInstance;
    }

    /**
     * Parses a JSON array string into CountryModel objects, one per element and in order. Null
     * input yields an empty list. On a JSONException the error is reported and the countries
     * parsed before the bad element are still returned.
     */
    public static ArrayList<CountryModel> getCountryList(String countryList) {
        ArrayList<CountryModel> countries = new ArrayList<>();
        if (countryList != null) {
            try {
                JSONArray arrData = new JSONArray(countryList);
                for (int i = 0; i < arrData.length(); i++) {
                    JSONObject objData = arrData.getJSONObject(i);
                    countries.add(new CountryModel(objData));
                }
            } catch (JSONException e) {
                Utils.handleException(e);
                Utils.setLog("Preferences", "getCountryList", e.getMessage());
            }
        }
        return countries;
    }

    public static void setLoggedInEmailAddresses(String emailaddress) {
        if (emailaddress != null && !emailaddress.isEmpty()) {
            try {
                String EmailAddresses = PreferenceManager.getInstance().getStringValue("loggedInEmailAddresses", "");
                if (EmailAddresses != null && !EmailAddresses.isEmpty()) {
                    // Both sides are lowercased with Locale.ENGLISH, so the duplicate test does
                    // not depend on the device locale and an address differing only in case is not
                    // added again.
                    if (!EmailAddresses.toLowerCase(Locale.ENGLISH).contains(emailaddress.toLowerCase(Locale.ENGLISH))) {
                        EmailAddresses += ";;" + emailaddress;
                    } else {
                        EmailAddresses = EmailAddresses;
                    }
                } else {
                    // The first address is stored alone, with no leading separator.
                    EmailAddresses = emailaddress;
                }
                PreferenceManager.getInstance().setStringValue("loggedInEmailAddresses", EmailAddresses);
            } catch (Exception e) {
                Utils.handleException(e);
                Utils.setLog("Preferences", "setLoggedInEmailAddresses", e.getMessage());
            }
        }
    }

    /**
     * Splits the stored list on ";;". Returns null rather than an empty array when nothing has
     * been stored or the lookup throws.
     */
    public static String[] getLoggedInEmailAddress() {
        String[] Addresses = null;
        String EmailAddresses = null;
        try {
            EmailAddresses = PreferenceManager.getInstance().getStringValue("loggedInEmailAddresses", null);
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("Preferences", "getLoggedInEmailAddresses", e.getMessage());
        }
        if (EmailAddresses != null) Addresses = EmailAddresses.split(";;");
        return Addresses;
    }

    /**
     * Records a sku under the default "lastViewedProd" key, which getRecentlyViewedProducts reads.
     */
    public static void setLastViewedProducts(String sku) {
        setLastViewedProducts("lastViewedProd", sku);
    }

    /**
     * Keeps a ";;"-joined list of at most 20 skus under key, oldest first. A new sku is appended,
     * and a sku already in the list is moved to the end, so the last element is always the most
     * recently viewed.
     */
    public static void setLastViewedProducts(String key, String sku) {
        try {
            String lastProdsViewed = PreferenceManager.getInstance().getStringValue(key, "");
            if (!lastProdsViewed.contains(sku)) {
                if (lastProdsViewed != "") {
                    lastProdsViewed += ";;" + sku;
                    String[] listOfProducts = lastProdsViewed.split(";;");
                    // Trims from the front. Example: 21 entries give diff 1, so the loop copies
                    // indices 1 to 20 and the oldest entry at index 0 is dropped.
                    if (listOfProducts.length > 20) {
                        int diff = listOfProducts.length - 20;
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = diff; i < listOfProducts.length; i++) {
                            // The separator goes only between entries, so the rebuilt string has
                            // none at either end.
                            if (i > diff) {
                                stringBuilder.append(";;");
                            }
                            stringBuilder.append(listOfProducts[i]);
                        }
                        lastProdsViewed = stringBuilder.toString();
                    }
                } else {
                    lastProdsViewed = sku;
                }
            } else {
                String[] listOfProducts = lastProdsViewed.split(";;");
                // Copied into a LinkedList because the list from Arrays.asList is fixed-size and
                // would throw on remove and add.
                List<String> fixedSizeList = new LinkedList<>(Arrays.asList(listOfProducts));
                // indexOf uses exact equals; when no element equals sku, the order is unchanged
                // and the same string is written back.
                int index = fixedSizeList.indexOf(sku);
                if (index != -1) {
                    fixedSizeList.remove(index);
                    fixedSizeList.add(sku);
                }

                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0, len = fixedSizeList.size(); i < len; i++) {
                    if (i > 0) {
                        stringBuilder.append(";;");
                    }
                    stringBuilder.append(fixedSizeList.get(i));
                }

                lastProdsViewed = stringBuilder.toString();
            }
            PreferenceManager.getInstance().setStringValue(key, lastProdsViewed);
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("Preferences", "setLastViewedProducts", e.getMessage());
        }
    }

    /**
     * Returns the raw ";;"-joined sku string, or null if nothing was ever stored.
     */
    public String getRecentlyViewedProducts() {
        return getStringValue("lastViewedProd");
    }

    /**
     * Keeps up to three recent searches under "lastSearchProds" as entries of the form
     * "keyword::sku1;;sku2" joined by "//", newest first. A new keyword is prepended with its
     * product list. A keyword already present, compared ignoring case, is moved to the front with
     * its stored products kept, so mobileProductsSearched is not used in that case.
     */
    public static void setLastSearchProducts(String searchKeyword, List<String> mobileProductsSearched) {
        try {
            String lastSearchProds = PreferenceManager.getInstance().getStringValue("lastSearchProds", "");
            String[] lastSearchKeywords = lastSearchProds.split("//");
            boolean match = false;
            int index = -1;
            // The loop does not break, so if a keyword occurs more than once, index ends at the
            // last match.
            for (int i = 0; i < lastSearchKeywords.length; i++) {
                // split("::")[0] takes the keyword part of an entry; an entry without "::" is
                // compared whole.
                String keyword = lastSearchKeywords[i].split("::")[0];
                if (keyword.equalsIgnoreCase(searchKeyword)) {
                    match = true;
                    index = i;
                }
            }
            String valueToSaveOffPrefs = "";
            if (!match) {
                StringBuilder stringBuilder = new StringBuilder();
                // With nothing stored yet, the single entry is written with no trailing "//".
                if (lastSearchProds.equals("")) {
                    for (int j = 0; j < mobileProductsSearched.size(); j++) {
                        if (j == 0) {
                            stringBuilder.append(mobileProductsSearched.get(j));
                        } else {
                            stringBuilder.append(";;");
                            stringBuilder.append(mobileProductsSearched.get(j));
                        }
                    }
                    valueToSaveOffPrefs = searchKeyword + "::" + stringBuilder.toString();
                } else {
                    for (int k = 0; k < mobileProductsSearched.size(); k++) {
                        if (k == 0) {
                            stringBuilder.append(mobileProductsSearched.get(k));
                        } else {
                            stringBuilder.append(";;");
                            stringBuilder.append(mobileProductsSearched.get(k));
                        }
                    }
                    // Example: stored "a::1" plus keyword "b" with products [2, 3] gives
                    // "b::2;;3//a::1".
                    valueToSaveOffPrefs = searchKeyword + "::" + stringBuilder.toString() + "//";
                    valueToSaveOffPrefs += lastSearchProds;
                    String[] previousRecentSearches = valueToSaveOffPrefs.split("//");
                    // Over three entries, indices 0 to 2 are kept and the "//" appended after the
                    // third is cut off. Example: "d::4//c::3//b::2//a::1" becomes
                    // "d::4//c::3//b::2".
                    if (previousRecentSearches.length > 3) {
                        stringBuilder = new StringBuilder();
                        for (int l = 0; l < previousRecentSearches.length; l++) {
                            if (l <= 2) { //keep only the 3 most recent searches
                                stringBuilder.append(previousRecentSearches[l]);
                                stringBuilder.append("//");
                            }
                        }
                        valueToSaveOffPrefs = stringBuilder.toString();
                        valueToSaveOffPrefs = valueToSaveOffPrefs.substring(0, valueToSaveOffPrefs.length() - 2);
                    }
                }
            }
            else {
                List<String> list = new ArrayList<>(Arrays.asList(lastSearchProds.split("//")));
                StringBuilder stringBuilder = new StringBuilder();
                // An index of 0 means the entry is already first, so the list is rejoined
                // unchanged.
                if (index > 0 && index < list.size()) //move matching entry to top unless already first
                    list.add(0, list.remove(index));
                for (String content : list) {
                    stringBuilder.append(content).append("//");
                }
                valueToSaveOffPrefs = stringBuilder.toString();
                // Drops the "//" appended after the last entry.
                valueToSaveOffPrefs = valueToSaveOffPrefs.substring(0, valueToSaveOffPrefs.length() - 2);
            }
            PreferenceManager.getInstance().setStringValue("lastSearchProds", valueToSaveOffPrefs);
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("Preferences", "setLastSearchProducts", e.getMessage());
        }
    }

    /**
     * Drops the "//"-separated entries whose text contains searchKeyword and writes the rest back.
     * If the stored string does not contain the keyword, the value is written back unchanged and a
     * debug line is logged.
     */
    public static void removeLastSearchProducts(String searchKeyword) {
        try {
            String lastSearchProds = PreferenceManager.getInstance().getStringValue("lastSearchProds", "");
            StringBuilder stringBuilder;
            if (lastSearchProds.contains(searchKeyword)) {
                String[] splittedKeywords = lastSearchProds.split("//");
                stringBuilder = new StringBuilder();
                for (int i = 0; i < splittedKeywords.length; i++) {
                    if (!splittedKeywords[i].contains(searchKeyword)) {
                        if (i == 2) {
                            stringBuilder.append(splittedKeywords[i]);
                        } else {
                            stringBuilder.append(splittedKeywords[i]);
                            stringBuilder.append("//");
                        }
                    }
                }
                lastSearchProds = stringBuilder.toString();
            } else
                InstrumentInjector.log_d("Preferences", "Keyword (\"" + searchKeyword + "\") does not exist in the LAST_SEARCH_PRODS list.");
            PreferenceManager.getInstance().setStringValue("lastSearchProds", lastSearchProds);
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("Preferences", "removeLastSearchProducts", e.getMessage());
        }
    }

    /**
     * Returns the raw "//"-joined search history, or null if none was stored.
     */
    public String getLastSearchedProducts() {
        return getStringValue("lastSearchProds");
    }

    /**
     * A single value under its own key, separate from the list kept by setLastSearchProducts.
     */
    public void setLastSearchedKeyword(String keyword) {
        setStringValue("PROPERTY_LAST_SEARCH_KEYWORD", keyword);
    }

    public String getLastSearchedKeyword() {
        return getStringValue("PROPERTY_LAST_SEARCH_KEYWORD");
    }

    /**
     * Adds "productCode,timeMillis" to the ";;"-joined list under PROPERTY_RECENT_REVIEWED_PRODS
     * unless that code is already present, so an existing entry keeps its first timestamp. Null or
     * empty codes are ignored. Example: stored "A,1000" plus B at time 2000 gives
     * "A,1000;;B,2000".
     */
    public static void addRecentReviewedProd(String productCode) {
        if (StringUtil.isNullOrEmpty(productCode))
            return;
        String recentReviewedProdsStr = PreferenceManager.getInstance().getStringValue("PROPERTY_RECENT_REVIEWED_PRODS", "");
        if (StringUtil.isNullOrEmpty(recentReviewedProdsStr)) {
            recentReviewedProdsStr = productCode + "," + new Date().getTime();
        } else {
            String[] listOfProducts = recentReviewedProdsStr.split(";;");
            for (String prod : listOfProducts) {
                // Only the code before the comma is compared, with exact equals.
                if (prod.split(",")[0].equals(productCode)) {
                    return;
                }
            }
            recentReviewedProdsStr += ";;" + productCode + "," + new Date().getTime();
        }
        PreferenceManager.getInstance().setStringValue("PROPERTY_RECENT_REVIEWED_PRODS", recentReviewedProdsStr);
    }

    /**
     * Rebuilds the list without the entries whose code equals productCode. Example:
     * "A,1;;B,2;;C,3" with B removed gives "A,1;;C,3".
     */
    public static void removeRecentReviewedProd(String productCode) {
        if (StringUtil.isNullOrEmpty(productCode))
            return;
        String recentReviewedProdsStr = PreferenceManager.getInstance().getStringValue("PROPERTY_RECENT_REVIEWED_PRODS", "");
        String[] listOfProducts = recentReviewedProdsStr.split(";;");
        recentReviewedProdsStr = "";
        for (int i = 0; i < listOfProducts.length; i++) {
            if (!listOfProducts[i].split(",")[0].equals(productCode)) {
                // A separator follows each kept entry except the one at the final index.
                if (i != listOfProducts.length - 1) {
                    recentReviewedProdsStr += listOfProducts[i] + ";;";
                } else {
                    recentReviewedProdsStr += listOfProducts[i];
                }
            }
        }
        PreferenceManager.getInstance().setStringValue("PROPERTY_RECENT_REVIEWED_PRODS", recentReviewedProdsStr);
    }

    /**
     * Same scheme as addRecentReviewedProd, applied to the PROPERTY_RECENT_REVIEW_DELETED_PRODS
     * list.
     */
    public static void addRecentReviewDeletedProd(String productCode) {
        if (StringUtil.isNullOrEmpty(productCode))
            return;
        String recentReviewDeletedProdsStr = PreferenceManager.getInstance().getStringValue("PROPERTY_RECENT_REVIEW_DELETED_PRODS", "");
        if (StringUtil.isNullOrEmpty(recentReviewDeletedProdsStr)) {
            recentReviewDeletedProdsStr = productCode + "," + new Date().getTime();
        } else {
            String[] listOfProducts = recentReviewDeletedProdsStr.split(";;");
            for (String prod : listOfProducts) {
                if (prod.split(",")[0].equals(productCode)) {
                    return;
                }
            }
            recentReviewDeletedProdsStr += ";;" + productCode + "," + new Date().getTime();
        }
        PreferenceManager.getInstance().setStringValue("PROPERTY_RECENT_REVIEW_DELETED_PRODS", recentReviewDeletedProdsStr);
    }

    /**
     * Mirror of removeRecentReviewedProd for the deleted-review list.
     */
    public static void removeRecentReviewDeletedProd(String productCode) {
        if (StringUtil.isNullOrEmpty(productCode))
            return;
        String recentReviewDeletedProdsStr = PreferenceManager.getInstance().getStringValue("PROPERTY_RECENT_REVIEW_DELETED_PRODS", "");
        String[] listOfProducts = recentReviewDeletedProdsStr.split(";;");
        recentReviewDeletedProdsStr = "";
        for (int i = 0; i < listOfProducts.length; i++) {
            if (!listOfProducts[i].split(",")[0].equals(productCode)) {
                if (i != listOfProducts.length - 1) {
                    recentReviewDeletedProdsStr += listOfProducts[i] + ";;";
                } else {
                    recentReviewDeletedProdsStr += listOfProducts[i];
                }
            }
        }
        PreferenceManager.getInstance().setStringValue("PROPERTY_RECENT_REVIEW_DELETED_PRODS", recentReviewDeletedProdsStr);
    }

    /**
     * Moves a product out of both review lists and into the comma-joined
     * PROPERTY_REVIEW_CARD_CLOSED_PRODS list. The containment checks run on the strings read
     * before any removal, and each remove call reads and writes its own key again.
     */
    public static void addReviewCardClosedProd(String productCode) {
        String recentReviewedPrdsStr = PreferenceManager.getInstance().getStringValue("PROPERTY_RECENT_REVIEWED_PRODS", "");
        String recentReviewDeletedPrdsStr = PreferenceManager.getInstance().getStringValue("PROPERTY_RECENT_REVIEW_DELETED_PRODS", "");
        if (recentReviewedPrdsStr.contains(productCode)) {
            removeRecentReviewedProd(productCode);
        }
        if (recentReviewDeletedPrdsStr.contains(productCode)) {
            removeRecentReviewDeletedProd(productCode);
        }
        String reviewCardClosedProdsStr = PreferenceManager.getInstance().getStringValue("PROPERTY_REVIEW_CARD_CLOSED_PRODS", "");
        // The first code is stored alone, later ones are appended after a comma, and a code
        // already in the string is not added again.
        if (StringUtil.isNullOrEmpty(reviewCardClosedProdsStr)) {
            reviewCardClosedProdsStr = productCode;
        } else if (!reviewCardClosedProdsStr.contains(productCode)) {
            reviewCardClosedProdsStr += "," + productCode;
        }
        PreferenceManager.getInstance().setStringValue("PROPERTY_REVIEW_CARD_CLOSED_PRODS", reviewCardClosedProdsStr);
    }

    /**
     * Parses the cached "cityStateLists" JSON into CityStateModel objects. When nothing is cached,
     * it asks the context, cast to BaseActivity, to run getCountryList, and this call still
     * returns an empty list because the value it read is null. A context of another type throws
     * ClassCastException, which is caught and logged, and the list comes back empty.
     */
    public static ArrayList<CityStateModel> getCityStateLists(Context context) {
        ArrayList<CityStateModel> arrCityStateLists = new ArrayList<>();
        try {
            String cityStateListsFromPrefs = PreferenceManager.getInstance().getStringValue("cityStateLists", null);
            if (cityStateListsFromPrefs == null) {
                ((BaseActivity) context).getCountryList();
            }
            if (cityStateListsFromPrefs != null) {
                JSONArray arrCityState = new JSONArray(cityStateListsFromPrefs);
                for (int i = 0; i < arrCityState.length(); i++) {
                    JSONObject objCityState = arrCityState.getJSONObject(i);
                    arrCityStateLists.add(new CityStateModel(objCityState));
                }
            }
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("Preferences", "getCityStateLists", e.getMessage());
        }
        return arrCityStateLists;
    }

    /**
     * The plain setters use apply(): the new value is visible to readers at once and is written to
     * disk in the background.
     */
    public void setLongValue(String key, long value) {
        mPrefs.edit().putLong(key, value).apply();
    }

    public void setStringValue(String key, String value) {
        setStringValue(key, value, false);
    }

    /**
     * With willCommit true, commit() writes synchronously on the calling thread, so the value is
     * on disk when it returns; otherwise apply() queues the write. The boolean result of commit is
     * ignored.
     */
    public void setStringValue(String key, String value, boolean willCommit) {
        SharedPreferences.Editor editor = mPrefs.edit().putString(key, value);
        if (willCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * Null or empty values are skipped, so a stored value, or the getter's default, stays in
     * place; every domain setter relies on this.
     */
    public void setStringValueNotNullOrEmpty(String key, String value, boolean willCommit) {
        if (StringUtil.isNullOrEmpty(value)) {
            return;
        }
        setStringValue(key, value, willCommit);
    }

    public void setStringSetValue(String key, Set<String> value) {
        mPrefs.edit().putStringSet(key, value).apply();
    }

    public void setIntValue(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    public void setBooleanValue(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Defaults to 0 when the key is absent.
     */
    public long getLongValue(String key) {
        return mPrefs.getLong(key, 0);
    }

    public long getLongValue(String key, long defaultValue) {
        return mPrefs.getLong(key, defaultValue);
    }

    /**
     * Defaults to 0 when the key is absent.
     */
    public int getIntValue(String key) {
        return mPrefs.getInt(key, 0);
    }

    public int getIntValue(String key, int defaultValue) {
        return mPrefs.getInt(key, defaultValue);
    }

    /**
     * Returns null when the key is absent.
     */
    public String getStringValue(String key) {
        return mPrefs.getString(key, null);
    }

    /**
     * When mPrefs is null this returns null, not defaultValue.
     */
    public String getStringValue(String key, String defaultValue) {
        if (mPrefs == null)
            return null;

        return mPrefs.getString(key, defaultValue);
    }

    /**
     * The value, or the default, is always passed through ensureHttpsProtocol before it is
     * returned.
     */
    private String getDomainUrlStringValue(String key, String defaultValue) {
        String urlString = getStringValue(key, defaultValue);
        return ensureHttpsProtocol(urlString);
    }

    private String ensureHttpsProtocol(String url) {
        if (!StringUtil.isNullOrEmpty(url)) {
            url = url.replace(" ", "");

            if (!url.startsWith("https://") && !url.startsWith("http://"))
                url = String.format("https://%s", url);
        }
        return url;
    }

    /**
     * Returns a boxed Boolean that defaults to false.
     */
    public Boolean getBooleanValue(String key) {
        return mPrefs.getBoolean(key, false);
    }

    public Boolean getBooleanValue(String key, boolean defaultValue) {
        return mPrefs.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        remove(key, false);
    }

    /**
     * Same synchronous or queued choice as setStringValue.
     */
    public void remove(String key, boolean willCommit) {
        SharedPreferences.Editor editor = mPrefs.edit().remove(key);
        if (willCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * Clears every key synchronously and returns the result of commit.
     */
    public boolean clear() {
        return mPrefs.edit().clear().commit();
    }

    /**
     * Snapshots the domains and a few environment settings, clears the whole file and writes them
     * back. The reads must come before clear(), which wipes them. Because the domain getters fall
     * back to defaults, each domain key afterwards holds either its earlier value or the
     * normalized default. If a step after clear() throws, the exception is caught and the later
     * values are not restored.
     */
    public void removeAllPreferencesExceptDomains() {
        try {
            // -1 when never stored, and -1 is then written back.
            int lastUpdatedInSeconds = getIntValue("last updated domains", -1);
            String catalogV3ApiDomain = getCatalogV3ApiDomain();
            String myAccountApiDomain = getMyAccountApiDomain();
            String checkoutApiDomain = getCheckoutApiDomain();
            String catalogApiDomain = getCatalogApiDomain();
            String configApiDomain = getConfigApiDomain();
            String suggestionsApiDomain = getSuggestionsApiDomain();
            String mobileWebDomain = getMobileWebDomain();
            String secureWebDomain = getSecureWebDomain();
            String checkoutWebDomain = getCheckoutWebDomain();
            String ugcApiUrl = getUgcApiUrl();
            String dataScienceApiDomain = getDataScienceApiDomain();
            String paymentApiDomain = getPaymentApiDomain();
            String staticImagesDomain = getStaticImagesDomain();
            String bffDomain = getBffDomain();
            String commsPreferenceDomain = getCommsPreferenceDomain();
            String cssApiDomain = getCssApiDomain();

            String userAgent = getStringValue("userAgent", "");
            boolean toOverwriteApiDomains = getBooleanValue("toOverwriteApiDomains", true);
            boolean remoteConfigToOverwriteDomain = getBooleanValue("PROPERTY_REMOTE_CONFIG_TO_OVERWRITE_CONFIG_API_DOMAIN", true);
            boolean toUseAppValidate = getBooleanValue("PROPERTY_TO_USE_APP_VALIDATE", true);
            String environmentName = getStringValue("environmentName", "PRODUCTION");
            // The default server value is written back even if the key was never set.
            String secureStaticServer = getStringValue("secureStaticServer", "https://s.images.shop.example");

            boolean bottomNavigationStatus = getBottomNavigationStatus();

            clear();

            setIntValue("last updated domains", lastUpdatedInSeconds);
            // Each domain setter commits synchronously, so every restored domain is on disk before
            // the next step runs.
            setCatalogV3ApiDomain(catalogV3ApiDomain);
            setMyAccountApiDomain(myAccountApiDomain);
            setCheckoutApiDomain(checkoutApiDomain);
            setCatalogApiDomain(catalogApiDomain);
            setConfigApiDomain(configApiDomain);
            setSuggestionsApiDomain(suggestionsApiDomain);
            setMobileWebDomain(mobileWebDomain);
            setSecureWebDomain(secureWebDomain);
            setCheckoutWebDomain(checkoutWebDomain);
            setUgcApiUrl(ugcApiUrl);
            setDataScienceApiDomain(dataScienceApiDomain);
            setPaymentApiDomain(paymentApiDomain);
            setStaticImagesDomain(staticImagesDomain);
            setBffDomain(bffDomain);
            setCommsPreferenceDomain(commsPreferenceDomain);
            setCssApiDomain(cssApiDomain);

            setStringValue("userAgent", userAgent);
            setBooleanValue("toOverwriteApiDomains", toOverwriteApiDomains);
            setBooleanValue("PROPERTY_REMOTE_CONFIG_TO_OVERWRITE_CONFIG_API_DOMAIN", remoteConfigToOverwriteDomain);
            setBooleanValue("PROPERTY_TO_USE_APP_VALIDATE", toUseAppValidate);
            setStringValue("environmentName", environmentName);
            setStringValue("secureStaticServer", secureStaticServer);

            // The bottom-navigation release flag also survives the wipe.
            setBottomNavigation(bottomNavigationStatus);
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("Preferences", "removeAllPreferencesExceptDomains", e.getMessage());
        }
    }

    public String getMyAccountApiDomain() {
        return getDomainUrlStringValue("myAccountApiDomain", "https://myaccount-api.shop.example");
    }

    public String getCheckoutApiDomain() {
        return getDomainUrlStringValue("checkoutApiDomain", "https://checkout-api.shop.example");
    }

    public String getCatalogApiDomain() {
        return getDomainUrlStringValue("catalogApiDomain", "https://cat-api.shop.example");
    }

    public String getCatalogV3ApiDomain() {
        return getDomainUrlStringValue("catalogV3ApiDomain", "https://catalog.app.shop.example");
    }

    public String getConfigApiDomain() {
        // Shares its default host with getCatalogV3ApiDomain, but it uses a separate key, so the
        // two can differ once either is stored.
        return getDomainUrlStringValue("PROPERTY_CONFIG_API_DOMAIN", "https://catalog.app.shop.example");
    }

    public String getSuggestionsApiDomain() {
        return getDomainUrlStringValue("suggestionsApiDomain", "https://autosug.shop.example");
    }

    public String getMobileWebDomain() {
        return getDomainUrlStringValue("mobileWebDomain", "https://www.shop.example");
    }

    public String getBffDomain() {
        return getDomainUrlStringValue("PROPERTY_BFF_DOMAIN", "https://bff.app.shop.example");
    }

    public String getCommsPreferenceDomain() {
        return getDomainUrlStringValue("PROPERTY_COMMS_PREFERENCE_DOMAIN", "https://api-comms.shop.example");
    }

    public String getSecureWebDomain() {
        return getDomainUrlStringValue("secureWebDomain", "https://secure.shop.example");
    }

    public String getCheckoutWebDomain() {
        return getDomainUrlStringValue("checkoutWebDomain", "https://checkout.shop.example");
    }

    public String getUgcApiUrl() {
        // This default includes a path, which ensureHttpsProtocol leaves untouched.
        return getDomainUrlStringValue("PROPERTY_UGC_API_DOMAIN", "https://www.shop.example/ugc/api");
    }

    public String getDataScienceApiDomain() {
        return getDomainUrlStringValue("PROPERTY_DATA_SCIENCE_API_DOMAIN", "https://ds.shop.example");
    }

    public String getPaymentApiDomain() {
        return getDomainUrlStringValue("PROPERTY_PAYMENT_API_DOMAIN", "https://p-proc-srv.shop.example");
    }

    public String getStaticImagesDomain() {
        return getDomainUrlStringValue("PROPERTY_STATIC_IMAGES_DOMAIN", "https://s3.images.shop.example");
    }

    public String getStaticServerDomain() {
        // Same "secureStaticServer" key that removeAllPreferencesExceptDomains reads raw, without
        // normalization, through getStringValue.
        return getDomainUrlStringValue("secureStaticServer", "https://s.images.shop.example");
    }

    public String getCssApiDomain() {
        return getDomainUrlStringValue("cssApiDomain", "https://css.app.shop.example");
    }

    /**
     * Domain setters commit synchronously and ignore null or empty input, so a blank value cannot
     * replace a stored domain.
     */
    public void setMyAccountApiDomain(String domain) {
        setStringValueNotNullOrEmpty("myAccountApiDomain", domain, true);
    }

    public void setCheckoutApiDomain(String domain) {
        setStringValueNotNullOrEmpty("checkoutApiDomain", domain, true);
    }

    public void setCatalogApiDomain(String domain) {
        setStringValueNotNullOrEmpty("catalogApiDomain", domain, true);
    }

    public void setCatalogV3ApiDomain(String domain) {
        setStringValueNotNullOrEmpty("catalogV3ApiDomain", domain, true);
    }

    public void setConfigApiDomain(String domain) {
        setStringValueNotNullOrEmpty("PROPERTY_CONFIG_API_DOMAIN", domain, true);
    }

    public void setSuggestionsApiDomain(String domain) {
        setStringValueNotNullOrEmpty("suggestionsApiDomain", domain, true);
    }

    public void setMobileWebDomain(String domain) {
        setStringValueNotNullOrEmpty("mobileWebDomain", domain, true);
    }

    public void setSecureWebDomain(String domain) {
        setStringValueNotNullOrEmpty("secureWebDomain", domain, true);
    }

    public void setCheckoutWebDomain(String domain) {
        setStringValueNotNullOrEmpty("checkoutWebDomain", domain, true);
    }

    public void setUgcApiUrl(String url) {
        setStringValueNotNullOrEmpty("PROPERTY_UGC_API_DOMAIN", url, true);
    }

    public void setDataScienceApiDomain(String domain) {
        setStringValueNotNullOrEmpty("PROPERTY_DATA_SCIENCE_API_DOMAIN", domain, true);
    }

    public void setPaymentApiDomain(String domain) {
        setStringValueNotNullOrEmpty("PROPERTY_PAYMENT_API_DOMAIN", domain, true);
    }

    public void setStaticImagesDomain(String domain) {
        setStringValueNotNullOrEmpty("PROPERTY_STATIC_IMAGES_DOMAIN", domain, true);
    }

    public void setBffDomain(String domain) {
        setStringValueNotNullOrEmpty("PROPERTY_BFF_DOMAIN", domain, true);
    }

    public void setCommsPreferenceDomain(String domain) {
        setStringValueNotNullOrEmpty("PROPERTY_COMMS_PREFERENCE_DOMAIN", domain, true);
    }

    public void setStaticServerDomain(String domain) {
        setStringValueNotNullOrEmpty("secureStaticServer", domain, true);
    }

    public void setCssApiDomain(String domain) {
        setStringValueNotNullOrEmpty("cssApiDomain", domain, true);
    }

    /**
     * Outside test builds this always returns true and ignores the stored flag. In test builds it
     * returns the stored value, defaulting to true, and an exception also yields true.
     */
    public boolean getToOverwriteApiDomains() {
        boolean toOverwritePrefs = true;
        try {
            if (!Utils.isTestBuild())
                return true;
            toOverwritePrefs = getBooleanValue("toOverwriteApiDomains", true);
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("Preferences", "getToOverwriteApiDomains", e.getMessage());
        }
        return toOverwritePrefs;
    }

    /**
     * Same pattern as getToOverwriteApiDomains: true outside test builds, otherwise the stored
     * flag defaulting to true.
     */
    public boolean getRemoteConfigToOverwriteConfigApiDomain() {
        boolean remoteConfigOverwritePrefs = true;
        try {
            if (!Utils.isTestBuild())
                return true;
            remoteConfigOverwritePrefs = getBooleanValue("PROPERTY_REMOTE_CONFIG_TO_OVERWRITE_CONFIG_API_DOMAIN", true);
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("Preferences", "getRemoteConfigToOverwriteConfigApiDomain", e.getMessage());
        }
        return remoteConfigOverwritePrefs;
    }

    /**
     * Same pattern: true outside test builds, otherwise the stored flag defaulting to true.
     */
    public boolean getToUseAppValidate() {
        boolean toUseAppValidate = true;
        try {
            if (!Utils.isTestBuild())
                return true;
            toUseAppValidate = getBooleanValue("PROPERTY_TO_USE_APP_VALIDATE", true);
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("Preferences", "getToUseAppValidate", e.getMessage());
        }
        return toUseAppValidate;
    }

    /**
     * Fingerprint values are kept per user by appending the username directly to each base key,
     * and all three are removed with queued writes.
     */
    public void removeAllFingerPrintInformationForUsername(String username) {
        remove("fingerprintPassword"+username);
        remove("fingerprintEncryptedIv"+username);
        remove("fingerprintSalt"+username);
    }

    /**
     * Keeps a ";;"-joined keyword list of at most ten entries under prefsKey, reusing the
     * parameter key to hold the string that is finally stored. A keyword not yet present is
     * appended, and when that pushes the count past ten the first entry is dropped.
     */
    public static void setSearchKeyword(String prefsKey, String key) {
        try {
            String keywordsUsed = PreferenceManager.getInstance().getStringValue(prefsKey, "");
            if (keywordsUsed.contains(key)) { //move existing value to the end
                String[] listOfKeywords = keywordsUsed.split(";;");
                int len = listOfKeywords.length;
                for (int i = 0; i < len; i++) {
                    // Example: list [a, b, c] with key b becomes "a;;c;;b", because b trades
                    // places with the last element.
                    if (listOfKeywords[i].equals(key)) {
                        key = listOfKeywords[i];
                        listOfKeywords[i] = listOfKeywords[len - 1];//swap with last
                        listOfKeywords[len - 1] = key;
                        break;
                    }
                }
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0, length = listOfKeywords.length; i < length; i++) {
                    if (i > 0) {
                        stringBuilder.append(";;");
                    }
                    stringBuilder.append(listOfKeywords[i]);
                }
                key = stringBuilder.toString();

            } else {
                if (keywordsUsed != "") {
                    keywordsUsed += ";;" + key;
                    key = keywordsUsed;
                    String[] listOfKeywords = keywordsUsed.split(";;");
                    // Example: eleven entries after the append keep indices 1 to 10, leaving ten.
                    if (listOfKeywords.length > 10) {//drop the oldest entry
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 1, length = listOfKeywords.length; i < length; i++) {
                            if (i > 1) {
                                stringBuilder.append(";;");
                            }
                            stringBuilder.append(listOfKeywords[i]);
                        }
                        key = stringBuilder.toString();
                    }
                }
            }
            PreferenceManager.getInstance().setStringValue(prefsKey, key);
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("Preferences", "setLastViewedProducts", e.getMessage());
        }
    }

    /**
     * Stored as a boolean, and the getter defaults to false.
     */
    public void setDidPressCheckoutBackButton(boolean didPressCheckoutBackButton) {
        setBooleanValue("PROPERTY_DID_PRESS_CHECKOUT_BACK_BUTTON", didPressCheckoutBackButton);
    }

    public boolean getDidPressCheckoutBackButton() {
        return getBooleanValue("PROPERTY_DID_PRESS_CHECKOUT_BACK_BUTTON", false);
    }

    public boolean getBottomNavigationStatus() {
        return getBooleanValue("RELEASE_FLAG_BOTTOM_NAVIGATION", false);
    }

    public void setBottomNavigation(boolean isOn) {
        setBooleanValue("RELEASE_FLAG_BOTTOM_NAVIGATION", isOn);
    }

    /**
     * Returns -1 when no tab has been stored.
     */
    public int getCurrentBottomTab() {
        return getIntValue("CURRENT_BOTTOM_TAB", -1);
    }

    public void setCurrentBottomTab(int tabId) {
        setIntValue("CURRENT_BOTTOM_TAB", tabId);
    }

    public boolean getHasUnsupportedLocale() {
        return getBooleanValue("PROPERTY_HAS_UNSUPPORTED_LOCALE", false);
    }

    public void setHasUnsupportedLocale(boolean hasUnsupportedLocale) {
        setBooleanValue("PROPERTY_HAS_UNSUPPORTED_LOCALE", hasUnsupportedLocale);
    }

    /**
     * Stores the ID together with the current time in milliseconds, which
     * getPartnerizeConversionID uses to expire it.
     */
    public void setPartnerizeConversionID(String id) {
        Timber.d("setPartnerizeConversionID: %s", id);
        setStringValue("PARTNERIZE CONVERSION ID KEY", id);
        setLongValue("PROPERTY_PARTNERIZE_CONVERSION_ID_TIMER", new Date().getTime());
    }

    public String getPartnerizeConversionID() {
        // Expiry is decided by isRewardsCodeExpired from the saved timestamp, which reads 0 if
        // never set, and the remote-config flag. An expired ID has both keys removed, and null is
        // returned.
        if (RewardsCodeUtilKt.isRewardsCodeExpired(getLongValue("PROPERTY_PARTNERIZE_CONVERSION_ID_TIMER"), RemoteConfigKt.isRPAEnabled())) {
            removePartnerizeConversionID();
            return null;
        } else {
            String id = getStringValue("PARTNERIZE CONVERSION ID KEY");
            Timber.d("getPartnerizeConversionID: %s", id);
            return id;
        }
    }

    public void removePartnerizeConversionID() {
        Timber.d("removePartnerizeConversionID");
        remove("PARTNERIZE CONVERSION ID KEY");
        remove("PROPERTY_PARTNERIZE_CONVERSION_ID_TIMER");
    }
    /**
     * Defaults to true, so a user counts as new until setIsNewUser(false) is stored.
     */
    public boolean getIsNewUser() {
        return mPrefs.getBoolean("PROPERTY_NEW_USER", true);
    }

    public void setIsNewUser(boolean isNew) {
        mPrefs.edit().putBoolean("PROPERTY_NEW_USER", isNew).apply();
    }

    /**
     * Serializes the list to JSON with Gson, through the instrumentation wrapper, and stores it
     * under PROPERTY_CREDIT_CARD_LOGOS.
     */
    public void setPaymentMethods(List<PaymentMethodModel> jacksonMethods) {
        Gson gson = new Gson();
        String json = GsonInstrumentation.toJson(gson, jacksonMethods);
        mPrefs.edit().putString("PROPERTY_CREDIT_CARD_LOGOS", json).apply();
    }

    /**
     * A missing or empty value yields an empty list, and malformed JSON is logged and also yields
     * an empty list. It reads through getInstance rather than this object's mPrefs.
     */
    public List<PaymentMethodModel> getPaymentMethods() {
        String json = PreferenceManager.getInstance().getStringValue("PROPERTY_CREDIT_CARD_LOGOS", "");
        List<PaymentMethodModel> paymentMethods = new ArrayList<>(); // Blank List
        if (TextUtils.isEmpty(json)) return paymentMethods;

        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<PaymentMethodModel>>() {
            }.getType();
            paymentMethods = GsonInstrumentation.fromJson(gson, json, type);
        } catch (JsonSyntaxException ex) {
            Timber.e(ex.getMessage());
        }
        return paymentMethods;
    }

    /**
     * Package-private, unlike its public setter.
     */
    boolean getRegisteredForPromoPushNotifications() {
        return mPrefs.getBoolean(REGISTERED_FOR_PROMO_PUSH_NOTIFICATIONS, false);
    }

    public void setRegisteredForPromoPushNotifications(boolean registeredForPromotionalPushNotifications) {
        mPrefs.edit().putBoolean(REGISTERED_FOR_PROMO_PUSH_NOTIFICATIONS, registeredForPromotionalPushNotifications).apply();
    }

    public boolean getHasDisplayedPromoPushNotificationDialog() {
        return mPrefs.getBoolean(HAS_DISPLAYED_PUSH_NOTIFICATION_REGISTRATION_DIALOG, false);
    }

    public void setHasDisplayedPromoPushNotificationDialog(boolean displayed) {
        mPrefs.edit().putBoolean(HAS_DISPLAYED_PUSH_NOTIFICATION_REGISTRATION_DIALOG, displayed).apply();
    }

    /**
     * Reads the count, adds one and writes it back. Example: stored 2 becomes 3, and with nothing
     * stored it starts from 0 and writes 1.
     */
    public void incrementPromoPushDialogDisplayCount() {
        int displayCount = getPromoPushDialogDisplayCount();
        displayCount++;
        mPrefs.edit().putInt(PUSH_NOTIFICATION_DIALOG_DISPLAY_COUNT, displayCount).apply();
    }

    public int getPromoPushDialogDisplayCount() {
        return mPrefs.getInt(PUSH_NOTIFICATION_DIALOG_DISPLAY_COUNT, 0);
    }

    /**
     * Removes the user-specific keys in one editor with a single apply, so they are dropped
     * together while domains and other settings remain.
     */
    public void removeLoggedInUserPreferences() {
        SharedPreferences.Editor editor = mPrefs.edit();

        editor.remove("PROPERTY_ITERABLE_MESSAGES");
        editor.remove("zipCode");
        editor.remove("rewardsCode");
        editor.remove("cartCount");
        editor.remove(REGISTERED_FOR_PROMO_PUSH_NOTIFICATIONS);
        editor.remove(HAS_DISPLAYED_PUSH_NOTIFICATION_REGISTRATION_DIALOG);

        editor.apply();
    }

    /**
     * Each of these locale getters returns its fixed default when nothing is stored.
     */
    public String getCurrencyCode() {
        return getStringValue("currency", "USD");
    }

    public String getCountryCode() {
        return getStringValue("countryCode", "US");
    }

    public String getLanguageCode() {
        return getStringValue("languageCode", "en-US");
    }

    /**
     * A null cart is stored as "", which makes getCardModel return null. A conversion failure also
     * stores "", so no earlier cart is left behind.
     */
    public void saveCardModel(CartModel cartModel) {
        if (cartModel == null) {
            this.mPrefs.edit().putString(CART_MODEL, "").apply();
        } else {
            try {
                this.mPrefs.edit().putString(CART_MODEL, JacksonUtil.convertJacksonModelToJsonString(cartModel)).apply();
            } catch (Exception e) {
                this.mPrefs.edit().putString(CART_MODEL, "").apply();
                e.printStackTrace();
                Utils.handleException(e);
                Utils.setLog("PreferenceManager", "saveCardModel", e.getMessage());
            }
        }
    }

    /**
     * Returns null for a missing or empty value, and also when parsing fails, after logging the
     * error.
     */
    public CartModel getCardModel() {
        String jacksonCardModelJson = this.mPrefs.getString(CART_MODEL, "");

        if (TextUtils.isEmpty(jacksonCardModelJson)) {
            return null;
        }

        try {
            return JacksonUtil.convertJsonStringToJacksonModel(jacksonCardModelJson, CartModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.handleException(e);
            Utils.setLog("PreferenceManager", "getCardModel", e.getMessage());
            return null;
        }
    }
}

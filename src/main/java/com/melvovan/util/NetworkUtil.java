/*
 * Static helpers for connectivity, the installed app's version and the API and web domains kept in
 * PreferenceManager. persistDomains copies a RegionalDomains set into preferences and stamps a
 * marker value and the current time. validateDomains reads that marker and calls
 * clearPersistedDomains when it is missing or below its threshold. clearPersistedDomains then
 * removes the stored domains and zeroes the time.
 */
package com.melvovan.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melvovan.api.config.models.domains.RegionalDomains;
import com.melvovan.classes.PreferenceManager;

import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public class NetworkUtil {

    /**
     * Public static flag shared across the app; nothing in this class reads or writes it.
     */
    public static boolean isNetworkErrorDialogShown = false;

    /**
     * Returns false for a null context, a missing connectivity service or no active network, and
     * otherwise reports whether the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    public static OkHttpClient.Builder addUnsafeVerifyAllSslCertificates(final OkHttpClient.Builder builder) {
        return builder;
    }

    /**
     * Returns null only when getAppVersion throws something other than NameNotFoundException; a
     * missing package already becomes 0 there, so the text is then "0".
     */
    @Nullable
    public static String getAppVersionCodeString(@Nonnull Context context) {
        String app_ver = null;
        try {
            app_ver = Integer.toString(getAppVersion(context));
        } catch (Exception e) {
            Timber.e(e);
        }

        return app_ver;
    }


    /**
     * Reads the integer versionCode of this app's own package, or 0 when the package lookup fails.
     */
    public static int getAppVersion(@Nonnull Context context) {
        try {
            final PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);

            return packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Could not get package name");
        }

        return 0;
    }

    /**
     * Returns an empty string rather than null when the package lookup fails.
     */
    public static String getAppVersionName(@Nonnull Context context) {
        try {
            final PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);

            return packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Could not get package name");
        }

        return "";
    }

    public static void persistDomains(RegionalDomains subdomains) {
        Timber.d("persistDomains");
        PreferenceManager preferenceManager = PreferenceManager.getInstance();
        // When overwriting is turned off, nothing is written, and the marker and timer keep their
        // old values.
        if (!preferenceManager.getToOverwriteApiDomains()) {
            Timber.d("persistDomains, not overwriting");
            return;
        }

        preferenceManager.setCatalogV3ApiDomain(subdomains.getCatalogApi());
        preferenceManager.setMyAccountApiDomain(subdomains.getMyAccountApi());
        preferenceManager.setCheckoutApiDomain(subdomains.getCheckoutApi());
        preferenceManager.setCatalogApiDomain(subdomains.getCatApi());
        preferenceManager.setSuggestionsApiDomain(subdomains.getSuggestions());
        preferenceManager.setMobileWebDomain(subdomains.getCatalog());
        preferenceManager.setSecureWebDomain(subdomains.getSecure());
        preferenceManager.setCheckoutWebDomain(subdomains.getCheckout());
        preferenceManager.setUgcApiUrl(subdomains.getUgc());
        preferenceManager.setDataScienceApiDomain(subdomains.getDatascience());
        preferenceManager.setPaymentApiDomain(subdomains.getPayment());
        preferenceManager.setStaticImagesDomain(subdomains.getStatic());
        preferenceManager.setCommsPreferenceDomain(subdomains.getCommunicationsApi());
        preferenceManager.setCssApiDomain(subdomains.getCssApi());
        // The marker 302 is not below 147, so validateDomains keeps domains written by this
        // method.
        preferenceManager.setIntValue("last updated domains", 302);
        preferenceManager.setLongValue("subdomainInfoTimer", (new Date()).getTime());
    }

    public static void validateDomains() {
        PreferenceManager preferenceManager = PreferenceManager.getInstance();
        // A missing marker reads as -1, which is below 147, so domains stored without a marker are
        // cleared.
        if (preferenceManager.getIntValue("last updated domains", -1) < 147)
            clearPersistedDomains();
    }

    public static void clearPersistedDomains() {
        PreferenceManager preferenceManager = PreferenceManager.getInstance();
        preferenceManager.remove("catalogV3ApiDomain", true);
        preferenceManager.remove("myAccountApiDomain", true);
        preferenceManager.remove("checkoutApiDomain", true);
        preferenceManager.remove("catalogApiDomain", true);
        preferenceManager.remove("suggestionsApiDomain", true);
        preferenceManager.remove("mobileWebDomain", true);
        preferenceManager.remove("secureWebDomain", true);
        preferenceManager.remove("checkoutWebDomain", true);
        preferenceManager.remove("PROPERTY_UGC_API_DOMAIN", true);
        preferenceManager.remove("PROPERTY_DATA_SCIENCE_API_DOMAIN", true);
        preferenceManager.remove("PROPERTY_PAYMENT_API_DOMAIN", true);
        preferenceManager.remove("PROPERTY_STATIC_IMAGES_DOMAIN", true);
        // Set to 0 rather than removed, so a later read of the timer finds an explicit zero.
        preferenceManager.setLongValue("subdomainInfoTimer", 0);
        Timber.d("clearPersistedDomains");
    }
}

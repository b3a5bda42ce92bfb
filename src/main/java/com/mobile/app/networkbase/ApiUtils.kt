/*
 * Builds the common HTTP headers and device details that the networking layer attaches to API
 * calls. getFullApiHeaders fills a header map from constants, stored preferences, account state, a
 * cached hashed device identifier and a fresh request id. getBffPreApiHeaders builds a separate
 * map of platform, version, device, connectivity and carrier headers, using the private
 * network-type and carrier helpers. The only shared state is the companion's deviceId cache, which
 * getDeviceID fills on its first call.
 */
package com.mobile.app.networkbase

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.Constants
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.PreferenceManager
import com.melvovan.util.NetworkUtil
import java.util.UUID
import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.digest.DigestUtils
import timber.log.Timber

public class ApiUtils {
    companion object {
        /**
         * Computes the id once and caches it in deviceId. The ANDROID_ID string is SHA-1 digested
         * and hex encoded, giving 40 lowercase characters. If anything throws, "" is cached, so
         * later calls return "" without trying again.
         */
        fun getDeviceID(ctx:Context):String {
            if (deviceId == null) {
                deviceId = try {
                    Timber.i("getDeviceID")
                    String(Hex.encodeHex(DigestUtils.sha(Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID))))
                } catch (e: Exception) {
                    Timber.e(e)
                    ""
                }
            }

            return deviceId?: ""
        }
        /**
         * Null means not computed yet; getDeviceID is the only code here that assigns it.
         */
        var deviceId : String? = null

        public val applicationID: String
        get() {
            val applicationHeaderText = StringBuilder()
            applicationHeaderText.append("androidglobal").append(":").append("7.4.0203").append(":")
                    .append(Constants.CrsPlatForm.AndroidGlobal.code)
            return applicationHeaderText.toString()
        }

        /**
         * A new random UUID on each call, so every header set built by getFullApiHeaders gets its
         * own id.
         */
        fun getRequestID(): String {
        return UUID.randomUUID().toString();
        }

        /**
         * When headers is non-null, that same map is filled and returned, so the caller's map is
         * changed and any of its entries with the keys below are overwritten.
         */
        fun getFullApiHeaders(context: Context, url: String, headers: MutableMap<String,String>?, httpType: Constants.HttpType): Map<String, String> {
            val hd = headers?: hashMapOf()
            hd.put("Accept-Language","en-US,en;q=0.8")
            hd.put("Platform", "android")
            hd.put("RegionType","GLOBAL")
            // Only methods that send a body get a JSON Content-Type; GET and the rest get none.
            if (httpType === Constants.HttpType.POST || httpType === Constants.HttpType.PUT
                    || httpType === Constants.HttpType.PATCH) {
                hd.put("Content-Type", "application/json");
            }
            val anonymousToken = PreferenceManager.getInstance().getStringValue("anonymousToken");
            if (MelvoVanAccountManager.isAnonymous() && anonymousToken != null) {
                hd.put("AnonymousToken", anonymousToken);
            }
            val ihPref = BaseActivity.getIHPref(PreferenceManager.getInstance());
            hd.put("IH-Pref", ihPref)

            val ihPrefV3 = BaseActivity.getIHPrefV3(PreferenceManager.getInstance());
            hd.put("Pref", ihPrefV3);

            // The bearer value is added only for https URLs with a logged-in account, so a
            // plain-http URL never carries it.
            if (url.startsWith("https") && MelvoVanAccountManager.isLoggedIn()
                    && MelvoVanAccountManager.getAuthorizationHeader() != null) {
                val authorization = MelvoVanAccountManager.getAuthorizationHeader()
                hd.put("Authorization", authorization);
            }
            hd.put("DISCOVER-X-APPID", "com.melvovan");
            // The same cached device id is sent under two header names.
            hd.put("DISCOVER-X-DEVICEID", getDeviceID(context));


            hd.put("x-request-id", getRequestID());
            hd.put("x-application-id", applicationID);
            hd.put("x-device-id", getDeviceID(context));

            val version = NetworkUtil.getAppVersionCodeString(context)
            if (version!= null){
                hd.put("AppV", version)

            }

            return hd
        }


        fun getBffPreApiHeaders(context: Context): MutableMap<String,String> {
            val hd = mutableMapOf<String, String>()
            hd["x-melvovan-platform"] = "android"
            // Keeps the text before the first underscore; this version has none, so the header is
            // "v7.4.0203".
            val appVer = "7.4.0203".split("_").toTypedArray()[0]
            hd["x-melvovan-version"] = "v$appVer"
            hd["x-device-model"] = Build.BRAND + " " + Build.MODEL
            hd["x-device-os"] = "Android " + Build.VERSION.RELEASE
            // Empty string when there is no connected network or the transport is neither Wi-Fi
            // nor mobile.
            hd["x-network-reachability"] = getNetworkType(context)

            //network carrier
            getProvidersName(context)?.let {
                if (!TextUtils.isEmpty(it)) {
                    hd["x-network-carrier"] = it
                }
            }

            return hd
        }

        /**
         * Wi-Fi gives "WIFI". Mobile subtypes are grouped, so LTE gives "4G" and HSPA gives "3G".
         * Any other subtype keeps the platform's subtype name, except that "TD-SCDMA", "WCDMA" or
         * "CDMA2000" in any letter case become "3G".
         */
        private fun getNetworkType(mContext:Context):String {
            val connMgr = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connMgr.activeNetworkInfo
            var type = ""
            if (networkInfo != null && networkInfo.isConnected) {
                if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    type = "WIFI"
                } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    type = networkInfo.subtypeName
                    when (networkInfo.subtype) {
                        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
                        TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> type = "2G"
                        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
                        TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> type = "3G"
                        TelephonyManager.NETWORK_TYPE_LTE -> type = "4G"
                        else -> if (type.equals("TD-SCDMA", ignoreCase = true) || type.equals(
                                        "WCDMA",
                                        ignoreCase = true
                                )
                                || type.equals("CDMA2000", ignoreCase = true)
                        ) {
                            type = "3G"
                        }
                    }
                }
            }
            return type
        }

        /**
         * Returns "unknow" unless the SDK and permission check lets the operator code through. The
         * code is then split after its third character, so "310260" becomes "310-260". An operator
         * string shorter than three characters makes insert throw, and the catch returns the
         * default.
         */
        private fun getProvidersName(mContext:Context):String {
            var providersName = "unknow"
            val tm = mContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            try {
                // Operator code shown as MCC-MNC
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    val operator = tm.simOperator ?: return providersName
                    providersName = StringBuilder(operator).insert(3, "-").toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return providersName
        }

    }
}

package com.melvovan.util

import android.net.Uri
import com.melvovan.classes.PreferenceManager
import timber.log.Timber

/**
 * PromoRewardsUtil is used to initialize PromoRewards code comes from Deep Link and
 * to save keys in SharedPreferences
 */
class PromoRewardsUtil {
    /**
     * Listen to Deep Link here and initialize the rewards and promo codes if they exist.
     */
    fun initializeDeepLink(uri: Uri) {
        // Either query parameter may be absent, which passes null for that code.
        savePromoRewardsCode(
            uri.getQueryParameter("rcode"),
            uri.getQueryParameter("pcode")
        )
    }

    /**
     * saves the Deep link rewardsCode as well as promoCode to shared preferences.
     */
    fun savePromoRewardsCode(rewardsCode: String?, promoCode: String?) {
        // A null or blank code is skipped, so a value saved earlier stays. Stored codes go through
        // Utils.encodeString first.
        if (!rewardsCode.isNullOrBlank()) {
            Timber.d("rewardsCode: $rewardsCode")
            PreferenceManager.getInstance().setStringValue(
                "PROPERTY_REWARDS_CODE_DEEP_LINK",
                Utils.encodeString(rewardsCode)
            )
        }
        if (!promoCode.isNullOrBlank()) {
            Timber.d("promoCode: $promoCode")
            PreferenceManager.getInstance().setStringValue(
                "promoCode",
                Utils.encodeString(promoCode)
            )
        }
    }
}

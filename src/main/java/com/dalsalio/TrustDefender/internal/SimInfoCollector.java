/*
 * Builds a map of per-SIM details from the Android SubscriptionManager: carrier, display name,
 * ICCID, number, country ISO and data roaming. Each value is passed with the anonymize flag to
 * NetworkUtils.addEntry. Active subscriptions are added first, with keys suffixed by their slot
 * index. Then, if getAllSubscriptionInfoList is found by reflection and returns a longer list, the
 * subscriptions not already seen are added under their own keys. A map is always returned; it is
 * empty below API 22 or when the feature flag is off.
 */
package com.dalsalio.TrustDefender.internal;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

class SimInfoCollector {

    private static final String TAG = Logger.getTag(SimInfoCollector.class);

    @Nonnull
    static Map<String, String> collectSimInfo(Context context, boolean anonymize) {

        Map<String, String> simData = new HashMap<String, String>();

        // LOLLIPOP_MR1 is API 22, the level at which SubscriptionManager and SubscriptionInfo
        // exist.
        if (CollectorConfig.Platform.BuildInfo.sdkInt < Build.VERSION_CODES.LOLLIPOP_MR1 ||
                !CollectorConfig.FeatureFlags.isEnabled())
            return simData;

        // Holds the ICCID-plus-number string of each active subscription so the second pass can
        // skip duplicates.
        List<String> simIds = new ArrayList<String>();

        SubscriptionManager sm = SubscriptionManager.from(context);

        if (sm == null)
            return simData;

        try {
            List<SubscriptionInfo> infoList = sm.getActiveSubscriptionInfoList();
            if (infoList != null && infoList.size() > 0) {
                for (SubscriptionInfo info : infoList) {
                    int i = info.getSimSlotIndex();
                    String carrier = info.getCarrierName().toString();
                    NetworkUtils.addEntry(carrier, anonymize, "cna" + i, simData);

                    String displayName = info.getDisplayName().toString();
                    NetworkUtils.addEntry(displayName, anonymize, "dna" + i, simData);

                    // String.valueOf turns a null ICCID into the text "null", so the identity
                    // string below can still be built.
                    String iccId = String.valueOf(info.getIccId());
                    NetworkUtils.addEntry(iccId, anonymize, "ssa" + i, simData);

                    String number = info.getNumber();
                    NetworkUtils.addEntry(number, anonymize, "na" + i, simData);

                    String country = info.getCountryIso();
                    NetworkUtils.addEntry(country, anonymize, "ca" + i, simData);

                    String roaming = (info.getDataRoaming() == 0 ? "disabled" : "enabled");
                    simData.put("ra" + i, roaming);
                    
                    // For example, ICCID "123" with number "555" is stored as "123555".
                    simIds.add(iccId + number);
                }
            }

            // Counts only the subscriptions added in the second pass, so their keys run "cno0",
            // "cno1" and so on, independent of slot indices.
            int offset = 0;
            Method getAllSubscriptionInfoListMethod =
                    BaseDisplay.getMethod(SubscriptionManager.class, "getAllSubscriptionInfoList");
            if (getAllSubscriptionInfoListMethod != null) {
                // Try to get SIM information from subscriptions which may not be active.
                Object allSubscriptionsObject = BaseDisplay.invokeMethod(sm, getAllSubscriptionInfoListMethod);
                if (allSubscriptionsObject != null && allSubscriptionsObject instanceof List) {
                    List allSubs = (List) allSubscriptionsObject;
                    // Only use the data if it is more complete than the active subscription list
                    if (infoList == null || infoList.size() < allSubs.size()) {
                        for (SubscriptionInfo subInfo : (List<SubscriptionInfo>) allSubs) {
                            String iccId = String.valueOf(subInfo.getIccId());
                            String number = subInfo.getNumber();
                            // A subscription already recorded from the active list is not added a
                            // second time.
                            if (simIds.contains(iccId + number))
                                continue;

                            String carrier = subInfo.getCarrierName().toString();
                            NetworkUtils.addEntry(carrier,  anonymize, "cno" + offset, simData);

                            String displayName = subInfo.getDisplayName().toString();
                            NetworkUtils.addEntry(displayName, anonymize, "dno" + offset, simData);

                            NetworkUtils.addEntry(iccId, anonymize, "sso" + offset, simData);

                            NetworkUtils.addEntry(number, anonymize, "no" + offset, simData);

                            String country = subInfo.getCountryIso();
                            NetworkUtils.addEntry(country, anonymize, "co" + offset, simData);

                            String roaming = (subInfo.getDataRoaming() == 0 ? "disabled" : "enabled");
                            simData.put("ro" + offset, roaming);

                            offset++;
                        }
                    }
                }
            }
        } catch (SecurityException securityException) {
        } catch (Exception e) {
            // A SecurityException is dropped without logging, while other exceptions are logged.
            // In both cases the entries gathered before the failure are still returned.
            Logger.logError(TAG, e.toString());
        }
        
        return simData;

    }
}

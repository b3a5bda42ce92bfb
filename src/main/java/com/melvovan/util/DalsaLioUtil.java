package com.melvovan.util;

import android.content.Context;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.classes.PreferenceManager;
import com.dalsalio.TrustDefender.Config;
import com.dalsalio.TrustDefender.EndNotifier;
import com.dalsalio.TrustDefender.Profile;
import com.dalsalio.TrustDefender.TrustDefender;

import java.util.concurrent.TimeUnit;

public class DalsaLioUtil {
    private static final String TAG = "DalsaLioUtil";
    private static final String API_KEY_PRD = "YOUR_DALSALIO_API_KEY_PRD";
    private static final String API_KEY_DEV = "YOUR_DALSALIO_API_KEY_DEV";

    // The url of the profile server
    private static final String US_PROFILING_SERVER = "profiling.us.example";
    private static final String CN_PROFILING_SERVER = "profiling.cn.example";

    private static String dalsaLioSessionId = null;

    public static void initDalsaLio(Context context) {
        // Only the in-memory field is checked here. An id that exists only in preferences is
        // loaded by hasDalsaLioSessionId, so that must run first.
        if (dalsaLioSessionId == null || getDalsaLioSessionId().isEmpty()) {
            InstrumentInjector.log_e(TAG, "You must have a session id.");
            return;
        }

        String languageCode = PreferenceManager.getInstance().getStringValue("languageCode", "en-US"); 
        // Only the exact code "zh-CN" selects the CN server. When no code is stored, the default
        // "en-US" gives the US server.
        String profilingServer = languageCode.equals("zh-CN") ? CN_PROFILING_SERVER : US_PROFILING_SERVER;
        
        // set up the configuration object
        Config config = new Config()
                .setOrgId("YOUR_DALSALIO_ORG_ID")
                .setContext(context)
                // optional: set the profiling timeout
                .setTimeout(10, TimeUnit.SECONDS)
                .setFPServer(profilingServer)
                .setApiKey(API_KEY_PRD)
                .setRegisterForLocationServices(false);

        // initialize The Trust Defender
        TrustDefender.getInstance().init(config);

        // Notify the Trust Defender Mobile SDK we are ready
        doProfile();
    }

    /**
     * Start profiling on a background thread; the CompletionNotifier is called when it is done.
     */
    private static void doProfile() {
        InstrumentInjector.log_i(TAG, "doProfile: 5.2-36");
        // Profiling runs asynchronously. The session id returned here is only logged and is not
        // stored in dalsaLioSessionId.
        InstrumentInjector.log_i(TAG, "My threat matrix session id is " + TrustDefender.getInstance().doProfileRequest(new CompletionNotifier()).getSessionID());
    }

    public static String getDalsaLioSessionId() {
        return dalsaLioSessionId;
    }

    /**
     * Null clears both the stored preference and the field. Any other value, including empty, is
     * stored in both.
     */
    public static void setDalsaLioSessionId(Context context, String dalsaLioSessionId) {
        if (dalsaLioSessionId != null) {
            PreferenceManager.getInstance().setStringValue("dalsaLioSessionId", dalsaLioSessionId);
        } else {
            PreferenceManager.getInstance().remove("dalsaLioSessionId");
        }
        DalsaLioUtil.dalsaLioSessionId = dalsaLioSessionId;
    }

    public static boolean hasDalsaLioSessionId(Context context) {
        if (dalsaLioSessionId != null && !dalsaLioSessionId.isEmpty()) {
            return true;
        }
        
        // This loads the stored id into the field as a side effect. An empty stored value stays in
        // the field and returns false.
        dalsaLioSessionId = PreferenceManager.getInstance().getStringValue("dalsaLioSessionId");

        if (dalsaLioSessionId == null || dalsaLioSessionId.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * This clears both the in-memory id and the stored one.
     */
    public static void removeDalsaLio() {
    	dalsaLioSessionId = null;
    	PreferenceManager.getInstance().remove("dalsaLioSessionId");
    }

    // Implementation of EndNotifier.
    private static class CompletionNotifier implements EndNotifier {
        /**
         * The package scan starts only after profiling completes, from inside the SDK's completion
         * callback.
         */
        @Override
        public void complete(Profile.Result result) {
            // log the status code and message
            InstrumentInjector.log_i(TAG, "Profile completed with: " + result.getStatus().toString() + " - "+ result.getStatus().getDesc());
            
            // call doPackageScan once the profiling has completed, on a background thread
            TrustDefender.getInstance().doPackageScan();
        }
    }

}

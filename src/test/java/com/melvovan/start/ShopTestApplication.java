package com.melvovan.start;

import android.content.SharedPreferences;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.melvovan.application.MelvoVanApplication;
import com.melvovan.classes.PreferenceManager;

import java.util.Map;

/**
 * The application under Robolectric: MelvoVanApplication itself, whose domain settings are pointed at
 * the shop stand-in before it starts (robolectric.properties names this class).
 */
public class ShopTestApplication extends MelvoVanApplication {

    @Override
    public void onCreate() {
        SharedPreferences.Editor settings = getSharedPreferences(PreferenceManager.PREF_NAME, MODE_PRIVATE).edit();
        for (Map.Entry<String, String> domain : Shop.server().domainSettings().entrySet()) {
            settings.putString(domain.getKey(), domain.getValue());
        }
        settings.commit();
        // On a device the manifest's startup provider starts WorkManager before the application; here the host does
        try {
            WorkManager.getInstance(this);
        } catch (IllegalStateException notStarted) {
            WorkManager.initialize(this, new Configuration.Builder().build());
        }
        super.onCreate();
    }
}

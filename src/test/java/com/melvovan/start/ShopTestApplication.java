package com.melvovan.start;

import android.content.SharedPreferences;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.melvovan.application.MelvoVanApplication;
import com.melvovan.classes.PreferenceManager;

import org.koin.core.context.GlobalContextKt;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * The application under Robolectric: MelvoVanApplication itself, whose domain settings are pointed at
 * the shop stand-in before it starts (robolectric.properties names this class).
 */
public class ShopTestApplication extends MelvoVanApplication {

    @Override
    public void onCreate() {
        // Robolectric makes a new application for each test in one process: the stand-in, Koin and the
        // settings singleton start again as they would in a new process
        try {
            Shop.server().reset();
            Field preferences = PreferenceManager.class.getDeclaredField("sInstance");
            preferences.setAccessible(true);
            preferences.set(null, null);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        GlobalContextKt.stopKoin();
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

package com.melvovan.start;

import android.content.ContentProvider;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.melvovan.application.MelvoVanApplication;
import com.melvovan.classes.Paths;
import com.melvovan.classes.PreferenceManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * The application under Robolectric: MelvoVanApplication itself, whose domain settings are pointed at
 * the shop stand-in before it starts (robolectric.properties names this class).
 */
public class ShopTestApplication extends MelvoVanApplication {

    @Override
    public void onCreate() {
        // Robolectric makes a new application for each test in one process: the stand-in's state and what
        // the app keeps in static fields start again, as in a new process
        try {
            Shop.server().reset();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Shop.reset();
        // on a device the application runs in the process named after its package (WorkManager schedules only there)
        getApplicationInfo().processName = getPackageName();
        // on a device the runtime sets http.agent for each process (the website client sends it as User-Agent)
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        // on a device Retrofit finds the Android platform by the VM's name and calls back on the main thread
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        SharedPreferences.Editor settings = getSharedPreferences(PreferenceManager.PREF_NAME, MODE_PRIVATE).edit();
        for (Map.Entry<String, String> domain : Shop.server().domainSettings().entrySet()) {
            settings.putString(domain.getKey(), domain.getValue());
        }
        settings.commit();
        // the hosts that the code keeps in Paths' static fields, not in the settings
        try {
            for (Map.Entry<String, String> field : Shop.server().pathsFields().entrySet()) {
                Paths.class.getField(field.getKey()).set(null, field.getValue());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // On a device the manifest's startup provider starts WorkManager (once per process) before the application;
        // here the host does, for each test's application
        try {
            WorkManagerImpl.setDelegate(null);
            Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // a device gives each process its "AndroidKeyStore" (the fingerprint login keeps its key there)
        DeviceKeyStore.install();
        WorkManager.initialize(this, new Configuration.Builder().build());
        // Likewise the manifest's lifecycle-process provider starts ProcessLifecycleOwner once per process; here the
        // host runs it for each test's application, the owner's activity counts and observers new as in a new process
        try {
            Object owner = ProcessLifecycleOwner.get();
            for (String[] field : new String[][] {{"mStartedCounter", "0"}, {"mResumedCounter", "0"},
                    {"mPauseSent", "true"}, {"mStopSent", "true"}, {"mRegistry", null}}) {
                Field f = ProcessLifecycleOwner.class.getDeclaredField(field[0]);
                f.setAccessible(true);
                f.set(owner, field[1] == null ? new LifecycleRegistry((LifecycleOwner) owner)
                        : f.getType() == int.class ? (Object) Integer.valueOf(field[1]) : Boolean.valueOf(field[1]));
            }
            ProviderInfo provider = getPackageManager().resolveContentProvider(getPackageName() + ".lifecycle-process", 0);
            ((ContentProvider) Class.forName(provider.name).getDeclaredConstructor().newInstance()).attachInfo(this, provider);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // the shop's flag service answers the shop's config domain, which here is the stand-in's
        Shop.flag("android_config_api_domain", Shop.server().domainSettings().get("PROPERTY_CONFIG_API_DOMAIN"));
        super.onCreate();
    }
}

/*
 * Sets up process-wide services at app start. attachBaseContext runs first, initialising
 * instrumentation and recording the app-launch start time. onCreate then installs an RxJava error
 * handler, registers analytics providers, creates the notification channel, upgrades the security
 * provider, and sets up preferences, the Dagger components and Koin. It also starts session-based
 * services when a session ID exists. The Dagger components built by refresh() are kept in fields
 * and handed out through getters, and the lifecycle listener is registered only after inject(this)
 * has filled its field.
 */
package com.melvovan.application;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.fullstory.FS;
import com.fullstory.FSOnReadyListener;
import com.fullstory.FSSessionData;
import com.fullstory.instrumentation.InstrumentInjector;
import com.google.android.gms.security.ProviderInstaller;
import com.melvovan.Services.IterableJobIntentService;
import com.melvovan.activities.base.AppModule;
import com.melvovan.api.ApiComponent;
import com.melvovan.api.ApiManagerComponent;
import com.melvovan.api.ApiManagerModule;
import com.melvovan.api.DaggerApiComponent;
import com.melvovan.api.DaggerApiManagerComponent;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.lifecycle.ForegroundBackgroundListener;
import com.melvovan.logger.GlobalConfig;
import com.melvovan.logger.MelvoVanLog;
import com.melvovan.logger.LoggerEvents;
import com.melvovan.logger.scheduler.LoggerScheduler;
import com.melvovan.util.AnalyticsBundleFactory;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.AppsflyerProvider;
import com.melvovan.util.FacebookProvider;
import com.melvovan.util.FirebaseProvider;
import com.melvovan.util.ImageLoadHolder;
import com.melvovan.util.ImageLoader;
import com.melvovan.util.IterableUtil;
import com.melvovan.util.RemoteConfigKt;
import com.melvovan.util.StringUtil;
import com.mobile.app.business.base.CommonErrorHandlerImpl;
import com.mobile.app.business.base.ErrorHandler;
import com.mobile.app.event.OptimizeEventManager;
import com.mobile.app.module.KoinModulesKt;
import com.mobile.app.networkbase.ApiUtils;
import com.mobile.app.util.FileUtils;
import com.mobile.app.util.LaunchDarklyProvider;
import com.mobile.app.util.newrelic.NewRelicProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

public class MelvoVanApplication extends MultiDexApplication  {
    private static final String TAG = MelvoVanApplication.class.getSimpleName();
    /**
     * Filled by field injection and stays null until then; addForegroundBackgroundListener reads
     * it, and onCreate calls that only after mApiManagerComponent.inject(this).
     */
    @Inject public ForegroundBackgroundListener foregroundBackgroundListener;
    protected ApiComponent mApiComponent;
    protected ApiManagerComponent mApiManagerComponent;
    private AppModule mAppModule;
    protected ApiManagerModule mApiManagerModule;
    /**
     * Holds the logger event subscription made in initLogger, tying it to the application object.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed before any other setup, so RxJava errors that have no subscriber to receive
        // them are logged by Timber instead of going to RxJavaPlugins' default handling, which
        // rethrows them on the current thread.
        RxJavaPlugins.setErrorHandler(e -> {
            if (e instanceof IOException || e instanceof InterruptedException) {
                // network errors and interruptions are ignored
                return;
            }
            // The cause is logged in place of the wrapper. The IOException check above has already
            // run, so an UndeliverableException wrapping an IOException is logged as that
            // IOException.
            if (e instanceof UndeliverableException) {
                e = e.getCause();
            }
            Timber.w(e);
        });
        if (!isUnitTest()) {
            // Each analytics provider is registered and then start(this) is called straight after,
            // so start runs five times in onCreate, once per registration.
            AnalyticsUtil.getInstance().registerProvider(getFirebaseProvider());
            AnalyticsUtil.getInstance().start(this);
            AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                    .asType(AnalyticsEvent.EventType.APP_STATUS)
                    .withBundle(AnalyticsBundleFactory.getAppStatusEventParams("start"))
                    .build());
        }
        if (!isUnitTest()) {
            AnalyticsUtil.getInstance().registerProvider(getAppsflyerProvider());
            AnalyticsUtil.getInstance().start(this);
        }
        createPushNotificationChannel();
        // Runs before refresh() and initKoin() build the network-related components.
        upgradeSecurityProvider();
        if (!isUnitTest()) {
            AnalyticsUtil.getInstance().registerProvider(getFacebookProvider());
            AnalyticsUtil.getInstance().start(this);
        }
        // Must come before getInstance() on the next line and before initLogger reads the catalog
        // API domain from preferences.
        PreferenceManager.initalizeInstance(this);
        PreferenceManager.getInstance().setBooleanValue("PROPERTY_FETCH_STICKY_BANNERS", true);

        // mAppModule must exist before refresh(), which passes it to both component builders.
        mAppModule = new AppModule(this);
        mApiManagerModule = new ApiManagerModule();

        if (!isUnitTest()) {
            mApiManagerModule = new ApiManagerModule();
        }
        initKoin();
        refresh();

        // Iterable setup and its background service start only when a session ID is present; a
        // null or empty ID skips both.
        String sessionId = MelvoVanAccountManager.getSessionID();
        if ((!StringUtil.isNullOrEmpty(sessionId))) {
            IterableUtil.Companion.initIterable(this, sessionId);
            startIterableService();
        }

        if (!isUnitTest()) {
            RemoteConfigKt.initializeDefaults();
        }

        if (!isUnitTest()) {
            AnalyticsUtil.getInstance().registerProvider(getNewRelicProvider());
            AnalyticsUtil.getInstance().start(this);
        }

        if (!isUnitTest()) {
            AnalyticsUtil.getInstance().registerProvider(getLaunchDarklyProvider());
            AnalyticsUtil.getInstance().start(this);
        }

        // Needs mApiManagerComponent, which refresh() built above, and must precede the next step,
        // which registers the injected listener.
        if (!isUnitTest()) {
            mApiManagerComponent.inject(this);
        }

        if (!isUnitTest()) {
            addForegroundBackgroundListener();
        }

        setCustomerId();
        ImageLoadHolder.Companion.registerImageLoader(new ImageLoader());
        ErrorHandler.Companion.register(new CommonErrorHandlerImpl());
        initLogger();
        if (!isUnitTest()) {
            initFullStory();
        }
    }

    private void initFullStory() {
        // With the remote flag off, the session is not restarted and no ready listener is set, but
        // identify below still runs with the session ID.
        if (RemoteConfigKt.isAndroidFullStoryEnable()) {
            FS.restart();
            FS.setReadyListener(new FSOnReadyListener() {
                @Override
                public void onReady(FSSessionData sessionData) {
                    Timber.d("Full Story Session URL:" + FS.getCurrentSessionURL());
                }
            });
        }
        FS.identify(MelvoVanAccountManager.getSessionID());
    }

    public void initKoin() {
        KoinModulesKt.start(this);
    }

    private void setCustomerId() {
        // Only logged-in users get a customer ID. The session ID is passed through
        // StringUtil.trimToEmpty first.
        if (MelvoVanAccountManager.isLoggedIn()) {
            GlobalConfig.setCustomerId(StringUtil.trimToEmpty(MelvoVanAccountManager.getSessionID()));
        }
    }

    private void addForegroundBackgroundListener() {
        // Observes the whole process lifecycle rather than a single activity, so the listener sees
        // app-level foreground and background changes.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(foregroundBackgroundListener);
    }

    /**
     * Tells an intent service to start
     */
    private void startIterableService() {
        Intent iterableIntent = new Intent(this, IterableJobIntentService.class);
        IterableJobIntentService.Companion.enqueueWork(this, iterableIntent);
    }

    /**
     * Upgrade the android security provider if it is not up to date.
     */
    private void upgradeSecurityProvider() {
        try {
            // installIfNeeded throws when the security provider cannot be updated. Any exception
            // is caught so startup carries on, and a failure event is logged to analytics instead.
            ProviderInstaller.installIfNeeded(this);
        } catch (Exception google) {
            InstrumentInjector.log_d(TAG, "onProviderInstalled, fail");
            AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                    .asType(AnalyticsEvent.EventType.APP_STATUS)
                    .withBundle(AnalyticsBundleFactory.getSslProviderInstallFailedEventParams())
                    .build());
        }
    }

    public static MelvoVanApplication get(Context context) {
        // Throws ClassCastException if the manifest's Application class is not a
        // MelvoVanApplication.
        return (MelvoVanApplication) context.getApplicationContext();
    }

    /**
     * Each provider getter builds a new object on every call. getNewRelicProvider is called in
     * both attachBaseContext and onCreate, so those two users hold separate instances.
     */
    private FirebaseProvider getFirebaseProvider() {
        return new FirebaseProvider();
    }

    private FacebookProvider getFacebookProvider() {
        return new FacebookProvider();
    }

    private AppsflyerProvider getAppsflyerProvider() {
        return new AppsflyerProvider();
    }

    private NewRelicProvider getNewRelicProvider() {
        return new NewRelicProvider();
    }


    private LaunchDarklyProvider getLaunchDarklyProvider() {
        return new LaunchDarklyProvider(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public MelvoVanApplication getInstance() {
        return this;
    }

    public ApiComponent getApiComponent() {
        return mApiComponent;
    }

    public ApiManagerComponent getApiManagerComponent() {
        return mApiManagerComponent;
    }

    /**
     * Returns false here, so the isUnitTest() checks in this class skip work only in a subclass
     * that overrides this.
     */
    public boolean isUnitTest() {
        return false;
    }

    /**
     * Replaces both Dagger components with new ones built from the same mAppModule. Objects
     * already taken from the old components keep their old graph. Public, so it can be called
     * again after startup.
     */
    public void refresh() {
        mApiComponent =
                DaggerApiComponent.builder().appModule(mAppModule).build();

        mApiManagerComponent =
                DaggerApiManagerComponent.builder().appModule(mAppModule).build();
    }

    /**
     * Create a new channel for push notifications.
     */
    private void createPushNotificationChannel() {
        // Notification channels exist only from API 26 (Android 8.0); on older versions nothing is
        // created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        // Calling this on every launch with the same channel ID does not create a duplicate
        // channel.
        NotificationChannel channel = new NotificationChannel("melvoVanPush",
                "melvoVan", NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);
    }

    private void initLogger() {
        if (isUnitTest()) {
            return;
        }
        // When the remote flag turns the logger off, any scheduled logger worker is cancelled and
        // no subscription or setup is done.
        if (!RemoteConfigKt.getLoggerActivationState()) {
            LoggerScheduler.Companion.cancelWorker(this);
            return;
        }

        // Every exception on the logger's event stream is reported to analytics and logged by
        // Timber; the subscription is kept in compositeDisposable.
        compositeDisposable.add(LoggerEvents.INSTANCE.getEventObservable()
                .subscribe(loggerException -> {
                    AnalyticsUtil.getInstance().logException(loggerException);
                    Timber.e(loggerException);
                }));
        // The logger gets the catalog API domain, cache and log directories, device ID and session
        // ID. The worker is started only after this setup.
        MelvoVanLog.initWithDefaultSetting(PreferenceManager.getInstance().getCatalogV3ApiDomain(), FileUtils.getDefaultCachePath(this),
                FileUtils.getDefaultLogPath(this),
                StringUtil.trimToEmpty(ApiUtils.Companion.getDeviceID(this)),
                StringUtil.trimToEmpty(MelvoVanAccountManager.getSessionID()));
        LoggerScheduler.Companion.initWorker(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate. InstrumentInjector is initialised before super.attachBaseContext.
        InstrumentInjector.init(this, base);
        super.attachBaseContext(base);
        // Recorded in the earliest Application callback, so the AppLaunch span includes the rest
        // of startup through onCreate.
        OptimizeEventManager.Companion.getInstance().setOptimizeEventProvider(getNewRelicProvider());
        OptimizeEventManager.Companion.getInstance().trackStart(OptimizeEventManager.TrackPage.AppLaunch, System.currentTimeMillis());
    }
}

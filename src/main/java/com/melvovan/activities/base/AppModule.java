/*
 * Dagger module that supplies app-wide objects built from the one Application given to its
 * constructor: the Application itself, its application Context, the PreferenceManager singleton,
 * two named RxJava schedulers and a ForegroundBackgroundListener. The @Singleton providers give
 * one instance per component. The scheduler providers are unscoped, but they return schedulers
 * held by the library.
 */
package com.melvovan.activities.base;

import android.app.Application;
import android.content.Context;

import com.melvovan.application.MelvoVanApplication;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.cloudmessaging.repository.PushNotificationRepository;
import com.melvovan.lifecycle.ForegroundBackgroundListener;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class AppModule {

    public static final String SCHEDULER_IO = "io_thread";
    public static final String SCHEDULER_MAIN_THREAD = "main_thread";

    /**
     * Set once in the constructor and read by the Application, Context and listener providers.
     */
    Application mApplication;


    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    Context providesContext() {
        return mApplication.getApplicationContext();
    }

    @Provides
    @Singleton
    PreferenceManager providesPreferenceManager() {
        return PreferenceManager.getInstance();
    }

    @Named(SCHEDULER_MAIN_THREAD)
    @Provides
    Scheduler provideAndroidMainThreadScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Named(SCHEDULER_IO)
    @Provides
    Scheduler provideIoScheduler() {
        return Schedulers.io();
    }

    /**
     * The cast requires the Application passed to the constructor to be an MelvoVanApplication; any
     * other type throws ClassCastException here.
     */
    @Provides
    @Singleton
    ForegroundBackgroundListener providesForegroundBackgroundListener(PreferenceManager preferenceManager,
                                                                      PushNotificationRepository pushNotificationRepository) {
        return new ForegroundBackgroundListener(preferenceManager,
                (MelvoVanApplication) mApplication,
                pushNotificationRepository);
    }
}

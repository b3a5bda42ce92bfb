/*
 * Sends analytics calls to every registered provider through one lazily created shared instance.
 * Callers register providers and then call start with a Context before logging, since a provider
 * such as FirebaseProvider gets its backend in start. Each dispatch method loops over the shared
 * list inside one try block, so an exception from one provider also skips the providers after it,
 * and the exception goes to logException. logException records to Crashlytics and, for Exception
 * instances only, to New Relic. setUserType has no try block, so its exceptions reach the caller.
 */
package com.melvovan.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mobile.app.util.newrelic.NewRelicProvider;
import com.newrelic.agent.android.NewRelic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

public class AnalyticsUtil {
    private static final String TAG = AnalyticsUtil.class.getSimpleName();
    /**
     * Registration order is dispatch order; the list has no duplicate check, so a provider
     * registered twice gets every call twice.
     */
    private List<AnalyticsProvider> providers = new ArrayList<>();

    public interface AnalyticsProvider {
        void setUserType(boolean isNewUser);

        void setUserID(String userID);

        void start(Context context);

        void logEvent(String eventName);

        void logEvent(AnalyticsEvent analyticsEvent);

        void logEvent(String eventName, Bundle eventData, Context context);

        void trackAPIPerformance(String apiName, JSONObject logObj);
    }

    private AnalyticsUtil() {

    }

    public static AnalyticsUtil getInstance() {
        return AnalyticsUtil.Holder.INSTANCE;
    }

    public void start(Context context) {
        try {
            for (AnalyticsProvider analyticsProvider : providers) {
                analyticsProvider.start(context);
            }
        } catch (Exception e) {
            // Goes back through the singleton, which is this same instance, so the failure is
            // recorded like any other handled exception.
            AnalyticsUtil.getInstance().logException(e);
        }
    }

    public void logEvent(AnalyticsEvent analyticsEvent) {
        try {
            for (AnalyticsProvider analyticsProvider : providers) {
                analyticsProvider.logEvent(analyticsEvent);
            }
        } catch (Exception e) {
            AnalyticsUtil.getInstance().logException(e);
        }
    }

    /**
     * Only providers that are NewRelicProvider instances receive the event; all others are skipped
     * without a call.
     */
    public void logNewRelicEvent(AnalyticsEvent analyticsEvent) {
        try {
            for (AnalyticsProvider analyticsProvider : providers) {
                if (analyticsProvider instanceof NewRelicProvider) analyticsProvider.logEvent(analyticsEvent);
            }
        } catch (Exception e) {
            AnalyticsUtil.getInstance().logException(e);
        }
    }

    public void logEvent(String eventName) {
        try {
            for (AnalyticsProvider analyticsProvider : providers) {
                analyticsProvider.logEvent(eventName);
            }
        } catch (Exception e) {
            AnalyticsUtil.getInstance().logException(e);
        }
    }

    public void logEvent(String eventName, Bundle eventData, Context context) {
        try {
            for (AnalyticsProvider analyticsProvider : providers) {
                analyticsProvider.logEvent(eventName, eventData, context);
            }
        } catch (Exception e) {
            AnalyticsUtil.getInstance().logException(e);
        }
    }

    public void trackAPIPerformance(String apiName, JSONObject logObj) {
        try {
            for (AnalyticsProvider analyticsProvider : providers) {
                analyticsProvider.trackAPIPerformance(apiName, logObj);
            }
        } catch (Exception e) {
            AnalyticsUtil.getInstance().logException(e);
        }
    }

    /**
     * The Crashlytics call sits outside the try, so a failure there reaches the caller. New Relic
     * takes only Exception, so an Error such as OutOfMemoryError is recorded to Crashlytics alone.
     * A failure inside New Relic is written to Timber at debug level.
     */
    public void logException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
        try {
            if (throwable instanceof Exception) {
                NewRelic.recordHandledException((Exception) throwable);
            }
        } catch (Exception e) {
            Timber.d("exception: %s", e.toString());
        }

    }

    /**
     * Unlike the other dispatch methods, this one has no try/catch, so a provider that throws
     * stops the loop and the exception reaches the caller.
     */
    public void setUserType(boolean isNewUser) {
        for (AnalyticsProvider analyticsProvider : providers) {
            analyticsProvider.setUserType(isNewUser);
        }

    }

    public void setUserId(String userID) {
        try {
            for (AnalyticsProvider analyticsProvider : providers) {
                analyticsProvider.setUserID(userID);
            }
        } catch (Exception e) {
            AnalyticsUtil.getInstance().logException(e);
        }
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, under the JVM's
     * class-initialization lock, and exactly once.
     */
    private static class Holder {
        static final AnalyticsUtil INSTANCE = new AnalyticsUtil();
    }

    /**
     * Providers added after start has run are not started until start is called again.
     */
    public void registerProvider(AnalyticsProvider analyticsProvider) {
        providers.add(analyticsProvider);
    }
}

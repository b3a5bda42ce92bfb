package com.melvovan.api;

import android.app.Application;

import androidx.core.util.Pair;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.application.MelvoVanApplication;
import com.melvovan.util.AnalyticsBundleFactory;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.ReauthenticateUtil;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;
import com.melvovan.util.navigation.NavigationUtil;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Authenticator that tries to silently reauthenticate on 401 responses
 * and retries the request with the new access token.
 */
public class TokenAuthenticator implements Authenticator {
    private static final String TAG = "TokenAuthenticator";
    private Application application;

    public TokenAuthenticator(Application application) {
        this.application = application;
    }

    @Override
    public Request authenticate(Route route, final Response response) {
        // Returning null makes OkHttp give the 401 back to the caller instead of retrying. Under
        // unit tests no reauthentication is attempted.
        if (MelvoVanApplication.get(application).isUnitTest()) {
            return null;
        }

        InstrumentInjector.log_i(TAG, "authenticate, start: " + response.request().url());
        // Write 401 error to logCat file
        Utils.setLog(
                TAG,
                "authenticate",
                "401 response url: " + response.request().url() + "melvoVanRecentApiCallsLogCat"
        );
        Utils.writeLogToInternalStorageFile(
                application,
                "[RetroFit] " + response.request().url() + "; " + "401",
                "melvoVanRecentApiCallsLogCat"
        );
        // This event is logged for every 401, including the one that gives up below.
        AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.AUTH)
                .withBundle(AnalyticsBundleFactory.getAuth401EventParams())
                .build()
        );

        // The count includes this response. The first 401 counts 1 and the retry's 401 counts 2,
        // so at most two retries with refreshed tokens are made before the third 401 is returned.
        if (responseCount(response) >= 3) {
            // If we've failed 3 times, give up.
            InstrumentInjector.log_i(TAG, "authenticate, fail 3 times, exit");
            return null;
        }

        // try to reauthenticate in silent and return new access token
        Pair<String, Boolean> refreshedToken = ReauthenticateUtil.getInstance().tryToReauthenticateForNewAccessToken(LoginUtil.getCurrentActivity());
        String newEncodedToken = refreshedToken != null ? refreshedToken.first : null;
        // A null pair and an empty token are handled alike. Credentials are dropped, the user is
        // sent home and the 401 goes back unchanged.
        if (StringUtil.isNullOrEmpty(newEncodedToken)) {
            // kinda unexpected scenario
            InstrumentInjector.log_i(TAG, "empty access token upon refreshing!");
            // clear credentials for safety's sake
            LoginUtil.removeLoginCredentials();
            LoginUtil.unsubscribeIterable(application);
            // redirect to default screen
            NavigationUtil.startHomeActivityWithNoHistory(application);
            return null;
        }

        // header() replaces any existing Authorization value rather than adding a second one. The
        // token is sent exactly as returned, with no scheme prefix added.
        Request.Builder builder = response.request().newBuilder().header("Authorization", newEncodedToken);
        return OkHttp3Instrumentation.build(builder);
    }

    /**
     * Returns the number of responses in the chain, this one included
     *
     * @param response response
     * @return number of responses
     */
    private int responseCount(Response response) {
        // Starts at 1 for this response. For example, two prior responses give 3.
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }
}

/*
 * Forwards analytics calls to Firebase Analytics. start must run first: it gets the
 * FirebaseAnalytics instance and moves state from PENDING to STARTED. The user-property, user-ID
 * and event methods then use that field without a null check. Every event ends in logCustomEvent:
 * a bare name is sent with no parameters, and an AnalyticsEvent is sent with its bundle when it
 * has one. trackAPIPerformance is a no-op here.
 */
package com.melvovan.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvovan.models.OrderModelInterface;

import org.json.JSONObject;

import timber.log.Timber;

public class FirebaseProvider implements AnalyticsUtil.AnalyticsProvider {
    enum State{
        PENDING,
        STARTED
    }
    private FirebaseAnalytics firebaseAnalytics;
    private static final String TAG = FirebaseProvider.class.getSimpleName();
    private State state = State.PENDING;

    @Override
    public void setUserType(boolean isNewUser) {
        Timber.d("setUserType: %s", isNewUser);
        // The two properties are mutually exclusive. Passing null clears a user property in
        // Firebase, so exactly one of them is set after each call.
        if (isNewUser) {
            firebaseAnalytics.setUserProperty("new_user", "new_user");
            firebaseAnalytics.setUserProperty("returning_user", null);
        } else {
            firebaseAnalytics.setUserProperty("new_user", null);
            firebaseAnalytics.setUserProperty("returning_user", "returning_user");
        }
    }

    @Override
    public void setUserID(String userID) {
        // Firebase receives the value from Utils.md5 as the user ID, not the raw ID.
        String hashed = Utils.md5(userID);
        firebaseAnalytics.setUserId(hashed);
    }

    @Override
    public void trackAPIPerformance(String apiName, JSONObject logObj) {

    }

    @Override
    public void start(Context context) {
        // The guard makes repeat calls no-ops, so the Context from the first call is the one used.
        if(state == State.PENDING){
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            state = State.STARTED;
        }
    }

    @Override
    public void logEvent(String eventName) {
        logEvent(eventName, null, null);
    }

    @Override
    public void logEvent(String eventName, Bundle eventData, Context context) {

        // Null or empty names are dropped here. A switch on a null String would throw
        // NullPointerException.
        if (StringUtil.isNullOrEmpty(eventName)) return;

        // Only a default branch exists, so every non-empty name is logged without parameters.
        // eventData and context are ignored.
        switch (eventName) {
            default:
                logCustomEvent(eventName);
                break;
        }
    }

    @Override
    public void logEvent(AnalyticsEvent analyticsEvent) {
        // A null bundle means only the name is logged. Otherwise the bundle is passed through
        // unchanged, whatever the event type.
        if (analyticsEvent.getBundle() == null) {
            logCustomEvent(analyticsEvent.getName());
        } else {
            switch (analyticsEvent.getType()) {

                default:
                    logCustomEvent(analyticsEvent.getName(), analyticsEvent.getBundle());
            }
        }

    }

    @Deprecated
    private void handleEcommercePurchaseEvent(Bundle eventData){
        if (eventData == null) return;
        // Expects an OrderModelInterface parcelable under "orderReceipt" and returns without
        // logging when it is absent.
        OrderModelInterface order = (OrderModelInterface) eventData.getParcelable("orderReceipt");
        if (order == null) return;



        Bundle data = new Bundle();
        data.putString("currency", order.getCurrencyCode());
        data.putDouble("value", order.getOrderTotalDecimal());
        data.putString("transaction_id", order.getOrderNumber());
        data.putDouble("tax", order.getTaxDecimal());
        data.putDouble("shipping", order.getShippingDecimal());
        data.putString("location", order.getCountryCode());


        try {
            firebaseAnalytics.logEvent("ecommerce_purchase", data);
        } catch (Exception ex) {
            Utils.setLog(TAG, "handleEcommercePurchaseEvent", ex.toString());
        }

    }


    private void handleCampaignDetailsEvent(Bundle eventData) {
        // Returns silently if start has not run yet.
        if (firebaseAnalytics == null) return;
        if (eventData == null) return;

        // Copies only the campaign, medium and source strings. A missing key is logged with a null
        // value.
        Bundle data = new Bundle();
        data.putString("campaign", eventData.getString("campaign"));
        data.putString("medium", eventData.getString("medium"));
        data.putString("source", eventData.getString("source"));

        firebaseAnalytics.logEvent("campaign_details", data);
    }

    private void logCustomEvent(String eventName) {
        firebaseAnalytics.logEvent(eventName, null);
    }

    private void logCustomEvent(String eventName, Bundle eventData) {
        firebaseAnalytics.logEvent(eventName, eventData);
    }

    private void handleApiError(Bundle eventData, Context context) {


    }
}

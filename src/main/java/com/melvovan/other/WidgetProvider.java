/*
 * Home-screen widget provider. onUpdate gives every widget instance the small layout, whose home,
 * text-search, voice-search and scan-search buttons each send a broadcast back to this provider
 * with their own action. onReceive recognises those four actions, saves the tapped one in
 * preferences under "widgetAction", starts SplashActivity in a fresh task and pushes a "widgetClk"
 * analytics event. It then hands every broadcast to the base class.
 */
package com.melvovan.other;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.google.android.gms.tagmanager.DataLayer;
import com.melvovan.R;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.classes.WidgetAction;
import com.melvovan.util.GoogleAnalytics;
import com.melvovan.util.Utils;
import com.mobile.app.business.splash.view.SplashActivity;

public class WidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Every id in appWidgetIds gets identical views; an empty array updates nothing.
        final int N = appWidgetIds.length;

        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];

            // Get the layout for the App Widget and attach an on-click listener
            // to each button
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_small);

            // An explicit intent aimed at this class makes the button tap arrive back in
            // onReceive.
            Intent ihm = new Intent(context, WidgetProvider.class);
            ihm.setAction(WidgetAction.HOME);
            // All four PendingIntents use request code 0 but carry different actions. Intent
            // matching compares actions, so each button keeps its own PendingIntent.
            PendingIntent pendingIntentHome = PendingIntent.getBroadcast(context, 0, ihm, 0);
            views.setOnClickPendingIntent(R.id.widget_home_btn, pendingIntentHome);

            Intent itm = new Intent(context, WidgetProvider.class);
            itm.setAction(WidgetAction.TEXT_SEARCH);
            PendingIntent pendingIntentText = PendingIntent.getBroadcast(context, 0, itm, 0);
            views.setOnClickPendingIntent(R.id.widget_text_search_btn, pendingIntentText);

            Intent ivm = new Intent(context, WidgetProvider.class);
            ivm.setAction(WidgetAction.VOICE_SEARCH);
            PendingIntent pendingIntentVoice = PendingIntent.getBroadcast(context, 0, ivm, 0);
            views.setOnClickPendingIntent(R.id.widget_voice_search_btn, pendingIntentVoice);

            Intent iscm = new Intent(context, WidgetProvider.class);
            iscm.setAction(WidgetAction.SCAN_SEARCH);
            PendingIntent pendingIntentScan = PendingIntent.getBroadcast(context, 0, iscm, 0);
            views.setOnClickPendingIntent(R.id.widget_scan_search_btn, pendingIntentScan);

            // Tell the AppWidgetManager to perform an update on the current app widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The null check guards the equals calls. Actions other than the four widget actions, such
        // as the system's widget-update broadcast, skip this block and reach only super.onReceive.
        if (intent.getAction() != null && (intent.getAction().equals(WidgetAction.HOME) ||
                intent.getAction().equals(WidgetAction.TEXT_SEARCH) ||
                intent.getAction().equals(WidgetAction.VOICE_SEARCH) ||
                intent.getAction().equals(WidgetAction.SCAN_SEARCH))) {
            Intent launchIntent = new Intent( context, SplashActivity.class );
            // Starting an activity from a receiver context requires FLAG_ACTIVITY_NEW_TASK.
            // CLEAR_TASK removes any existing activities in that task, so the splash screen starts
            // from an empty stack.
            launchIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The tapped action is written under the key "widgetAction" before the activity is
            // started.
            PreferenceManager.getInstance().setStringValue("widgetAction", intent.getAction());
            context.startActivity( launchIntent );

            // Analytics failures are caught and only logged, so they cannot affect the
            // already-started launch or skip the super call below.
            try {
                GoogleAnalytics.pushingToDataLayerAndClearing(context, DataLayer.mapOf("label", intent.getAction()), "widgetClk");
            } catch (Exception e) {
                Utils.setLog("WidgetProvider", "onReceive", e.getMessage());
            }

        }

        // Runs for every broadcast. AppWidgetProvider's default dispatch is what routes update
        // broadcasts to onUpdate above.
        super.onReceive(context, intent);
    }
}

/*
 * Reacts to two launch triggers for the home screen by calling the shared BaseActivityView. One
 * trigger is a widget action stored in preferences; the other is a shortcut flag carried on an
 * Intent. Each handler consumes its trigger after reading it: the preference key is removed, or
 * the Intent extra is stripped. So a second call does nothing until a new trigger is set.
 */
package com.melvovan.home;

import android.content.Intent;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.classes.WidgetAction;
import com.melvovan.interfaces.BaseActivityView;
import com.melvovan.util.Utils;

import javax.inject.Inject;

import timber.log.Timber;

public class HomeListenerImpl implements HomeContract.HomeListener{

    private static final String TAG = HomeListenerImpl.class.getSimpleName();

    BaseActivityView baseActivityView;

    @Inject
    public HomeListenerImpl(BaseActivityView baseActivityView) {
        this.baseActivityView = baseActivityView;
    }

    @Override
    public void handleWidgetAction() {
        InstrumentInjector.log_d(TAG, "handleWidgetAction");
        // Read from the app-wide preference singleton; null means no widget action is pending.
        String widgetAction = PreferenceManager.getInstance().getStringValue("widgetAction");

        if (widgetAction != null) {
            if (widgetAction.equals(WidgetAction.HOME) || widgetAction.equals(WidgetAction.TEXT_SEARCH)) {
                // Home and text search actions need nothing further here
            } else if (widgetAction.equals(WidgetAction.VOICE_SEARCH)) {
                // Invoke voice recognition
                baseActivityView.startVoiceRecognitionActivity();
            } else if (widgetAction.equals(WidgetAction.SCAN_SEARCH)) {
                baseActivityView.startBarcodeScanner();
            }

            // Removed for every non-null value, unrecognised ones included, so an action fires
            // once.
            PreferenceManager.getInstance().remove("widgetAction");
        }
    }

    @Override
    public void handleShortcut(Intent i) {
        InstrumentInjector.log_d(TAG, "handleShortCut");
        // Intents without the flag, or with it set to false, are ignored.
        if (!i.getBooleanExtra("shortcut", false)) {
            return;
        }

        InstrumentInjector.log_d(TAG, Utils.intentToString(i));

        // Clearing the flag first means a second pass over the same Intent returns early at the
        // check above.
        i.removeExtra("shortcut");

        String shortCutType = i.getStringExtra("shortcut_type");
        if (shortCutType != null) {
            // A missing or unknown type does nothing, yet the flag stays cleared.
            switch (shortCutType) {
                case "search":
                    InstrumentInjector.log_d(TAG, "opening search view");
                    baseActivityView.showSearchView();
                    break;
                case "scan":
                    baseActivityView.startBarcodeScanner();
                    break;
                case "cart":
                    Timber.d("asdfasdf");
            }
        }
    }
}

/*
 * A NotificationCompat.Action that also keeps its icon id, label and pending intent in its own
 * fields, so CustomExpandedPushNotification can copy them into its custom button views.
 */
package com.melvovan.pushnotifications;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

public class NotificationButton extends NotificationCompat.Action {

    private int actionButtonIconId;
    private CharSequence actionButtonText;
    private PendingIntent actionButtonIntent;

    public NotificationButton(int actionButtonIconId, CharSequence actionButtonText, PendingIntent actionButtonIntent) {
        // The same three values go to the parent, so the object still works as a standard
        // notification action.
        super(actionButtonIconId, actionButtonText, actionButtonIntent);

        this.actionButtonIconId = actionButtonIconId;
        this.actionButtonText = actionButtonText;
        this.actionButtonIntent = actionButtonIntent;
    }

    public int getActionButtonIconId() {
        return actionButtonIconId;
    }

    public CharSequence getActionButtonText() {
        return actionButtonText;
    }

    public PendingIntent getActionButtonPendingIntent() {
        return actionButtonIntent;
    }

}

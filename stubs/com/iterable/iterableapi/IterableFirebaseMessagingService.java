// Stand-in for the Iterable SDK (com.iterable.iterableapi.IterableFirebaseMessagingService): the
// hooks the app's own FirebaseMessagingService hands tokens and Iterable messages to. No network
// and no notification: tokens are not registered and messages are not shown.
package com.iterable.iterableapi;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class IterableFirebaseMessagingService {
    private IterableFirebaseMessagingService() {
    }

    public static void handleTokenRefresh() {
    }

    /** Whether the message was shown as an Iterable notification: never, here. */
    public static boolean handleMessageReceived(Context context, RemoteMessage remoteMessage) {
        return false;
    }
}

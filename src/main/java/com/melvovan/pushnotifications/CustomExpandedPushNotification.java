/*
 * Builds the expanded view of a push notification as RemoteViews: title, text, a fixed icon, the
 * current time, optional downloaded images and up to two action buttons. The Builder collects the
 * values, and build() hands them to the constructor, which keeps the two buttons and calls init to
 * fill the layout. The images are fetched and decoded one by one inside the constructor, so
 * building blocks the calling thread until every download ends or one fails. The buttons are kept
 * so the caller can also register them as standard notification actions.
 */
package com.melvovan.pushnotifications;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.fullstory.instrumentation.InstrumentInjector;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.melvovan.R;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Bound to the custom_notif_expanded_master layout, and every setter below records an operation
 * against view ids in that layout.
 */
public class CustomExpandedPushNotification extends RemoteViews {

    /**
     * Kept only so the getters can return it, and may be null when no first button was given.
     */
    private NotificationButton notificationButton0;
    private NotificationButton notificationButton1;

    public CustomExpandedPushNotification(Context context, String contentTitle, String contentText, String[] imgUrls, NotificationButton notificationButton0, NotificationButton notificationButton1) {
        // The package name and layout id tell the process that shows the notification which layout
        // to inflate before applying the recorded view operations.
        super(context.getPackageName(), R.layout.custom_notif_expanded_master);

        this.notificationButton0 = notificationButton0;
        this.notificationButton1 = notificationButton1;

        init(context, contentTitle, contentText, imgUrls, notificationButton0, notificationButton1);
    }

    private void init(Context context, String contentTitle, String contentText, String[] imgUrls,
                      NotificationButton notificationButton0, NotificationButton notificationButton1) {

        setTextViewText(R.id.content_title, contentTitle);
        setTextViewText(R.id.content_text, contentText);

        setImageViewResource(R.id.notification_icon, R.drawable.melvovan_leaf);

        // The flag 1 is DateUtils.FORMAT_SHOW_TIME, so only the time of day is shown, and it is
        // the time the view was built, not when it is displayed.
        setTextViewText(R.id.timestamp, DateUtils.formatDateTime(context, System.currentTimeMillis(), 1));

        // A null or empty array skips all image work, leaving every image view at the visibility
        // the layout gives it.
        if (imgUrls != null && imgUrls.length > 0) {
            // One try covers every download, so an IOException, including a MalformedURLException
            // from a bad URL, stops all remaining images at that point.
            try {
                if (imgUrls.length == 1) {     // a single image uses the large expanded view

                    String imgUrl = imgUrls[0];
                    Bitmap bitmap;
                    // Try-with-resources closes the network stream even when decoding throws.
                    try (InputStream in = FirebasePerfUrlConnection.openStream(new URL(imgUrl))) {
                        bitmap = BitmapFactoryInstrumentation.decodeStream(in);
                    }
                    setImageViewBitmap(R.id.notification_expanded_image, bitmap);
                    setViewVisibility(R.id.notification_expanded_image, View.VISIBLE);

                } else {                        // several images fill up to 5 slots; extra ones are ignored

                    // Every URL is downloaded, but only indices 0 to 4 map to a slot; with 7 URLs,
                    // indices 5 and 6 get layoutId 0 and their bitmaps are dropped.
                    for (int ii = 0; ii < imgUrls.length; ii++) {
                        String imgUrl = imgUrls[ii];

                        Bitmap bitmap;
                        try (InputStream in = FirebasePerfUrlConnection.openStream(new URL(imgUrl))) {
                            bitmap = BitmapFactoryInstrumentation.decodeStream(in);
                        }

                        // 0 means no slot for this index, which works because Android resource ids
                        // are never 0.
                        int layoutId = 0;

                        switch (ii) {
                            case 0:
                                layoutId = R.id.notification_expanded_image_0;
                                break;
                            case 1:
                                layoutId = R.id.notification_expanded_image_1;
                                break;
                            case 2:
                                layoutId = R.id.notification_expanded_image_2;
                                break;
                            case 3:
                                layoutId = R.id.notification_expanded_image_3;
                                break;
                            case 4:
                                layoutId = R.id.notification_expanded_image_4;
                                break;
                        }

                        if (layoutId != 0)
                            setImageViewBitmap(layoutId, bitmap);
                    }

                    // The container is shown only when the loop finishes without an exception, so
                    // a failure at the third image leaves two filled slots hidden.
                    setViewVisibility(R.id.notification_img_container, View.VISIBLE);
                }
            } catch (IOException e) {
                // The failure is only logged, and the notification is still built with its text
                // and buttons.
                InstrumentInjector.log_d("test", "Failed setting bitmap in expanded notification.");
            }
        }

        // The container is shown when at least one button exists, and a null button leaves its own
        // view at the layout default.
        if (notificationButton0 != null || notificationButton1 != null) {

            populateButton(notificationButton0, R.id.notification_button0);
            populateButton(notificationButton1, R.id.notification_button1);

            setViewVisibility(R.id.notification_button_container, View.VISIBLE);
        }
    }

    /**
     * Copies a button's label and icon into one button view, but makes that view visible only when
     * the button has a pending intent, so a button without one keeps the layout's visibility and
     * gets no click handler.
     */
    private void populateButton(NotificationButton notificationButton, int layoutId) {
        if (notificationButton != null) {

            setTextViewText(layoutId, notificationButton.getActionButtonText());
            // The icon goes on the start side, which is left in left-to-right text and right in
            // right-to-left, and the zeros mean no drawable on the other three sides.
            setTextViewCompoundDrawablesRelative(layoutId, notificationButton.getActionButtonIconId(), 0, 0, 0);

            if (notificationButton.getActionButtonPendingIntent() != null) {
                setOnClickPendingIntent(layoutId, notificationButton.getActionButtonPendingIntent());
                setViewVisibility(layoutId, View.VISIBLE);
            }
        }
    }


    /**
     * Returns the stored button typed as its NotificationCompat.Action parent, or null when none
     * was given.
     */
    public NotificationCompat.Action getNotificationButton0Action() {
        return notificationButton0;
    }

    public NotificationCompat.Action getNotificationButton1Action() {
        return notificationButton1;
    }


    /**
     * Only the context is required, and any value not set reaches the constructor as null, which
     * init treats as absent.
     */
    public static class Builder {

        private Context context;
        private String contentTitle;
        private String contentText;
        private String[] imgUrls;
        private NotificationButton notificationButton0;
        private NotificationButton notificationButton1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder contentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
            return this;
        }

        public Builder contentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder imgUrls(String[] imgUrls) {
            this.imgUrls = imgUrls;
            return this;
        }

        public Builder notificationButton0(NotificationButton notificationButton0) {
            this.notificationButton0 = notificationButton0;
            return this;
        }

        public Builder notificationButton1(NotificationButton notificationButton1) {
            this.notificationButton1 = notificationButton1;
            return this;
        }

        /**
         * Each call makes a new instance and so downloads all the images again.
         */
        public CustomExpandedPushNotification build() {
            return new CustomExpandedPushNotification(context,
                    contentTitle,
                    contentText,
                    imgUrls,
                    notificationButton0,
                    notificationButton1);
        }
    }

}

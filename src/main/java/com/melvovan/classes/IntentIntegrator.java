package com.melvovan.classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Scans a barcode with the Barcode Scanner app (action com.google.zxing.client.android.SCAN).
 * Without the app, asks (title, message, yes/no texts set by id) whether to install it from the
 * Play Store. The result comes back to onActivityResult with REQUEST_CODE.
 */
public class IntentIntegrator {

    public static final int REQUEST_CODE = 0x0000c0de;
    private static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";
    private static final String SCANNER_PACKAGE = "com.google.zxing.client.android";

    private final Activity activity;
    private int titleId;
    private int messageId;
    private int buttonYesId;
    private int buttonNoId;

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
    }

    public void setTitleByID(int titleId) {
        this.titleId = titleId;
    }

    public void setMessageByID(int messageId) {
        this.messageId = messageId;
    }

    public void setButtonYesByID(int buttonYesId) {
        this.buttonYesId = buttonYesId;
    }

    public void setButtonNoByID(int buttonNoId) {
        this.buttonNoId = buttonNoId;
    }

    public void initiateScan() {
        Intent intent = new Intent(SCAN_ACTION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            new AlertDialog.Builder(activity)
                    .setTitle(titleId)
                    .setMessage(messageId)
                    .setPositiveButton(buttonYesId, (dialog, which) -> {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + SCANNER_PACKAGE)));
                        } catch (ActivityNotFoundException noStore) {
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(buttonNoId, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * The scan in a REQUEST_CODE result, or null for another request or a cancelled scan.
     */
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        return new IntentResult(intent.getStringExtra("SCAN_RESULT"));
    }
}

/*
 * Dialog operations an implementer provides: loading bar, gray overlay show and dismiss, alerts,
 * and version-info and custom message dialogs.
 */
package com.melvovan.interfaces;

public interface Dialogable {

    void showLoadingBar();

    void dismissLoadingBar();

    void showGrayOverlayDialog();

    void alert(String message, String title, boolean isFinished);

    void dismissGrayOverlayDialog();

    void showCustomDialogVersionInfo(String appVersion);

    void showCustomAlertDialog(String message);
}

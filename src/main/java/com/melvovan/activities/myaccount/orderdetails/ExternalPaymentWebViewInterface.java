/*
 * Callbacks through which WebViewClientExternalPayment hands navigation, URL logging, progress
 * indicators and error dialogs to its host, here WebViewExternalPaymentFragment.
 */
package com.melvovan.activities.myaccount.orderdetails;

import android.net.Uri;

public interface ExternalPaymentWebViewInterface {
    void launchOrderHistory();

    void launchOrderDetails(Uri uri);

    void showErrorDialog();

    void showCertificateErrorDialog();

    void showLoadingBar();

    void dismissLoadingBar();

    void showGrayOverlayDialog();

    void dismissGrayOverlayDialog();

    void logUrlLoading(String url);

}

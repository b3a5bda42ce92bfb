/*
 * Callbacks through which WebViewClientUpdatePaymentInfo reports the payment result, login and
 * home redirects, progress indicators, errors and the two-step validation page chain to its host.
 */
package com.melvovan.activities.myaccount.orderdetails;

public interface UpdatePaymentWebViewInterface {
    /**
     * WebViewClientUpdatePaymentInfo passes true only for a "SUCCESS" payment_status and false
     * otherwise, never null.
     */
    void updatePaymentResult(Boolean isSuccess);

    void startCheckoutLogin();

    void goToHomePage();

    void showErrorDialog();

    void showCertificateErrorDialog();

    void showLoadingBar();

    void dismissLoadingBar();

    void showGrayOverlayDialog();

    void dismissGrayOverlayDialog();

    void loadAppValidate();

    void loadInitialWebviewUrl();
}

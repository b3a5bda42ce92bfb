/*
 * WebView client for an external payment page that catches navigation to melvovan pages and turns
 * them into native screens through ExternalPaymentWebViewInterface. Both shouldOverrideUrlLoading
 * overloads funnel into one handler, which logs every URL and then checks the path in a fixed
 * order. Page start and finish show and hide the host's overlay and loading bar. SSL errors and
 * load errors cancel or stop and surface a dialog.
 */
package com.melvovan.activities.myaccount.orderdetails;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.util.LoginLogUtil;
import com.melvovan.util.Utils;
import com.mobile.app.webview.WebViewWithTrackingClient;

public class WebViewClientExternalPayment extends WebViewWithTrackingClient {
    public ExternalPaymentWebViewInterface externalPaymentWebViewInterface;


    public WebViewClientExternalPayment(ExternalPaymentWebViewInterface externalPaymentWebViewInterface) {
        this.externalPaymentWebViewInterface = externalPaymentWebViewInterface;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // The string overload is the older callback; both overloads share one handler so routing
        // is the same on every platform level.
        return handleOverrideUrlLoading(uri, view);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleOverrideUrlLoading(request.getUrl(), view);
    }

    private boolean handleOverrideUrlLoading(Uri uri, WebView view) {
        // Logged before any filtering, so URLs that end up loading normally are recorded too.
        externalPaymentWebViewInterface.logUrlLoading(uri.toString());

        String host = uri.getHost();

        // URIs without a host, such as mailto: links, are left to the WebView.
        if (host == null)
            return false;

        // A substring match, so "melvovan" anywhere in the host qualifies; this match is
        // case-sensitive.
        if (host.contains("melvovan")) {

            String path = uri.getPath();

            // Checked first, so a path such as "/myaccount/orderhistory/x" goes to order history
            // even if it also matches a later rule.
            if (path != null && path.contains("/myaccount/orderhistory")) {
                // handles melvovan myaccount orderhistory
                // will launch Native OrderHistory
                externalPaymentWebViewInterface.launchOrderHistory();
                return true;
            } else if (path != null && path.contains("/myaccount/ordersummary")) {

                // handles myaccount ordersummary
                externalPaymentWebViewInterface.launchOrderDetails(uri);
                return true;
            } else if (path != null && path.contains("/login")) {
                // handles login, the user may no longer be logged in

                if (MelvoVanAccountManager.isLoggedIn()) {
                    // send login status if logged in !
                    LoginLogUtil.reportLoginStatus("WebViewUpdatePaymentInfoActivity", view);
                }
                // Returns true whether or not the user is logged in, so the login page is never
                // loaded here; only the status report depends on the login state.
                return true;
            } else if (uri.getPathSegments().isEmpty()) {
                // handle base url - just launch OrderHistory
                externalPaymentWebViewInterface.launchOrderHistory();
                return true;
            }
        }

        // Other melvovan paths and all other hosts load in the WebView as usual.
        return false;
    }


    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // Re-posts the form data without asking the user.
        resend.sendToTarget();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        // The gray overlay appears only for https pages, while the loading bar appears for any
        // scheme.
        if (url.startsWith("https")) {
            externalPaymentWebViewInterface.showGrayOverlayDialog();
        }
        externalPaymentWebViewInterface.showLoadingBar();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Both indicators are dismissed on every finish, whichever of them was shown.
        externalPaymentWebViewInterface.dismissGrayOverlayDialog();
        externalPaymentWebViewInterface.dismissLoadingBar();
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        externalPaymentWebViewInterface.dismissGrayOverlayDialog();

        // never proceed on an invalid certificate
        handler.cancel();
        externalPaymentWebViewInterface.showCertificateErrorDialog();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        externalPaymentWebViewInterface.dismissGrayOverlayDialog();
        externalPaymentWebViewInterface.showErrorDialog();
        Utils.setLog("WebViewExternalPaymentFragment",
                "onReceivedError", "url error = " + errorCode + " " + description + " " + failingUrl);
    }
}

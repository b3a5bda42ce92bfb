/*
 * WebView client for the update-payment-info flow that maps navigation to native actions through
 * UpdatePaymentWebViewInterface. Paths are lowercased before matching. Only the order-summary rule
 * also requires a melvovan host; the login and start-shopping rules match on any host. On page
 * finish, two URL checks chain the app validation steps: the access-token page leads to the
 * validate page, which in turn leads to the initial URL. Load and SSL errors dismiss the overlay
 * and show a dialog.
 */
package com.melvovan.activities.myaccount.orderdetails;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.util.LoginLogUtil;
import com.melvovan.util.Utils;

import java.util.Locale;

import timber.log.Timber;

public class WebViewClientUpdatePaymentInfo extends WebViewClient {
    public UpdatePaymentWebViewInterface updatePaymentWebViewInterface;

    public WebViewClientUpdatePaymentInfo(UpdatePaymentWebViewInterface updatePaymentWebViewInterface) {
        this.updatePaymentWebViewInterface = updatePaymentWebViewInterface;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleOverrideUrlLoading(Uri.parse(url), view);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleOverrideUrlLoading(request.getUrl(), view);
    }

    private boolean handleOverrideUrlLoading(Uri uri, WebView view) {

        // Opaque URIs such as mailto: links have no path and are left to the WebView.
        if (uri == null || uri.getPath() == null)
            return false;
        // important to make this check case insensitive to prevent different handling for /Login and /login
        String path = uri.getPath().toLowerCase(Locale.ENGLISH);
        Timber.i("handleOverrideUrlLoading: %s", path);

        String host = uri.getHost();
        // The host is lowercased as well, so a mixed-case melvovan host still matches.
        boolean isMelvovanHost = host != null && host.toLowerCase(Locale.ENGLISH).contains("melvovan");

        if (isMelvovanHost && path.contains("/myaccount/ordersummary")) {
            // payment result comes from the payment_status query parameter
            updatePaymentWebViewInterface.updatePaymentResult("SUCCESS".equals(
                    uri.getQueryParameter("payment_status")));
            return true;

        } else if (path.contains("/login")) {

            if (MelvoVanAccountManager.isLoggedIn()) {
                // send login status if logged in !
                LoginLogUtil.reportLoginStatus("WebViewUpdatePaymentInfoActivity", view);
            }

            // Called whether or not the user is already logged in; the web login page is never
            // shown.
            updatePaymentWebViewInterface.startCheckoutLogin();
            return true;

        } else if (path.contains("/startshopping")) {
            updatePaymentWebViewInterface.goToHomePage();
            return true;
        }

        return false;
    }


    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        resend.sendToTarget();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Unlike the external-payment client, super is called once and before the indicators are
        // shown.
        super.onPageStarted(view, url, favicon);
        if (url.startsWith("https")) {
            updatePaymentWebViewInterface.showGrayOverlayDialog();
        }
        updatePaymentWebViewInterface.showLoadingBar();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        updatePaymentWebViewInterface.dismissGrayOverlayDialog();
        updatePaymentWebViewInterface.dismissLoadingBar();
        super.onPageFinished(view, url);

        // The two-step chain runs only after the indicators are dismissed: the host loads the
        // validate page, and when that page finishes it loads the initial URL.
        if (url.contains("/account/verifyaccesstoken")) {
            updatePaymentWebViewInterface.loadAppValidate();
        } else if (url.contains("/app/validate")) {
            updatePaymentWebViewInterface.loadInitialWebviewUrl();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Only the overlay is dismissed here; the loading bar is left as it is.
        updatePaymentWebViewInterface.dismissGrayOverlayDialog();

        // never proceed on an invalid certificate
        handler.cancel();
        updatePaymentWebViewInterface.showCertificateErrorDialog();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        updatePaymentWebViewInterface.dismissGrayOverlayDialog();
        updatePaymentWebViewInterface.showErrorDialog();
        Utils.setLog("WebViewClientUpdatePaymentInfo",
                "onReceivedError", "url error = " + errorCode + " " + description + " " + failingUrl);
    }
}

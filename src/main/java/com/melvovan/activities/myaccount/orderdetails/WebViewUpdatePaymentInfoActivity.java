/*
 * Hosts a full-screen WebView in which a signed-in user updates payment information, then reports
 * the outcome as a toast and closes. onCreate reads the required "url" extra, builds the web view
 * and starts authentication. A logged-out user goes through startCheckoutLogin, which clears
 * stored credentials and re-enters prepareWebviewSetup on success. A logged-in user is
 * reauthenticated, and the web view then loads a token-verification page with an Authorization
 * header. The activity passes itself to WebViewClientUpdatePaymentInfo, and overrides such as
 * loadAppValidate, loadInitialWebviewUrl and updatePaymentResult are not called within this class;
 * a failed login or reauthentication finishes the activity.
 */
package com.melvovan.activities.myaccount.orderdetails;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.R;
import com.melvovan.activities.base.BaseBackArrowToolBarActivity;
import com.melvovan.classes.Constants;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.Paths;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.NetworkUtil;
import com.melvovan.util.ReauthenticateUtil;
import com.melvovan.util.DalsaLioUtil;
import com.melvovan.util.Utils;
import com.melvovan.util.navigation.NavigationUtil;
import com.mobile.app.webview.ApplicationIdHeaderWebView;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class WebViewUpdatePaymentInfoActivity extends
        BaseBackArrowToolBarActivity implements UpdatePaymentWebViewInterface {

    /**
     * Set only from the "url" extra in onCreate, and later used as the base of the address in
     * loadInitialWebviewUrl.
     */
    public String mUrlString;
    /**
     * Built in code by createWebView rather than inflated, so it stays null until that method
     * runs.
     */
    public ApplicationIdHeaderWebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_webview_external_payment);

        if (savedInstanceState != null && mWebView != null) {
            mWebView.restoreState(savedInstanceState);
        }

        Bundle bundle = getIntent().getExtras();

        // The "url" extra is required: with no extras, or no string under "url", the activity
        // closes before any web view is built.
        if (bundle == null || bundle.getString("url", null) == null) {
            finish();
        } else {
            mUrlString = bundle.getString("url", null);
            // createWebView must run before prepareWebviewSetup, because the reauthentication
            // callback loads its page into mWebView.
            createWebView();
            prepareWebviewSetup();
        }
    }

    public void createWebView() {
        // Set before the web view is constructed on the next line.
        CookieManager.setAcceptFileSchemeCookies(true);

        mWebView = new ApplicationIdHeaderWebView(this);
        mWebView.setWebChromeClient(new WebChromeClient());
        // The activity passes itself to the client as the UpdatePaymentWebViewInterface whose
        // callbacks are defined below.
        InstrumentInjector.setWebViewClient(mWebView,
                new WebViewClientUpdatePaymentInfo(this));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSaveFormData(false);
        // Together with setSaveFormData(false), pages are always fetched from the network and form
        // entries are not kept by the WebView.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setKeepScreenOn(false);
        // Replaces the whole default user agent string rather than appending to it.
        mWebView.getSettings().setUserAgentString("android mobile");
        mWebView.setFocusable(true);
        mWebView.setFocusableInTouchMode(true);
        mWebView.requestFocus(View.FOCUS_DOWN);
        mWebView.setVerticalScrollBarEnabled(false);
        LayoutParams mWebViewParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(mWebViewParams);

        // The layout must contain a LinearLayout with id webview_wrap, because the cast and
        // addView assume it exists.
        LinearLayout mWebViewWrap = (LinearLayout) findViewById(R.id.webview_wrap);
        mWebViewWrap.addView(mWebView);
    }

    @Override
    public void updatePaymentResult(Boolean succeeded) {
        if (succeeded) {
            showToastMessage(getString(R.string.update_payment_success));
        } else {
            showToastMessage(getString(R.string.update_payment_fail));
        }

        finish();
    }

    private void prepareWebviewSetup() {
        Timber.i("prepareWebviewSetup, start, %s", mUrlString);

        // Login state decides the path: logged out leads to a fresh checkout login, and logged in
        // leads to a token refresh for the existing session.
        if (!MelvoVanAccountManager.isLoggedIn()) {
            Timber.i("prepareWebviewSetup, checkout and logged out");
            startCheckoutLogin();
        } else {
            reauthenticateUserForSecureWebView();
        }
    }

    private void reauthenticateUserForSecureWebView() {
        Timber.i("reauthenticateUserForSecureWebView");

        // Requests a new access token of the CHECKOUT type; the callback receives whether that
        // worked.
        ReauthenticateUtil.getInstance().tryToReauthenticateForNewAccessToken(this, loginResult -> {
            Timber.i("update payment start, auth result: " + loginResult);

            if (loginResult) {
                Timber.i("update payment start");

                Map<String, String> extraHeaders = new HashMap<>();
                // The header comes from the account manager after the refresh, so it carries the
                // newly obtained token.
                extraHeaders.put("Authorization", MelvoVanAccountManager.getAuthorizationHeader());

                // For example, a secure checkout base "B" gives "B/account/verifyaccesstoken".
                String baseUrl = Paths.getSecureCheckoutWebUrl() + "/account/verifyaccesstoken";
                InstrumentInjector.trackWebView(mWebView);
                mWebView.loadUrl(baseUrl, extraHeaders);
            } else {
                Timber.i("update payment fail");
                finish();
            }
        }, LoginUtil.REFRESH_TOKEN_TYPE.CHECKOUT);
    }

    @Override
    public void loadAppValidate() {
        // With nothing stored, this yields
        // "?mav=2&regionType=GLOBAL&countryCode=US&languageCode=en-US&currencyCode=USD". Stored
        // values are inserted without URL encoding.
        String param = String.format("?mav=%s&regionType=%s&countryCode=%s&languageCode=%s&currencyCode=%s",
                "2", "GLOBAL",
                PreferenceManager.getInstance().getStringValue(
                        "countryCode",
                        "US"),
                PreferenceManager.getInstance().getStringValue(
                        "languageCode",
                        "en-US"),
                PreferenceManager.getInstance().getStringValue(
                        "currency",
                        "USD"));

        // Unlike the other two loads, this one sends no extra headers.
        String url = Paths.getSecureCheckoutWebUrl() + "/app/validate" + param;
        InstrumentInjector.trackWebView(mWebView);
        mWebView.loadUrl(url);
    }

    @Override
    public void loadInitialWebviewUrl() {
        String url = "";
        // Without a stored session id the suffix stays empty, so the plain mUrlString is loaded.
        // With URL "U" and session id "S", the request goes to "U?tmId=S".
        if (DalsaLioUtil.hasDalsaLioSessionId(this)) {
            url = "?tmId=" + DalsaLioUtil.getDalsaLioSessionId();
        }

        Map<String, String> extraHeaders = new HashMap<>();
        // Sends the device's Android release string as a header on this first page request.
        extraHeaders.put("os-version", Build.VERSION.RELEASE);
        InstrumentInjector.trackWebView(mWebView);
        mWebView.loadUrl(mUrlString + url, extraHeaders);
    }

    @Override
    public void startCheckoutLogin() {
        // Stored credentials are removed before the login screen opens, so a retry from the error
        // dialog always forces a full sign-in.
        LoginUtil.removeLoginCredentials();
        LoginUtil.unsubscribeIterable(this);

        LoginUtil.launchSecureAction(this, loginResult -> {
            Timber.i("reauthenticateUserForSecureWebView: onLoginCallback: " + loginResult);
            if (loginResult) {
                // A successful login re-enters prepareWebviewSetup, which now takes the logged-in
                // branch and reauthenticates.
                prepareWebviewSetup();
            } else {
                finish();
            }
        });
    }

    /**
     * Loading view
     */

    @Override
    public void showLoadingBar() {
        // These overrides only delegate to the base activity, so the interface's loading bar and
        // overlay calls use its views.
        super.showLoadingBar();
    }

    @Override
    public void dismissLoadingBar() {
        super.dismissLoadingBar();
    }

    /**
     * Overlay
     */

    @Override
    public void showGrayOverlayDialog() {
        super.showGrayOverlayDialog();
    }

    @Override
    public void dismissGrayOverlayDialog() {
        super.dismissGrayOverlayDialog();
    }

    @Override
    public void showErrorDialog() {
        // Only one error dialog at a time: a second call while one is showing does nothing,
        // including the task error dialog below.
        if (super.isErrorDialogShowing()) {
            return;
        }
        try {
            // Called on the UI thread, runOnUiThread runs the block at once, so its exceptions
            // reach the catch below; from another thread the block is posted and runs outside it.
            runOnUiThread(() -> {
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_dialog);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                // The dialog cannot be cancelled, so key presses are forwarded to the activity's
                // onKeyDown; returning false lets the dialog handle them as well.
                dialog.setOnKeyListener((arg0, keyCode, event) -> {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        onKeyDown(keyCode, event);
                    }
                    return false;
                });
                dialog.findViewById(R.id.title_wrap).setVisibility(
                        View.GONE);
                TextView dialogContent = (TextView) dialog
                        .findViewById(R.id.content);
                TextView okBtn = (TextView) dialog.findViewById(R.id.btn1);
                okBtn.setVisibility(View.VISIBLE);
                LinearLayout btn2Wrapper = (LinearLayout) dialog
                        .findViewById(R.id.btn2_wrapper);
                TextView btn2 = (TextView) dialog.findViewById(R.id.btn2);
                btn2Wrapper.setVisibility(View.VISIBLE);

                // Offline, the dialog offers Dismiss and Try again. Online, it adds a third button
                // that opens the mobile website in a browser.
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    dialogContent
                            .setText(getString(R.string.check_internet_connection_msg));

                    okBtn.setText(R.string.dismiss);
                    okBtn.setOnClickListener(v -> {
                        dismissGrayOverlayDialog();
                        dialog.dismiss();
                        finish();
                    });

                    btn2.setText(R.string.try_again);
                    btn2.setOnClickListener(v -> {
                        dialog.dismiss();
                        // Retrying restarts from a fresh login, not from the failed page load.
                        startCheckoutLogin();
                    });
                } else {
                    LinearLayout btn3Wrapper = (LinearLayout) dialog
                            .findViewById(R.id.btn3_wrapper);
                    TextView btn3 = (TextView) dialog
                            .findViewById(R.id.btn3);
                    btn3Wrapper.setVisibility(View.VISIBLE);
                    dialogContent
                            .setText(getString(R.string.visit_mobile_website_msg));

                    okBtn.setText(R.string.dismiss);
                    okBtn.setOnClickListener(v -> {
                        dismissGrayOverlayDialog();
                        dialog.dismiss();
                        finish();
                    });

                    btn2.setText(R.string.website);
                    btn2.setOnClickListener(v -> {
                        // The website button leaves the dialog open, so the user can return and
                        // still choose Dismiss or Try again.
                        NavigationUtil.openUrlInBrowser(WebViewUpdatePaymentInfoActivity.this,
                                Paths.getMobileWebUrl());
                    });

                    btn3.setText(R.string.try_again);
                    btn3.setOnClickListener(v -> {
                        dialog.dismiss();
                        startCheckoutLogin();
                    });
                }

                // Skips showing once the activity is finishing, since a dialog cannot be shown on
                // a closing activity; setErrorDialog then hands the shown dialog to the base
                // class.
                if (!isFinishing()) {
                    dialog.show();
                    setErrorDialog(dialog);
                }
            });
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog(
                    "WebViewUpdatePaymentInfoActivity",
                    "showWebViewTaskErrorDialog", e.getMessage());
        }
        // Runs on every call that passes the showing check, right after the block above is run or
        // posted, not after the dialog appears.
        showWebViewTaskErrorDialog(Constants.ApiError.DATA);
    }

    @Override
    public void showCertificateErrorDialog() {
        // Certificate problems use a shared dialog helper rather than the custom dialog above.
        DialogUtil.showWebsiteCertificateErrorDialog(this);
    }
}

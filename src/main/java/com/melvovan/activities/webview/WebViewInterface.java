/*
 * Contract that a web view host offers to the code driving its page. It covers toolbar and action
 * bar changes, showing and hiding the WebView and its loading bar, and HTTP, load and certificate
 * error callbacks. It also covers back and finish handling, the loading steps, redirect
 * interception, the checkout login, and the dialog OK and cancel callbacks.
 */
package com.melvovan.activities.webview;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface WebViewInterface {

	void showLeaveCheckoutRequestDialog();

	void setCheckoutActionBar(String toolbarTitle);

	void updateCartCount();

	void showCertificateErrorDialog();

	boolean isCheckOut();

	void setLiveChatActionBar();

	void onReceivedHttpError(String url, WebResourceResponse errorResponse);

	void onReceivedError(int errorCode, String description, String failingUrl);

	boolean interceptBindingRedirectUrl(String url);

	void hideWebView();

	void showWebView();

	void hideWebViewAndLoadingBar();

	void setToolBarTitle(String toolBarTitle);

	void executeBackAction();

	void finishWebViewActivity();

	void loadAppValidate();

	void loadInitialWebviewUrl();

	WebView getWebView();

	String getCss();

	void handleKcpPaymentRedirect(String url);

	String getBasketUrlString();

	void startCheckoutLogin();

	void onOkClick();

	void onCancelClick();
}

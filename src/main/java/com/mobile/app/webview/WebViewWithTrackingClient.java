package com.mobile.app.webview;

import android.webkit.WebViewClient;

/**
 * Base of the app's web view clients: a plain {@link WebViewClient}; the page events reach the
 * session recorder through {@code InstrumentInjector.setWebViewClient}, which installs it.
 */
public class WebViewWithTrackingClient extends WebViewClient {
}

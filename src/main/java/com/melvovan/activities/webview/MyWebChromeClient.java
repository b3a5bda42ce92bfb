package com.melvovan.activities.webview;

import android.app.Activity;
import android.webkit.WebChromeClient;

/**
 * The app's web chrome client, made for the screen that shows the page; the screens override the
 * progress and file-chooser callbacks they need.
 */
public class MyWebChromeClient extends WebChromeClient {
    protected final Activity activity;

    public MyWebChromeClient(Activity activity) {
        this.activity = activity;
    }
}

/*
 * Fragment that hosts a WebView, sends a POST to the URL given in its arguments, and routes order
 * links back into native screens. If the arguments or the URL are missing, it finishes the host
 * activity and returns an empty view. The WebViewClientExternalPayment it installs calls back into
 * this fragment, which forwards progress, overlay and error display to the BaseActivity cached in
 * onAttach. Order links start the order-history or order-detail screen and then finish the
 * activity.
 */
package com.melvovan.activities.myaccount.orderdetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.classes.Constants;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.Utils;
import com.mobile.app.business.myaccount.orderdetails.view.OrderDetailActivityKT;

public class WebViewExternalPaymentFragment extends BaseFragment implements ExternalPaymentWebViewInterface {
    /**
     * Set in onAttach and cleared in onDetach; the UI callbacks check it for null because WebView
     * events can arrive after the fragment detaches.
     */
    private BaseActivity activity;

    public static Fragment newInstance() {
        return new WebViewExternalPaymentFragment();
    }

    public String mUrlString;
    public WebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_webview_external_payment,
                container, false);

        // Runs before createWebView, so it applies only when this instance already holds a WebView
        // from an earlier view creation.
        if (savedInstanceState != null && mWebView != null) {
            mWebView.restoreState(savedInstanceState);
        }

        final Bundle args = getArguments();
        if (args != null) {
            mUrlString = args.getString("url", null);
            // If no post data is given, it defaults to empty, so the POST goes out with an empty
            // body.
            String postDataString = args.getString("postDataString", "");

            if (mUrlString == null) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return rootView;
            }

            // Create WebView
            createWebView(rootView);

            // Encodes with the platform default charset, which is UTF-8 on Android.
            byte[] postData = postDataString.getBytes();
            // Tracking is attached before the first load so that the load is captured.
            InstrumentInjector.trackWebView(mWebView);
            // The first page is loaded with a POST, not a GET.
            mWebView.postUrl(mUrlString, postData);
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other context throws ClassCastException here.
        activity = (BaseActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }


    /**
     * Creates the WebView and adds it to the webview_wrap layout.
     *
     * @param rootView view containing the webview_wrap layout
     */
    public void createWebView(View rootView) {
        // A static setting, so it affects cookie handling for file URLs across the whole app, not
        // just this WebView.
        CookieManager.setAcceptFileSchemeCookies(true);
        mWebView = new WebView(getContext());
        mWebView.setWebChromeClient(new WebChromeClient());
        // Installed through InstrumentInjector so tracking wraps the client, and the client
        // reports back to this fragment.
        InstrumentInjector.setWebViewClient(mWebView, new WebViewClientExternalPayment(this));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Form data is not saved and the cache is bypassed, so every page is fetched again from
        // the network.
        mWebView.getSettings().setSaveFormData(false);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setKeepScreenOn(false);
        // Replaces the whole default user agent rather than adding to it.
        mWebView.getSettings().setUserAgentString("android mobile");

        mWebView.setFocusable(true);
        mWebView.setFocusableInTouchMode(true);
        mWebView.requestFocus(View.FOCUS_DOWN);
        mWebView.setVerticalScrollBarEnabled(false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(lp);
        // The layout must contain a LinearLayout with id webview_wrap, or the next call fails.
        LinearLayout webLayout = rootView.findViewById(R.id.webview_wrap);
        webLayout.addView(mWebView);
    }

    @Override
    public void launchOrderHistory() {
        getBaseActivity().launchOrderHistory();
    }

    @Override
    public void launchOrderDetails(Uri uri) {
        // The order number comes from the "on" query parameter. For example, "on=12345" opens
        // details for order 12345, while "on=abc" or a missing parameter falls back to order
        // history.
        String orderNumber = uri.getQueryParameter("on");
        if (orderNumber != null && Utils.isInteger(orderNumber)) {
            Intent intent = OrderDetailActivityKT.Companion.newIntent(getContext());
            intent.putExtra("orderNumber", orderNumber);
            LoginUtil.launchSecureActivity(getActivity(), intent);
        } else {
            launchOrderHistory();
        }
        // Runs in both branches, so the payment screen closes once it has handed off to the native
        // screen.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void logUrlLoading(String url) {
        Utils.setLog("WebViewClientExternalPayment", "shouldOverrideUrlLoading", "URL Loading:  " + url);
        // Also appended to a file in internal storage, so recent WebView URLs can be read later.
        Utils.writeLogToInternalStorageFile(getActivity(), "URL Loading: " + url, "melvoVanRecentWebviewUrlsLogCat");
    }

    @Override
    public void showLoadingBar() {
        if (activity != null) {
            activity.showLoadingBar();
        }
    }

    @Override
    public void dismissLoadingBar() {
        if (activity != null) {
            activity.dismissLoadingBar();
        }
    }

    @Override
    public void showGrayOverlayDialog() {
        if (activity != null) {
            activity.showGrayOverlayDialog();
        }
    }

    @Override
    public void dismissGrayOverlayDialog() {
        if (activity != null) {
            activity.dismissGrayOverlayDialog();
        }
    }

    @Override
    public void showErrorDialog() {
        if (activity != null) {
            // Always reports the DATA error type, whatever the WebView error was.
            activity.showWebViewTaskErrorDialog(Constants.ApiError.DATA);
        }
    }

    @Override
    public void showCertificateErrorDialog() {
        // Uses getActivity() directly rather than the cached activity field.
        DialogUtil.showWebsiteCertificateErrorDialog(getActivity());
    }

}

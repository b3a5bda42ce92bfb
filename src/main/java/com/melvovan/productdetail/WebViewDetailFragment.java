/*
 * Renders an HTML fragment in a new WebView that replaces whatever the given layout held. A style
 * block is put before the content, with an extra right-to-left rule when the layout is RTL. The
 * page loads against the app assets, so the font URL resolves. Every link tap is intercepted:
 * product and blog links open in the app, and all others go to the leave-app dialog. Returns null
 * when no layout is given.
 */
package com.melvovan.productdetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.activities.webview.MyWebChromeClient;
import com.melvovan.blog.BlogDisclaimerActivity;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.util.Utils;
import com.mobile.app.webview.WebViewWithTrackingClient;

import java.util.List;

public class WebViewDetailFragment extends BaseFragment {

    public WebView createWebView(String content, LinearLayout viewGroup) {

        if (viewGroup != null){
            // Old children are removed, so repeated calls leave only the newest WebView.
            viewGroup.removeAllViews();
            WebView webview = new WebView(getContext());
            final Activity activity = getActivity();
            webview.setWebChromeClient(new MyWebChromeClient(activity));
            WebSettings webSettings = webview.getSettings();
            webSettings.setJavaScriptEnabled(true);

            InstrumentInjector.setWebViewClient(webview, new WebViewWithTrackingClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if(WebViewDetailFragment.this.isAdded()){
                        polishUrl(url);
                    }
                    // Returning true for every URL means the WebView never navigates by itself;
                    // routing is left to polishUrl, which runs only while the fragment is
                    // attached.
                    return true;
                }

                // A link opens in the app only when its host contains "melvovan", its first segment
                // is "pr" or "blog" and its last segment is numeric. Every other link goes to the
                // leave-app dialog. E.g. path /pr/name/123 opens product 123.
                private void polishUrl(String urlString){
                    boolean shouldLaunchOutOfBrowser = false;
                    Uri url = Uri.parse(urlString);

                    if(url != null && url.getHost() != null && url.getHost().contains("melvovan") && url.getPath() != null){
                        List<String> pathSegmentList = url.getPathSegments();
                        if(pathSegmentList != null && !pathSegmentList.isEmpty()) {
                            // With a single segment such as /pr, the last segment is pr itself,
                            // which is not numeric, so the link falls through to the dialog.
                            String id = url.getLastPathSegment();
                            switch (pathSegmentList.get(0)){
                                case "pr":
                                    if(Utils.isInteger(id)) {
                                        BaseActivity baseActivity = (BaseActivity)WebViewDetailFragment.this.getActivity();
                                        if(baseActivity != null)
                                            baseActivity.goToProductInfo(id);
                                        // Set even when the activity is gone, so that the dialog
                                        // is skipped as well.
                                        shouldLaunchOutOfBrowser = true;
                                    }
                                    break;
                                case "blog":
                                    if(Utils.isInteger(id)) {
                                        Intent intent = new Intent(getContext(), BlogDisclaimerActivity.class);
                                        intent.putExtra("blogArticleId", id);
                                        startActivity(intent);
                                        Activity activity = getActivity();
                                        if(activity != null)
                                            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                        shouldLaunchOutOfBrowser = true;
                                    }
                                    break;
                            }
                        }
                    }

                    // Reached for other hosts, other first segments and non-numeric ids.
                    if(!shouldLaunchOutOfBrowser) {
                        BaseActivity baseActivity = (BaseActivity)WebViewDetailFragment.this.getActivity();
                        if(baseActivity != null)
                            baseActivity.showCustomNavigateOutOfAppDialog(urlString);
                    }
                }
            });
            // For RTL, the extra rule is inserted before the closing style tag so all text is
            // right-aligned with rtl direction.
            final String CSS_STYLE = Utils.isRTL(getContext()) ?
                    "<style type='text/css'> @font-face {font-family: 'md';src: url('fonts/Roboto-Medium.ttf');} .sectionTitle{font-family:'md', Arial, Helvetica, sans-serif;font-size:16px;margin-top:0px;margin-bottom:0px;padding-bottom:0px;} body, table, tr, td{font-size:14px;margin-top:5px;} a{color:#47a141}</style>"
                            .replace("</style>", "*{text-align: right;direction: rtl;}</style>") :
                            "<style type='text/css'> @font-face {font-family: 'md';src: url('fonts/Roboto-Medium.ttf');} .sectionTitle{font-family:'md', Arial, Helvetica, sans-serif;font-size:16px;margin-top:0px;margin-bottom:0px;padding-bottom:0px;} body, table, tr, td{font-size:14px;margin-top:5px;} a{color:#47a141}</style>";
            final String HTML_DATA = CSS_STYLE + content;
            InstrumentInjector.trackWebView(webview);
            // The asset base URL makes fonts/Roboto-Medium.ttf load from the app's assets folder.
            webview.loadDataWithBaseURL("file:///android_asset/", HTML_DATA, "text/html", "utf-8", null);

            viewGroup.addView(webview);
            return webview;
        }

        return null;
    }
}

/*
 * Shows tax information HTML passed in the "taxInfo" extra in a web view, styled by a stylesheet
 * from the app's assets; without the extra the screen closes at once.
 */
package com.melvovan.activities.cart;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;

public class TaxInfoActivity extends BaseActivity {

    @BindView(com.iherc.R.id.tax_info_webview)
    WebView taxInfoWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_info);
        ButterKnife.bind(this);

        String html = getIntent().getStringExtra("taxInfo");

        if (html == null) {
            finish();
            return;
        }
        WebView webView = taxInfoWebView;
        String linkCssToHtml = getHtmlWithCss(html);
        // The web view is registered with FullStory instrumentation before any content loads.
        InstrumentInjector.trackWebView(webView);
        // The asset base URL lets the relative melvovan_info.css link in the markup resolve from
        // the app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/", linkCssToHtml, "text/html", "UTF-8", "");
    }

    public void close_OnClick(View view) {
        finish();
    }

    private String getHtmlWithCss(String html) {
        // Only prepends the link tag, so the stylesheet precedes whatever markup was passed in.
        return "<link rel=\"stylesheet\" type=\"text/css\" href=\"melvovan_info.css\" />" + html;
    }
}

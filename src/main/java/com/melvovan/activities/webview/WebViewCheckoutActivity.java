/*
 * Same web view screen as WebView2Activity, but it supplies the checkout layout through
 * setContentView().
 */
package com.melvovan.activities.webview;

import com.melvovan.R;

public class WebViewCheckoutActivity extends WebView2Activity {

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_webview_checkout);
	}
}

/*
 * Hosts a WebViewFragment that shows a web page, setting up the toolbar, window and bottom bar
 * from intent extras before it builds the fragment from the same intent. A launch with a data URI
 * is turned into "url" and "title" extras, so the fragment handles URI and non-URI launches alike.
 * The up button, the toolbar navigation icon and close clicks are all passed to the fragment. When
 * loading fails, a single non-cancelable error dialog offers dismiss (which finishes the activity)
 * or retry, plus the mobile website for data errors. In checkout mode a retry logs in again before
 * the web view is prepared.
 */
package com.melvovan.activities.webview;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.classes.Constants;
import com.melvovan.classes.Paths;
import com.melvovan.fragments.WebViewFragment;
import com.melvovan.interfaces.LoginCallback;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.NetworkUtil;
import com.melvovan.util.Utils;
import com.melvovan.util.navigation.NavigationUtil;

public class WebView2Activity extends BaseToolBarActivity {

	public static final String EXTRA_ONLY_SHOW_BACK_BUTTON = "EXTRA_ONLY_SHOW_BACK_BUTTON";
	public static final String EXTRA_ADJUST_FOR_INPUT_METHOD = "EXTRA_ADJUST_FOR_INPUT_METHOD";

	/**
	 * True for checkout launches ("isCheckout"). It makes both retry buttons go through
	 * startCheckoutLogin instead of a plain reload.
	 */
	public boolean mIsCheckoutBoolean;
	/**
	 * Back-only mode: hides the bottom navigation, search and cart, and shows the up arrow.
	 */
	public boolean mOnlyShowBackButton = false;
	/**
	 * Taken from the "basketUrl" extra. While it is null, share_OnClick does nothing.
	 */
	private String mBasketUrlString;

	/**
	 * Created at the end of onCreate. Callbacks that can run before then check it for null.
	 */
	private WebViewFragment mWebViewFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Default title, replaced below when the extras carry a non-null "title".
		setToolBarTitle(getString(R.string.information));

		Bundle extras = getIntent().getExtras();

		// remember to handle both uri and non-uri cases
		Uri intentUri = getIntent().getData();
		if (intentUri != null) {
			// The fragment reads the page address from the "url" extra, so the URI is copied
			// there. A default title is added only when the title is missing or empty.
			getIntent().putExtra("url", intentUri.toString());
			if (!getIntent().hasExtra("title") || TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
				getIntent().putExtra("title", getString(R.string.information));
			}
		}

		if (extras != null) {
			mIsCheckoutBoolean = extras.getBoolean("isCheckout", false);
			mOnlyShowBackButton = extras.getBoolean(EXTRA_ONLY_SHOW_BACK_BUTTON, false);
			mBasketUrlString = extras.getString("basketUrl");

			// Resizes the window for the soft keyboard so page inputs stay visible.
			if (extras.getBoolean(EXTRA_ADJUST_FOR_INPUT_METHOD, false)) {
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			}

			if (extras.getBoolean("noActionBar", false)) {
				ActionBar actionBar = getSupportActionBar();
				if (actionBar != null) {
					actionBar.hide();
				}
			}

			String title = extras.getString("title", null);
			if (title != null) {
				setToolBarTitle(title);
			}
			if (mOnlyShowBackButton) {
				hideBottomNavBar();
				removeMainContainerMargin();

				// The up arrow is routed to onBackPressed by onOptionsItemSelected.
				if (getSupportActionBar() != null) {
					getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				}
			}

			// A missing key reads as false.
			if (extras.getBoolean("is_from_review")) {
				handleReviewWebView();
			}
		}

		// The fragment is built from getIntent() rather than from extras, so it also receives the
		// "url" and "title" values added above.
		mWebViewFragment = (WebViewFragment) WebViewFragment.newInstance(getIntent());
		openFragment(mWebViewFragment, "webview");
	}

	/**
	 * The toolbar navigation icon sends clicks to onBackPressed, which hands them to the fragment.
	 */
	private void handleReviewWebView() {
		getToolBar().setNavigationIcon(R.drawable.icon_back_white);
		getToolBar().setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		boolean toReturn = super.onCreateOptionsMenu(menu);

		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			String url = extras.getString("url", null);

			// Change live chat header bar
			if (url != null && mWebViewFragment != null) {
				// Only an exact string match with the contact page URL switches to the live-chat
				// bar and clears the toolbar padding.
				if (url.equals(Paths.getContactWebviewUrl())) {
					mWebViewFragment.setLiveChatActionBar();

					// Remove toolbar padding for contact us page
					if (getToolBar() != null) {
						getToolBar().setPadding(0, 0, 0, 0);
					}
				}
			}
		}
		// Runs after super has built the menu, so the search and cart buttons exist to be hidden.
		if (mOnlyShowBackButton) {
			hideSearchButton();
			hideCartButton();
		}
		return toReturn;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		switch (id) {
		case android.R.id.home:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void showWebViewTaskErrorDialog(final Constants.ApiError errorType) {
		// Cheap early exit before posting to the UI thread. The check is repeated there.
		if (super.isErrorDialogShowing()) return;

		try {

			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// Checked again on the UI thread, where dialogs are shown one after another.
					if (WebView2Activity.super.isErrorDialogShowing()) return;

					// Custom dialog
					final Dialog dialog = new Dialog(WebView2Activity.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.custom_dialog);
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					// Key-down events are passed to the activity's onKeyDown. Returning false
					// leaves them unconsumed, while setCancelable(false) keeps back from closing
					// the dialog.
					dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
							if (event.getAction() == KeyEvent.ACTION_DOWN) {
								onKeyDown(keyCode, event);
							}
							return false;
						}
					});

					dialog.findViewById(R.id.title_wrap).setVisibility(View.GONE);
					final TextView textViewMessage = (TextView) dialog.findViewById(com.iherc.R.id.content);
					final TextView btn1 = (TextView) dialog.findViewById(R.id.btn1);
					btn1.setVisibility(View.VISIBLE);
					final LinearLayout ll2_wrap = (LinearLayout) dialog.findViewById(R.id.btn2_wrapper);
					final TextView btn2 = (TextView) dialog.findViewById(R.id.btn2);
					ll2_wrap.setVisibility(View.VISIBLE);

					final boolean isInternetConnected = NetworkUtil.isNetworkAvailable(WebView2Activity.this);
					// Being offline takes priority over the error type. Offline with any error
					// shows the internet message; online with CONNECTION_TIMEOUT shows the
					// timed-out message.
					if (errorType == Constants.ApiError.CONNECTION_TIMEOUT || !isInternetConnected) {

						if (isInternetConnected) {

							// Internet on. But connection timeout
							textViewMessage.setText(getString(R.string.timed_out_msg));

						} else {

							// Internet off
							textViewMessage.setText(getString(R.string.check_internet_connection_msg));
						}

						btn1.setText(R.string.dismiss);
						btn1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Dismiss clears the gray overlay and the dialog, then finishes
								// the activity.
								dismissGrayOverlayDialog();
								dialog.dismiss();
								WebView2Activity.this.finish();
							}
						});

						btn2.setText(R.string.try_again);
						// Retry either repeats the checkout login or reloads the page through the
						// fragment, then closes the dialog.
						btn2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								if (mIsCheckoutBoolean) {
									startCheckoutLogin();
								} else {
									// Refresh the WebView
									mWebViewFragment.loadAppValidate();
								}

								dialog.dismiss();
							}
						});

					} else if (errorType == Constants.ApiError.DATA) {

						// The third button is shown only for data errors.
						final LinearLayout ll3_wrap = (LinearLayout) dialog.findViewById(R.id.btn3_wrapper);
						final TextView btn3 = (TextView) dialog.findViewById(R.id.btn3);
						ll3_wrap.setVisibility(View.VISIBLE);

						// Msg
						textViewMessage.setText(getString(R.string.visit_mobile_website_msg));

						// Dismiss button (btn1)
						btn1.setText(R.string.dismiss);
						btn1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dismissGrayOverlayDialog();
								dialog.dismiss();

								// Finish this activity
								WebView2Activity.this.finish();
							}
						});

						// Website button (btn2)
						btn2.setText(R.string.website);
						// Opens the mobile website in the browser and leaves the dialog open.
						btn2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String url = Paths.getMobileWebUrl();
								NavigationUtil.openUrlInBrowser(WebView2Activity.this, url);
							}
						});

						// Retry (btn3)
						btn3.setText(R.string.try_again);
						btn3.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Retry loading the current WebView url
								dialog.dismiss();
								if (mIsCheckoutBoolean) {
									startCheckoutLogin();
								} else {
									// Refresh the WebView
									mWebViewFragment.loadAppValidate();
								}

							}
						});

					}

					// A dialog shown on a finishing activity could fail. Registering it with
					// setErrorDialog is what lets isErrorDialogShowing block a second dialog.
					if (!isFinishing()) {
						dialog.show();
						setErrorDialog(dialog);
					}
				}
			});

		} catch (Exception e) {
			// Only failures while posting the runnable are caught here. Exceptions inside run()
			// occur later, on the UI thread.
			Utils.handleException(e);
			Utils.setLog("WebViewActivity", "showWebViewTaskErrorDialog", e.getMessage());
		}

	}

	/**
	 * After a successful secure login the fragment prepares the web view again. A failed or
	 * refused login closes the screen.
	 */
	public void startCheckoutLogin() {
		LoginUtil.launchSecureAction(this, new LoginCallback() {
			@Override
			public void onLoginCallback(boolean success) {
				if (success) {
					mWebViewFragment.prepareWebviewSetup();
				} else {
					finish();
				}
			}
		});
	}

	/**
	 * The share title comes from the share_cart string and the URL from the basket URL.
	 */
	public void share_OnClick(View view) {
		if (mBasketUrlString != null) {
			super.share(getString(R.string.share_cart), mBasketUrlString, true);
		}
	}

	/**
	 * Does not call super. The fragment's executeBackAction decides whether to go back in the page
	 * or to close.
	 */
	@Override
	public void onBackPressed() {
		if (mWebViewFragment != null) {
			mWebViewFragment.executeBackAction();
		}
	}

	/**
	 * Closing goes through the fragment so that it controls how the activity finishes.
	 */
	public void close_OnClick(View view) {
		if (mWebViewFragment != null) {
			mWebViewFragment.finishWebViewActivity();
		}
	}
}

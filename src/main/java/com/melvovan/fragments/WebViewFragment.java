/*
 * Shows one web page inside the app, mostly checkout and account pages, using the URL and flags
 * passed in the fragment arguments. onCreateView reads those arguments, builds the WebView in
 * createWebView, and then calls prepareWebviewSetup. prepareWebviewSetup picks one of three paths:
 * prompt a logged-out checkout user to log in, refresh the token and load the token-verification
 * page, or load the /app/validate page. loadInitialWebviewUrl then loads the target URL with
 * locale parameters. File uploads go from the chrome client through getPermission,
 * openFileChooseProcess and onActivityResult, using the shared uploadFile and uploadFiles
 * callbacks. Page script reaches the host activity through JavascriptAccessor.
 */
package com.melvovan.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindString;
import butterknife.BindView;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.activities.webview.MyWebChromeClient;
import com.melvovan.activities.webview.MyWebViewClient;
import com.melvovan.activities.webview.WebViewInterface;
import com.melvovan.api.checkout.models.cartcount.CartCountModel;
import com.melvovan.classes.Constants;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.classes.Paths;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.exception.DoesWebPageExistInHistoryException;
import com.melvovan.exception.wishlistwebview.WishListWebViewErrorException;
import com.melvovan.exception.wishlistwebview.WishListWebViewHttpErrorException;
import com.melvovan.interfaces.LoginCallback;
import com.melvovan.tasks.BaseCallback;
import com.melvovan.util.AdaLaunchUtil;
import com.melvovan.util.AnalyticsBundleFactory;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.FragmentUtil;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.ReauthenticateUtil;
import com.melvovan.util.StringUtil;
import com.melvovan.util.DalsaLioUtil;
import com.melvovan.util.Utils;
import com.melvovan.util.navigation.NavigationUtil;
import com.mobile.app.api.CatalogV3Api;
import com.mobile.app.business.checkout.paymentmethod.model.BoundAccount;
import com.mobile.app.networkbase.ApiService;
import com.mobile.app.util.CommonUtils;
import com.mobile.app.webview.ApplicationIdHeaderWebView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements WebViewInterface, so the WebView client and the chrome client can report back to this
 * fragment, and the fragment drives both the page and the host activity.
 */
public class WebViewFragment
        extends BaseFragment
        implements WebViewInterface {

    /**
     * Request code for the runtime storage-permission prompt. onRequestPermissionsResult matches
     * it before it opens the chooser or cancels the upload.
     */
    public static final int PERMISSION_REQUEST_CODE = 101;
    /**
     * Request code for the image chooser. onActivityResult matches it, and any other code falls
     * through to super.
     */
    public static final int CHOOSE_REQUEST_CODE = 103;
    private static final String TAG = "WebViewFrag";
    /**
     * Activity that the page's done() call starts before the host finishes. When it is null,
     * done() does nothing.
     */
    public Intent mCallBackIntent;
    /**
     * Built in code by createWebView rather than bound from the layout. It stays null when
     * onCreateView returns early because there is no URL.
     */
    public ApplicationIdHeaderWebView mWebView;
    @BindView(R.id.loading_view)
    LinearLayout mLoadingView;
    @BindView(R.id.webview_wrap)
    LinearLayout mWebviewWrap;
    @BindView(R.id.webview_footer_view)
    LinearLayout mFooterView;
    @BindView(com.iherc.R.id.progress_bar)
    ProgressBar mProgressBar;
    /**
     * Target page from the "url" argument. It decides the wishlist error logging, the
     * cookie-consent handling and the initial load.
     */
    public String mUrlString;
    /**
     * Set from "isCheckout". When true, back navigation is blocked, the action bar is hidden and a
     * logged-in user is required.
     */
    public boolean mIsCheckoutBoolean;
    /**
     * Set from "WEB_VIEW_NEEDS_AUTH". When true, prepareWebviewSetup refreshes the token before
     * loading, just as it does for checkout.
     */
    public boolean mWebViewNeedsAuth;
    @BindView(com.iherc.R.id.close_btn)
    LinearLayout mCloseButtonWrapper;
    @BindString(R.string.err_general)
    String generalErrorMessage;
    @BindString(R.string.disabled_in_checkout)
    String stringDisabledInCheckout;
    /**
     * Single-Uri upload callback used by the legacy openFileChooser overloads. It is cleared as
     * soon as a value is delivered.
     */
    private ValueCallback<Uri> uploadFile;
    /**
     * Array upload callback used by onShowFileChooser. It is cleared after onActivityResult or
     * sendNullResult answers it.
     */
    private ValueCallback<Uri[]> uploadFiles;
    /**
     * Defaults to true here and again from the "isCheckoutUrl" argument. When false,
     * loadInitialWebviewUrl loads mUrlString without the added locale query parameters.
     */
    private boolean mIsCheckoutUrl;
    private boolean mIsSlideoutBoolean;
    /**
     * Optional CSS from the "css" argument. It is exposed through getCss for the WebView client.
     */
    private String mCSS;
    private String mBasketUrlString;
    /**
     * When true, a logged-out user on an auth page skips reauthentication and goes straight to
     * loadAppValidate.
     */
    private boolean mIsOnlyVerifyTokenAfterLogin;
    /**
     * Resolved from the Koin ApiService when the fragment is constructed.
     */
    CatalogV3Api catalogV3Api = KoinJavaComponent.<ApiService>get(ApiService.class).getCatalogV3Api();

    /**
     * The field default matters because onCreateView reads "isCheckoutUrl" with the same default
     * of true.
     */
    public WebViewFragment() {
        mIsCheckoutUrl = true;
    }

    /**
     * Copies the intent extras into the arguments, so the same keys the activity received drive
     * onCreateView.
     */
    public static Fragment newInstance(Intent intent) {
        Fragment fragment = new WebViewFragment();
        fragment.setArguments(intent.getExtras());
        return fragment;
    }

    /**
     * Uses the bundle as the arguments directly. It must carry the same keys onCreateView reads,
     * with "url" required.
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        bindView(view);
        if (savedInstanceState != null && mWebView != null) {
            mWebView.restoreState(savedInstanceState);
        }
        Bundle bundle = getArguments();

        if (bundle != null) {
            // Absent keys fall back to the defaults given here. "url" has no default, and without
            // it the host is finished.
            mUrlString = bundle.getString("url", null);
            mCallBackIntent = (Intent) bundle.get("callBackIntent");
            mIsCheckoutBoolean = bundle.getBoolean("isCheckout", false);
            mWebViewNeedsAuth =
                    bundle.getBoolean("WEB_VIEW_NEEDS_AUTH",
                            false);
            mBasketUrlString = bundle.getString("basketUrl");

            mIsSlideoutBoolean = bundle.getBoolean("isSlideout", false);
            mIsCheckoutUrl = bundle.getBoolean("isCheckoutUrl", true);
            mIsOnlyVerifyTokenAfterLogin = bundle.getBoolean("is_only_verify_token_after_login", false);
            String bottomButtonText = bundle.getString("bottomButtonText");
            mCSS = bundle.getString("css", null);

            // Without a URL there is nothing to load. The host activity is finished, and the view
            // is returned before any WebView is created.
            if (mUrlString == null) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return view;
            }

            // Only slide-out screens show the close button. The same flag selects the slide-down
            // exit animation in finishWebViewActivity.
            if (mIsSlideoutBoolean) {
                if (mCloseButtonWrapper != null) {
                    mCloseButtonWrapper.setVisibility(View.VISIBLE);
                }
            }
            // The bottom button appears only when non-empty text was passed. Otherwise it keeps
            // its layout visibility.
            if (!StringUtil.isNullOrEmpty(bottomButtonText)) {
                TextView button = view.findViewById(R.id.bottom_button);
                button.setText(bottomButtonText);
                view.findViewById(R.id.bottom_button).setVisibility(View.VISIBLE);
            }

            // Checkout runs with the action bar hidden. setCheckoutReceiptActionbar shows it again
            // once the order receipt page is reached.
            if (mIsCheckoutBoolean) {
                setCheckoutActionBar(mUrlString);

                BaseActivity activity = (BaseActivity) getActivity();
                if (activity != null) {
                    ActionBar actionBar = activity.getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.hide();
                        }
                }
                // If a conversion ID is stored, it is written as a cookie that expires one hour
                // from now. For example, a current time T in milliseconds gives an expiry of T +
                // 3,600,000 formatted as a GMT string.
                String convId = PreferenceManager.getInstance().getPartnerizeConversionID();
                if (!StringUtil.isNullOrEmpty(convId)) {
                    long currentTimeInMillis = new Date().getTime();
                    long oneHourLaterInMillis = currentTimeInMillis + TimeUnit.HOURS.toMillis(1);
                    String cookieExpirationDate = Utils.getGMTStringFrom(oneHourLaterInMillis);
                    String cookieString = String.format("ihr-ea=PerformanceHorizon-%s; Expires=%s", convId, cookieExpirationDate);
                    // A cookie failure is reported, not thrown, so checkout still loads without
                    // the cookie.
                    try {
                        Utils.setCookieString(getBaseActivity(), cookieString);
                    } catch (Exception e) {
                        CommonUtils.reportWebViewException(e);
                    }
                }
            }

            // Any WebView creation or setup failure is reported rather than crashing. The inflated
            // view is still returned in that case.
            try {
                createWebView(view);
                prepareWebviewSetup();
            } catch (Exception e) {
                CommonUtils.reportWebViewException(e);
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
        return view;
    }

    public void createWebView(View view) {

        // A static, process-wide CookieManager setting, so it affects every WebView in the app,
        // not only this one.
        CookieManager.setAcceptFileSchemeCookies(true);

        MyWebViewClient myWebViewClient = new MyWebViewClient(getActivity(), this);
        mWebView = new ApplicationIdHeaderWebView(getContext());
        // The anonymous chrome client adds progress handling, permission grants and file-upload
        // hooks on top of MyWebChromeClient.
        mWebView.setWebChromeClient(new MyWebChromeClient(getActivity()) {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressBar == null){
                    return;
                }
                Timber.d("Progress is " + newProgress);
                mProgressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    showWebView();
                    mProgressBar.setProgress(0);
                }
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                final String[] requestedResources = request.getResources();
                // Only the shop's own web pages get the requested resources.
                Uri origin = request.getOrigin();
                for (String url : new String[]{Paths.getMobileWebUrl(), Paths.getSecureWebUrl(), Paths.getSecureCheckoutWebUrl()}) {
                    Uri trusted = url == null ? null : Uri.parse(url);
                    if (origin != null && trusted != null && trusted.getHost() != null
                            && trusted.getHost().equalsIgnoreCase(origin.getHost())
                            && trusted.getScheme() != null
                            && trusted.getScheme().equalsIgnoreCase(origin.getScheme())) {
                        request.grant(requestedResources);
                        return;
                    }
                }
                request.deny();
            }

            //--------------================file upload========================--------------------------
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                uploadFile = valueCallback;
                getPermission();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType,
                                        String capture) {
                uploadFile = valueCallback;
                getPermission();
            }

            // Returning true commits the app to calling filePathCallback exactly once. That
            // happens in onActivityResult or sendNullResult, or the page cannot start another
            // upload.
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                uploadFiles = filePathCallback;
                getPermission();
                return true;
            }

        });

            // The client is attached through InstrumentInjector rather than setWebViewClient
            // directly. MyWebViewClient receives this fragment so it can call back into
            // WebViewInterface.
            InstrumentInjector.setWebViewClient(mWebView, myWebViewClient);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        mWebView.getSettings().setBuiltInZoomControls(false);
        // stop save password
        mWebView.getSettings().setSaveFormData(false);
        // set no cache
        mWebView.getSettings().setCacheMode(getWebViewCacheStrategy());
        mWebView.setKeepScreenOn(false);
        // The user agent is replaced entirely by the stored "userAgent" preference rather than
        // appended to the default one.
        String userAgent = getPreferenceManager().getStringValue("userAgent", "");
        mWebView.getSettings().setUserAgentString(userAgent);

        mWebView.setFocusable(true);
        mWebView.setFocusableInTouchMode(true);
        mWebView.requestFocus(View.FOCUS_DOWN);

        // Exposes JavascriptAccessor to page script as the global "Android". Every
        // @JavascriptInterface method below can be called by whatever page is loaded.
        mWebView.addJavascriptInterface(new JavascriptAccessor(), "Android");

        mWebView.setVerticalScrollBarEnabled(false);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The WebView fills the webview_wrap container, which showWebView and hideWebView toggle
        // as a whole.
        mWebView.setLayoutParams(layoutParams);
        ((LinearLayout)view.findViewById(R.id.webview_wrap)).addView(mWebView);

    }

    private void openFileChooseProcess() {
        try {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.putExtra("return-data", true);
            i.setType("image/*");
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(Intent.createChooser(i, "Choose"), CHOOSE_REQUEST_CODE);
        } catch (Exception e) {
            AnalyticsUtil.getInstance().logException(e);
            sendNullResult();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == CHOOSE_REQUEST_CODE) {
            switch (resultCode) {
            case Activity.RESULT_OK:
                if (uploadFile != null) {
                    Uri result = intent == null ? null : intent.getData();
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }
                if (uploadFiles != null) {
                    Uri result = intent == null ? null : intent.getData();
                    uploadFiles.onReceiveValue(result == null ? null : new Uri[]{result});
                    uploadFiles = null;
                }

                break;
            case Activity.RESULT_CANCELED:
                sendNullResult();
                break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * From API 23, READ_EXTERNAL_STORAGE must be granted at runtime. If it is missing, the flow
     * pauses here and continues in onRequestPermissionsResult. Older versions grant it at install,
     * so the chooser opens at once.
     */
    private void getPermission() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, PERMISSION_REQUEST_CODE);
            } else {
                openFileChooseProcess();
            }
        } else {
            openFileChooseProcess();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openFileChooseProcess();
            } else {
                sendNullResult();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * A null value tells the WebView the selection was cancelled. Clearing the fields lets a later
     * chooser call store a fresh callback.
     */
    private void sendNullResult() {
        if (uploadFile != null) {
            uploadFile.onReceiveValue(null);
            uploadFile = null;
        }
        if (uploadFiles != null) {
            uploadFiles.onReceiveValue(null);
            uploadFiles = null;
        }
    }

    /**
     * Decides how the first page loads. For example, a checkout user who is logged out goes to
     * login, and prepareWebviewSetup runs again after a successful login. If needsAuth is true,
     * checkout is false, onlyVerify is true and the user is logged out, loadAppValidate runs. Any
     * other auth or checkout case is reauthenticated. Pages needing neither go to loadAppValidate.
     */
    public void prepareWebviewSetup() {
        Timber.d("prepareWebviewSetup, start, %s", mUrlString);

        boolean isLoggedIn = MelvoVanAccountManager.isLoggedIn();
        // Checkout needs a logged-in user: clear the credentials and prompt the user to login again.
        if (mIsCheckoutBoolean && !isLoggedIn) {
            InstrumentInjector.log_d(TAG, "prepareWebviewSetup, checkout and logged out");
            startCheckoutLogin();
            return;
        } else {
            Timber.d("prepareWebviewSetup, mWebViewNeedsAuth: %s, mIsCheckoutBoolean %s",
                    mWebViewNeedsAuth, mIsCheckoutBoolean);
        }

        if (mWebViewNeedsAuth || mIsCheckoutBoolean) {
            if (mIsOnlyVerifyTokenAfterLogin) {
                if (isLoggedIn) {
                    reauthenticateUserForSecureWebView();
                } else {
                    loadAppValidate();
                }
            } else {
                reauthenticateUserForSecureWebView();
            }
        } else if (!mIsCheckoutBoolean) {
            InstrumentInjector.log_d(TAG, "prepareWebviewSetup, not checkout and logged in");
            loadAppValidate();
        }

    }

    /**
     * Hides both the page and the loading view while a new access token is requested. The callback
     * can arrive after the fragment is detached, hence the isAdded check. On success it loads the
     * verifyaccesstoken page with the Authorization header. On failure it logs a checkout event
     * when in checkout, then finishes the host.
     */
    private void reauthenticateUserForSecureWebView() {
        InstrumentInjector.log_d(TAG, "reauthenticateUserForSecureWebView");
        hideWebViewAndLoadingBar();
        ReauthenticateUtil.getInstance().tryToReauthenticateForNewAccessToken(getActivity(), isSuccess -> {
            if (!isAdded()) {
                return;
            }
            if (isSuccess) {
                InstrumentInjector.log_d(TAG, "prepareWebviewSetup, verifyaccesstoken, start");
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Authorization", MelvoVanAccountManager.getAuthorizationHeader());
                InstrumentInjector.trackWebView(mWebView);
                mWebView.loadUrl(Paths.getSecureCheckoutWebUrl() + "/account/verifyaccesstoken", extraHeaders);
            } else {
                InstrumentInjector.log_d(TAG, "prepareWebviewSetup, refreshaccesstoken, fail");
                if (mIsCheckoutBoolean) {
                    AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.CHECKOUT)
                            .withBundle(AnalyticsBundleFactory.getCheckOutFailRefreshEventParams()).build());
                }

                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }, LoginUtil.REFRESH_TOKEN_TYPE.CHECKOUT);
    }

    @Override
    public void loadAppValidate() {

        if (Utils.isTestBuild() && !PreferenceManager.getInstance().getToUseAppValidate()) {
            hideWebView();
            loadInitialWebviewUrl();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("/app/validate");
            sb.append("?mav=").append("2");
            sb.append("&regionType=").append("GLOBAL");
            sb.append("&countryCode=").append(PreferenceManager.getInstance()
                    .getStringValue("countryCode", "US"));
            sb.append("&languageCode=").append(PreferenceManager.getInstance()
                    .getStringValue("languageCode", "en-US"));
            sb.append("&currencyCode=").append(PreferenceManager.getInstance()
                    .getStringValue("currency", "USD"));

            InstrumentInjector.trackWebView(mWebView);
            mWebView.loadUrl(Paths.getSecureCheckoutWebUrl() + sb.toString());
        }
    }

    @Override
    public void startCheckoutLogin() {
        LoginUtil.removeLoginCredentials();
        LoginUtil.unsubscribeIterable(getContext());
        LoginUtil.launchSecureAction(getActivity(), new LoginCallback() {
            @Override
            public void onLoginCallback(boolean isSuccess) {
                if (!isAdded()) {
                    return;
                }
                if (isSuccess) {
                    prepareWebviewSetup();
                } else {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        });
    }

    @Override
    public void loadInitialWebviewUrl() {
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("os-version", Build.VERSION.RELEASE);

        if (mUrlString != null && (mUrlString.contains(Paths.DOMAIN_ADA_API) || !mIsCheckoutUrl)) {
            InstrumentInjector.trackWebView(mWebView);
            mWebView.loadUrl(mUrlString, extraHeaders);
        } else {
            Uri.Builder uriBuilder = Uri.parse(mUrlString).buildUpon();
            uriBuilder.appendQueryParameter("lac", PreferenceManager.getInstance()
                    .getStringValue("languageCode", "en-US"));
            uriBuilder.appendQueryParameter("ctc", PreferenceManager.getInstance()
                    .getStringValue("countryCode", "US"));
            uriBuilder.appendQueryParameter("crc", PreferenceManager.getInstance()
                    .getStringValue("currency", "USD"));
            uriBuilder.appendQueryParameter("som", PreferenceManager.getInstance()
                    .getStringValue("weightCode", "kilograms"));
            uriBuilder.appendQueryParameter("crs", "" + Constants.CrsPlatForm.AndroidGlobal.code);

            if (mIsCheckoutBoolean && DalsaLioUtil.hasDalsaLioSessionId(getContext())) {
                uriBuilder.appendQueryParameter("tmId", DalsaLioUtil.getDalsaLioSessionId());
            }

            Uri uri = uriBuilder.build();

            InstrumentInjector.trackWebView(mWebView);
            mWebView.loadUrl(uri.toString(), extraHeaders);

            Utils.setLog("WebViewActivity", "startWebviewIfReady", "Initial URL: " + uri);
            // The internal log file records mUrlString without the added parameters. The full Uri
            // goes only to setLog.
            Utils.writeLogToInternalStorageFile(getContext(), "Initial URL: " + mUrlString,
                    "melvoVanRecentWebviewUrlsLogCat");
        }
    }

    @Override
    public void updateCartCount() {
        if (MelvoVanAccountManager.isLoggedIn()) {
            getApiManager().getSecureCheckoutApi().getCartCount(MelvoVanAccountManager
                    .getAuthorizationHeader())
                    .enqueue(new BaseCallback<CartCountModel>(getBaseActivity()) {

                        @Override
                        public void onResponse(Call<CartCountModel> call,
                                               Response<CartCountModel> response) {
                            if (response == null || !isAdded()) {
                                return;
                            }
                            super.onResponse(call, response);
                            if (!response.isSuccessful()) {
                                return;
                            }
                            if (response.body() != null &&
                                    response.body().getProdQty() != null) {
                                CartCountModel cartCountManager = response.body();
                                getPreferenceManager().setStringValue("cartCount",
                                        Integer.toString(cartCountManager.getProdQty()));
                                boolean isCheckoutSuccess =
                                        cartCountManager.getProdQty() == 0 && mIsCheckoutBoolean;
                                if (isCheckoutSuccess) {
                                    PreferenceManager.getInstance().removePartnerizeConversionID
                                            ();
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public void onCancelClick() {
        Activity activity = getActivity();
        if (activity != null && activity.getCallingActivity() != null) {
            activity.setResult(Activity.RESULT_CANCELED, new Intent());
            activity.finish();
        }
    }

    @Override
    public void showLeaveCheckoutRequestDialog() {
        OnDialogAction onDialogAction = new OnDialogAction() {
            @Override
            public void onButton1(androidx.fragment.app.DialogFragment theDialog) {
                theDialog.dismiss();
            }

            @Override
            public void onButton2(androidx.fragment.app.DialogFragment theDialog) {
                theDialog.dismiss();
                finishWebViewActivity();
            }

            @Override
            public void onButton3(androidx.fragment.app.DialogFragment theDialog) {
            }
        };
        DialogUtil.showForceDialog(getActivity(), DialogFactory.getDialog(DialogFactory.LEAVE_CHECKOUT_REQUEST_DIALOG, onDialogAction));
    }

    /**
     *
     To execute any action that happen when user click back action on the app
     */
    @Override
    public void executeBackAction() {
        // In checkout, back is blocked with a toast. Only the first press is remembered in
        // preferences. On other pages, the WebView goes back only to a real earlier page and
        // otherwise the host is finished.
        if (mIsCheckoutBoolean) {
            Utils.showToastMessage(getContext(), stringDisabledInCheckout);
            if (getPreferenceManager().getDidPressCheckoutBackButton()) {
                Timber.d("Pressed disabled checkout back button multiple times; send event");
            } else {
                Timber.d("Pressed disabled checkout back button for the first time");
                getPreferenceManager().setDidPressCheckoutBackButton(true);
            }
        } else {
            if (mWebView != null && mWebView.canGoBack()) {
                if (doesWebPageExistInHistory()) {
                    mWebView.goBack();
                } else {
                    finishWebViewActivity();
                }
            } else {
                finishWebViewActivity();
            }
        }
    }

    /**
     * Does a web page exist in the history (before the user hit back) of the web view?
     */
    private boolean doesWebPageExistInHistory() {
        // Checks only the entry directly before the current one. For example, with history
        // [validate page, cart] and index 1, the previous URL contains "/app/validate", so this
        // returns false and back closes the screen. Matching is case-insensitive because of the
        // lowercasing. Any exception is logged and treated as false.
        if (!isAdded() || mWebView == null) {
            return false;
        }

        try {
            WebBackForwardList historyList = mWebView.copyBackForwardList();
            if (historyList != null && historyList.getCurrentIndex() > 0) {
                int prevIndex = historyList.getCurrentIndex() - 1;
                WebHistoryItem prevItem = historyList.getItemAtIndex(prevIndex);
                String prevUrl = prevItem.getUrl();

                // The validate and token-verification pages don't count as pages to go back to
                if (prevUrl != null && !prevUrl.toLowerCase().contains("/app/validate") &&
                        !prevUrl.toLowerCase().contains("/account/verifyaccesstoken")) {
                    return true;
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            AnalyticsUtil.getInstance().logException(new DoesWebPageExistInHistoryException(e.getMessage()));
        }
        return false;
    }

    /**
     * Finishes the host activity with the matching exit animation.
     */
    @Override
    public void finishWebViewActivity() {
        if (getActivity() != null) {
            getActivity().finish();
            if (mIsSlideoutBoolean) {
                getActivity().overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
            } else {
                getActivity().overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_out_right);
            }
        }
    }

    @Override
    public void onOkClick() {
        Activity activity = getActivity();
        if (activity != null && activity.getCallingActivity() != null) {
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }

    @Override
    public boolean isCheckOut() {
        return mIsCheckoutBoolean;
    }

    @Override
    public void setCheckoutActionBar(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            if (url.contains("/transactions/checkout/orderreceipt")) {
                setCheckoutReceiptActionbar();
            }
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("WebViewActivity", "setCheckoutActionBar", e.getMessage());
        }
    }

    @Override
    public void setLiveChatActionBar() {
        setupLiveChatButton();
    }

    /**
     * Expects a BaseToolBarActivity host whose options menu already exists. If the menu is still
     * null, the live chat item is not shown.
     */
    void setupLiveChatButton() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        Menu menu = ((BaseToolBarActivity) getActivity()).getMenu();
        if (menu == null) {
            return;
        }
        MenuItem livechat = menu.findItem(R.id.action_livechat);
        livechat.setVisible(true);
        livechat.setOnMenuItemClickListener(arg0 -> {
            if (isAdded() && getContext() != null) {
                AdaLaunchUtil.launchAdaSecurity(getActivity());
            }
            return true;
        });
    }

    @Override
    public String getCss() {
        return mCSS;
    }

    @Override
    public String getBasketUrlString() {
        return mBasketUrlString;
    }

    /**
     * Restores the toolbar for the receipt page, zeroes and hides the cart badge, hides share, and
     * wires search expand and collapse to focus and keyboard handling. Everything is inside try,
     * so a host that is not a BaseToolBarActivity, or a missing menu item, is logged rather than
     * crashing.
     */
    public void setCheckoutReceiptActionbar() {
        try {
            // the toolbar is hidden while checkout loads; show it again on the receipt page

            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity != null) {
                final ActionBar actionBar = baseActivity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.show();
                }
            }


            final BaseToolBarActivity baseToolBarActivity = (BaseToolBarActivity) getActivity();
            if (baseToolBarActivity == null) {
                return;
            }
            Menu menu = baseToolBarActivity.getMenu();
            if (menu != null) {
                baseToolBarActivity.setCartCount("0", false);
                menu.findItem(R.id.action_cart).setVisible(false);
                menu.findItem(R.id.action_share).setVisible(false);

                MenuItem menuSearchItem = menu.findItem(R.id.action_search);
                MenuItemCompat.OnActionExpandListener onSearchActionExpandListener
                        = new MenuItemCompat.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        // Return true to allow the action view to expand
                        baseToolBarActivity.setFocusOnSearchEditText();
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        // When the action view is collapsed, hide the keyboard
                        Utils.hideKeyboard(getBaseActivity(), getBaseActivity().getCurrentFocus
                                ());
                        return true;
                    }
                };
                MenuItemCompat.setOnActionExpandListener(menuSearchItem, onSearchActionExpandListener);
            }

        } catch (Exception ex) {
            Utils.handleException(ex);
            Utils.setLog("WebViewActivity", "setCheckoutReceiptActionbar", ex.getMessage());
        }
    }

    @Override
    public void showCertificateErrorDialog() {
        DialogUtil.showWebsiteCertificateErrorDialog(getActivity());
    }

    @Override
    public void handleKcpPaymentRedirect(String url) {
        if (!isAdded()) {
            return;
        }

        updateCartCount();

        OnDialogAction dialogAction = new OnDialogAction() {

            @Override
            public void onButton1(androidx.fragment.app.DialogFragment theDialog) {
                if (!isAdded()) {
                    return;
                }
                theDialog.dismiss();
                getBaseActivity().finish();
            }

            @Override
            public void onButton2(androidx.fragment.app.DialogFragment theDialog) {
                if (!isAdded()) {
                    return;
                }
                theDialog.dismiss();
                getBaseActivity().finish();
                NavigationUtil.openUrlInBrowser(getContext(), url);
            }

            @Override
            public void onButton3(androidx.fragment.app.DialogFragment theDialog) {

            }
        };
        getBaseActivity().showCustomNavigateOutOfAppDialog(url, null, dialogAction);
    }

    @Override
    public void hideWebView() {
        if (mWebviewWrap == null) {
            return;
        }
        mWebviewWrap.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
        mFooterView.setVisibility(View.GONE);
    }

    @Override
    public void hideWebViewAndLoadingBar() {
        if (mWebviewWrap == null) {
            return;
        }
        mWebviewWrap.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mFooterView.setVisibility(View.GONE);
    }

    @Override
    public void showWebView() {
        if (mWebviewWrap == null) {
            return;
        }
        mWebviewWrap.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mFooterView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setToolBarTitle(String title) {
        if (!isAdded()) {
            return;
        }
        if (getActivity() instanceof BaseToolBarActivity) {
            ((BaseToolBarActivity) getActivity()).setToolBarTitle(title);
        }
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        if (isWishListWebView()) {
            String errorMessage = "failingUrl: " + failingUrl + ", description: " + description + ", " +
                    "errorCode: " + errorCode;
            AnalyticsUtil.getInstance().logException(new WishListWebViewErrorException(errorMessage));
        }
    }

    @Override
    public void onReceivedHttpError(String failingUrl, WebResourceResponse errorResponse) {
        if (isWishListWebView()) {
            String errorMessage = "";
            if (errorResponse == null) {
                errorMessage += "failingUrl: " + failingUrl + ", no additional info because errorResponse is null";
            } else {
                if (!Utils.hasLollipop()) { // Only has error info for OS 21+
                    errorMessage += "failingUrl: " + failingUrl + ", no additional info because does not have OS 21+";
                } else {
                    errorMessage += "failingUrl: " + failingUrl + ", error = " + errorResponse.getStatusCode() + " " +
                            errorResponse.getReasonPhrase();
                }
            }
            AnalyticsUtil.getInstance().logException(new WishListWebViewHttpErrorException(errorMessage));
        }
    }

    private boolean isWishListWebView() {
        // A page counts as a wishlist page when its URL contains "/myaccount/lists".
        return mUrlString != null && mUrlString.contains("/myaccount/lists");
    }

    //--------------================binding redirection begins========================--------------------------
    @Override
    public boolean interceptBindingRedirectUrl(String url) {
        if (url != null && url.contains("/binding_redirect")) {
            Uri uri = Uri.parse(url);
            String accountStatus = uri.getQueryParameter("accountStatus");
            String eaid = uri.getQueryParameter("eaid");
            String paymentType = uri.getQueryParameter("paymentType");
            if (!StringUtil.isNullOrEmpty(accountStatus)) {
                if (accountStatus.equals("SUCCESS")) {
                    BoundAccount boundAccount = new BoundAccount(eaid, paymentType);
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_BOUND_ACCOUNT", boundAccount);
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK, intent);
                    }
                }
            }
            finishActivity();
            return true;
        }
        return false;
    }

    //--------------================binding redirection ends========================--------------------------

    @SuppressLint("AddJavascriptInterface")
    private class JavascriptAccessor {
        public JavascriptAccessor() {

        }

        @JavascriptInterface
        public void done() {
            if (mCallBackIntent == null) {
                return;
            }

            Activity activity = getActivity();
            if (activity != null) {
                activity.startActivity(mCallBackIntent);
                activity.finish();
            }
        }

        @JavascriptInterface
        public void cancel() {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        @JavascriptInterface
        public void closeWebView() {
            // Removes this fragment from its activity. The host itself is finished only for the
            // cookie consent settings page.
            FragmentUtil.INSTANCE.removeFragment(getActivity(), WebViewFragment.this);

            if (getActivity() != null && !getActivity().isFinishing()) {
                if (mUrlString != null && mUrlString.contains("/info/cookieconsentsettings")) {
                    getActivity().finish();
                }
            }
        }

        @JavascriptInterface
        public void showWebView() {
            FragmentUtil.INSTANCE.showFragment(getActivity(), WebViewFragment.this);

            if (mUrlString.contains("/info/cookieconsent") ||
                    mUrlString.contains("/info/cookieconsentsettings")) {
                MelvoVanAccountManager.setShouldShowCookieConsentSetting(true);
            }
        }

        // Cart icon update
        @JavascriptInterface
        public void onProductAddedCallback(Integer cartCount) {
            if (cartCount == null) {
                return;
            }

            if (getActivity() instanceof BaseToolBarActivity) {
                ((BaseToolBarActivity) getActivity()).setCartCount(cartCount.intValue());
            }
        }

        // The count may also arrive from the page as a String
        @JavascriptInterface
        public void onProductAddedCallback(String cartCount) {
            // String overload: forwards the text unchanged to the String form of setCartCount.
            if (cartCount == null) {
                return;
            }

            if (getActivity() instanceof BaseToolBarActivity) {
                ((BaseToolBarActivity) getActivity()).setCartCount(cartCount);
            }
        }

        @JavascriptInterface
        public void onProductAddedCallback(int cartCount) {
            if (getActivity() instanceof BaseToolBarActivity) {
                ((BaseToolBarActivity) getActivity()).setCartCount(cartCount);
            }
        }

        @SuppressWarnings("unused") //Suppress warning because this method
        // will be accessed by WebView javascript
        @JavascriptInterface
        public void onShareCallback(String url) {
            if (getActivity() instanceof BaseToolBarActivity) {
                ((BaseToolBarActivity) getActivity())
                        .share(getString(R.string.share_order), url, false);
            }
        }

    }

    /**
     * Overridable cache policy read once in createWebView. The default never uses cached
     * responses.
     */
    protected int getWebViewCacheStrategy() {
        return WebSettings.LOAD_NO_CACHE;
    }
}

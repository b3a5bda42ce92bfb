package com.melvovan.activities.base;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.melvovan.R;
import com.melvovan.activities.myaccount.profile.viewmodel.MyAccountV3ViewModel;
import com.melvovan.activities.myaccount.notification.NotificationInteractor;
import com.melvovan.activities.webview.WebView2Activity;
import com.melvovan.activities.webview.WebViewRewardsInfoActivity;
import com.melvovan.api.ApiManager;
import com.melvovan.api.ApiManagerComponent;
import com.melvovan.api.checkout.models.cartcount.CartCountModel;
import com.melvovan.api.checkout.models.cartcount.FailedProductModel;
import com.melvovan.application.MelvoVanApplication;
import com.melvovan.catalog.ProductDetailActivity;
import com.melvovan.catalog.Recommendations2Activity;
import com.melvovan.catalog.comparison.ComparisonContract;
import com.melvovan.catalog.comparison.ComparisonPresenter;
import com.melvovan.catalog.comparison.ProductComparisonManager;
import com.melvovan.classes.ActivityStack;
import com.melvovan.classes.ApiCall;
import com.melvovan.classes.CachedApiResponsesDatabase;
import com.melvovan.classes.Constants;
import com.melvovan.classes.EspressoProgressListener;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.classes.Paths;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.dialog.AskExternalBrowserDialog;
import com.melvovan.dialog.ClearTrayCompareDialog;
import com.melvovan.dialog.CustomDialogFragment2;
import com.melvovan.dialog.CustomFailedToAddProductsDialogFragment;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.dialog.ErrorCompareDialog;
import com.melvovan.dialog.RemoveProductCompareDialog;
import com.melvovan.dialog.SurveyBottomSheetDialog;
import com.melvovan.interfaces.Dialogable;
import com.melvovan.models.ProductModelInterface;
import com.melvovan.models.PushNotificationInterface;
import com.melvovan.react.survey.SurveyModel;
import com.melvovan.util.CartUtilKt;
import com.melvovan.util.DialogUtil;
import com.melvovan.util.LocaleUtil;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.PromoRewardsUtil;
import com.melvovan.util.RemoteConfigKt;
import com.melvovan.util.StringUtil;
import com.melvovan.util.SurveyUtil;
import com.melvovan.util.Utils;
import com.melvovan.util.WishlistUtil;
import com.melvovan.util.navigation.NavigationUtil;
import com.mobile.app.business.myaccount.orderhistory.view.OrderHistoryActivityKT;
import com.mobile.app.business.plp.model.helper.BaseProductListActivityRHelper;
import com.mobile.app.util.CountryStateCityAsync;
import com.mobile.app.util.WishlistUtilR;
import com.mobile.app.util.deeplink.DeepLinkResolver;
import com.mobile.app.util.deeplink.IntentWrapper;
import com.partnerize.tracking.Partnerize;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

/**
 * Root of every activity: Dagger injection (ApiManager, PromoRewardsUtil), preferences and the
 * view-model factory, the loading bar and the app's dialogs, navigation to the screens every page
 * can open (web pages, product, home, deals, order history), adding to cart / wish list /
 * comparison, sharing, the in-app survey and the app's locale.
 */
public class BaseActivity extends AppCompatActivity
        implements Dialogable, OnDialogAction, ComparisonContract.View, EspressoProgressListener {

    private static final String TAG = "BaseActivity";
    private static final int SURVEY_REQUEST_CODE = 12523;
    /** showCustomDialog request codes of this class: close the screen, update the app. */
    private static final int REQUEST_FINISH = -2;
    private static final int REQUEST_UPDATE = -3;

    @Inject
    ApiManager mApiManager;

    @Inject
    PromoRewardsUtil prCodeUtil;

    /**
     * Shared with the account fragments of this activity (same ViewModelStore).
     */
    protected MyAccountV3ViewModel myAccountViewModel;

    private ViewModelProvider.Factory viewModelFactory;
    private GoogleApiClient googleApiClient;
    private ComparisonPresenter comparisonPresenter;
    private CachedApiResponsesDatabase dataBaseHelper;
    private final List<ApiCall> failedApiCallsList = new ArrayList<>();

    private Dialog grayOverlayDialog;
    private Dialog errorDialog;
    private CustomDialogFragment2 customDialog;
    private CustomDialogFragment2 webViewErrorDialog;
    private PopupMenu overflowPopup;

    private final Handler surveyHandler = new Handler(Looper.getMainLooper());
    private Runnable surveyRunnable;
    private long surveyStartTime;

    // ---------------------------------------------------------------- lifecycle / injection

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setThemeForActivity();
        super.onCreate(savedInstanceState);
        inject();
        ApiManagerComponent component = MelvoVanApplication.get(this).getApiManagerComponent();
        viewModelFactory = component.getViewModelProviderFactory();
        myAccountViewModel = ViewModelProviders.of(this, viewModelFactory).get(MyAccountV3ViewModel.class);
        ActivityStack.push(this);
        Uri data = getIntent() != null ? getIntent().getData() : null;
        if (data != null) {
            initializeViaDeepLink(data);
        }
        if (Utils.checkPlayServices(this)) {
            // An app invitation the app was installed or opened from comes back as a deep link; the
            // same client serves Google sign-in and sign-out.
            googleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, connectionResult -> { })
                    .addApi(AppInvite.API)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build())
                    .build();
            AppInvite.AppInviteApi.getInvitation(googleApiClient, this, false)
                    .setResultCallback(new AppInviteResultCallback(this));
        }
        checkVersionInfo();
    }

    /**
     * Fills mApiManager and prCodeUtil from the application's component; subclasses with their
     * own component override this and inject themselves too.
     */
    protected void inject() {
        MelvoVanApplication.get(this).getApiManagerComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoginUtil.setCurrentActivity(this);
        String trackingEventName = getTrackingEventName();
        if (trackingEventName != null) {
            com.melvovan.util.AnalyticsUtil.getInstance().logEvent(trackingEventName);
        }
    }

    @Override
    protected void onDestroy() {
        dismissGrayOverlayDialog();
        dismissErrorDialog();
        surveyHandler.removeCallbacksAndMessages(null);
        ActivityStack.pop(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SURVEY_REQUEST_CODE && resultCode == RESULT_OK) {
            SurveyUtil.Companion.getInstance().setSurveyCompleted();
        }
    }

    /**
     * The theme is set before the content view; subclasses with their own theme override this.
     */
    protected void setThemeForActivity() {
    }

    /**
     * Screen name logged each time the screen shows; null logs nothing.
     */
    public String getTrackingEventName() {
        return null;
    }

    /**
     * Shows the force-update prompt when remote config asks for a newer version.
     */
    public void checkVersionInfo() {
        com.melvovan.util.ForceUpdateUtil.forceUpdate(this, com.melvovan.util.NetworkUtil.getAppVersion(this));
    }

    public ApiManager getApiManager() {
        return mApiManager;
    }

    public PreferenceManager getPreferenceManager() {
        return PreferenceManager.getInstance();
    }

    public ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    /** Null without Google Play services. */
    public GoogleApiClient getGoogleApiClient() {
        return googleApiClient;
    }

    /**
     * Gets this device's push token, stores it as the registration id (with the app version) and
     * hands on to the callback; nothing happens when no token can be had.
     */
    public void registerInBackground(PushNotificationInterface pushNotificationInterface,
                                     NotificationInteractor.CloudMessagingRegistrationCallback callback) {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (!task.isSuccessful() || task.getResult() == null || StringUtil.isNullOrEmpty(task.getResult().getToken())) {
                Timber.d(task.getException(), "registerInBackground, no token");
                return;
            }
            MelvoVanAccountManager.setPushNotificationRegistrationId(this, task.getResult().getToken());
            callback.onCloudMessagingRegistrationComplete(pushNotificationInterface);
        });
    }

    public CachedApiResponsesDatabase getDataBaseHelper() {
        if (dataBaseHelper == null) {
            dataBaseHelper = new CachedApiResponsesDatabase(this);
        }
        return dataBaseHelper;
    }

    /**
     * The headers the API requests send for url (a copy of headers filled in).
     */
    public java.util.Map<String, String> getFullApiHeaders(String url, java.util.Map<String, String> headers,
                                                           Constants.HttpType httpType) {
        java.util.Map<String, String> copy = headers == null ? null : new java.util.HashMap<>(headers);
        return com.mobile.app.networkbase.ApiUtils.Companion.getFullApiHeaders(this, url, copy, httpType);
    }

    /**
     * The "IH-Pref" header: the customer's country, currency and language.
     */
    public static String getIHPref(PreferenceManager preferenceManager) {
        return "sccode=" + preferenceManager.getStringValue("countryCode", "US")
                + "&scurcode=" + preferenceManager.getStringValue("currency", "USD")
                + "&lan=" + preferenceManager.getStringValue("languageCode", "en-US");
    }

    /**
     * The "Pref" header of the v3 APIs: language, country, currency and system of measure.
     */
    public static String getIHPrefV3(PreferenceManager preferenceManager) {
        return "lac=" + preferenceManager.getStringValue("languageCode", "en-US")
                + "&ctc=" + preferenceManager.getStringValue("countryCode", "US")
                + "&crc=" + preferenceManager.getStringValue("currency", "USD")
                + "&som=" + preferenceManager.getStringValue("weightCode", "pounds");
    }

    // ---------------------------------------------------------------- loading and dialogs

    @Override
    public void showLoadingBar() {
        View loadingBar = findViewById(R.id.loading_bar);
        if (loadingBar != null) {
            loadingBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissLoadingBar() {
        View loadingBar = findViewById(R.id.loading_bar);
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void startProgress() {
        showLoadingBar();
    }

    @Override
    public void stopProgress() {
        dismissLoadingBar();
    }

    /**
     * A see-through dialog with a spinner over the whole screen, which keeps taps away while a
     * request runs.
     */
    @Override
    public void showGrayOverlayDialog() {
        if (isFinishing() || (grayOverlayDialog != null && grayOverlayDialog.isShowing())) {
            return;
        }
        grayOverlayDialog = new Dialog(this);
        grayOverlayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        grayOverlayDialog.setCancelable(false);
        grayOverlayDialog.setContentView(new ProgressBar(this));
        Window window = grayOverlayDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        grayOverlayDialog.show();
    }

    @Override
    public void dismissGrayOverlayDialog() {
        if (grayOverlayDialog != null && grayOverlayDialog.isShowing()) {
            grayOverlayDialog.dismiss();
        }
        grayOverlayDialog = null;
    }

    public void showToastMessage(String message) {
        if (!isFinishing()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void alert(String title, String message, boolean isFinished) {
        showCustomDialog(title, message, null, null, getString(R.string.ok), null, null,
                isFinished ? REQUEST_FINISH : 0);
    }

    @Override
    public void showCustomAlertDialog(String message) {
        showCustomDialog(null, message, null, null, getString(R.string.ok), null, null, 0);
    }

    /**
     * The 426 answer (update required): the force-update dialog.
     */
    @Override
    public void showCustomDialogVersionInfo(String appVersion) {
        showCustomDialog(getString(R.string.app_update_title), getString(R.string.new_version_available_detail),
                null, null, getString(R.string.lbl_update), null, null, REQUEST_UPDATE);
    }

    /**
     * A dialog of up to three buttons, with a text field when editText or hint is given. A button
     * tap goes to dialogButton_OnClick(button number 1-3, the field's text, requestCode); the
     * dialog closes when that returns true.
     */
    public void showCustomDialog(String title, String message, String editText, String hint,
                                 String button1, String button2, String button3, final int requestCode) {
        final boolean hasEditText = editText != null || hint != null;
        CustomDialogFragment2 dialog = DialogFactory.getCustomDialog(new OnDialogAction() {
            @Override
            public void onButton1(DialogFragment dialogFragment) {
                onCustomDialogButton((CustomDialogFragment2) dialogFragment, 1, requestCode);
            }

            @Override
            public void onButton2(DialogFragment dialogFragment) {
                onCustomDialogButton((CustomDialogFragment2) dialogFragment, 2, requestCode);
            }

            @Override
            public void onButton3(DialogFragment dialogFragment) {
                onCustomDialogButton((CustomDialogFragment2) dialogFragment, 3, requestCode);
            }
        }, title, message, button1, button2, button3);
        if (hasEditText && dialog.getArguments() != null) {
            dialog.getArguments().putString("keyword", editText != null ? editText : hint);
        }
        customDialog = dialog;
        DialogUtil.showForceDialog(this, dialog);
    }

    private void onCustomDialogButton(CustomDialogFragment2 dialog, int buttonIndex, int requestCode) {
        if (dialogButton_OnClick(buttonIndex, dialog.getEditTextString(), requestCode)) {
            dialog.dismiss();
            if (customDialog == dialog) {
                customDialog = null;
            }
        }
    }

    /**
     * Answer of a dialog opened by showCustomDialog; returning true closes it. The update and
     * close-screen request codes of this class are handled here.
     */
    public boolean dialogButton_OnClick(int buttonIndex, String data, int requestCode) {
        if (requestCode == REQUEST_FINISH) {
            finish();
        } else if (requestCode == REQUEST_UPDATE) {
            NavigationUtil.navigateToPlayStore(this);
        }
        return true;
    }

    /**
     * Shows the error under the text field of the open showCustomDialog dialog and keeps it open.
     */
    public boolean setErrorMessageInCustomDialog(String message) {
        if (customDialog != null) {
            customDialog.setErrorMessage(message);
        }
        return false;
    }

    /**
     * An error the server sent with a successful answer: errMsg in a dialog, toastMsg (when there
     * is one) as a toast.
     */
    public void handleErrorMessage(String errMsg, String toastMsg) {
        if (!StringUtil.isNullOrEmpty(errMsg)) {
            showCustomAlertDialog(errMsg);
        }
        if (!StringUtil.isNullOrEmpty(toastMsg)) {
            showToastMessage(toastMsg);
        }
    }

    public void showCustomMissingFieldsInFormDialog() {
        DialogUtil.showForceDialog(this, DialogFactory.getDialog(DialogFactory.MISSING_FIELDS_DIALOG, this));
    }

    public void showGenericErrorDialog(String message) {
        showGenericErrorDialog(message, false);
    }

    public void showGenericErrorDialog(String message, boolean finishOnDismiss) {
        showCustomDialog(getString(R.string.error), message, null, null, getString(R.string.ok), null, null,
                finishOnDismiss ? REQUEST_FINISH : 0);
    }

    /**
     * The server-error dialog; "try again" runs the failed call once more with its callback.
     */
    public void showApiErrorDialog() {
        showApiErrorDialog(null, null);
    }

    public void showApiErrorDialog(final Call call, final Callback callback) {
        DialogUtil.showForceDialog(this, DialogFactory.getDialog(DialogFactory.API_ERROR_DIALOG, new OnDialogAction() {
            @Override
            public void onButton1(DialogFragment dialog) {
                dialog.dismiss();
                if (call != null) call.clone().enqueue(callback);
            }

            @Override
            public void onButton2(DialogFragment dialog) {
                NavigationUtil.openMobileWebsiteInBrowser(BaseActivity.this);
            }

            @Override
            public void onButton3(DialogFragment dialog) {
                dialog.dismiss();
            }
        }));
    }

    /**
     * A dialog holding a number picker (title, items_lbl, numberpicker, button_container with
     * btn0-btn2); callers fill it and show it.
     */
    public Dialog createNumberPickerDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.number_picker_dialog);
        return dialog;
    }

    /**
     * Asks before leaving the app for url; "yes" opens it in the browser.
     */
    public void showCustomNavigateOutOfAppDialog(String url) {
        showCustomNavigateOutOfAppDialog(url, null, null);
    }

    public void showCustomNavigateOutOfAppDialog(String url, Bundle data) {
        showCustomNavigateOutOfAppDialog(url, data, null);
    }

    /**
     * data may name the external payment ("externalPaymentName"); action replaces the default
     * buttons (1 cancels, 2 opens url).
     */
    public void showCustomNavigateOutOfAppDialog(final String url, Bundle data, OnDialogAction action) {
        OnDialogAction dialogAction = action != null ? action : new OnDialogAction() {
            @Override
            public void onButton1(DialogFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onButton2(DialogFragment dialog) {
                dialog.dismiss();
                NavigationUtil.openUrlInBrowser(BaseActivity.this, url);
            }

            @Override
            public void onButton3(DialogFragment dialog) {
            }
        };
        DialogUtil.showForceDialog(this, AskExternalBrowserDialog.newInstance(dialogAction, data));
    }

    /**
     * A page of a web view could not be handled: an error dialog that closes the screen.
     */
    public void showWebViewTaskErrorDialog(Constants.ApiError error) {
        if (isErrorDialogShowing() || (webViewErrorDialog != null && webViewErrorDialog == customDialog)) {
            return;
        }
        showGenericErrorDialog(getString(R.string.generic_api_error), true);
        webViewErrorDialog = customDialog;
    }

    public boolean isErrorDialogShowing() {
        return errorDialog != null && errorDialog.isShowing();
    }

    public void setErrorDialog(Dialog dialog) {
        errorDialog = dialog;
    }

    public void dismissErrorDialog() {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        errorDialog = null;
    }

    // OnDialogAction: the buttons of this activity's own factory dialogs just close them.
    @Override
    public void onButton1(DialogFragment dialog) {
        dialog.dismiss();
    }

    @Override
    public void onButton2(DialogFragment dialog) {
        dialog.dismiss();
    }

    @Override
    public void onButton3(DialogFragment dialog) {
        dialog.dismiss();
    }

    public List<ApiCall> getFailedApiCallsList() {
        return failedApiCallsList;
    }

    public void clearFailedApiCallsList() {
        failedApiCallsList.clear();
    }

    public Animation getAnimationFromResourceId(int animationId) {
        return AnimationUtils.loadAnimation(this, animationId);
    }

    public void setOverflowPopup(PopupMenu popupMenu) {
        if (overflowPopup != null && overflowPopup != popupMenu) {
            overflowPopup.dismiss();
        }
        overflowPopup = popupMenu;
    }

    /**
     * Whether this screen's class has the given simple name.
     */
    public boolean isSpecificClass(String className) {
        return getClass().getSimpleName().equals(className);
    }

    // ---------------------------------------------------------------- navigation

    public void startActivity(Intent intent, boolean addNavigationRoot) {
        startActivity(intent);
    }

    /**
     * A deep-link destination; secure ones ask for sign-in first.
     */
    public void startDeepLinkIntent(Intent intent, boolean isSecure) {
        if (isSecure) {
            LoginUtil.launchSecureActivity(this, intent);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Keeps the rewards and promo codes of a link the app was opened with, and reports the click
     * to Partnerize, whose conversion id is kept for the order.
     */
    public void initializeViaDeepLink(Uri uri) {
        if (prCodeUtil != null) {
            prCodeUtil.initializeDeepLink(uri);
        }
        new Partnerize(this).beginConversion(uri, new PartnerizeCompletionCallback(this));
    }

    /**
     * Opens the screen a banner or link points at. A site url is resolved like a deep link; else
     * the page info (pageType, data, pageName) picks the screen. Rewards and promo codes in it are
     * kept.
     */
    public void handlePageInfoIntent(JSONObject pageInfo) {
        handlePageInfoIntent(pageInfo, null, null);
    }

    public void handlePageInfoIntent(JSONObject pageInfo, Bundle extras, String url) {
        if (pageInfo != null && prCodeUtil != null) {
            prCodeUtil.savePromoRewardsCode(pageInfo.optString("rewardsCode", null), pageInfo.optString("promoCode", null));
        }
        if (!StringUtil.isNullOrEmpty(url)) {
            IntentWrapper wrapper = DeepLinkResolver.Companion.resolveUrl(this, url);
            if (wrapper != null && wrapper.getIntent() != null) {
                if (extras != null) {
                    wrapper.getIntent().putExtras(extras);
                }
                startDeepLinkIntent(wrapper.getIntent(), wrapper.isSecure());
                return;
            }
        }
        if (pageInfo == null) {
            return;
        }
        int pageType = pageInfo.optInt("pageType", Constants.PageType.NONE);
        String data = pageInfo.optString("data", null);
        String pageName = pageInfo.optString("pageName", null);
        if (pageType < 0 || pageType >= Constants.PageType.values().length) {
            return;
        }
        Intent intent = null;
        switch (Constants.PageType.values()[pageType]) {
            case HOME:
                goToHomePage();
                return;
            case CATEGORY:
                intent = BaseProductListActivityRHelper.Companion.getCategoryIntent(this, data, null, null);
                break;
            case PRODUCT:
                goToProductInfo(data);
                return;
            case SPECIALS:
                goToSpecials();
                return;
            case INFO:
                launchWebview(pageName, data);
                return;
            case LOGIN:
                LoginUtil.launchLoginActivity(this);
                return;
            case CART:
                intent = new Intent(this, CartUtilKt.getCartDestination()).putExtra("navigation_task_root_id", R.id.cart_dest);
                break;
            case ORDER_HISTORY:
                launchOrderHistory();
                return;
            default:
                break;
        }
        if (intent != null) {
            if (extras != null) {
                intent.putExtras(extras);
            }
            startActivity(intent);
        }
    }

    /**
     * A site page in the app (WebView2Activity); needsAuth hands the signed-in session to it.
     */
    public void launchWebview(String title, String url) {
        launchWebview(title, url, false);
    }

    public void launchWebview(String title, String url, boolean needsAuth) {
        Intent intent = new Intent(this, WebView2Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("WEB_VIEW_NEEDS_AUTH", needsAuth);
        startActivity(intent);
    }

    /**
     * A site page opened from a review: back-arrow toolbar instead of the bottom bar.
     */
    public void launchWebviewFromReview(String title, String url) {
        Intent intent = new Intent(this, WebView2Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("is_from_review", true);
        intent.putExtra("EXTRA_ONLY_SHOW_BACK_BUTTON", true);
        startActivity(intent);
    }

    public void launchRewardsInfoWebview() {
        Intent intent = new Intent(this, WebViewRewardsInfoActivity.class);
        intent.putExtra("url", Paths.getRewardsInfoWebviewUrl(this));
        intent.putExtra("title", getString(R.string.rewards));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void launchOrderHistory() {
        LoginUtil.launchSecureActivity(this, OrderHistoryActivityKT.Companion.newIntent(this));
    }

    public void goToHomePage() {
        NavigationUtil.startHomeActivityWithNoHistory(this);
    }

    /**
     * Home, with message shown as a toast (title first when there is one).
     */
    public void goToHomePageWithMessage(String title, String message) {
        goToHomePage();
        String text = StringUtil.isNullOrEmpty(title) ? message : title + "\n" + message;
        if (!StringUtil.isNullOrEmpty(text)) {
            Utils.showToastMessage(getApplicationContext(), text);
        }
    }

    public void goToRecommendations() {
        startActivity(new Intent(this, Recommendations2Activity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void goToSpecials() {
        Intent intent = BaseProductListActivityRHelper.Companion.getDealsIntent(this,
                Constants.CatalogV3DealsType.SPECIALS.name, null);
        if (intent != null) {
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * The product list of a category link (its url name, e.g. from a product's ranking).
     */
    public void goToListCategoryIdWithCurrentStoreId(String categoryUrl) {
        Intent intent = BaseProductListActivityRHelper.Companion.getCategoryIntent(this, categoryUrl, null, null);
        if (intent != null) {
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void goToProductInfo(String pid) {
        goToProductInfo(pid, null);
    }

    public void goToProductInfo(String pid, String previousPid) {
        goToProductInfo(pid, previousPid, 0, null, null, null);
    }

    /**
     * The product page; the search id, share link and page size tell it where the tap came from.
     */
    public void goToProductInfo(String pid, String previousPid, int position, String searchId, String shareLink, Integer pageSize) {
        if (StringUtil.isNullOrEmpty(pid)) {
            return;
        }
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("previousPid", previousPid);
        intent.putExtra("position", position);
        intent.putExtra("SEARCH_ID", searchId);
        intent.putExtra("shareLink", shareLink);
        if (pageSize != null) {
            intent.putExtra("pageSize", pageSize);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * A product tile tapped: its pid is the view's R.id.prod_id tag.
     */
    public void productInfo_OnClick(View view) {
        productInfo_OnClick(view, null);
    }

    public void productInfo_OnClick(View view, String previousPid) {
        productInfo_OnClick(view, previousPid, null, null);
    }

    public void productInfo_OnClick(View view, String previousPid, String searchId, String shareLink) {
        if (view == null || view.getTag(R.id.prod_id) == null) {
            return;
        }
        Object size = view.getTag(R.id.size);
        goToProductInfo(view.getTag(R.id.prod_id).toString(), previousPid, 0, searchId, shareLink,
                size instanceof Integer ? (Integer) size : null);
    }

    /**
     * The "write a review" button of a product (pid in the view's R.id.prod_id tag): the reviews
     * screen after sign-in.
     */
    public void writeReview_OnClick(View view) {
        if (view == null || view.getTag(R.id.prod_id) == null) {
            return;
        }
        Intent intent = new Intent(this, com.melvovan.reviews.WriteReviewActivity.class);
        intent.putExtra("pid", view.getTag(R.id.prod_id).toString());
        LoginUtil.launchSecureActivity(this, intent);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
    }

    public void exitToSystemHomeScreen() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    // ---------------------------------------------------------------- cart, wish list, compare

    /**
     * The cart count the server answered; the bottom-bar badge shows it.
     */
    public void setCartCount(String cartCount, boolean showToast) {
        if (!StringUtil.isNullOrEmpty(cartCount)) {
            getPreferenceManager().setStringValue("cartCount", cartCount);
            if (showToast) {
                showToastMessage(getString(R.string.item_added_cart));
            }
        }
        stopProgress();
    }

    public String getCartCount() {
        return getPreferenceManager().getStringValue("cartCount");
    }

    /**
     * Result of CartManager's add-to-cart request: keeps the anonymous cart token, updates the
     * count, and lists the products that could not be added (refused by the server or not
     * addable).
     */
    public void addToCartResponse(CartCountModel cartCount, int responseCode, JSONObject postBody,
                                  List<ProductModelInterface> notAddedProducts) {
        if (responseCode != 200 || cartCount == null) {
            stopProgress();
            return;
        }
        if (!StringUtil.isNullOrEmpty(cartCount.getAnonymousToken())) {
            MelvoVanAccountManager.setAnonymousToken(cartCount.getAnonymousToken());
        }
        List<FailedProductModel> failed = new ArrayList<>();
        if (cartCount.getFailedProdList() != null) {
            failed.addAll(cartCount.getFailedProdList());
        }
        if (notAddedProducts != null) {
            for (ProductModelInterface product : notAddedProducts) {
                failed.add(new FailedProductModel(product.getPid(), product.getProdName(), null));
            }
        }
        Integer quantity = cartCount.getProdQty();
        setCartCount(quantity == null ? null : String.valueOf(quantity), failed.isEmpty());
        if (!failed.isEmpty()) {
            showCustomFailedToAddProductsDialog(failed, 0);
        }
    }

    /**
     * Lists the products that could not be added to the cart; a screen may show them its own way.
     */
    public void showCustomFailedToAddProductsDialog(List<FailedProductModel> failedProductsList, int intentId) {
        DialogUtil.showForceDialog(this, CustomFailedToAddProductsDialogFragment.newInstance(failedProductsList, this));
    }

    /**
     * Adds the product to one of the customer's lists (sign-in first).
     */
    public void addToWishListRequest(ProductModelInterface product) {
        if (product == null || product.getPid() == null) {
            return;
        }
        if (RemoteConfigKt.isGetWishListFromUgc()) {
            WishlistUtilR.Factory.callWishListFoldersForProductApi(product.getPid(), this,
                    WishlistUtilR.Factory.getWishFolderListListener(this));
        } else {
            WishlistUtil.Factory.callWishListFoldersForProductApi(product.getPid(), this, null);
        }
    }

    public ComparisonContract.Presenter getComparisonPresenter() {
        if (comparisonPresenter == null) {
            comparisonPresenter = new ComparisonPresenter(this,
                    new ProductComparisonManager(this, getApiManager(), getPreferenceManager()));
        }
        return comparisonPresenter;
    }

    /**
     * Puts the product in the comparison tray.
     */
    public void addToCompareBase(String pid) {
        if (!StringUtil.isNullOrEmpty(pid)) {
            getComparisonPresenter().addProduct(pid);
        }
    }

    public void addToCompare(String pid) {
        addToCompareBase(pid);
    }

    // ComparisonContract.View: screens with the tray (BaseToolBarActivity) show it.
    @Override
    public void expandPanel() {
    }

    @Override
    public void closePanel() {
    }

    @Override
    public void updateComparableProducts(List<? extends ProductModelInterface> productList) {
    }

    @Override
    public void showRemoveProductDialog(final String pid) {
        DialogUtil.showForceDialog(this, DialogFactory.getDialog(RemoveProductCompareDialog.class, new OnDialogAction() {
            @Override
            public void onButton1(DialogFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onButton2(DialogFragment dialog) {
                dialog.dismiss();
                getComparisonPresenter().removeProduct(pid);
            }

            @Override
            public void onButton3(DialogFragment dialog) {
            }
        }));
    }

    @Override
    public void showErrorCompareDialog() {
        DialogUtil.showForceDialog(this, DialogFactory.getDialog(ErrorCompareDialog.class, this));
    }

    @Override
    public void showClearTrayDialog() {
        DialogUtil.showForceDialog(this, DialogFactory.getDialog(ClearTrayCompareDialog.class, new OnDialogAction() {
            @Override
            public void onButton1(DialogFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onButton2(DialogFragment dialog) {
                dialog.dismiss();
                getComparisonPresenter().removeAllProduct();
            }

            @Override
            public void onButton3(DialogFragment dialog) {
            }
        }));
    }

    // ---------------------------------------------------------------- shared layout helpers

    public void addProductToList(View productView, LinearLayout list) {
        list.addView(productView);
    }

    public void addShipMethodToList(LinearLayout list, View shipMethodView) {
        list.addView(shipMethodView);
    }

    /**
     * One row of a shipping-method list (shipping_method_item_layout): the method's name and
     * description, and its radio button (radio_btn) tagged with the service id, which the screens'
     * row_OnClick read; the method whose id is refreshId starts checked.
     */
    public View createShippingMethodItemLayout(LinearLayout parent,
                                               com.melvovan.models.shipping.ShippingMethodModel method, int refreshId) {
        View row = LayoutInflater.from(this).inflate(R.layout.shipping_method_item_layout, parent, false);
        ((TextView) row.findViewById(R.id.ship_title)).setText(method.getName());
        ((TextView) row.findViewById(R.id.ship_desc)).setText(method.getDesc());
        RadioButton radio = row.findViewById(com.iherc.R.id.radio_btn);
        radio.setTag(method.getServiceID());
        radio.setChecked(String.valueOf(refreshId).equals(method.getServiceID()));
        return row;
    }

    // ---------------------------------------------------------------- app state

    /**
     * Applies and stores the language ("en-US").
     */
    public void setLocalePreference(String languageCode) {
        LocaleUtil.setLocale(this, languageCode);
    }

    public void removeAllPreferencesExceptDomains() {
        getPreferenceManager().removeAllPreferencesExceptDomains();
    }

    /**
     * Rebuilds the API clients and restarts from the splash screen.
     */
    public void resetApp() {
        com.melvovan.util.HelperUtilsKt.resetApp(getApplication(), this);
    }

    /**
     * Refreshes the domains of the customer's country when the stored ones are older than a day.
     */
    public void getSiteCountrySubdomainInfo() {
        long lastUpdate = getPreferenceManager().getLongValue(Constants.PROPERTY_SUBDOMAIN_INFO_TIMER);
        if (System.currentTimeMillis() - lastUpdate < Constants.EXPIRATION_ONE_DAY || mApiManager == null) {
            return;
        }
        String countryCode = getPreferenceManager().getStringValue("countryCode", "US");
        mApiManager.getConfigApiService().getRegionalDomains(countryCode).enqueue(
                new com.melvovan.tasks.BaseCallback<com.melvovan.api.config.models.domains.RegionalDomains>(this, false) {
                    @Override
                    public void onResponse(Call<com.melvovan.api.config.models.domains.RegionalDomains> call,
                                           retrofit2.Response<com.melvovan.api.config.models.domains.RegionalDomains> response) {
                        super.onResponse(call, response);
                        if (response.isSuccessful() && response.body() != null) {
                            com.melvovan.util.NetworkUtil.persistDomains(response.body());
                            MelvoVanApplication.get(BaseActivity.this).refresh();
                        }
                    }
                });
    }

    /**
     * Fetches the shipping countries, states and cities into the preferences ("countriesSort",
     * "cityStateLists") when they are not stored yet.
     */
    public void getCountryList() {
        new CountryStateCityAsync().getCountryStateCityList();
    }

    /**
     * After a first sign-in: registers this device's push token with the customer.
     */
    public void startNotificationServiceForNewUser() {
        MelvoVanApplication application = MelvoVanApplication.get(this);
        if (application.foregroundBackgroundListener != null) {
            application.foregroundBackgroundListener.checkForNewFcmRegistrationId();
        }
    }

    /**
     * Fetches the Alipay payment query (the order string Alipay's PayTask pays with) for an order
     * and hands it to the Alipay SDK's runner, AlipayPaymentActivity.
     */
    public void getAlipayPaymentQuery(String orderNumber, String orderTotal) {
        showLoadingBar();
        mApiManager.getSecureCheckoutApi().getAlipayPaymentQuery(MelvoVanAccountManager.getAuthorizationHeader(), orderNumber, orderTotal)
                .enqueue(new com.melvovan.tasks.BaseCallback<com.melvovan.api.myaccount.v2.models.alipay.AlipayPaymentResponse>(this) {
                    @Override
                    public void onResponse(Call<com.melvovan.api.myaccount.v2.models.alipay.AlipayPaymentResponse> call,
                                           retrofit2.Response<com.melvovan.api.myaccount.v2.models.alipay.AlipayPaymentResponse> response) {
                        super.onResponse(call, response);
                        if (response.isSuccessful() && response.body() != null) {
                            startActivity(new Intent(BaseActivity.this, com.melvovan.alipay.AlipayPaymentActivity.class)
                                    .putExtra(com.melvovan.classes.Extra.ALIPAY_QUERY, response.body().getAlipayQuery()));
                        }
                    }
                });
    }

    public void signOut() {
        myAccountViewModel.signOut();
        goToHomePage();
    }

    // ---------------------------------------------------------------- sharing

    /**
     * Shares url with message; with toUsePromo the saved rewards code rides along ("rcode").
     */
    public void share(String message, String url, boolean toUsePromo) {
        String rewardsCode = getPreferenceManager().getStringValue("rewardsCode");
        String link = url;
        if (toUsePromo && !StringUtil.isNullOrEmpty(rewardsCode) && url != null) {
            link = Uri.parse(url).buildUpon().appendQueryParameter("rcode", rewardsCode).build().toString();
        }
        startSharing(StringUtil.isNullOrEmpty(message) ? link : message + " " + link, message);
    }

    public void startSharing(String text, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (!StringUtil.isNullOrEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        startActivity(Intent.createChooser(intent, subject));
    }

    // ---------------------------------------------------------------- survey

    /**
     * Counts down the survey timer while the screen shows; when it runs out, a signed-in customer
     * is offered the survey.
     */
    public void startSurvey() {
        final SurveyUtil surveyUtil = SurveyUtil.Companion.getInstance();
        if (!surveyUtil.shouldShow() || !MelvoVanAccountManager.isLoggedIn()) {
            return;
        }
        surveyStartTime = Utils.getCurrentTimeInMil();
        surveyRunnable = () -> {
            surveyUtil.setTimerDuration(0L);
            SurveyBottomSheetDialog dialog = new SurveyBottomSheetDialog(new SurveyDialogButtonListener(this));
            Call<SurveyModel> call = getApiManager().getSecureMyAccountApi()
                    .getSurveyQuestions(MelvoVanAccountManager.getAuthorizationHeader(), null);
            call.enqueue(new SurveyResponseCallback(this, this, dialog));
        };
        surveyHandler.postDelayed(surveyRunnable, surveyUtil.getTimerDuration());
    }

    public void stopSurvey() {
        if (surveyRunnable != null) {
            surveyHandler.removeCallbacks(surveyRunnable);
            surveyRunnable = null;
            SurveyUtil.Companion.getInstance().setRemainingTime(surveyStartTime);
        }
    }

    /**
     * Hides the search history overlay; screens with a search box override this.
     */
    public void closeSearchHistory() {
    }
}

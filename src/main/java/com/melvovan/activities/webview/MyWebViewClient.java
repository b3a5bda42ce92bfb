/*
 * Decides, for each navigation in a WebView, whether the WebView loads the URL itself (return
 * false) or the app takes it over (return true). When the app takes it over, it opens native
 * screens, calls back into the host screen through WebViewInterface, or hands the URL to another
 * app. shouldOverrideUrlLoading checks rules in a fixed order, and the first match wins: guards,
 * hosts containing "melvovan" routed by first path segment, then by exact path, then by substring,
 * then URL schemes and payment providers, and finally a dialog before leaving the app. The page
 * lifecycle callbacks run a chain from access-token verification to app validation to the initial
 * URL, and they log analytics events. Many branches cast mActivity to BaseActivity or
 * BaseToolBarActivity, so those routes throw ClassCastException if a different Activity is passed
 * in.
 */
package com.melvovan.activities.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.activities.checkout.orderreceipt.view.OrderReceiptActivity;
import com.melvovan.activities.myaccount.ModifyOrder2Activity;
import com.melvovan.activities.myaccount.myinfo.landing.view.MyInfoNavigationActivity;
import com.melvovan.classes.Constants;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.Paths;
import com.melvovan.deeplinks.ProductDetailDeepLinkHandlerActivity;
import com.melvovan.deeplinks.ProductListDeepLinkHandlerActivity;
import com.melvovan.deeplinks.ReviewsDeepLinkHandlerActivity;
import com.melvovan.interfaces.LoginCallback;
import com.melvovan.navigation.ListActivity;
import com.melvovan.reviews.MyReviewsActivity;
import com.melvovan.rma.RmaActivity;
import com.melvovan.util.AdaLaunchUtil;
import com.melvovan.util.AnalyticsBundleFactory;
import com.melvovan.util.AnalyticsEvent;
import com.melvovan.util.AnalyticsUtil;
import com.melvovan.util.CartUtilKt;
import com.melvovan.util.LoginLogUtil;
import com.melvovan.util.LoginUtil;
import com.melvovan.util.RemoteConfigKt;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;
import com.melvovan.util.navigation.NavigationUtil;
import com.mobile.app.business.communicationprefs.CustomNotificationActivity;
import com.mobile.app.business.myaccount.orderdetails.view.OrderDetailActivityKT;
import com.mobile.app.business.myaccount.orderhistory.view.OrderHistoryActivityKT;
import com.mobile.app.webview.WebViewWithTrackingClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * This class handles all URL callbacks.
 */
public class MyWebViewClient extends WebViewWithTrackingClient {

    /**
     * Used to start intents, read string resources and reach host-screen helpers through casts.
     * When it is null, shouldOverrideUrlLoading returns false for every URL, so the WebView loads
     * each one itself.
     */
    private Activity mActivity;
    /**
     * shouldOverrideUrlLoading checks this for null, but onPageFinished, onReceivedSslError and
     * goToOrderReceipt call it without a check.
     */
    private WebViewInterface webViewInterface;

    /**
     * Constructor for the MyWebViewClient.
     *
     * @param mActivity        The activity this webview client is being used in.
     * @param webViewInterface Handles webview callbacks specific to the activity this web view client is being used in.
     */
    public MyWebViewClient(Activity mActivity, WebViewInterface webViewInterface) {
        this.webViewInterface = webViewInterface;
        this.mActivity = mActivity;
    }

    /**
     * Deprecated method used for API versions < 24
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Timber.i("MyWebViewClient: " + url);
        // Stays false for the whole method and is passed unchanged to each
        // launchSecureActivityForBottomNav call below.
        Boolean bottomNavFlag = false;
        Uri uri;

        // Without a host activity and interface nothing can be routed, so returning false lets the
        // WebView load the URL normally.
        if (mActivity == null || webViewInterface == null) {
            return false;
        }

        Utils.setLog(MyWebViewClient.class.getSimpleName(), "shouldOverrideUrlLoading", "URL Loading:  " + url);
        // Appends the URL to the same internal-storage log file that onReceivedError writes to, so
        // navigations and failures appear together.
        Utils.writeLogToInternalStorageFile(mActivity, "URL Loading: " + url, "melvoVanRecentWebviewUrlsLogCat");

        // A fixed English locale keeps the substring checks below from changing with the device
        // locale. For example, the Turkish locale would lowercase "I" to a dotless i and break
        // matches such as "/login".
        String lowerCaseUrl = url.toLowerCase(Locale.ENGLISH);

        // While getCss() is non-null, every navigation is consumed here and nothing is loaded or
        // routed, including non-melvovan links.
        if (webViewInterface.getCss() != null) {
            return true;
        }

        // handling intent schema urls
        if (NavigationUtil.determineIfCanHandleUrlWithIntentSchema(mActivity, url)) {
            // True means NavigationUtil already consumed the intent-schema URL, so none of the
            // routing below runs.
            return true;
        }
        // Parsed once and reused below for the host check, path segments, exact path and query
        // parameters such as "on".
        uri = Uri.parse(url);

        // Any host containing "melvovan" enters this block, including subdomains of other services
        // such as melvovan.hyperwallet.com handled near the end of it.
        if (uri != null && uri.getHost() != null && uri.getHost().contains("melvovan")) {
            List<String> pathSegments = uri.getPathSegments();

            // Routes by the first path segment. For example, "/pr/widget/12345" gives segments
            // ["pr","widget","12345"], so routeIndex is 3; the third segment is an integer, so the
            // product detail handler opens.
            if (pathSegments != null && pathSegments.size() > 0) {
                if (pathSegments.get(0) != null) {
                    // Stays -1 for any other first segment, so the second switch does nothing and
                    // the exact-path checks below run.
                    int routeIndex = -1;
                    switch (pathSegments.get(0).toLowerCase()) {
                        case "editcart":
                            routeIndex = 0;
                            break;
                        case "shipping":
                            routeIndex = 1;
                            break;
                        case "c":
                            routeIndex = 2;
                            break;
                        case "pr":
                            routeIndex = 3;
                            break;
                        case "r":
                            routeIndex = 4;
                            break;
                        default:
                            break;
                    }
                    // Cases that break instead of returning fall through to the exact-path switch
                    // and the substring chain.
                    switch (routeIndex) {
                        case 0: { // /editCart
                            // close the webview and go back to the previous screen
                            webViewInterface.finishWebViewActivity();
                            return true;
                        }
                        case 1: { // /shipping
                            // Shipping pages load in the WebView, and none of the later checks run
                            // for them.
                            return false;
                        }
                        case 2: { // deeplink /c aka For Product / Category
                            // A bare "/c" has only one segment, so it is not deep-linked and
                            // continues to the later checks.
                            if (pathSegments.size() >= 2) {
                                Intent categoryDetailsIntent = new Intent(mActivity, ProductListDeepLinkHandlerActivity.class)
                                        .setData(uri);
                                mActivity.startActivity(categoryDetailsIntent);
                                return true;
                            }
                            break;
                        }
                        case 3: { // deeplink /pr aka For Product / Product Details
                            // On the checkout page, /pr and /r links skip native routing and fall
                            // through to the path and substring checks.
                            if (webViewInterface != null && !webViewInterface.isCheckOut()) { // if on checkout page, defer to logic below
                                // The third segment must be numeric. For example, "/pr/widget/abc"
                                // is not deep-linked and continues below.
                                if (pathSegments.size() >= 3 && Utils.isInteger(pathSegments.get(2))) {
                                    Intent productDetailsIntent = new Intent(mActivity, ProductDetailDeepLinkHandlerActivity.class)
                                            .setData(uri);
                                    mActivity.startActivity(productDetailsIntent);
                                    return true;
                                }
                            }
                            break;
                        }
                        case 4: { // deeplink /r aka For Product / Product Reviews
                            if (webViewInterface != null && !webViewInterface.isCheckOut()) { // if on checkout page, defer to logic below
                                if (pathSegments.size() >= 3 && Utils.isInteger(pathSegments.get(2))) {
                                    Intent reviewIntent = new Intent(mActivity, ReviewsDeepLinkHandlerActivity.class)
                                            .setData(uri);
                                    mActivity.startActivity(reviewIntent);
                                    return true;
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }

            // getPath excludes the query, so "/Info/Privacy?x=1" lowercases to "/info/privacy",
            // sets the title and loads. A path not listed here, including one with a trailing
            // slash, goes on to the substring chain.
            String urlPath = uri.getPath();
            if (urlPath != null) {
                switch (urlPath.toLowerCase()) {
                    case "/info/about":
                    case "/info/privacy":
                    case "/info/disclaimer":
                    case "/info/storage-facilities":
                    case "/info/termsofuse":
                    case "/info/affiliates":
                    case "/info/domestic":
                    case"/info/international":
                    case "/pressreleases":
                    case "/info/globalshipping":
                    case "/info/itested": //itested trademark page
                        // The title is set first and false is returned, so the WebView still loads
                        // the page itself.
                        webViewInterface.setToolBarTitle(mActivity.getString(R.string.information));
                        return false;
                    case "/help/contact":
                    case "/info/contact":
                    case "/css/contact":
                        webViewInterface.setToolBarTitle(mActivity.getString(R.string.information));
                        webViewInterface.setLiveChatActionBar();
                        return false;
                    case "/rewards/learnmore":
                    case "/rewards/summary":
                    case "/rewards/rewardtransactions":
                    case "/info/rewards":
                    case "/rewards/reports":
                        webViewInterface.setToolBarTitle(mActivity.getString(R.string.rewards));
                        return false;
                    case "/rewards/superrewards":
                        webViewInterface.setToolBarTitle(mActivity.getString(R.string.label_super_rewards));
                        return false;
                    case "/communications/preferences":
                        LoginUtil.launchSecureActivity(mActivity, CustomNotificationActivity.class);
                        return true;
                    case "/myaccount/lists":
                        Intent listIntent = new Intent(mActivity, ListActivity.class);
                        // Here the navigation_task_root_id extra is the boolean false, while the
                        // cart and receipt routes put the int R.id.cart_dest under the same key.
                        LoginUtil.launchSecureActivityForBottomNav(mActivity, listIntent.putExtra("navigation_task_root_id",false),bottomNavFlag);
                        return true;
                    case "/ugc/myaccount/review":
                        Intent reviewsIntent = new Intent(mActivity, MyReviewsActivity.class);
                        LoginUtil.launchSecureActivityForBottomNav(mActivity, reviewsIntent.putExtra("navigation_task_root_id", false),bottomNavFlag);
                        return true;
                    case "/myaccount/orderhistory":
                    case "/myaccount/orders":
                        // The cart count is refreshed before the native order history screen
                        // replaces the web page.
                        webViewInterface.updateCartCount();
                        Intent orders4DestinationIntent = OrderHistoryActivityKT.Companion.newIntent(mActivity);
                        LoginUtil.launchSecureActivity(mActivity, orders4DestinationIntent);
                        return true;
                    case "/myaccount/ordersummary":
                        webViewInterface.updateCartCount();
                        // The "on" parameter holds the order number. When it is missing or empty,
                        // the order history screen opens instead of order details.
                        String queryParam = uri.getQueryParameter("on");
                        if (!StringUtil.isNullOrEmpty(queryParam)) {
                            Intent orderDetails4DestinationIntent = OrderDetailActivityKT.Companion.newIntent(mActivity);
                            orderDetails4DestinationIntent.putExtra("orderNumber", queryParam);
                            NavigationUtil.startActivityWithOnlyHomeActivityInHistory(mActivity, orderDetails4DestinationIntent);
                        } else {
                            Intent orders4DestinationFailoverIntent = OrderHistoryActivityKT.Companion.newIntent(mActivity);
                            NavigationUtil.startActivityWithOnlyHomeActivityInHistory(mActivity, orders4DestinationFailoverIntent);
                        }
                        return true;
                    case "/help/chat":
                    case "/info/chat":
                        AdaLaunchUtil.launchAdaSecurity(mActivity);
                        return true;
                    case "/ui/transaction":
                        String paymentStatus = uri.getQueryParameter("payment_status");
                        String referenceId = uri.getQueryParameter("referenceId");

                        // Only the exact, case-sensitive value "SUCCESS" leads to the receipt. Any
                        // other status returns false and the WebView loads the transaction page. A
                        // null referenceId makes goToOrderReceipt fall back to order history.
                        if ("SUCCESS".equals(paymentStatus)) {
                            goToOrderReceipt(referenceId);
                        } else {
                            return false;
                        }
                        return true;
                    case "/css/contact/orders/tracking":
                    case "/css/contact/orders/modify":
                    case "/css/contact/orders/details":
                    case "/css/contact/orders/rma":
                    case "/css/contact/orders/rma-missing":
                    case "/css/contact/orders/rma-status":
                    case "/css/contact/orders/print":
                        // The callback reopens the same URL in a new customer-service webview and
                        // ignores the isLoggedIn value it receives.
                        LoginUtil.launchSecureAction(mActivity, new LoginCallback() {
                            @Override
                            public void onLoginCallback(boolean isLoggedIn) {
                                ((BaseToolBarActivity) mActivity).launchWebview(mActivity.getString(R.string.customer_service), url, true);
                            }
                        });
                        return true;
                    // Opens the URL in a new webview titled information instead of loading it in
                    // the current one.
                    case "/rewards/overview": {
                        ((BaseToolBarActivity) mActivity).launchWebview(mActivity.getString(R.string.information), url, true);
                        return true;
                    }
                    case "/auth/account/sendverificationcode":
                        return false;
                }
            }

            // First match wins in this chain. For example, a URL containing both "/login" and
            // "/checkout" goes to the login branch, because that branch is tested before
            // "/checkout".
            if (lowerCaseUrl.contains("/editcart/cartmanager")) {
                Intent intent = new Intent(mActivity, CartUtilKt.getCartDestination())
                        .putExtra("navigation_task_root_id", R.id.cart_dest);
                LoginUtil.launchSecureActivity(mActivity, intent);
                return true;
            } else if (lowerCaseUrl.contains("/transactions/checkout/orderreceipt")) {
                webViewInterface.updateCartCount();
                // The order number comes from the "on" query parameter. If it is missing,
                // goToOrderReceipt opens order history instead.
                goToOrderReceipt(uri.getQueryParameter("on"));
                return true;
            } else if (lowerCaseUrl.contains("melvovan.cancel")) {
                webViewInterface.onCancelClick();
                return true;
            } else if (lowerCaseUrl.contains("melvovan.cart")) {
                webViewInterface.showLeaveCheckoutRequestDialog();
                return true;
            } else if (lowerCaseUrl.contains("melvovan.close")) {
                webViewInterface.finishWebViewActivity();
                return true;
            } else if (lowerCaseUrl.contains("melvovan.ok")) {
                webViewInterface.onOkClick();
                return true;
            } else if (lowerCaseUrl.contains("/oi")) {
                String orderNumber = Utils.extractPathFromUrl(lowerCaseUrl);
                Intent rmaIntent = new Intent(mActivity, RmaActivity.class);
                Bundle extras = new Bundle();
                extras.putString("orderNumber", orderNumber);
                extras.putInt("region", 1);
                rmaIntent.putExtras(extras);
                LoginUtil.launchSecureActivityForBottomNav(mActivity, rmaIntent.putExtra("navigation_task_root_id", false),bottomNavFlag);
                return true;
            } else if (lowerCaseUrl.contains("melvovan.productdetails/")) {
                String productURL = Utils.extractPathFromUrl(lowerCaseUrl);
                ((BaseActivity) mActivity).goToProductInfo(productURL);
                return true;
            } else if (lowerCaseUrl.contains("/login") && !lowerCaseUrl.endsWith("/account/loginapps")) {
                // Login status is reported only for a user who is already logged in. Checkout
                // login starts in either case.
                if (MelvoVanAccountManager.isLoggedIn()) {
                    LoginLogUtil.reportLoginStatus(mActivity.getClass().getSimpleName(), view);
                }
                webViewInterface.startCheckoutLogin();
                return true;
            } else if (lowerCaseUrl.endsWith("/account/loginapps")) {
                return false;
            } else if (lowerCaseUrl.contains("/myaccount/modify")) {
                // If the WebView, or its current URL, is null the modify check cannot run, so the
                // URL simply loads.
                if (isUrlFromWebviewNull(webViewInterface)) {
                    return false;
                }
                // A modify link followed from a modify page loads in place. From any other page,
                // the native modify screen opens, or order history when "on" is empty.
                if (webViewInterface.getWebView().getUrl().contains("/myaccount/modify")) {
                    return false;
                }
                String orderNumber = uri.getQueryParameter("on");
                if (!StringUtil.isNullOrEmpty(orderNumber)) {
                    Intent modOrder2DestinationIntent = new Intent(mActivity, ModifyOrder2Activity.class);
                    modOrder2DestinationIntent.putExtra("orderNumber", orderNumber);
                    LoginUtil.launchSecureActivityForBottomNav(mActivity, modOrder2DestinationIntent.putExtra("navigation_task_root_id", false),bottomNavFlag);
                } else {
                    Intent orders4DestinationFailoverIntent = OrderHistoryActivityKT.Companion.newIntent(mActivity);
                    NavigationUtil.startActivityWithOnlyHomeActivityInHistory(mActivity, orders4DestinationFailoverIntent);
                }
                return true;
            } else if (lowerCaseUrl.contains("/startshopping")) {
                ((BaseActivity) mActivity).goToRecommendations();
                return true;
            } else if (lowerCaseUrl.contains("specials")) {
                ((BaseActivity) mActivity).goToSpecials();
                return true;
            } else if (lowerCaseUrl.contains("/info/benefits")) {
                webViewInterface.setToolBarTitle(mActivity.getString(R.string.announcement));
                return false;
            } else if (lowerCaseUrl.contains("/info/influencers")) {
                if (isUrlFromWebviewNull(webViewInterface)) {
                    return false;
                }
                // On an influencer page, the link loads in place with an information title. From
                // anywhere else, a new webview opens the fixed Paths URL rather than the clicked
                // URL.
                if (webViewInterface.getWebView().getUrl().contains("/info/influencers")) {
                    ((BaseToolBarActivity) mActivity).setToolBarTitle(mActivity.getString(R.string.information));
                    return false;
                } else {
                    ((BaseToolBarActivity) mActivity).launchWebview(mActivity.getString(R.string.information), Paths.getInfluencersWebviewUrl());
                    return true;
                }
            } else if (lowerCaseUrl.contains("/info/rewardsfaq")) {
                ((BaseToolBarActivity) mActivity).launchWebview(mActivity.getString(R.string.information), Paths.getInfluencersQAWebviewUrl());
                return true;
            } else if (lowerCaseUrl.contains("/myaccount/accountsettings")
                    || lowerCaseUrl.contains("/users/account")) {
                Intent myInfoActivity = new Intent(mActivity, MyInfoNavigationActivity.class);
                LoginUtil.launchSecureActivity(mActivity, myInfoActivity);
                return true;
            } else if (lowerCaseUrl.contains("/binding_redirect")) {
                // The same binding-redirect check is repeated after this block, so hosts without
                // "melvovan" are intercepted too.
                webViewInterface.interceptBindingRedirectUrl(url);
                return true;
            } else if (lowerCaseUrl.contains("/checkout")) {
                return false;
            } else if (lowerCaseUrl.contains("/info/cookieconsent") ||
                    lowerCaseUrl.contains("/info/cookieconsentsettings")) {
                return false;
            } else if (lowerCaseUrl.contains("melvovan.hyperwallet.com")) {
                ((BaseToolBarActivity) mActivity).launchWebview(mActivity.getString(R.string.information), url, true);
                return true;
            }
        }

        // Reached by other hosts and by "melvovan" URLs that no branch above consumed. Local file
        // URLs load in the WebView.
        if (lowerCaseUrl.startsWith("file:")) {
            return false;
        }

        // mailto - Open mail app on phone
        if (lowerCaseUrl.startsWith("mailto:") && uri != null) {
            // The mailto URL is consumed even when no mail app resolves it, so the WebView never
            // tries to load it.
            Intent mailIntent = new Intent(Intent.ACTION_SENDTO, uri);
            if (mailIntent.resolveActivity(mActivity.getPackageManager()) != null) {
                mActivity.startActivity(mailIntent);
            }
            return true;
        }

        //SMS
        if (lowerCaseUrl.startsWith("sms:")) {
            // Group 1 is the phone and group 2 is the body value. For example,
            // "sms:555?body=Hi%20there&x=1" gives phone "555" and body "Hi%20there", which decodes
            // to "Hi there". The match runs on the original URL, so case is kept.
            Pattern p = Pattern.compile("sms:(.*?)(?:(?:\\?.*body=(.*?)(?:(?:&.*)|(?:$)))|$)");
            Matcher m = p.matcher(url);
            if (m.find()) {
                final String phone = m.group(1);
                final String smsBody = m.group(2);
                final Intent intent = new Intent(Intent.ACTION_SENDTO);
                // A null phone produces the bare "smsto:", which leaves the recipient empty.
                intent.setData(Uri.parse("smsto:" + (phone == null ? "" : phone)));
                if (!StringUtil.isNullOrEmpty(smsBody)) {
                    try {
                        // URLDecoder also turns "+" into a space, on top of decoding percent
                        // escapes.
                        intent.putExtra("sms_body", URLDecoder.decode(smsBody, "UTF-8"));
                    } catch (UnsupportedEncodingException ex) {
                        Timber.w(ex);
                    }
                }
                if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                    mActivity.startActivity(intent);
                }
            }
            // Consumed even when the pattern does not match or no SMS app resolves, so nothing
            // loads in the WebView.
            return true;
        }

        if (lowerCaseUrl.contains("#melvovan.alipay") || lowerCaseUrl.contains("alipay") || lowerCaseUrl.contains("tenpay")) {
            // URLs containing "alipayhk" or "alipay_hk" are not handled here and return false
            // below, so they load in the WebView.
            if (!lowerCaseUrl.contains("alipayhk") && !lowerCaseUrl.contains("alipay_hk")) {
                webViewInterface.updateCartCount();
                // The host activity is finished before the follow-up screens are started from it.
                mActivity.finish();

                if (lowerCaseUrl.contains("#melvovan.alipay")) {
                    // Works on the lowercased URL, so the order number and type are lowercase.
                    // Example: "#melvovan.alipay&on=123&ot=x" puts "&on=" at 13, so from = 17, to =
                    // 20, order "123", type "x".
                    try {// Extract order number and order type, e.g. #melvovan.alipay&on=...&ot=...
                        String orderRef = lowerCaseUrl.substring(lowerCaseUrl.indexOf("#melvovan.alipay"));
                        int from = orderRef.indexOf("&on=") + 4;
                        int to = orderRef.indexOf("&", from);
                        String orderNumStr = orderRef.substring(from, to);
                        String orderType = orderRef.substring(orderRef.indexOf("&ot=") + 4);
                        if (orderNumStr != null && !orderNumStr.isEmpty() && orderType != null && !orderType.isEmpty()) {
                            ((BaseActivity) mActivity).getAlipayPaymentQuery(orderNumStr, orderType);
                        }
                        // After a parse that does not throw, true is returned even when either
                        // value is empty, and the order-history and browser steps are skipped.
                        return true;
                    } catch (Exception ex) {
                        // Reached, for example, when no "&" follows "&on=", because substring then
                        // receives -1. Control then continues to order history and the browser
                        // below.
                        Utils.handleException(ex);
                        Utils.setLog(MyWebViewClient.class.getSimpleName(), "shouldOverrideUrlLoading, AliPay", ex.toString());
                    }
                }
                // Get the user to the orders page so they can see the order summary
                ((BaseActivity) mActivity).launchOrderHistory();

                // Open the URL in the browser
                NavigationUtil.openUrlInBrowser(mActivity, url);
                return true;
            }
            return false;
        }

        if (lowerCaseUrl.contains("/binding_redirect")) {
            webViewInterface.interceptBindingRedirectUrl(url);
            return true;
        }
        // PayPal pages load inside the WebView.
        if (lowerCaseUrl.contains("paypal.com") || lowerCaseUrl.contains("/gw/paypal")) {
            return false;
        }
        // The payment-provider pages matched in this chain load inside the WebView by returning
        // false.
        if (null != uri && null != uri.getHost() && lowerCaseUrl.contains("kakao.com") ||
                lowerCaseUrl.contains("kakaopay")) {
            return false;
        } else if (null != uri && null != uri.getHost() && lowerCaseUrl.contains("sofort.com")) {
            return false;
        } else if (null != uri && null != uri.getHost() && lowerCaseUrl.contains("payfacto.com") ||
                lowerCaseUrl.contains("live.adyen.com") || lowerCaseUrl.contains("adyen_interac")) {
            return false;
        } else if (null != uri && null != uri.getHost() && lowerCaseUrl.contains("yandex") ||
                lowerCaseUrl.contains("yamoney.ru")) {
            return false;
        } else if (null != uri && null != uri.getHost() && uri.getHost().contains(RemoteConfigKt.getKcpDomain())) {
            webViewInterface.handleKcpPaymentRedirect(url);
            return true;
        } else if (lowerCaseUrl.contains("/css/")) {
            return false;
        }

        // Ask before taking the user out of the app
        ((BaseActivity) mActivity).showCustomNavigateOutOfAppDialog(url);
        // Every URL that no rule matched is consumed, and the user confirms before it opens
        // outside the app.
        return true;
    }

    /*
     Resends the form data.
     */
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // Resubmission is always accepted: the resend message goes to its target and dontResend is
        // never sent.
        resend.sendToTarget();
    }

    /**
     * The body is empty and the superclass version is not called, so nothing runs on history
     * updates.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Logs the URL, records a loading analytics event, and then lets the superclass run its
        // own handling.
        Utils.setLog(MyWebViewClient.class.getSimpleName(), "onPageStarted ", "URL Loading:  " + url);

        // WEBVIEW LOADING PAGE EVENT
        AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.WEBVIEW)
                .withBundle(AnalyticsBundleFactory.getCheckOutWebViewPageLoadingUrlEventParams()).build());

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        //set the background color to be transparent after the page is finished loading

        view.setBackgroundColor(0x00000000);

        // set the hw acceleration according to the API Version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Hardware layers are used from KitKat (API 19) on; older versions use software
            // layers.
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Lowercased once and used for the checkout action bar, the chain checks below and the
        // superclass call.
        String urlParam = url.toLowerCase(Locale.ENGLISH);

        if (webViewInterface.isCheckOut()) {
            webViewInterface.setCheckoutActionBar(urlParam);
        }

        // Runs the startup chain: after token verification the WebView and loading bar are hidden
        // and app validation loads; after validation the initial URL loads. Any other page makes
        // the WebView visible again.
        if (urlParam.contains("/account/verifyaccesstoken")) {
            webViewInterface.hideWebViewAndLoadingBar();
            webViewInterface.loadAppValidate();
        } else if (urlParam.contains("/app/validate")) {
            webViewInterface.hideWebView();
            webViewInterface.loadInitialWebviewUrl();
        } else {
            webViewInterface.showWebView();
        }
        // The superclass receives the lowercased URL, not the original.
        super.onPageFinished(view, urlParam);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // make sure we dismiss the gray overlay so we can see the dialog
        ((BaseActivity) mActivity).dismissGrayOverlayDialog();

        // never proceed past an SSL error
        handler.cancel();
        // The load is cancelled before the dialog is shown, so the page behind the failed
        // certificate never loads.
        webViewInterface.showCertificateErrorDialog();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // make sure we dismiss the gray overlay so we can see the dialog
        ((BaseActivity) mActivity).dismissGrayOverlayDialog();

        ((BaseActivity) mActivity).showWebViewTaskErrorDialog(Constants.ApiError.DATA);

        String logText = "failingUrl:  " + failingUrl + ", " + description + "; " + errorCode;
        Utils.setLog(MyWebViewClient.class.getSimpleName(), "onReceivedError", logText);
        Utils.writeLogToInternalStorageFile(mActivity, logText, "melvoVanRecentWebviewUrlsLogCat");
    }

    private boolean isUrlFromWebviewNull(WebViewInterface webViewInterface) {
       // True when the interface, its WebView or that WebView's current URL is null. Both callers
       // then return false and let the URL load.
       return webViewInterface == null || webViewInterface.getWebView() == null || webViewInterface.getWebView().getUrl() == null;
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);

        // The request URL is not lowercased here, so unlike onPageFinished these checks are
        // case-sensitive.
        String currentUrl = request.getUrl().toString();

        if(currentUrl.contains("/account/verifyaccesstoken")){
            // WEBVIEW FAILED VERIFYACCESSTOKEN EVENT
            AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                    .asType(AnalyticsEvent.EventType.WEBVIEW)
                    .withBundle(AnalyticsBundleFactory.getWebViewFailVerifyAccessTokenEventParams()).build());
        }else if(currentUrl.contains("/app/validate")) {
            // WEBVIEW FAILED APP/VALIDATE EVENT
            AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                    .asType(AnalyticsEvent.EventType.WEBVIEW)
                    .withBundle(AnalyticsBundleFactory.getWebViewFailAppValidateEventParams()).build());
        } else {
            // WEBVIEW FAILED EVENT
            AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder()
                    .asType(AnalyticsEvent.EventType.WEBVIEW)
                    .withBundle(AnalyticsBundleFactory.getWebViewFailHttpErrorEventParams()).build());
        }
    }

    /**
     * Gets the order receipt for the order that was just placed.
     *
     * @param orderNumber The order number for the order that was just placed.
     */
    public void goToOrderReceipt(String orderNumber) {
        // A null or empty order number opens order history instead of the receipt, with the same
        // fade transition.
        if (!StringUtil.isNullOrEmpty(orderNumber)) {
            // The receipt intent also carries the basket URL string from the interface.
            Intent orderReceiptIntent = OrderReceiptActivity.getLaunchIntent(mActivity, orderNumber, webViewInterface.getBasketUrlString());
            orderReceiptIntent.putExtra("navigation_task_root_id", R.id.cart_dest);
            NavigationUtil.startActivityWithOnlyHomeActivityInHistory(mActivity, orderReceiptIntent);

            // The fade animation is applied right after the activity starts, replacing the default
            // transition.
            mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            Intent orders4DestinationFailoverIntent = OrderHistoryActivityKT.Companion.newIntent(mActivity);
            NavigationUtil.startActivityWithOnlyHomeActivityInHistory(mActivity, orders4DestinationFailoverIntent);
            mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}

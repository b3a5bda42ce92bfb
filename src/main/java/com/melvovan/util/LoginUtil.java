/*
 * Gates actions behind sign-in and keeps OAuth tokens current through AppAuth. launchSecureAction
 * and the launch helpers store a LoginCallback. If the user is already logged in, they run it at
 * once; otherwise they open the native login landing screen, whose launch callback fetches the
 * OpenID discovery document and starts the web login with a PKCE code request.
 * handleEmailLoginResponse later trades the returned code for tokens, and refreshToken also ends
 * in performTokenRequest, which routes each token response by REFRESH_TOKEN_TYPE to a handler that
 * stores tokens, logs the user out or only logs. Pending callbacks, the authorizing flag and the
 * current activity are static, so at most one login callback and one reauthentication callback
 * wait at a time.
 */
package com.melvovan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.facebook.login.LoginManager;
import com.melvovan.BuildConfig;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.activities.webview.WebViewRewardsInfoActivity;
import com.melvovan.application.MelvoVanApplication;
import com.melvovan.auth.LoginWebViewActivity;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.exception.LoginNullInputStreamNonFatalException;
import com.melvovan.interfaces.LoginCallback;
import com.melvovan.logger.GlobalConfig;
import com.iterable.iterableapi.IterableApi;
import com.mobile.app.business.auth.NativeLoginLandingActivity;
import com.mobile.app.business.auth.LoginFlow;
import com.mobile.app.business.auth.RequestAuthorizationCallback;
import com.mobile.app.business.auth.service.ILoginService;
import com.mobile.app.util.CommonUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.GrantTypeValues;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import org.koin.java.KoinJavaComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import static com.melvovan.util.AnalyticsEvent.EventType.AUTH;

public class LoginUtil {
  /**
   * Client ID sent both in the authorization request built by authorize and in every token request
   * built here.
   */
  public static final String OIDC_CLIENT_ID = "global.android";
  /**
   * Used for both the landing screen and the login web view, so both of their results come back to
   * the calling activity under this one code.
   */
  public static final int LOGIN_REQUEST_CODE = 1024;
  /**
   * offline_access is the standard OpenID Connect scope that asks for a refresh token, which
   * refreshToken depends on later.
   */
  private static final String OIDC_SCOPE = "openid profile email offline_access";
  /**
   * Held until returnToCallback runs it; a second secure action started before then overwrites the
   * one still pending.
   */
  private static LoginCallback mLoginCallback;
  /**
   * Takes precedence over mLoginCallback when returnToCallback picks which callback to run.
   */
  private static LoginCallback mReauthenticateCallback;
  /**
   * Together with isAuthorizing, this keeps requestAuthorization from starting a second discovery
   * fetch while one started recently is still in progress.
   */
  private static Timer mTimer = new Timer(1000);
  private static boolean isAuthorizing = false;
  /**
   * Set from outside through setCurrentActivity and read by logRefreshTokenEvent to name the
   * current page in failure logs.
   */
  private static Activity mCurrentActivity;


  public static Activity getCurrentActivity() {
    return mCurrentActivity;
  }

  public static void setCurrentActivity(Activity activity) {
    mCurrentActivity = activity;
  }

  public static void launchLoginActivity(Activity activity) {
    Timber.i("launchLoginActivity");

    // A successful login only adds a log line; the caller does no further work afterwards.
    launchSecureAction(activity, (success) -> {
      if (success) {
        Timber.i("launchLoginActivity, success, recreating activity");
      }
    });
  }

  public static void launchSecureActivity(Activity activity, Intent intent) {
    Timber.i("launchSecureActivity, intent");

    launchSecureAction(activity, (success) -> {
      if (success) {
        activity.startActivity(intent);
      }
    });
  }

  public static void launchSecureActivityForBottomNav(Activity activity, Intent intent, Boolean isLandingByFirstTab) {
    Timber.i("launchSecureActivity for Bottom Nav , intent");

    // The activity must be a BaseToolBarActivity, because the cast below runs only once login
    // succeeds and would throw there otherwise.
    launchSecureAction(activity, (success) -> {
      if (success) {
        ((BaseToolBarActivity) activity).startActivity(intent, isLandingByFirstTab);
      }
    });
  }

  public static void launchSecureActivity(Activity activity, Class<?> cls) {
    Timber.i("launchSecureActivity, class");

    // Builds a plain explicit intent for cls and reuses the intent overload, so the login gate
    // runs the same way.
    Intent intent = new Intent(activity, cls);
    launchSecureActivity(activity, intent);
  }

  /**
   * Null arguments are ignored with a warning and no callback. The callback is stored before
   * branching so that returnToCallback finds it in both cases; when already logged in it runs
   * synchronously with true.
   */
  public static void launchSecureAction(Activity activity, LoginCallback loginCallback) {
    Timber.i("launchSecureAction");

    if (activity == null) {
      Timber.w("launchSecureAction, null parameter: activity");
      return;
    }
    if (loginCallback == null) {
      Timber.w("launchSecureAction, null parameter: loginCallback");
      return;
    }

    mLoginCallback = loginCallback;

    if (!MelvoVanAccountManager.isLoggedIn()) {
      startRequestAuthorization(activity);
    } else {
      returnToCallback(true);
    }
  }

  /**
   * Unlike launchSecureAction, this always starts a new login even when a session exists, and its
   * callback is kept separately so that it wins in returnToCallback.
   */
  static void launchLoginActivityForReauthenticate(Activity activity,
                                                   LoginCallback callback) {
    Timber.i("launchLoginActivityForReauthenticate");
    if (activity == null) {
      Timber.w("launchLoginActivityForReauthenticate, null parameter: activity");
      return;
    }
    if (callback == null) {
      Timber.w("launchLoginActivityForReauthenticate, null parameter: loginCallback");
      return;
    }

    mReauthenticateCallback = callback;
    startRequestAuthorization(activity);
  }

  private static void startRequestAuthorization(Activity activity) {
    // Captured for the anonymous callback below, which may run long after this method returns.
    Activity currentActivity = activity;

    // Reset before launching, so the landing screen is not told to close until returnToCallback
    // later passes a result.
    NativeLoginLandingActivity.Companion.setCloseActivity(false);
    activity.startActivityForResult(
            NativeLoginLandingActivity.Companion.newIntent(activity),
            LOGIN_REQUEST_CODE);

    // The callback is a single static slot on the landing screen companion, so each new login
    // attempt replaces the previous attempt's callback.
    NativeLoginLandingActivity.Companion.setRequestAuthorizationCallback(new RequestAuthorizationCallback() {
      @Override
      public void onLoginLaunchedCallback() {
        requestAuthorization(currentActivity);
      }

      @Override
      public void onCancelCallback() {
        // On cancel, the rewards info web view is closed outright. Any other activity steps back
        // only if its intent carries a "url" extra containing "/rewards/overview"; without that
        // extra, or with another url, it stays where it is.
        if (currentActivity instanceof WebViewRewardsInfoActivity) {
          currentActivity.finish();
        } else {
          Bundle bundle = currentActivity.getIntent().getExtras();
          if (bundle != null) {
            String url = bundle.getString("url");
            if (!TextUtils.isEmpty(url) && url.contains("/rewards/overview")) {
              currentActivity.onBackPressed();
            }
          }
        }

      }
    });

  }

  /**
   * Only one callback runs per call. The reauthentication callback is taken first, and the slot is
   * cleared before invoking, so a callback that starts another login can register a fresh one
   * without it being lost.
   */
  public static void returnToCallback(boolean result) {
    LoginCallback callback = null;

    if (mReauthenticateCallback != null) {
      callback = mReauthenticateCallback;
      mReauthenticateCallback = null;
    } else if (mLoginCallback != null) {
      callback = mLoginCallback;
      mLoginCallback = null;
    }

    if (callback != null) {
      callback.onLoginCallback(result);
    }

    // The result is passed to the landing screen after the callback has run, whichever callback
    // (if any) was pending.
    NativeLoginLandingActivity.Companion.setCloseActivity(result);
  }

  private static void requestAuthorization(Activity activity) {
    // A new attempt starts when none is in progress, or when mTimer reports up after the setTimer
    // call of the earlier attempt; otherwise the call is dropped silently.
    if (!isAuthorizing || mTimer.isTimerUp()) {
      long startTimeMillis = System.currentTimeMillis();

      isAuthorizing = true;
      mTimer.setTimer();
      Timber.i("requestAuthorization, start auth");

      final String authUrl = PreferenceManager.getInstance().getCheckoutWebDomain() + "/auth";
      // For a checkout domain D the discovery document is read from D +
      // "/auth/.well-known/openid-configuration".
      final String urlString = authUrl + "/.well-known/openid-configuration";

      AuthorizationServiceConfiguration.fetchFromUrl(Uri.parse(urlString), (serviceConfiguration, ex) -> {
        if (ex != null) {
          Timber.w(ex, "Failed to retrieve configuration for %s", authUrl);
          // When the fetch fails, the configuration last saved for the current checkout domain is
          // used instead, and it may be null.
          serviceConfiguration = getAuthorizationServiceConfiguration(activity, "requestAuthorization", authUrl, urlString, ex);
        }
        // With no configuration at all, nothing further happens and no login callback is run from
        // here.
        if (serviceConfiguration != null) {
          // Saved on each successful fetch so that handleEmailLoginResponse and later fallbacks
          // can rebuild it without a network call.
          AuthorizationServiceConfigurationHelper.INSTANCE.saveAuthorizationServiceConfiguration(serviceConfiguration.toJsonString());
          Timber.d("configuration retrieved for %s", authUrl);

          authorize(activity, serviceConfiguration, startTimeMillis);
        }
      });
    }
  }

  private static void authorize(Activity activity, AuthorizationServiceConfiguration serviceConfiguration, long startTimeMillis) {
    Timber.i("authorize, start");

    Map<String, String> params = new HashMap<>();
    // country_code falls back to "US" when no countryCode preference is stored, and the UI locale
    // below falls back to "en-US" in the same way.
    params.put("acr_values", "urn:acr:form");
    params.put("country_code", PreferenceManager.getInstance().getStringValue("countryCode", "US"));

    AuthorizationRequest authRequest;
    // AppAuth's builder generates a PKCE code verifier by default, so the request carries a
    // challenge whose verifier is read below as authRequest.codeVerifier.
    AuthorizationRequest.Builder authRequestBuilder = new AuthorizationRequest.Builder(
            serviceConfiguration,
            OIDC_CLIENT_ID,
            "code",
            Uri.parse("com.melvovan.checkout:/oauth2redirect"))
            .setScope(OIDC_SCOPE)
            .setUiLocales(PreferenceManager.getInstance().getStringValue("languageCode", "en-US"))
            .setAdditionalParameters(params);

    authRequest = authRequestBuilder.build();
    Timber.d("Making auth request to %s", serviceConfiguration.authorizationEndpoint);

    AnalyticsUtil.getInstance().logEvent(
            new AnalyticsEvent.Builder().asType(AUTH)
                    .withBundle(AnalyticsBundleFactory.getAuthRequestEventParams())
                    .build()
    );

    String requestUrl = authRequest.toUri().toString();
    // The verifier goes into the web view intent because the token exchange for the returned code
    // must send that same verifier.
    activity.startActivityForResult(
            LoginWebViewActivity.Companion.newIntent(activity, requestUrl, authRequest.codeVerifier),
            LoginUtil.LOGIN_REQUEST_CODE);

    // Measures from the start of requestAuthorization, so the figure includes the discovery fetch
    // as well as building the request.
    long loginResponseTimeMs = System.currentTimeMillis() - startTimeMillis;
    AnalyticsUtil.getInstance().logEvent(
            new AnalyticsEvent.Builder().asType(AUTH)
                    .withBundle(AnalyticsBundleFactory.getLoginClickResponseTimerParams(loginResponseTimeMs))
                    .build()
    );
  }

  /**
   * Completes the e-mail login once the login page redirects back to the app: the redirect's code
   * is exchanged for the tokens with the request's PKCE verifier, the login dictionary is stored as
   * after the other sign-ins, and the pending secure action gets the result.
   */
  public static void handleEmailLoginResponse(Context context, Uri redirect, String codeVerifier) {
    // Comes from the configuration saved by requestAuthorization, so a missing entry or a redirect
    // without a code ends the login with false.
    AuthorizationServiceConfiguration serviceConfiguration = AuthorizationServiceConfigurationHelper.INSTANCE
            .getAuthorizationServiceConfiguration(PreferenceManager.getInstance().getCheckoutWebDomain());
    String code = redirect.getQueryParameter("code");
    if (serviceConfiguration == null || TextUtils.isEmpty(code)) {
      returnToCallback(false);
      return;
    }
    // The redirect URI here must equal the one sent in the authorization request, as OAuth
    // requires for the code exchange.
    TokenRequest tokenRequest = new TokenRequest.Builder(serviceConfiguration, OIDC_CLIENT_ID)
            .setGrantType(GrantTypeValues.AUTHORIZATION_CODE)
            .setAuthorizationCode(code)
            .setRedirectUri(Uri.parse(BuildConfig.APP_AUTH_REDIRECT_URI))
            .setCodeVerifier(codeVerifier)
            .build();
    // CHECKOUT routes to receivedTokenResponse. A null response logs the user out and yields
    // false, while a success stores the tokens before this lambda runs; if the stored tokens read
    // back null, no callback comes.
    performTokenRequest(context, tokenRequest, success -> {
      if (!success) {
        returnToCallback(false);
        return;
      }
      KoinJavaComponent.get(ILoginService.class)
              .callGetLoginDictionary(MelvoVanAccountManager.getAnonymousToken(), MelvoVanAccountManager.getAuthorizationHeader())
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(dictionary -> {
                // The e-mail login has no flow of its own; the base flow stores the dictionary.
                new LoginFlow() {
                  @Override
                  public void executeOnClick(FragmentActivity activity) {
                  }

                  @Override
                  public void handleLoginResponse(int requestCode, int resultCode, Intent data) {
                  }
                }.handleDictionaryResult(dictionary);
                returnToCallback(true);
              }, error -> {
                Timber.w(error, "login dictionary");
                returnToCallback(true);
              });
    }, REFRESH_TOKEN_TYPE.CHECKOUT);
  }

  /**
   * Chooses in performTokenRequest which handler processes a token response and whether a failure
   * logs the user out.
   */
  public enum REFRESH_TOKEN_TYPE {
    SILENT("refresh token silently"),
    API_401("refresh token 401"),
    CHECKOUT("checkout");

    String desc;

    REFRESH_TOKEN_TYPE(String desc) {
      this.desc = desc;
    }
  }

  /**
   * Silent refreshes never log out or call back; both tokens must be non-empty, and any failure is
   * only recorded through logRefreshTokenEvent.
   */
  private static void receivedTokenResponseSilent(@Nullable TokenResponse tokenResponse, AuthorizationException authException) {
    String authExceptionMsg = logException(authException, "receivedTokenResponseSilent");

    if (tokenResponse == null || TextUtils.isEmpty(tokenResponse.accessToken) ||
            TextUtils.isEmpty(tokenResponse.refreshToken)) {
      Utils.setLog("LoginUtil", "receivedTokenResponseSilent", "tokenResponse is null or has error");
      logRefreshTokenEvent("refresh_access_token_failed", authExceptionMsg);
      return;
    }

    MelvoVanAccountManager.setAuthTokens(tokenResponse.accessToken, tokenResponse.refreshToken);

    if (MelvoVanAccountManager.getAccessToken() != null && MelvoVanAccountManager.getRefreshToken() != null) {
      logRefreshTokenEvent("refresh_access_token_succeed", authExceptionMsg);
    }
  }

  /**
   * Returns the text used in later failure events. Responses without a readable body, or with the
   * general server-error code, are also reported as non-fatal exceptions.
   */
  private static String logException(AuthorizationException authException, String logStr) {
    String authExceptionMsg;
    if (authException != null) {
      // Includes the cause because AppAuth often wraps the underlying network or parse exception.
      authExceptionMsg = ", authException = " + authException + " root cause: " + authException.getCause();
      Timber.i(authExceptionMsg);
      Utils.setLog("LoginUtil", logStr, authExceptionMsg);

      if (AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR.code == authException.code
              || AuthorizationException.GeneralErrors.SERVER_ERROR.code == authException.code) {
        LoginNullInputStreamNonFatalException networkOnNullErrorNonFatalException
                = new LoginNullInputStreamNonFatalException(authExceptionMsg);
        AnalyticsUtil.getInstance().logException(networkOnNullErrorNonFatalException);
      }

    } else {
      // With no exception the text is, for example, "receivedTokenResponse, authException = null".
      authExceptionMsg = logStr + ", authException = null";
      Utils.setLog("LoginUtil", logStr, "authException is null");
    }

    return authExceptionMsg;
  }

  /**
   * Tokens are refreshed only while logged in. A logged-out user, or an empty stored refresh
   * token, gets callback false; a null configuration after a failed fetch yields no callback at
   * all.
   */
  public static void refreshToken(final Context context, final LoginCallback callback,
                                  final REFRESH_TOKEN_TYPE type) {

    Timber.i("refreshToken, start: %s", type);
    if (MelvoVanAccountManager.isLoggedIn()) {
      Timber.i("refreshToken, isLoggedIn");

      AnalyticsUtil.getInstance().logEvent(
              new AnalyticsEvent.Builder().asType(AUTH)
                      .withBundle(AnalyticsBundleFactory.getAuthRefreshEventParams())
                      .build()
      );

      final String authUrl = PreferenceManager.getInstance().getCheckoutWebDomain() + "/auth";
      final String urlString = authUrl + "/.well-known/openid-configuration";

      AuthorizationServiceConfiguration.fetchFromUrl(Uri.parse(urlString), (serviceConfiguration, ex) -> {
        if (ex != null) {
          Timber.w(ex, "Failed to retrieve configuration for %s", authUrl);
          serviceConfiguration = getAuthorizationServiceConfiguration(context, "refreshToken", authUrl, urlString, ex);

        }

        // Read inside the fetch callback rather than before it, so a token stored while the
        // discovery document loaded is the one sent.
        final String refreshToken = MelvoVanAccountManager.getRefreshToken();
        if (!StringUtil.isNullOrEmpty(refreshToken)) {
          Timber.d("configuration retrieved for %s", authUrl);
          if (serviceConfiguration != null) {
            // A fresh random ID per refresh is sent as an extra parameter and written to the log,
            // so a log entry can be matched to its request.
            String uuId = UUID.randomUUID().toString();
            Utils.setLog("LoginUtil", "refreshToken", "uuId = " + uuId);

            AuthorizationServiceConfigurationHelper.INSTANCE.saveAuthorizationServiceConfiguration(serviceConfiguration.toJsonString());

            final TokenRequest tokenRequest =
                    new TokenRequest.Builder(serviceConfiguration, OIDC_CLIENT_ID)
                            .setGrantType("refresh_token")
                            .setRefreshToken(refreshToken)
                            .setAdditionalParameters(Collections.singletonMap("uuId", uuId))
                            .build();

            performTokenRequest(context, tokenRequest, callback, type);
          }
        } else {
          Timber.d("refreshToken, fail, empty refresh token");
          if (callback != null) {
            callback.onLoginCallback(false);
          }
        }
      });
    } else {
      Timber.i("refreshToken, logged out but trying to request for new token");
      if (callback != null) {
        callback.onLoginCallback(false);
      }
    }
  }

  /**
   * A null context returns at once without running the callback. Each request gets its own
   * AuthorizationService, which is disposed once its response has been handled.
   */
  protected static void performTokenRequest(final Context context, final TokenRequest tokenRequest,
                                            final LoginCallback callback,
                                            final REFRESH_TOKEN_TYPE type) {
    if (context == null) {
      return;
    }

    AuthorizationService authService = new AuthorizationService(context);
    authService.performTokenRequest(tokenRequest, (tokenResponse, authException) -> {
      // API_401 and CHECKOUT can log out and call back; SILENT only stores or logs; any other
      // value is only logged.
      if (type == REFRESH_TOKEN_TYPE.API_401 || type == REFRESH_TOKEN_TYPE.CHECKOUT) {
        receivedTokenResponse(context, tokenResponse, authException, callback, type);
      } else if (type == REFRESH_TOKEN_TYPE.SILENT) {
        receivedTokenResponseSilent(tokenResponse, authException);
      } else {
        Utils.setLog("LoginUtil", "performTokenRequest", "error REFRESH_TOKEN_TYPE: " + type);
      }

      disposeAuthorizationService(authService);
    });
  }

  protected static void receivedTokenResponse(final Context context, @Nullable TokenResponse tokenResponse,
                                              AuthorizationException authException, final LoginCallback callback,
                                              final REFRESH_TOKEN_TYPE type) {
    String authExceptionMsg = logException(authException, "receivedTokenResponse");

    // With no response at all, CHECKOUT or a network error logs out. Any other failure, such as an
    // API_401 refresh rejected with an OAuth error, keeps the session and only shows an error
    // dialog when the context is a BaseActivity.
    if (tokenResponse == null) {
      Utils.setLog("LogUtil", "receivedTokenResponse", "tokenResponse is null");

      // checkout and network errors log the user out; any other failure only shows an error
      if (type == REFRESH_TOKEN_TYPE.CHECKOUT ||
              (authException != null && authException.code == AuthorizationException.GeneralErrors.NETWORK_ERROR.code)) {
        logout(callback, authExceptionMsg);
      } else {

        if (context instanceof BaseActivity) ((BaseActivity) context).showApiErrorDialog();

        logRefreshTokenEvent("refresh_access_token_failed", authExceptionMsg);
      }
      return;
    } else if (TextUtils.isEmpty(tokenResponse.accessToken) || TextUtils.isEmpty(tokenResponse.refreshToken)) {
      logout(callback, authExceptionMsg);
      return;
    }

    Timber.i("receivedTokenResponse, tokenResponse received");

    MelvoVanAccountManager.setAuthTokens(tokenResponse.accessToken, tokenResponse.refreshToken);

    // The callback gets true only when both tokens read back non-null after storing; the
    // application refresh runs only for an Activity context.
    if (MelvoVanAccountManager.getAccessToken() != null && MelvoVanAccountManager.getRefreshToken() != null) {
      if (context instanceof Activity) {
        MelvoVanApplication.get(context).refresh();
      }

      logRefreshTokenEvent("refresh_access_token_succeed", "");

      if (callback != null) {
        callback.onLoginCallback(true);
      }
    }
  }

  /**
   * Clears only the tokens and reports false; profile data and preferences stay until
   * removeLoginCredentials runs.
   */
  private static void logout(LoginCallback callback, String authExceptionMsg) {
    // Auto-Logout
    AnalyticsUtil.getInstance().logEvent(
            new AnalyticsEvent.Builder().asType(AUTH)
                    .withBundle(AnalyticsBundleFactory.getAutoLogOutEventParams())
                    .build()
    );

    logRefreshTokenEvent("refresh_access_token_failed", authExceptionMsg);

    MelvoVanAccountManager.setAuthTokens(null, null);

    if (callback != null) {
      callback.onLoginCallback(false);
    }
  }

  private static void logRefreshTokenEvent(final String commonEvent, String exceptionMsg) {
    // Wrapped so that a failure in analytics or logging never reaches the token handlers that call
    // this method.
    try {
      String currentPageName = "";
      // Page name stays empty when no current activity has been set.
      if (mCurrentActivity != null) {
        currentPageName = mCurrentActivity.getClass().getSimpleName();
      }

      if (TextUtils.equals(commonEvent, "refresh_access_token_succeed")) {
        AnalyticsUtil.getInstance().logEvent(
                new AnalyticsEvent.Builder().asType(AUTH)
                        .withBundle(AnalyticsBundleFactory.getRefreshAccessTokenSucceedEventParams())
                        .build()
        );
      }

      if (TextUtils.equals(commonEvent, "refresh_access_token_failed")) {
        String currentDomain = PreferenceManager.getInstance().getCheckoutWebDomain() + "/auth/connect/token";
        LoginLogUtil.logCommon(getCurrentActivity(), commonEvent, currentDomain);

        String refreshToken = MelvoVanAccountManager.getRefreshToken();
        // only the first half of the refresh token is logged
        String tempRefreshToken = refreshToken;
        if (!TextUtils.isEmpty(refreshToken)) {
          // Integer division: a 7-character token logs its first 3 characters, and an empty or
          // null token is logged as is.
          tempRefreshToken = refreshToken.substring(0, refreshToken.length() / 2);
        }

        Utils.setLog("RefreshTokenException", "logRefreshTokenEvent", "refresh token = " + tempRefreshToken);
        Utils.setLog("RefreshTokenException", "logRefreshTokenEvent", "exceptionMsg = " + exceptionMsg);

        AnalyticsUtil.getInstance().logEvent(
                new AnalyticsEvent.Builder().asType(AUTH)
                        .withBundle(AnalyticsBundleFactory.getRefreshAccessTokenFailedEventParams())
                        .build()
        );
      }

    } catch (Exception e) {
      Timber.i("logRefreshTokenEvent e: %s", e.toString());
    }
  }

  /**
   * Disposal errors are logged and reported but not rethrown, so the response handling that ran
   * before is unaffected.
   */
  private static void disposeAuthorizationService(AuthorizationService authService) {
    Timber.i("disposeAuthorizationService, start");
    if (authService != null) {
      Timber.i("disposeAuthorizationService, dispose");
      try {
        authService.dispose();
      } catch (Exception ex) {
        Timber.e(ex, "exception disposing authService");
        AnalyticsUtil.getInstance().logException(ex);
      }
    }
  }

  /**
   * Signs the user out locally by clearing tokens, profile fields, per-user preferences, cookies
   * and the Facebook session; the server session is not contacted.
   */
  public static void removeLoginCredentials() {
    Timber.d("removeLoginCredentials, start");

    PreferenceManager preferenceManager = PreferenceManager.getInstance();
    // The current e-mail is recorded in the logged-in addresses list before setEmailAddress clears
    // it below.
    PreferenceManager.setLoggedInEmailAddresses(preferenceManager.getStringValue("emailAddress"));

    DalsaLioUtil.removeDalsaLio();

    MelvoVanAccountManager.setAuthTokens(null, null);
    MelvoVanAccountManager.setSessionID(null);
    MelvoVanAccountManager.setEmailAddress(null, true);
    MelvoVanAccountManager.setFullName(null);
    MelvoVanAccountManager.setFirstName(null);
    MelvoVanAccountManager.setLastName(null);
    MelvoVanAccountManager.setPhoneNumber(null);
    MelvoVanAccountManager.setAccountNumber(null);
    MelvoVanAccountManager.resetNameEmailPictureTimer();
    MelvoVanAccountManager.resetProfilePictureUrl();
    preferenceManager.remove("rewardsCode");
    preferenceManager.remove("cartCount");

    MelvoVanAccountManager.removeHomeMyAccountBuyAgainTimer();
    MelvoVanAccountManager.removeHomeMyAccountRecentlyPurchasedTimer();
    MelvoVanAccountManager.removeHomeMyAccountRWishListTimer();

    preferenceManager.remove("PROPERTY_ITERABLE_MESSAGES");

    preferenceManager.remove("CART_MODEL");
    preferenceManager.remove("PROPERTY_PROFILE_CCL");
    preferenceManager.remove("PROPERTY_PROFILE_CCL_COUNTRY_CODE");
    preferenceManager.remove("PROPERTY_PROFILE_CCL_LANGUAGE_CODE");

    MelvoVanAccountManager.setAnonymousToken(null);

    // A failure while removing cookies is reported, and the remaining cleanup still runs.
    try {
      Utils.removeAllCookies();
    } catch (Exception e) {
      CommonUtils.reportWebViewException(e);
    }

    RecycleBinUtil.emptyRecycleBin();

    MelvoVanAccountManager.resetSearchCustomerId();

    LoginManager.getInstance().logOut();

    GlobalConfig.setCustomerId("");
  }

  public static void unsubscribeIterable(Context context) {

    // A non-empty session ID is taken as logged in here, not the token check used by
    // MelvoVanAccountManager.isLoggedIn.
    boolean isLoggedIn = !StringUtil.isNullOrEmpty(MelvoVanAccountManager.getSessionID());
    if (isLoggedIn) {
      IterableApi.getInstance().disablePush();
    }

  }

  /**
   * Fallback for a failed discovery fetch. It returns the configuration last saved for the current
   * checkout domain, or null, and logs the failure; analytics are sent only with a network, so
   * offline failures stay in the log.
   */
  private static AuthorizationServiceConfiguration getAuthorizationServiceConfiguration(
          Context context, String where, String authUrl, String urlString, Exception ex) {
    Timber.i("current checkout domain: %s", PreferenceManager.getInstance().getCheckoutWebDomain());

    AuthorizationServiceConfiguration serviceConfiguration
            = AuthorizationServiceConfigurationHelper.INSTANCE.getAuthorizationServiceConfiguration(PreferenceManager.getInstance().getCheckoutWebDomain());
    String serviceConfigurationJson = serviceConfiguration != null ? serviceConfiguration.toJsonString() : "";

    Utils.setLog("LoginUtil", where, " Failed to retrieve configuration for " + authUrl);
    Utils.setLog("LoginUtil", where, "Use default serviceConfiguration: " + (serviceConfigurationJson));

    if (NetworkUtil.isNetworkAvailable(context)) {
      AnalyticsUtil.getInstance().logEvent(
              new AnalyticsEvent.Builder().asType(AUTH)
                      .withBundle(AnalyticsBundleFactory.getRetrievingDiscoveryDocErrorEventParams())
                      .build()
      );

      Utils.setLog("LoginUtil", where, urlString + " auth_retrieving_discovery_doc_error");

      AnalyticsUtil.getInstance().logException(ex);
    }
    return serviceConfiguration;
  }
}

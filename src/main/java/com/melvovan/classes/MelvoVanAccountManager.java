/*
 * Static facade over PreferenceManager that stores the signed-in user's tokens, session and search
 * ids, profile fields, timestamps and flags under fixed preference keys. Token, session and
 * user-info writers also push values into RxJava subjects, which are exposed through hide() so
 * callers can only observe login-state, session-id and user-info changes. Token readers first
 * migrate an older serialized "authState" preference into separate access and refresh token
 * entries. Derived checks such as isLoggedIn, the promo-dialog rules and the authorization header
 * are recomputed from stored values on every call.
 */
package com.melvovan.classes;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.melvovan.util.NetworkUtil;
import com.melvovan.util.RemoteConfigKt;
import com.melvovan.util.StringUtil;
import com.mobile.app.business.myaccount.fingerprint.FingerprintFlowManager;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Date;
import java.util.UUID;

import net.openid.appauth.AuthState;

import timber.log.Timber;

public class MelvoVanAccountManager
{
	/**
	 * A null token removes the key instead of storing a value.
	 */
	public static void setAnonymousToken(String anonymousToken)
	{
		if (anonymousToken != null)
			PreferenceManager.getInstance().setStringValue("anonymousToken", anonymousToken);
		else
			PreferenceManager.getInstance().remove("anonymousToken");
	}
	
	public static String getAnonymousToken()
	{
		return PreferenceManager.getInstance().getStringValue("anonymousToken");
	}
	
	/**
	 * The access token is stored before the refresh token, so by the time setRefreshToken emits on
	 * loginStateSubject the access token is already in place.
	 */
	public static void setAuthTokens(String accessToken, String refreshToken) {
		Timber.d("setAuthTokens");
		setAccessToken(accessToken);
		setRefreshToken(refreshToken);
	}
	
	public static void setAccessToken(String accessToken) {
		if (accessToken != null) {
			// Token writes and removals pass an extra true argument to PreferenceManager, as does
			// the authState clear in the migration below.
			PreferenceManager.getInstance().setStringValue("PROPERTY_ACCESS_TOKEN", accessToken, true);
		} else {
			PreferenceManager.getInstance().remove("PROPERTY_ACCESS_TOKEN", true);
		}
	}
	
	public static void setRefreshToken(String refreshToken) {
		if (refreshToken != null) {
			PreferenceManager.getInstance().setStringValue("PROPERTY_REFRESH_TOKEN", refreshToken, true);
			// Emits true, but loginStateObservable ignores the emitted value and re-reads the
			// stored refresh token instead.
			loginStateSubject.onNext(true);
		} else {
			PreferenceManager.getInstance().remove("PROPERTY_REFRESH_TOKEN", true);
			loginStateSubject.onNext(false);
		}
	}


	/**
	 * Runs the migration before reading, so a client that still holds only "authState" gets its
	 * tokens copied over on the first read.
	 */
	public static String getAccessToken() {
		checkForClientsWithDeprecatedAuthState();
		return PreferenceManager.getInstance().getStringValue("PROPERTY_ACCESS_TOKEN");
	}
	
	public static String getRefreshToken() {
		checkForClientsWithDeprecatedAuthState();
		return PreferenceManager.getInstance().getStringValue("PROPERTY_REFRESH_TOKEN");
	}

	/******************************************
	 * Routine that checks for clients that may
	 * still be using the SharedPreference entry
	 * for "authState" instead of "PROPERTY_X_TOKEN".
	 *
	 * Checks to see if "authState" has a value
	 * associated with it, namely AuthState.jsonSerialized(),
	 * retrieves the access and refresh tokens from the
	 * AuthState, deletes the "authState" preference entry,
	 * then puts them back into Shared Preferences
	 * under "PROPERTY_X_TOKEN".
	 ******************************************/
	private static void checkForClientsWithDeprecatedAuthState() {
		Timber.i("checkForClientsWithDeprecatedAuthState 1");
		String auth = PreferenceManager.getInstance().getStringValue("authState");
		// Nothing is stored under the old key, so there is nothing to migrate.
		if (auth == null) { return; }

		try {
			AuthState authState = AuthState.jsonDeserialize(auth);
			Timber.i("checkForClientsWithDeprecatedAuthState 2");

			// The old entry is cleared before the tokens are stored, because storing them emits
			// login state, and loginStateObservable's mapping calls getRefreshToken, which
			// re-enters this routine.
			PreferenceManager.getInstance().setStringValue("authState", null, true);

			MelvoVanAccountManager.setAuthTokens(authState.getAccessToken(), authState.getRefreshToken());
		} catch (Exception e) {
			Timber.e(e.getLocalizedMessage());
		}
	}

	public static String getSessionID()
	{
		return PreferenceManager.getInstance().getStringValue("sessionID");
	}

	/**
	 * A non-null id is stored and then announced; a null id only removes the key and emits
	 * nothing.
	 */
	public static void setSessionID(String csid)
	{
		if(csid != null)
		{
			PreferenceManager.getInstance().setStringValue("sessionID", csid);
			trigegerFingerprintSessionIdChanged(csid);
		}
		else
			PreferenceManager.getInstance().remove("sessionID");
	}

	private static PublishSubject<Boolean> fingerprintSessionIdChangeSubject = PublishSubject.create();
	public static Observable<Boolean> sessionIdChangeObservable = fingerprintSessionIdChangeSubject.hide();
	/**
	 * Emits false when the new session id equals the stored PROPERTY_FINGERPRINT_MD5_CUSTOMER_ID,
	 * and true otherwise. For example, "abc" against a stored "abc" gives false. TextUtils.equals
	 * treats two nulls as equal.
	 */
	private static void trigegerFingerprintSessionIdChanged(String csid){
		String customerMD5ID = PreferenceManager.getInstance().getStringValue("PROPERTY_FINGERPRINT_MD5_CUSTOMER_ID");
		if(TextUtils.equals(csid, customerMD5ID))
			fingerprintSessionIdChangeSubject.onNext(false);
		else
			fingerprintSessionIdChangeSubject.onNext(true);
	}

	/**
	 * Creates a random UUID and persists it when none is stored, so repeated calls return the same
	 * id until the preference is removed.
	 */
	public static String getSearchSessionId()
	{
		String searchCustomerId = PreferenceManager.getInstance().getStringValue("PROPERTY_SEARCH_SESSION_ID");
		if (StringUtil.isNullOrEmpty(searchCustomerId))
		{
			searchCustomerId = UUID.randomUUID().toString();
			PreferenceManager.getInstance().setStringValue("PROPERTY_SEARCH_SESSION_ID", searchCustomerId);
		}
		return searchCustomerId;
	}

	/**
	 * Same lazy pattern under "searchCustomerID"; after resetSearchCustomerId deletes it, the next
	 * call generates a new UUID.
	 */
	public static String getSearchCustomerId()
	{
		String searchCustomerId = PreferenceManager.getInstance().getStringValue("searchCustomerID");

		if (StringUtil.isNullOrEmpty(searchCustomerId))
		{
			searchCustomerId = UUID.randomUUID().toString();
			setSearchCustomerId(searchCustomerId);
		}

		return searchCustomerId;
	}

	public static void resetSearchCustomerId()
	{
		setSearchCustomerId(null);
	}

	private static void setSearchCustomerId(String searchCustomerId)
	{
		// Empty strings are treated like null and remove the key.
		if(!StringUtil.isNullOrEmpty(searchCustomerId))
			PreferenceManager.getInstance().setStringValue("searchCustomerID", searchCustomerId);
		else
			PreferenceManager.getInstance().remove("searchCustomerID");
	}

	/**
	 * Starts at false, so every new subscriber gets an immediate emission.
	 */
	private static BehaviorSubject<Boolean> loginStateSubject = BehaviorSubject.createDefault(false);
	/**
	 * The emitted boolean is discarded and replaced by whether a refresh token is currently
	 * stored, and distinctUntilChanged drops repeats. For example, a new subscriber gets true if a
	 * token survives from an earlier run even though the default is false, and two back-to-back
	 * setRefreshToken calls with tokens yield a single true.
	 */
	public static Observable<Boolean> loginStateObservable = loginStateSubject.map(state -> getRefreshToken() != null)
				.distinctUntilChanged().hide();

	public static boolean isLoggedIn()
	{
		return !StringUtil.isNullOrEmpty(getRefreshToken());
	}

	public static String getAuthorizationHeader() {
		return prepareAuthorizationHeader(getAccessToken());
	}

	/**
	 * Returns "Bearer " plus the token, for example "abc" becomes "Bearer abc". A null or empty
	 * token gives null.
	 */
	public static String prepareAuthorizationHeader(String accessToken) {
		return (!StringUtil.isNullOrEmpty(accessToken) && !StringUtil.isNullOrEmpty(accessToken)) ? "Bearer " + accessToken : null;
	}

	/**
	 * A user counts as anonymous while a non-empty anonymous token is stored.
	 */
	public static boolean isAnonymous()
	{
		String anonymousToken = getAnonymousToken();
		return anonymousToken != null && !anonymousToken.isEmpty();
	}

	public static String getFullName()
	{
		return PreferenceManager.getInstance().getStringValue("fullName");
	}

	public static void setFullName(String fullName)
	{
		PreferenceManager.getInstance().setStringValue("fullName", fullName);
	}

	public static String getFirstName()
	{
		return PreferenceManager.getInstance().getStringValue("firstName");
	}

	public static void setFirstName(String firstName)
	{
		PreferenceManager.getInstance().setStringValue("firstName", firstName);
	}

	public static String getLastName()
	{
		return PreferenceManager.getInstance().getStringValue("lastName");
	}

	public static void setLastName(String lastName)
	{
		PreferenceManager.getInstance().setStringValue("lastName", lastName);
	}

	public static String getEmailAddress() {
		return PreferenceManager.getInstance().getStringValue("emailAddress");
	}
	
	/**
	 * The masked email for the fingerprint flow is also stored, but only when saveOnlyEmail is
	 * false and the device runs API level 23 (M) or higher.
	 */
	public static void setEmailAddress(String emailAddress, boolean saveOnlyEmail)
	{
		PreferenceManager.getInstance().setStringValue("emailAddress", emailAddress);

		if (!saveOnlyEmail && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			String hashedMaskedEmail = FingerprintFlowManager.maskEmail(emailAddress);
			PreferenceManager.getInstance().setStringValue("PROPERTY_FINGERPRINT_EMAIL", hashedMaskedEmail);
		}
	}

	/**
	 * Only non-null arguments are written, so passing null keeps the existing value. The email
	 * goes through setEmailAddress with false, so the fingerprint email is updated too. A change
	 * is always emitted at the end, even when every argument is null.
	 */
	public static void setUserInfo(String fullName, String firstName, String lastName, String email, String phoneNumber){
		Timber.v("------------------start--------------------");
		if(fullName != null) {
			Timber.v("fullName = " + fullName);
			MelvoVanAccountManager.setFullName(fullName);
		}
		if(firstName != null) {
			Timber.v("firstName = " + firstName);
			MelvoVanAccountManager.setFirstName(firstName);
		}
		if(lastName != null){
			Timber.v("lastName = " + lastName);
			MelvoVanAccountManager.setLastName(lastName);
		}
		if(email != null){
			Timber.v("email = " + email);
			MelvoVanAccountManager.setEmailAddress(email, false);
		}
		if(phoneNumber != null){
			Timber.v("phoneNumber = " + phoneNumber);
			MelvoVanAccountManager.setPhoneNumber(phoneNumber);
		}
		Timber.v("------------------end--------------------");

		userInfoChangeSubject.onNext(true);
	}

	private final static PublishSubject<Boolean> userInfoChangeSubject = PublishSubject.create();
	public static Observable<Boolean> userInfoChangeObservable = userInfoChangeSubject.hide();

	public static String getProfilePictureUrl() {
		return PreferenceManager.getInstance().getStringValue("PROPERTY_PROFILE_PICTURE_URL");
	}

	public static void setProfilePictureUrl(String profilePictureUrl) {
		PreferenceManager.getInstance().setStringValue("PROPERTY_PROFILE_PICTURE_URL", profilePictureUrl);
	}

	public static void resetProfilePictureUrl() {
		PreferenceManager.getInstance().remove("PROPERTY_PROFILE_PICTURE_URL");
	}

	/**
	 * Each timer setter stores the current epoch milliseconds from Date.getTime.
	 */
	public static Long getHomeMyAccountBuyAgainTimer() {
		return PreferenceManager.getInstance().getLongValue("PROPERTY_HOME_MYACCOUNT_BUYAGAIN_TIMER");
	}

	public static void setHomeMyAccountBuyAgainTimer() {
		PreferenceManager.getInstance().setLongValue("PROPERTY_HOME_MYACCOUNT_BUYAGAIN_TIMER", new Date().getTime());
	}

	public static  void removeHomeMyAccountBuyAgainTimer(){
		PreferenceManager.getInstance().remove("PROPERTY_HOME_MYACCOUNT_BUYAGAIN_TIMER");
	}

	public static Long getHomeMyAccountRecentlyPurchasedTimer() {
		return PreferenceManager.getInstance().getLongValue("PROPERTY_HOME_MYACCOUNT_RECENTLYPURCHASED_TIMER");
	}

	public static void setHomeMyAccountRecentlyPurchasedTimer() {
		PreferenceManager.getInstance().setLongValue("PROPERTY_HOME_MYACCOUNT_RECENTLYPURCHASED_TIMER", new Date().getTime());
	}

	public static  void removeHomeMyAccountRecentlyPurchasedTimer(){
		PreferenceManager.getInstance().remove("PROPERTY_HOME_MYACCOUNT_RECENTLYPURCHASED_TIMER");
	}

	public static Long getHomeMyAccountRWishListTimer() {
		return PreferenceManager.getInstance().getLongValue("PROPERTY_HOME_MYACCOUNT_RWISHLIST_TIMER");
	}

	public static void setHomeMyAccountRWishListTimer() {
		PreferenceManager.getInstance().setLongValue("PROPERTY_HOME_MYACCOUNT_RWISHLIST_TIMER", new Date().getTime());
	}

	public static  void removeHomeMyAccountRWishListTimer(){
		PreferenceManager.getInstance().remove("PROPERTY_HOME_MYACCOUNT_RWISHLIST_TIMER");
	}

	public static Long getNameEmailPictureTimer() {
		return PreferenceManager.getInstance().getLongValue("PROPERTY_NAME_EMAIL_PROFILE_PICTURE_INFO_TIMER");
	}

	public static void setNameEmailPictureTimer() {
		PreferenceManager.getInstance().setLongValue("PROPERTY_NAME_EMAIL_PROFILE_PICTURE_INFO_TIMER", new Date().getTime());
	}

	/**
	 * Stores 0 rather than removing the key, unlike the remove helpers for the other timers.
	 */
	public static void resetNameEmailPictureTimer() {
		PreferenceManager.getInstance().setLongValue("PROPERTY_NAME_EMAIL_PROFILE_PICTURE_INFO_TIMER", 0L);
	}

	public static String getAccountNumber(){
		return PreferenceManager.getInstance().getStringValue("PROPERTY_ACCOUNT_NUMBER");
	}

	public static void setAccountNumber(String accountNum){
		PreferenceManager.getInstance().setStringValue("PROPERTY_ACCOUNT_NUMBER", accountNum);
	}

	public static int getNewCustomerPromoDialogViewCount() {
		return PreferenceManager.getInstance().getIntValue("PROPERTY_NEW_CUSTOMER_PROMO_DIALOG_VIEW_COUNT");
	}

	public static void setNewCustomerPromoDialogViewCount(int count) {
		PreferenceManager.getInstance().setIntValue("PROPERTY_NEW_CUSTOMER_PROMO_DIALOG_VIEW_COUNT", count);
	}

	/**
	 * Reads the stored count and writes it back plus one.
	 */
	public static void incrementNewCustomerPromoDialogViewCount() {
		setNewCustomerPromoDialogViewCount(getNewCustomerPromoDialogViewCount() + 1);
	}

	/**
	 * A logged-in user has the count forced to 3, the same limit checked below, so the dialog
	 * stays suppressed even after logout. While logged out, a count of 2 gives true and a count of
	 * 3 gives false.
	 */
	public static boolean shouldShowNewCustomerPromoDialog() {
		if (isLoggedIn()) {
			setNewCustomerPromoDialogViewCount(3);
			return false;
		} else if (getNewCustomerPromoDialogViewCount() < 3) {
			return true;
		}
		return false;
	}

	//Firebase Cloud Messaging Push Notifications
	public static String getPushNotificationRegistrationId() {
		return PreferenceManager.getInstance().getStringValue("PROPERTY_REG_ID_FCM");
	}

	/**
	 * Stores, next to the FCM registration id, the app version at the time of registration.
	 */
	public static void setPushNotificationRegistrationId(Context context, String regId) {
		PreferenceManager.getInstance().setStringValue("PROPERTY_REG_ID_FCM", regId);
		PreferenceManager.getInstance().setIntValue("PROPERTY_APP_VERSION_UPDATED_FCM",
				NetworkUtil.getAppVersion(context));
	}

	/**
	 * Whether the cookie consent setting option should be shown.
	 */
	public static boolean getShouldShowCookieConsentSetting() {
		return PreferenceManager.getInstance().getBooleanValue("PROPERTY_SHOULD_SHOW_COOKIE_CONSENT_SETTING");
	}

	public static void setShouldShowCookieConsentSetting(boolean shouldShow) {
		PreferenceManager.getInstance().setBooleanValue("PROPERTY_SHOULD_SHOW_COOKIE_CONSENT_SETTING", shouldShow);
	}

	public static void removeDeepLinkedRewardsAndPromoCodes(){
		PreferenceManager.getInstance().remove("PROPERTY_REWARDS_CODE_DEEP_LINK");
		PreferenceManager.getInstance().remove("promoCode");
	}

	/**
	 * Metric unless "weightCode" is exactly "pounds"; a missing value counts as metric.
	 */
	public static boolean getIsMetric() {
		return !"pounds".equals(PreferenceManager.getInstance().getStringValue("weightCode"));
	}

	/**
	 * All four conditions must hold: logged in, not registered for promo pushes, the dialog not
	 * yet shown, and the remote-config switch on.
	 */
	public static boolean shouldShowPushNotificationRegistrationDialog() {
		PreferenceManager manager = PreferenceManager.getInstance();
		return isLoggedIn() &&
				!manager.getRegisteredForPromoPushNotifications() &&
				!manager.getHasDisplayedPromoPushNotificationDialog() &&
				RemoteConfigKt.isPromoPushNagDialogEnabled();
	}

	public static void setPhoneNumber(String phoneNumber){
		PreferenceManager.getInstance().setStringValue("phoneNumber", phoneNumber);
	}

	public static String getPhoneNumber(){
		return PreferenceManager.getInstance().getStringValue("phoneNumber");
	}

	/**
	 * Falls back to "US", "en-US" and "USD" when no country, language or currency preference is
	 * stored.
	 */
	public static String getCountryCode() {
		return PreferenceManager.getInstance().getStringValue("countryCode", "US");
	}

	public static String getLanguageCode() {
		return PreferenceManager.getInstance().getStringValue("languageCode", "en-US");
	}

	public static String getCurrencyCode() {
		return PreferenceManager.getInstance().getStringValue("currency", "USD");
	}
}

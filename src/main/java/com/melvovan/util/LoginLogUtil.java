/*
 * Logs diagnostics for failed dictionary, product and login requests, and reports login state from
 * a WebView. Each log method builds an endpoint URL from a PreferenceManager domain and passes it
 * to logCommon, which writes the session ID, request, URL and preferences through Utils.setLog. It
 * then records a non-fatal exception through AnalyticsUtil. reportLoginStatus reads the WebView's
 * current history entry and the authtoken cookie to send a LOGIN analytics event.
 */
package com.melvovan.util;

import android.content.Context;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import com.melvovan.activities.base.BaseActivity;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.exception.EmailGoogleFacebookLoginNonFatalException;
import com.melvovan.exception.GPFNonFatalException;
import com.melvovan.exception.LoginNonFatalException;

import timber.log.Timber;

public class LoginLogUtil {

	/*
	 * Constants
	 */
	
	private static final String COOKIE_KEY_AUTHTOKEN = "authtoken";
	private static final String COOKIE_DOMAIN = ".melvovan.com";
	
	public static void logDictionaryError(Context activity, String strGETDictionaryReq)
	{
		String host = PreferenceManager.getInstance().getCheckoutWebDomain() + "/acc/arm";
		logCommon(activity, strGETDictionaryReq, host);
		AnalyticsUtil.getInstance().logException(new GPFNonFatalException(MelvoVanAccountManager.getSessionID()));
	}

	public static void logGPFError(Context activity,  String strGETProductsReq)
	{
		String host = PreferenceManager.getInstance().getMyAccountApiDomain() + "/myacc/gpf";
		logCommon(activity, strGETProductsReq, host);
		AnalyticsUtil.getInstance().logException(new GPFNonFatalException(MelvoVanAccountManager.getSessionID()));
	}
	
	public static void logLoginError(Context activity,  String strPOSTLoginReq)
	{
		String host = PreferenceManager.getInstance().getCheckoutWebDomain() + "/auth/connect/token";
		// Passing null as the request makes logCommon skip its request info line.
		logCommon(activity, null, host);
		AnalyticsUtil.getInstance().logException(new EmailGoogleFacebookLoginNonFatalException(MelvoVanAccountManager.getSessionID()));
	}
	
	public static void logCommon(Context activity, String strRequest, String host)
	{
		// Any exception while gathering log data is caught and only written at info level, so a
		// logging failure never reaches the caller.
		try
		{
	        String callerName = "";
	        // callerName stays empty unless the context is a BaseActivity; getClass gives the
	        // runtime subclass, so the concrete activity name is logged.
	        if (activity instanceof BaseActivity)
	        	callerName = ((BaseActivity)activity).getClass().getSimpleName();
	        Utils.setLog(callerName, "logLoginError", "sessionID(customerID) = " + MelvoVanAccountManager.getSessionID());
	        if (strRequest != null)
	        	Utils.setLog(callerName, "logLoginError", "request info = " + strRequest);
	        Utils.setLog(callerName, "logLoginError", "url = " + host);
	        Utils.setLog(callerName, "logLoginError", "pref = " + BaseActivity.getIHPrefV3(PreferenceManager.getInstance()));
		}
		catch(Exception e)
		{
			Timber.i("logCommon: " + e.toString());
		}
	}
	
	public static void reportLoginStatus(String caller, WebView webView)
	{
		WebBackForwardList history = webView.copyBackForwardList();
		// An empty history means no page has loaded, so nothing is reported and no history item is
		// read.
		if(history.getSize() > 0)
	    {
            // The current index is the page being shown, which after back navigation need not be
            // the last history item.
            String url = history.getItemAtIndex(history.getCurrentIndex()).getUrl();
	    	Bundle bundle = new Bundle();
	        bundle.putString("Page_name", url);
	        String strAuthtoken = Utils.getCookieValue(COOKIE_KEY_AUTHTOKEN, CookieManager.getInstance().getCookie(COOKIE_DOMAIN));
	        // A missing or empty authtoken cookie on .melvovan.com counts as logged out.
	        bundle.putString("Status", (strAuthtoken == null || strAuthtoken.isEmpty()) ? "Logged Out" : "Logged In");
	        bundle.putString("UserId", MelvoVanAccountManager.getSessionID());
	        AnalyticsUtil.getInstance().logEvent(new AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.LOGIN).withBundle(bundle).build());
	        Utils.setLog(caller, "reportLoginStatus", "sessionID(customerID) = " + MelvoVanAccountManager.getSessionID());
	        // Each status report also records a LoginNonFatalException, whether the status is
	        // logged in or logged out.
	        AnalyticsUtil.getInstance().logException(new LoginNonFatalException(MelvoVanAccountManager.getSessionID()));
	    }
	}
}

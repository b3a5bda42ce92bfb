package com.melvovan.util;

import android.app.Activity;

import androidx.core.util.Pair;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.application.MelvoVanApplication;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.interfaces.LoginCallback;

public class ReauthenticateUtil {
	private static final String TAG = "ReauthenticateUtil";

	private static ReauthenticateUtil sInstance;
	private static Timer mTimer;
	/**
	 * Shared across all callers and guarded by the instance monitor. It is set true when a refresh
	 * round starts and false when either callback of that round finishes.
	 */
	private static boolean isRefreshing;

	// this is delivered to other activities.. this will determine whether or
	// not this activity needs to be re-created
	private static Boolean shouldRecreateActivity;

	static {
		// This is 10 * 1000 = 10,000 ms. A refresh that has been flagged as running for longer
		// than this is treated as stale, and the next caller starts a new round.
		mTimer = new Timer(10 * 1000);
		isRefreshing = false;
		shouldRecreateActivity = false;
	}

	// constructor
	private ReauthenticateUtil() {
	}

	public static synchronized ReauthenticateUtil getInstance() {
		if (sInstance == null) {
			sInstance = new ReauthenticateUtil();
		}
		return sInstance;
	}

	/**
	 * 
	 * return value:
	 * 
	 * -- Pair.first = new Authorization Header
	 * 
	 * -- Pair.second = "shouldRecreateActivity" flag,
	 * determines whether or not the caller should recreate itself, because it
	 * came back from LoginActivity
	 * 
	 * @param activity
	 * @return
	 */
	public synchronized Pair<String, Boolean> tryToReauthenticateForNewAccessToken(Activity activity) {
		// This method returns null instead of a Pair when there is no activity or its Application
		// is not MelvoVanApplication, so callers must check for null.
		if (activity == null) {
			InstrumentInjector.log_w(TAG, "synchronized, activity is null");
			return null;
		}

		if (!(activity.getApplication() instanceof MelvoVanApplication)) {
			InstrumentInjector.log_w(TAG, "synchronized, application is not an instance of MelvoVanApplication");
			return null;
		}
		
		// 0. get the application
		final MelvoVanApplication application = ((MelvoVanApplication) activity.getApplication());

		// 1. tries to refresh the token
		if (!isRefreshing || mTimer.isTimerUp()) {
			// Only the caller that gets here starts a refresh. Later callers skip this block and
			// just wait for the round already running.
			isRefreshing = true;
			// This is reset per round so that a caller does not receive the recreate flag left
			// over from an earlier login.
			shouldRecreateActivity = false;
			mTimer.setTimer();
			InstrumentInjector.log_i(TAG, "synchronized, authenticate, start refreshToken call");

			LoginUtil.refreshToken(activity, new LoginCallback() {
				@Override
				public void onLoginCallback(boolean isSuccessful) {
					// The callback takes the same monitor as the waiting callers, because
					// notifyAll may only be called while holding it.
					synchronized (ReauthenticateUtil.this) {
						if (isSuccessful) {
							InstrumentInjector.log_i(TAG, "synchronized, onLoginCallback, 401 refresh success");
							application.refresh();
							isRefreshing = false;
							ReauthenticateUtil.this.notifyAll();
						} else {
							InstrumentInjector.log_i(TAG, "synchronized, onLoginCallback, 401 refresh fail");

							// 2. try to login
							InstrumentInjector.log_i(TAG, "authenticate, start retry call with new access token");
							LoginUtil.launchLoginActivityForReauthenticate(activity, new LoginCallback() {
								@Override
								public void onLoginCallback(boolean isSuccessful) {

									InstrumentInjector.log_i(TAG, "synchronized, onLoginCallback 2, isSuccessful " + isSuccessful);

									synchronized (ReauthenticateUtil.this) {
										// delivers the flag to other activities,
										// so we'll know whether or not this caller needs to recreate itself
										shouldRecreateActivity = true;

										// The flag is set true whatever isSuccessful says, so
										// every waiter in this round is told to recreate itself.
										InstrumentInjector.log_i(TAG, "synchronized, onLoginCallback 2, notifyAll");
										application.refresh();
										isRefreshing = false;
										ReauthenticateUtil.this.notifyAll();
									}
								}
							});
						}
					}
				}
			}, LoginUtil.REFRESH_TOKEN_TYPE.API_401);
		}

		try {
			InstrumentInjector.log_i(TAG, "synchronized, authenticate, start wait");
			// wait() releases the monitor so the callbacks can enter it. The loop keeps waiting
			// until isRefreshing is cleared, so a spurious wakeup does not end the wait early.
			while (isRefreshing) {
				wait();
			}
		} catch (InterruptedException e) {
			InstrumentInjector.log_i(TAG, "synchronized, InterruptedException");
			// The interrupt is kept, so the caller's next I/O on this thread fails as cancelled.
			Thread.currentThread().interrupt();
		} finally {
			InstrumentInjector.log_i(TAG, "synchronized, authenticate, end wait");
		}

		InstrumentInjector.log_i(TAG, "synchronized, end");

		return new Pair<String, Boolean>(MelvoVanAccountManager.getAuthorizationHeader(), shouldRecreateActivity);
	}

	/**
	 * Asynchronous variant with no timer and no shared flag: each call starts its own refresh. The
	 * callback receives exactly one result, so it must be non-null even when activity is null.
	 */
	public void tryToReauthenticateForNewAccessToken(Activity activity, final ReauthenticateCallback callback, final LoginUtil.REFRESH_TOKEN_TYPE type) {

		if (activity == null) {
			InstrumentInjector.log_w(TAG, "activity is null");
			callback.onReauthenticateCallback(false);
			return;
		}

		if (!(activity.getApplication() instanceof MelvoVanApplication)) {
			InstrumentInjector.log_w(TAG, "application is not an instance of MelvoVanApplication");
			callback.onReauthenticateCallback(false);
			return;
		}

		// 0. get the application
		final MelvoVanApplication application = ((MelvoVanApplication) activity.getApplication());

		InstrumentInjector.log_i(TAG, "authenticate, start refreshToken call");

		LoginUtil.refreshToken(activity, new LoginCallback() {
			@Override
			public void onLoginCallback(boolean isSuccessful) {
				if (isSuccessful) {
					InstrumentInjector.log_i(TAG, "onLoginCallback, 401 refresh success");
					application.refresh();
					callback.onReauthenticateCallback(true);
				} else {
					InstrumentInjector.log_i(TAG, "onLoginCallback, 401 refresh fail");

					// 2. refresh failed... launch login activity .. and refresh ;)
					LoginUtil.launchLoginActivityForReauthenticate(activity, new LoginCallback() {
						@Override
						public void onLoginCallback(boolean isLoginSuccessful) {

							InstrumentInjector.log_i(TAG, "onLoginCallback 2, isSuccessful " + isLoginSuccessful);

							// The callback runs while holding the instance monitor, so it is
							// serialized with the callbacks of the synchronous variant.
							synchronized (ReauthenticateUtil.this) {
								InstrumentInjector.log_i(TAG, "onLoginCallback 2, notifyAll");
								application.refresh();
								callback.onReauthenticateCallback(isLoginSuccessful);
							}
						}
					});
				}
			}
		}, type);
	}

	// callback interface
	public interface ReauthenticateCallback {
		public void onReauthenticateCallback(boolean isSuccessful);
	}
}

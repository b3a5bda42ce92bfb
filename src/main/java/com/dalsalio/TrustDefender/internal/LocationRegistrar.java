package com.dalsalio.TrustDefender.internal;

import android.location.Location;
import android.os.HandlerThread;
import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Class responsible for registering (or deregistering) for location updates.
 */
class LocationRegistrar implements GooglePlayServicesBridge.ConnectionListener {

	static final String TAG = Logger.getTag(LocationRegistrar.class);

	/*
	 * Registration states. The state only moves through compare-and-set on {@link #state}.
	 */

	/** Disconnected from Google Play Services */
	private final int STATE_STOPPED = -1;
	/** Initial state; waiting for a connection */
	private final int STATE_IDLE = 0;
	/** Connected; location updates may be requested */
	private final int STATE_STARTING = 1;
	/** Location updates requested; waiting for the result */
	private final int STATE_ACTIVE = 2;
	/** Location updates active; in legacy mode they are removed from here */
	private final int STATE_STOPPING = 3;
	/** Removal of location updates requested; waiting for the result */
	private final int STATE_FAILED = 4;
	final AtomicInteger state = new AtomicInteger(STATE_IDLE);

	/** Supplies the looper on which location results are delivered */
	HandlerThread handlerThread = null;
	/** Google Play Services client, location requests and listeners */
	GooglePlayServicesBridge.LocationSession session;
	/** Receives the location updates */
	LocationReceiver locationListener;
	/** Notified once location updates have been started */
	LocationUpdateSink callbackSink;

	/**
	 * When set, location updates are removed instead of requested.
	 */
	volatile boolean legacyMode = false;

	final void updateRegistration() {
		if (legacyMode) {
			// Legacy mode: remove the active location updates.
			final boolean isListenerReady = session != null && locationListener != null && callbackSink != null;
			if (isListenerReady) {
				if (!state.compareAndSet(STATE_STOPPING, STATE_FAILED)) {
					// Not in the expected state
					return;
				}
				final ResultHandler locationSettingsHandler = new ResultHandler(false);
				final GooglePlayServicesBridge.ReflectionCache refl = GooglePlayServicesBridge.gmsReflection;
				if (refl == null) {
					return;
				}
				// Both registrations are removed; only the listener's removal reports its result.
				BaseDisplay.invokeMethod(BaseDisplay.getStaticFieldValue(refl.fusedLocationApiField), refl.removeLocationUpdatesMethod, session.client, session.resultCallback);
				final Object fusedApi = BaseDisplay.invokeMethod(BaseDisplay.getStaticFieldValue(refl.fusedLocationApiField), refl.removeLocationUpdatesMethod, session.client, session.listener);
				if (fusedApi == null) {
					return;
				}
				final Object resultCallback = BaseDisplay.newProxyInstance(refl.resultCallbackClass.getClassLoader(), new Class<?>[]{refl.resultCallbackClass}, locationSettingsHandler);
				BaseDisplay.invokeMethod(fusedApi, refl.setResultCallbackMethod, resultCallback);
			}
		} else {
			// Request both location registrations on the handler thread's looper
			final boolean isListenerReady = session != null && locationListener != null && callbackSink != null;
			if (isListenerReady && state.compareAndSet(STATE_STARTING, STATE_ACTIVE)) {
				final ResultHandler locationSettingsHandler = new ResultHandler(true);
				final Looper looper = handlerThread.getLooper();
				session.startUpdates(session.request, session.listener, locationSettingsHandler, looper);
				session.startUpdates(session.backgroundRequest, session.resultCallback, locationSettingsHandler, looper);
			}
		}
	}

	/**
	 * Called when Google Play Services is connected.
	 */
	@Override
	public final void onConnected() {
		if (state.compareAndSet(STATE_IDLE, STATE_STARTING) || state.compareAndSet(STATE_STOPPED, STATE_STARTING)) {
			updateRegistration();
		}
	}

	/**
	 * On disconnection from the Google Play Services API, mark the registration as stopped.
	 */
	@Override
	public final void onDisconnected() {
		state.set(STATE_STOPPED);
	}

	/**
	 * <p>Invocation handler for the results of requesting or removing location updates.
	 */
	final class ResultHandler implements InvocationHandler {
		final boolean starting;

		ResultHandler(final boolean starting) {
			this.starting = starting;
		}

		@Nullable
		@Override
		public final Object invoke(final Object proxy, @Nonnull final Method method, @Nullable final Object[] args) throws Throwable {
			if ("onResult".equals(method.getName())) {
				if (args != null && args.length > 0) {
					// Param 0 = the status result
					if (GooglePlayServicesBridge.isResultSuccessful(args[0])) {
						final boolean stillNeedUpdates = session != null && locationListener != null && callbackSink != null;
						if (stillNeedUpdates) {
							// The request succeeded; complete the state transition.
							if (starting) {
								// Can now call callback to start location processing.
								if (state.compareAndSet(STATE_ACTIVE, STATE_STOPPING)) {
									callbackSink.onLocationUpdatesStarted();
								}
							} else {
								// Location updates have been removed; return to the connected state
								state.compareAndSet(STATE_FAILED, STATE_STARTING);
							}
							// Check again in case we need to move from here.
							updateRegistration();
						}
					} else {
						// The request failed; roll back the state
						final boolean needToRevert = session != null && locationListener != null && callbackSink != null;
						if (needToRevert) {
							if (starting) {
								// Requesting the updates failed
								state.compareAndSet(STATE_ACTIVE, STATE_STARTING);
							} else {
								// Removing the updates failed; they are still active
								state.compareAndSet(STATE_FAILED, STATE_STOPPING);
							}
						}
					}
				}
				return null;
			}
			return GooglePlayServicesBridge.handleObjectMethod(this, method, args);
		}
	}

	/**
	 * <p>Invocation handler forwarding location updates to the location listener.
	 */
	final class LocationHandler implements InvocationHandler {
		@Nullable
		@Override
		public final Object invoke(final Object proxy, @Nonnull final Method method, @Nullable final Object[] args) throws Throwable {
			if ("onLocationChanged".equals(method.getName())) {
				final boolean isListenerReady = session != null && locationListener != null && callbackSink != null;
				if (!isListenerReady) {
					return null;
				}
				if (args != null && args.length > 0) {
					// Param 0 is the location item
					final Location location = (Location)args[0];
					locationListener.onLocationChanged(location);
				}
				return null;
			}
			return GooglePlayServicesBridge.handleObjectMethod(this, method, args);
		}
	}

}

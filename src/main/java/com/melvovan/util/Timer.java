package com.melvovan.util;

import com.fullstory.instrumentation.InstrumentInjector;

import java.util.Date;

/**
 * This class will help us keep track of when a timer started.
 * Simulates a timer, without having to make a separate thread.
 * Not thread-safe.
 * 
 *
 */
public class Timer {
	private static final String TAG = "Timer";

	// max time we want to wait
	private long maxWaitTimeMs;

	// time the timer was last set
	private long lastTimerMs;

	// constructors
	public Timer(long maxWaitTimeMs) {
		// Zero or negative durations are rejected.
		if (maxWaitTimeMs <= 0) {
			throw new IllegalArgumentException("maxWaitTimeMs must be greater than 0");
		}

		this.maxWaitTimeMs = maxWaitTimeMs;
	}

	// return whether or not time is up to the client
	public boolean isTimerUp() {
		long currentTimeMs = new Date().getTime();
		// The comparison is strict, so exactly maxWaitTimeMs elapsed is not up. lastTimerMs starts
		// at 0, so the timer is up until setTimer is first called.
		boolean isTimerUp = currentTimeMs - lastTimerMs > maxWaitTimeMs;
		InstrumentInjector.log_i(TAG, "isTimerUp: " + (currentTimeMs - lastTimerMs) + ", " + isTimerUp);

		return isTimerUp;
	}

	// sets a new timer
	public void setTimer() {
		lastTimerMs = new Date().getTime();
	}
}

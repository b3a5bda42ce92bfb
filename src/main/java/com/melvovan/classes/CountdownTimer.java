/*
 * Counts down to a fixed end time by wrapping Android's CountDownTimer and forwarding its ticks
 * and its finish to a CountdownListener.
 */
package com.melvovan.classes;

import android.os.CountDownTimer;

import java.util.Calendar;

public class CountdownTimer {

    /**
     * The end time is in epoch milliseconds and the tick spacing in milliseconds.
     */
    private final long endDateMS, intervalMS;
    private final CountdownListener listener;

    // Holders for the timer
    private volatile CountDownTimer _countdownTimer = null;

    public CountdownTimer(long endDateInMS, long intervalMS, CountdownListener listener) {
        this.endDateMS = endDateInMS;
        this.intervalMS = intervalMS;
        this.listener = listener;
    }

    /**
     * Start the timer.
     */
    public synchronized void start() {
        // The remaining time is taken from the clock on each start. For example, an end 30000 ms
        // away with a 1000 ms interval ticks roughly every second; an end already passed finishes
        // at once.
        long durationInMS = endDateMS - Calendar.getInstance().getTimeInMillis();

        // Cancels any running timer first, so that only one runs.
        stop();

        _countdownTimer = new CountDownTimer(durationInMS, intervalMS) {

            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTimerUpdate(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onCountdownFinished();
            }
        };

        _countdownTimer.start();
    }

    public void stop() {
        if (_countdownTimer != null) {
            _countdownTimer.cancel();
            _countdownTimer = null;
        }
    }

    public interface CountdownListener {
        void onTimerUpdate(long timeDifMS);

        void onCountdownFinished();
    }

}

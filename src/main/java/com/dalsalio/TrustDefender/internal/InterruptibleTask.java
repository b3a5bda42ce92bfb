package com.dalsalio.TrustDefender.internal;

/**
 * A task run by an InterruptAwareThread, which reports to its state when the thread is interrupted.
 */
abstract class InterruptibleTask implements Runnable {

    final State state = new State();

    static final class State {
        private volatile boolean interrupted = false;

        void onThreadInterrupted() {
            interrupted = true;
        }
    }
}

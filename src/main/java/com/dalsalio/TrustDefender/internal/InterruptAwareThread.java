package com.dalsalio.TrustDefender.internal;

import javax.annotation.Nonnull;

/**
 * Thread that informs its task when it is interrupted.
 */
final class InterruptAwareThread
	extends Thread {

	@Nonnull
	final Runnable task;

	public InterruptAwareThread(@Nonnull final Runnable task) {
		super();
		this.task = task;
	}

	/**
	 * Delegate the run call to the task
	 */
	@Override
	public final void run() {
		this.task.run();
	}

	/**
	 * Indicate the interrupt so that the current {@link InterruptibleTask} can be informed, then call the super.
	 */
	@Override
	public final void interrupt() {
		if (this.task instanceof InterruptibleTask) {
			((InterruptibleTask)task).state.onThreadInterrupted();
		}
		super.interrupt();
	}
}

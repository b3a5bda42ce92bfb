/*
 * Shows a flash deal's claim level and remaining time on views the caller supplies. The
 * constructor copies the percentages, end time and sold-out flag from the model and resolves the
 * colors. decorate reveals the views and sets the bar, and attachFlashDealTimer starts a
 * CountdownTimer whose listener rewrites the countdown text. decorate must run first, since it
 * alone sets the countdown view reference that the other methods dereference.
 */
package com.melvovan.classes;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fullstory.instrumentation.InstrumentInjector;
import com.melvovan.R;
import com.melvovan.api.catalog.v2.models.flashdeals.FlashDealJsonModel;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import timber.log.Timber;

public class FlashDealDecorator {

	/**
	 * Passed to every timer attachFlashDealTimer creates; when a countdown ends it sets
	 * mCompletelyClaimed for this whole decorator, shows the sold-out label and hides the text.
	 */
	private final CountdownTimer.CountdownListener countdownListener;

	private final Integer percentClaimed;
	private final String percentClaimedFormatted;
	private CountdownTimer mCountdownTimer;
	private Date mEndDate;
	private boolean mCompletelyClaimed;
	/**
	 * Held weakly so the decorator does not keep the view alive; it is null until decorate runs,
	 * and get() can return null later.
	 */
	private @Nullable WeakReference<TextView> mCountdownText;
	private final int PROGRESS_COLOR_GREEN;
	private final int PROGRESS_COLOR_ORANGE;
	private final int PROGRESS_COLOR_RED;
	private final int PRODUCT_DETAIL_PROGRESS_COLOR_GREEN;
	private final int PRODUCT_DETAIL_PROGRESS_TEXT_COLOR_RED;
	private Boolean isFromNewProductDetailPage = false;

	public FlashDealDecorator(FlashDealJsonModel flashDeal, Resources resources) {
		countdownListener =
				new CountdownTimer.CountdownListener() {
					@Override
					public void onCountdownFinished() {
						mCompletelyClaimed = true;
						checkCompletelyClaimed();
						detachFlashDealTimer();
					}

					@Override
					public synchronized void onTimerUpdate(long remainingTimeInMillis) {
						TextView countdownText = mCountdownText.get();
						if (countdownText != null) {
							// the countdown text is updated through a post on the view
							countdownText.post(() ->
							{
								// Example: 5,430,000 ms gives diffHr 1 and diffMin 1,830,000 /
								// 60,000 = 30, so the label gets " 01h : 30m" and turns red, being
								// under 10,800,000 ms. Zero parts are dropped, so under one minute
								// only the label shows.
								long diffHr = remainingTimeInMillis / TimeUnit.HOURS.toMillis(1);
								long diffMin =
										(remainingTimeInMillis % TimeUnit.HOURS.toMillis(1))
												/ TimeUnit.MINUTES.toMillis(1);

								countdownText.setText(R.string.label_ends_in);
								if (diffHr > 0) {
									countdownText.append(String.format(" %02dh :", diffHr));
								}

								if (diffMin > 0) {
									countdownText.append(String.format(" %02dm", diffMin));
								}

								if (remainingTimeInMillis < TimeUnit.HOURS.toMillis(3)) {
									countdownText.setTextColor(Color.RED);
								}
							});
						}
					}
				};

		percentClaimed = flashDeal.getPercentageClaimed();
		percentClaimedFormatted = flashDeal.getPercentageClaimedFormatted();
		if (flashDeal.getEndDateUnixTimestamp() != null) {
			try {
				// The timestamp is in seconds, and multiplying by 1000 gives milliseconds: "90"
				// becomes 90,000. If parsing fails, mEndDate stays null, and attachFlashDealTimer
				// then starts no timer.
				long date_long = Long.parseLong(flashDeal.getEndDateUnixTimestamp()) * 1000;
				mEndDate = new Date(date_long);
			} catch (NumberFormatException e) {
				Timber.w(e);
			}
		}

		// A null flag counts as not claimed instead of failing on unboxing.
		mCompletelyClaimed = flashDeal.getCompletelyClaimed() != null && flashDeal.getCompletelyClaimed();
		PROGRESS_COLOR_GREEN = resources.getColor(R.color.md_light_green_400);
		PROGRESS_COLOR_ORANGE = resources.getColor(R.color.orange8);
		PROGRESS_COLOR_RED = resources.getColor(R.color.md_red_400);
		PRODUCT_DETAIL_PROGRESS_COLOR_GREEN = resources.getColor(R.color.green08);
		PRODUCT_DETAIL_PROGRESS_TEXT_COLOR_RED = resources.getColor(R.color.middle_deep_red_in_pdp);
	}

	/**
	 * The argument is never read: any call, even with null, sets the flag permanently, and only a
	 * later decorate uses it.
	 */
	public void setFlashDealGreenColor(@Nullable Boolean flashDealGreenColor) {

		isFromNewProductDetailPage = true;
	}

	/**
	 * Decorates the ui components with the flashdeal information.
	 * @param viewsToShow the flash deal component views that will be shown on the screen
	 * @param progressBar the progressbar component
	 * @param percentClaimedText the percent claimed component
	 * @param countdownText the countdown component
	 */
	public void decorate(List<View> viewsToShow, @Nullable ProgressBar progressBar, @Nullable TextView percentClaimedText,
	                     @Nullable TextView countdownText) {
		for (View v : viewsToShow) {
			v.setVisibility(View.VISIBLE);
		}

		mCountdownText = new WeakReference<>(countdownText);

		// The percent text is set only with the bar, so a null progressBar leaves it untouched.
		if (percentClaimed != null && progressBar != null) {
			updateProgressBar(percentClaimed, progressBar);
			updatePercentClaimedText(percentClaimedText);
		}
		// Runs last so a sold-out label replaces any countdown text.
		checkCompletelyClaimed();
	}

	private void updatePercentClaimedText(TextView percentClaimedText) {
		if (percentClaimedText != null && percentClaimedFormatted != null) {
			percentClaimedText.setText(percentClaimedFormatted);
		}
	}

	private void updateProgressBar(@Nullable Integer percentClaimed, @Nullable ProgressBar progressBar) {
		if (progressBar == null) {
			return;
		}

		int color;
		// Bands include their upper bound: 60 is green, 61 and 80 orange, 81 red.
		if (percentClaimed <= 60) {
			color = isFromNewProductDetailPage ? PRODUCT_DETAIL_PROGRESS_COLOR_GREEN : PROGRESS_COLOR_GREEN;
		} else if (percentClaimed <= 80) {
			color = PROGRESS_COLOR_ORANGE;
		} else {
			color = PROGRESS_COLOR_RED;
		}
		// mutate() gives this bar its own drawable state so the tint does not reach other bars;
		// layer 1 is tinted, and the cast needs a LayerDrawable.
		__fsTypeCheck_b48b035c31d58ea225fec1803db5a775((LayerDrawable) progressBar.getProgressDrawable().mutate(), 1)
				.setColorFilter(color, PorterDuff.Mode.SRC_IN);

		// the progress is set through a post on the view
		progressBar.post(() -> progressBar.setProgress(percentClaimed));
	}

	private void checkCompletelyClaimed() {
		TextView countdownText = mCountdownText.get();
		if (mCompletelyClaimed && countdownText != null) {
			countdownText.post(() ->
			{
				countdownText.setText(R.string.label_sold_out);
				countdownText.setTextColor(PRODUCT_DETAIL_PROGRESS_TEXT_COLOR_RED);
			});
		}
	}

	public synchronized void attachFlashDealTimer() {
		// Stopping the earlier timer keeps repeated calls from running two timers on one listener.
		if (mCountdownTimer != null) {
			mCountdownTimer.stop();
		}
		if (mEndDate == null) {
			return;
		}

		TextView countdownText = mCountdownText.get();
		if (countdownText != null) {
			countdownText.post(() -> countdownText.setVisibility(View.VISIBLE));
		}

		mCountdownTimer = new CountdownTimer(mEndDate.getTime(), TimeUnit.SECONDS.toMillis(5), countdownListener);
		mCountdownTimer.start();
	}

	public void detachFlashDealTimer() {
		// the countdown text is hidden through a post on the view
		TextView countdownText = mCountdownText.get();
		if (countdownText != null) {
			countdownText.post(() -> countdownText.setVisibility(View.GONE));
		}

		if (mCountdownTimer != null) {
			mCountdownTimer.stop();
		}
	}

	/**
	 * LayerDrawable extends Drawable, not Context or Resources, so both instanceof tests fail and
	 * layer layerNum is returned.
	 */
	public static Drawable __fsTypeCheck_b48b035c31d58ea225fec1803db5a775(LayerDrawable layerDrawable, int layerNum) {
		if ((Object) layerDrawable instanceof Context) {
			return InstrumentInjector.Resources_getDrawable((Context) (Object) layerDrawable, layerNum);
		}
		if ((Object) layerDrawable instanceof Resources) {
			return InstrumentInjector.Resources_getDrawable((Resources) (Object) layerDrawable, layerNum);
		}
		return layerDrawable.getDrawable(layerNum);
	}

}

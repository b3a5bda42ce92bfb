/*
 * Drives the flash deal widgets for one product. The constructor reads the claimed percentage, the
 * end date and the sold-out flag, and resolves three progress colors. decorate shows the views,
 * colors and fills the progress bar, and sets the claimed text. attachFlashDealTimer and
 * detachFlashDealTimer start and stop a countdown whose updates rewrite the countdown text. The
 * countdown view is held weakly and set only in decorate, so decorate must run before the timer is
 * attached for any countdown text to appear; when the deal ends or is fully claimed, the text
 * switches to the sold-out label.
 */
package com.mobile.app.business.catalog.newhome.sections.flashdeal

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.melvovan.R
import com.melvovan.classes.CountdownTimer
import com.melvovan.util.Utils
import com.mobile.app.business.catalog.newhome.NewHomeProductInterface
import com.mobile.app.util.LangUtils
import java.lang.ref.WeakReference
import java.text.ParseException
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class FlashDealDecorator(flashDealInfo: NewHomeProductInterface?, context: Context?, claimedText: TextView?) {
    /**
     * Held weakly so the decorator does not keep the text view alive; it stays null until decorate
     * runs, and every reader goes through get() and skips its work when the reference is null or
     * cleared.
     */
    var mCountdownText: WeakReference<TextView?>? = null

    var mContext: Context? = null
    private var mClaimedText: TextView? = null
    private var percentClaimed: Int? = 0
    private var mEndDate: Date? = null
    var mCompletelyClaimed = false

    private var mCountdownTimer: CountdownTimer? = null

    private var PROGRESS_COLOR_GREEN: Int? = 0
    private var PROGRESS_COLOR_ORANGE: Int? = 0
    private var PROGRESS_COLOR_RED: Int? = 0

    init {
        mContext = context
        mClaimedText = claimedText
        percentClaimed = flashDealInfo?.getProductFlashDeals()?.percentageClaimed
        if (!flashDealInfo?.getProductFlashDeals()?.endDate.isNullOrEmpty()) {
            // The shared formatter's zone is set before parsing so the end date string is read as
            // Los Angeles time; a string that fails to parse is only logged and leaves mEndDate
            // null, so attachFlashDealTimer starts no countdown.
            Utils.longDateFormatWithoutMillis.timeZone = TimeZone.getTimeZone("America/Los_Angeles")
            try {
                mEndDate = Utils.longDateFormatWithoutMillis.parse(flashDealInfo?.getProductFlashDeals()?.endDate)
            } catch (e: ParseException) {
                Utils.setLog("FlashDealDecorator", "init", e.message)
            }
        }

        // Missing deal info or a missing flag counts as not sold out.
        mCompletelyClaimed = flashDealInfo?.getProductFlashDeals()?.isCompletelyClaimed ?: false

        PROGRESS_COLOR_GREEN = context?.resources?.getColor(R.color.md_light_green_400)
        PROGRESS_COLOR_ORANGE = context?.resources?.getColor(R.color.orange8)
        PROGRESS_COLOR_RED = context?.resources?.getColor(R.color.md_red_400)
    }

    fun decorate(
            viewsToShow: List<View?>,
            progressBar: ProgressBar?,
            percentClaimedText: TextView?,
            countdownText: TextView?
    ) {
        viewsToShow.forEach { it?.visibility = View.VISIBLE }
        mCountdownText = WeakReference(countdownText)
        // A null percentage skips both the progress bar and the claimed text.
        percentClaimed?.let { updateProgressBar(it, progressBar) }
        checkCompletelyClaimed()
    }

    private fun updatePercentClaimedText(percentClaimedTextView: TextView?, fewLeft: Boolean) {
        percentClaimedTextView ?: return

        if (fewLeft) {
            percentClaimedTextView.text = mContext?.getString(R.string.only_a_few_left)
        } else {
            val infoText = mContext?.getString(R.string.flash_deal_claimed)
            // The text is written only when both the template and the percentage are non-null; the
            // "{0}" placeholder is replaced by the number, so 70 puts 70 in its place.
            if (arrayOf(infoText, percentClaimed).filterNotNull().size == 2) {
                percentClaimedTextView.text = infoText?.replace("{0}", "$percentClaimed")
            }
        }
    }

    private fun updateProgressBar(percentageClaimed: Int, progressBar: ProgressBar?) {
        progressBar ?: return
        // Thresholds are inclusive: up to 60 gives green, 61 to 80 orange and anything above 80
        // red, so 85 is red.
        val progressColor = when {
            percentageClaimed <= 60 -> PROGRESS_COLOR_GREEN
            percentageClaimed <= 80 -> PROGRESS_COLOR_ORANGE
            else -> PROGRESS_COLOR_RED
        }
        // From 90 to 99 inclusive the text reads "only a few left" instead of a percentage; 100
        // and anything below 90 use the percentage template. The target is the text view passed to
        // the constructor.
        updatePercentClaimedText(mClaimedText, 90 <= percentageClaimed && 99 >= percentageClaimed)

        // mutate() keeps the color filter from reaching other progress bars that share this
        // drawable's state; the tint goes to the layer at index 1.
        val layerDrawable = progressBar.progressDrawable.mutate() as LayerDrawable
        progressColor?.let {
            layerDrawable.getDrawable(1).setColorFilter(it, PorterDuff.Mode.SRC_IN)
        }
        // Progress is set through post, so it is applied later on the bar's message queue.
        progressBar.post { progressBar.progress = percentageClaimed }
    }

    /**
     * Does nothing until decorate has set a countdown view, or while the deal is not sold out;
     * otherwise it shows the sold-out label in red and stops any running timer.
     */
    fun checkCompletelyClaimed() {
        mCountdownText?.get()?.run {
            if (mCompletelyClaimed) {
                setText(R.string.label_sold_out)
                setTextColor(Color.RED)
                mCountdownTimer?.stop()
            }
        }
    }

    @Synchronized
    fun attachFlashDealTimer() {
        // Any earlier timer is stopped first, so repeated attaches never leave two timers updating
        // the same text.
        mCountdownTimer?.stop()
        mCountdownText?.get()?.let { countdownTextView ->
            countdownTextView.post { countdownTextView.visibility = View.VISIBLE }
        }

        // The view is made visible even when sold out, so the sold-out label from
        // checkCompletelyClaimed stays on screen.
        if (mCompletelyClaimed) return

        mEndDate?.let {
            // Built from the end time in epoch milliseconds, a five-second value and the listener
            // below.
            mCountdownTimer = CountdownTimer(it.time, TimeUnit.SECONDS.toMillis(5), countdownListener)
            mCountdownTimer?.start()
        }
    }

    /**
     * Hides the countdown text through the view's queue and stops the timer; attachFlashDealTimer
     * can later build a new timer from mEndDate.
     */
    fun detachFlashDealTimer() {
        mCountdownText?.get()?.let { countdownTextView ->
            countdownTextView.post { countdownTextView.visibility = View.GONE }
        }
        mCountdownTimer?.stop()
    }

    private val countdownListener = object : CountdownTimer.CountdownListener {
        override fun onCountdownFinished() {
            // Reaching the end date is treated like selling out, so the text turns into the
            // sold-out label.
            mCompletelyClaimed = true
            checkCompletelyClaimed()
        }

        @Synchronized
        override fun onTimerUpdate(timeRemainingMS: Long) {
            mCountdownText?.get()?.let { countdownTextView ->
                countdownTextView.post {
                    filloutRemainingTimeLine(countdownTextView, timeRemainingMS)

                    val color = when {
                        // With under three hours left the text is red, otherwise black; 2h 59m is
                        // red and 3h 0m is black.
                        timeRemainingMS < TimeUnit.HOURS.toMillis(3) -> Color.RED
                        else -> Color.BLACK
                    }
                    countdownTextView.setTextColor(color)
                }
            }

        }

        private fun filloutRemainingTimeLine(countdownTextView: TextView, timeRemainingMS: Long) {
            // Minutes come from the remainder after whole hours. For example, 9,000,000 ms gives
            // hours 2 and mins 30, joined with spaces as the label, "2h :" and "30m"; in
            // right-to-left layouts the label moves to the end.
            val hours = timeRemainingMS / TimeUnit.HOURS.toMillis(1)
            val mins = timeRemainingMS % TimeUnit.HOURS.toMillis(1) / TimeUnit.MINUTES.toMillis(1)

            val label = mContext?.resources?.getString(R.string.label_ends_in) ?: ""
            val hourStr = if (hours >= 0) "%dh :".format(Locale.US, hours) else ""
            val minStr = if (mins >= 0) "%dm".format(Locale.US, mins) else ""
            val rawLabels = if (LangUtils.isRTL()) {
                listOf(hourStr, minStr, label)
            } else {
                listOf(label, hourStr, minStr)
            }
            countdownTextView.text = rawLabels.joinToString(" ")
        }
    }
}

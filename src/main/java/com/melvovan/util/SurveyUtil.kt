/*
 * Keeps a survey prompt's state in preferences as two flags that block it for good and a countdown
 * of remaining milliseconds. shouldShow allows the prompt only while both flags are unset and time
 * remains.
 */
package com.melvovan.util

import com.melvovan.classes.PreferenceManager

class SurveyUtil {

    fun doNotShowAgain() {
        PreferenceManager.getInstance().setBooleanValue("PROPERTY_SURVEY_DO_NOT_SHOW_AGAIN", true)
    }

    private fun getDoNotShowAgain(): Boolean = PreferenceManager.getInstance()
        .getBooleanValue("PROPERTY_SURVEY_DO_NOT_SHOW_AGAIN", false)

    fun setSurveyCompleted() {
        PreferenceManager.getInstance().setBooleanValue("PROPERTY_SURVEY_COMPLETED", true)
    }

    private fun getSurveyCompleted(): Boolean = PreferenceManager.getInstance()
        .getBooleanValue("PROPERTY_SURVEY_COMPLETED", false)

    fun shouldShow(): Boolean = !getDoNotShowAgain() && !getSurveyCompleted() && getTimerDuration() > 0L

    fun getTimerDuration(): Long {
        // -1 marks an unset value, so the first read stores and returns the full 120000 ms.
        var duration = PreferenceManager.getInstance().getLongValue("PROPERTY_SURVEY_TIMER_DURATION", -1L)
        if (duration == -1L) {
            setTimerDuration(MAX_DURATION)
            duration = MAX_DURATION
        }
        return duration
    }

    fun setRemainingTime(startTime: Long) {
        val duration = Utils.getCurrentTimeInMil() - startTime
        if (getTimerDuration() > 0L) {
            // A stored value above MAX_DURATION is reset to it. Otherwise the elapsed time is
            // subtracted: 120000 with a start 30000 ms ago leaves 90000, and a result at or below
            // zero makes shouldShow false.
            setTimerDuration(if (getTimerDuration() <= MAX_DURATION) getTimerDuration() - duration else MAX_DURATION)
        }
    }

    fun setTimerDuration(duration: Long) {
        PreferenceManager.getInstance().setLongValue("PROPERTY_SURVEY_TIMER_DURATION", duration)
    }

    companion object {
        val instance = SurveyUtil()
        private const val MAX_DURATION = 2 * 60 * 1000L
    }

}

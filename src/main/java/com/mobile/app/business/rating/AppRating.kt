/*
 * Runs the app-rating prompts. A stored flag and a saved timestamp gate a like/dislike dialog,
 * which leads either to a rate popup or to a popup offering feedback, a chatbot or "maybe later";
 * a separate entry shows a combined rate-and-feedback dialog. Each dialog gets an anonymous
 * OnDialogAction whose button callbacks log an analytics event, dismiss the dialog and then start
 * the next step. "Maybe later" saves the current time, which checkInAppRating later passes to
 * Utils.isExpiredOneHundredTwentyDays. Rating opens the Play Store or the Play in-app review flow,
 * as inAppSwitcher chooses.
 */
package com.mobile.app.business.rating

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.activities.webview.WebViewFeedBackActivity
import com.melvovan.classes.OnDialogAction
import com.melvovan.classes.Paths
import com.melvovan.classes.PreferenceManager
import com.melvovan.dialog.AppRatingAndFeedbackDialog
import com.melvovan.dialog.AppRatingNegativeDialog
import com.melvovan.dialog.AppRatingPositiveDialog
import com.melvovan.dialog.AppRatingYesOrNoDialog
import com.melvovan.exception.InAppReviewNonFatalException
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.DialogUtil
import com.melvovan.util.Utils
import com.melvovan.util.navigation.NavigationUtil
import com.mobile.app.business.ada.AdaPreparationActivity
import java.util.Date

class AppRating: IAppRating {
    companion object {
        /**
         * Typed as the interface, so callers using this instance see only checkInAppRating and
         * showRatingAndFeedback; the other public functions need an AppRating reference.
         */
        val instance: IAppRating = AppRating()
        /**
         * A constant false, so every rate button takes the NavigationUtil.navigateToPlayStore
         * branch, and startInAppReview runs only when called directly.
         */
        val inAppSwitcher = false
    }

    /**
     * Does nothing unless the review-status flag is true. The last-show time, 0 if none was saved,
     * goes to Utils.isExpiredOneHundredTwentyDays, and only a true result shows the like/dislike
     * dialog and logs a screen view with rating parameters.
     */
    override fun checkInAppRating(activity: FragmentActivity?) {
        val pref = PreferenceManager.getInstance()
        if(pref.getBooleanValue("property_product_review_status", false)) {
            // The flag is cleared before the date check, so a set flag is used up even when the
            // check returns false and no dialog appears.
            pref.setBooleanValue("property_product_review_status", false)
            var lastDate = pref.getLongValue("property_last_show_of_app_rating_dialog", 0)
            if(Utils.isExpiredOneHundredTwentyDays(lastDate))
            {
                showRatingYesOrNo(activity)
                AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder()
                    .asType(AnalyticsEvent.EventType.SCREEN_VIEW)
                    .withBundle(AnalyticsBundleFactory.getAppRatingEventParams())
                    .build()
                )
            }
        }
    }

    /**
     * A null activity does nothing. Button 1 rates, button 2 opens feedback and button 3 only
     * dismisses, without saving a maybe-later time.
     */
    override fun showRatingAndFeedback(activity: FragmentActivity?) {
        activity?.let {
            val action = object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment?) {
                    logEvent(AnalyticsEvent.EventType.E_APPREVIEW_RATE_CLICK)
                    dialogFragment?.dismiss()
                    if(inAppSwitcher) {
                        startInAppReview(activity)
                    } else {
                        NavigationUtil.navigateToPlayStore(activity)
                    }
                }

                override fun onButton2(dialogFragment: DialogFragment?) {
                    logEvent(AnalyticsEvent.EventType.E_APPREVIEW_FEEDBACK_CLICK)
                    dialogFragment?.dismiss()
                    toFeedBack(activity)
                }

                override fun onButton3(dialogFragment: DialogFragment?) {
                    dialogFragment?.dismiss()
                }
            }
            DialogUtil.showForceDialog(activity, AppRatingAndFeedbackDialog.Factory.newInstance(action))
            // Logged right after the dialog is requested, whichever button is later pressed.
            logEvent(AnalyticsEvent.EventType.E_MORE_MENU_RATING_CLICK)
        }
    }

    /**
     * Opens the support web view with the support URL plus parameters built from the activity,
     * plus flags for an authenticated, sensitive page.
     */
    private fun toFeedBack(activity: FragmentActivity) {
        val intent = Intent(activity, WebViewFeedBackActivity::class.java)
        intent.putExtra(
            "url",
            Paths.getEmailUsSupportWebviewUrl() + WebViewFeedBackActivity.generateParams(
                activity
            )
        )
        intent.putExtra("title", "")
        intent.putExtra("isSensitive", true)
        intent.putExtra("WEB_VIEW_NEEDS_AUTH", true)
        intent.putExtra("is_only_verify_token_after_login", true)
        intent.putExtra("navigation_task_root_id", R.id.myaccount_dest)
        activity.startActivity(intent)
        // Called after startActivity so that the slide animation applies to the transition just
        // started.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Starts the prompt chain: Like leads to the positive popup, Dislike leads to the negative
     * popup, and Maybe later saves the time. Each path dismisses this dialog before showing the
     * next one.
     */
    fun showRatingYesOrNo(activity: FragmentActivity?) {
        activity?.let {
            val action = object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment?) { // Like
                    logEvent(AnalyticsEvent.EventType.E_APPREVIEW_LIKE_CLICK)
                    dialogFragment?.dismiss()
                    showPositivePopup(activity)
                }

                override fun onButton2(dialogFragment: DialogFragment?) { // Dislike
                    logEvent(AnalyticsEvent.EventType.E_APPREVIEW_DISLIKE_CLICK)
                    dialogFragment?.dismiss()
                    showNegativePopup(activity)
                }

                override fun onButton3(dialogFragment: DialogFragment?) { // MaybeLater
                    dialogFragment?.dismiss()
                    handleMaybeLater()
                }
            }
            DialogUtil.showForceDialog(activity, AppRatingYesOrNoDialog.Factory.newInstance(action))
        }
    }

    /**
     * Button 3 is left empty because this popup offers only Rate and Maybe later.
     */
    fun showPositivePopup(activity: FragmentActivity?) {
        activity?.let {
            val action = object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment?) { // Rate
                    logEvent(AnalyticsEvent.EventType.E_APPREVIEW_RATE_CLICK)
                    dialogFragment?.dismiss()
                    if(inAppSwitcher) {
                        startInAppReview(activity)
                    } else {
                        NavigationUtil.navigateToPlayStore(activity)
                    }
                }

                override fun onButton2(dialogFragment: DialogFragment?) { // MaybeLater
                    dialogFragment?.dismiss()
                    handleMaybeLater()
                }

                override fun onButton3(dialogFragment: DialogFragment?) { }
            }
            DialogUtil.showForceDialog(activity, AppRatingPositiveDialog.Factory.newInstance(action))
        }
    }

    /**
     * Offers feedback, the AdaPreparationActivity chatbot or Maybe later; the chatbot event is
     * logged after that activity is started.
     */
    fun showNegativePopup(activity: FragmentActivity?) {
        activity?.let {
            val action = object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment?) { // Feedback
                    logEvent(AnalyticsEvent.EventType.E_APPREVIEW_FEEDBACK_CLICK)
                    dialogFragment?.dismiss()
                    toFeedBack(activity)
                }

                override fun onButton2(dialogFragment: DialogFragment?) { // ChatBot
                    dialogFragment?.dismiss()
                    val intentChatbot = Intent(activity, AdaPreparationActivity::class.java)
                    activity.startActivity(intentChatbot)
                    logEvent(AnalyticsEvent.EventType.E_APPREVIEW_CHATBOT_CLICK)
                }

                override fun onButton3(dialogFragment: DialogFragment?) { // MaybeLater
                    dialogFragment?.dismiss()
                    handleMaybeLater()
                }
            }
            DialogUtil.showForceDialog(activity, AppRatingNegativeDialog.Factory.newInstance(action))
        }
    }

    /**
     * Saves Date().time in milliseconds since the epoch under the key that checkInAppRating reads.
     * In the code shown, only this method writes that key, so Like/Dislike paths that end without
     * "Maybe later" leave the old value in place.
     */
    fun handleMaybeLater() {
        PreferenceManager.getInstance().setLongValue("property_last_show_of_app_rating_dialog", Date().time)
        logEvent(AnalyticsEvent.EventType.E_APPREVIEW_MAYBELATER_CLICK)
    }

    /**
     * Logs an event with no bundle, unlike the screen-view event in checkInAppRating, which
     * carries rating parameters.
     */
    private fun logEvent(eventType: AnalyticsEvent.EventType) {
        AnalyticsUtil.getInstance().logEvent(
            AnalyticsEvent.Builder()
                .asType(eventType)
                .build()
        )
    }

    /**
     * Asks Play for a ReviewInfo asynchronously. On success it launches the review flow. On
     * failure it offers a dialog for leaving the app for the Play Store, shown only when the
     * activity is a BaseActivity; otherwise nothing appears.
     */
    fun startInAppReview(activity: FragmentActivity) {
        (activity as? Context)?.let { ctx ->
            try {
                // Errors from creating the manager or starting the request go to the outer catch
                // and are logged as non-fatal.
                val manager = ReviewManagerFactory.create(ctx)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // We got the ReviewInfo object
                        val reviewInfo = task.result
                        // The listener runs after the outer try has returned, so it needs its own
                        // try to keep launch errors from being thrown.
                        try {
                            manager.launchReviewFlow(activity, reviewInfo)
                        } catch (ex: Exception) {
                            AnalyticsUtil.getInstance().logException(InAppReviewNonFatalException(ex.message))
                        }
                    } else {
                        // The store URI goes to the navigate-out dialog: button 1 only dismisses,
                        // and button 2 opens the store.
                        val urlPlayStore = Utils.getAppPlaystoreUri(activity)
                        val action = object : OnDialogAction {
                            override fun onButton1(dialogFragment: DialogFragment?) {
                                dialogFragment?.dismiss()
                            }

                            override fun onButton2(dialogFragment: DialogFragment?) {
                                dialogFragment?.dismiss()
                                NavigationUtil.navigateToPlayStore(activity)
                            }

                            override fun onButton3(dialogFragment: DialogFragment) { }
                        }
                        (activity as? BaseActivity)?.let { melvoVanBaseActivity ->
                            melvoVanBaseActivity.showCustomNavigateOutOfAppDialog(urlPlayStore, null, action)
                        }
                    }
                }
            } catch (ex: Exception) {
                AnalyticsUtil.getInstance().logException(InAppReviewNonFatalException(ex.message))
            }
        }
    }
}

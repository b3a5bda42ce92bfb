/*
 * Shows the reward earned by one review, taking the review image URL, rating, vote count and text
 * from the fragment arguments and the reward amounts from the UGC API. init() starts the request
 * on an IO thread, and its result is handled on the main thread by updateUI, which fills every
 * view. The argument-based views are therefore also left unfilled until the request succeeds. The
 * subscription is kept in disposable and released in onDismiss. The close button hands off to
 * onDialogAction, and the help icon opens a HelpfulTipPopupWindow.
 */
package com.mobile.app.business.review.dialog

import android.content.DialogInterface
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.melvovan.R
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.dialog.WiderDialog
import com.melvovan.logger.LoggerEvents
import com.melvovan.logger.LoggerException
import com.melvovan.util.ImageLoadHolder
import com.mobile.app.business.review.model.ReviewEarningModel
import com.mobile.app.networkbase.ApiService
import com.mobile.app.util.StarUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.koin.java.KoinJavaComponent

class ReviewEarningDialog : WiderDialog() {

    private var disposable: Disposable? = null

    override fun getLayout(): Int {
        return R.layout.dialog_review_earning
    }

    override fun onStart() {
        super.onStart()
        // Lets the user cancel the dialog with back or an outside touch.
        isCancelable = true
    }

    override fun init() {
        val reviewId = arguments?.getString("reviewId")
        val apiService: ApiService = KoinJavaComponent.get(ApiService::class.java)
        // Without a reviewId no request is made and updateUI never runs, so the content views stay
        // as laid out.
        reviewId?.let { id ->
            disposable = apiService.secureUgcApi.getReviewRewardInfo(MelvoVanAccountManager.getAuthorizationHeader(),
                id, MelvoVanAccountManager.getLanguageCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateUI(it)
                },
                {
                    // Failures are only logged; the dialog stays open without reward data.
                    LoggerEvents.sendException(LoggerException(it))
                })
        }
        requireView().findViewById<TextView>(R.id.close_btn).setOnClickListener {
            // The button does nothing itself, so with no onDialogAction set it has no effect.
            if (onDialogAction != null) {
                onDialogAction.onButton3(this)
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.help_iv).setOnClickListener {
            // Skipped once the fragment has no activity, as getString needs an attached context.
            if (activity != null) {
                val content = getString(R.string.ids_my_review_helpful_votes) +
                        "\n" +
                        getString(R.string.ids_my_review_not_all_votes_received)
                val anchorView = requireView().findViewById<AppCompatImageView>(R.id.help_iv)
                HelpfulTipPopupWindow(anchorView.context, anchorView, content).show()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Disposing a pending request keeps updateUI from running after the dialog is gone.
        disposable?.dispose()
    }

    private fun updateUI(dto: ReviewEarningModel) {
        val imageUrl = arguments?.getString("imgUrl")
        val imageLoadHolder = ImageLoadHolder.getInstance()
        imageLoadHolder.loadImageWithoutPlaceHolder( requireView().findViewById<AppCompatImageView>(R.id.product_img_iv).context, imageUrl,
            requireView().findViewById(R.id.product_img_iv))
        // The rating argument is scaled by 10 and integer-divided, e.g. 45 becomes 4 and is passed
        // as "4"; a null arguments bundle yields the text "null".
        val rating = (arguments?.getInt("rating")?.div(10)).toString()
        val ivRating = requireView().findViewById<AppCompatImageView>(R.id.rating_iv)
        ivRating.background = StarUtil.getNewRatingDrawable(context, rating)

        // A missing key gives "0"; a null arguments bundle gives "null".
        val upvoteCount = arguments?.getInt("helpful_yes", 0).toString()
        requireView().findViewById<TextView>(R.id.upvote_tv).text = upvoteCount

        val reviewTitle = arguments?.getString("review_text")
        val reviewTitleTV = requireView().findViewById<TextView>(R.id.review_title_tv)
        reviewTitleTV.text = reviewTitle

        val approvedRewardTV = requireView().findViewById<TextView>(R.id.review_approved_reward_tv)
        approvedRewardTV.text = String.format(getString(R.string.dollar_text_format), dto.approvedRewarded)

        val tvVoteCounts = requireView().findViewById<TextView>(R.id.vote_counts_tv)

        // The eligible-votes text takes the upvoted count as a string followed by the reward per
        // upvote.
        tvVoteCounts.text = String.format(getString(R.string.eligible_votes_format),
            dto.upvotedCount.toString(), dto.upvotedRewardPerUnit)

        val totalEarnedTV = requireView().findViewById<TextView>(R.id.total_earned_tv)
        totalEarnedTV.text = String.format(getString(R.string.dollar_text_format), dto.totalRewarded)
    }
}

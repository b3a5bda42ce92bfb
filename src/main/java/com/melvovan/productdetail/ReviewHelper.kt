/*
 * Binds the user-generated-content extras onto one review row: helpful and unhelpful voting, the
 * reviewer badge, a health-claim disclaimer, a share action and a rewarded marker, plus a promo
 * banner that opens a reward dialog. showNewItems is the entry point. It checks the incentive
 * flags and then either runs the set* helpers on the row or hides every section through
 * hideAllSection. Voting state lives in the ItemsItem passed in: after a successful network call,
 * hasThumbsUp and the helpful counts are changed on that object and redrawn by updateThumbView. So
 * the same item instance must back the row for a vote to stay visible. Views are looked up by id
 * on every call.
 */
package com.melvovan.productdetail

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.catalog.ProductDetailActivity
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.OnDialogAction
import com.melvovan.classes.Paths
import com.melvovan.dialog.NewGenericCustomDialog
import com.melvovan.interfaces.LoginCallback
import com.melvovan.logger.LoggerEvents
import com.melvovan.logger.LoggerException
import com.melvovan.questionanswer.models.ResponseStatus
import com.melvovan.reviews.ReviewsActivity
import com.melvovan.reviews.models.productreviews.ItemsItem
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.DialogUtil
import com.melvovan.util.LoginUtil
import com.melvovan.util.Utils
import com.melvovan.util.isAandroidUGCIncentive
import com.melvovan.util.isWholeUGCIncentiveEnabled
import com.mobile.app.business.review.ReviewThumbResponse
import com.mobile.app.business.review.dialog.ReviewRewardDialog
import com.mobile.app.business.review.view.ReviewDetailsActivity
import com.mobile.app.exts.equalsIgnoreCase
import com.mobile.app.exts.toLink
import com.mobile.app.networkbase.ApiService
import com.mobile.app.util.ClickEventUtils
import com.mobile.app.util.ViewUtil
import com.mobile.app.util.ViewUtil.Companion.showAsSnackBar
import com.mobile.app.util.showReviewBadgePopUp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent

/**
 * Holds no instance state; every function sits in the companion object, so callers use them
 * without creating a ReviewHelper.
 */
class ReviewHelper {

    companion object {
        /**
         * Shows sections only when the whole-UGC flag is on and an activity is present; in every
         * other case all sections are set to gone. Each call therefore sets every section
         * explicitly, and nothing from an earlier bind is left as it was.
         */
        fun showNewItems(
            baseActivity: BaseActivity?,
            itemView: View,
            item: ItemsItem,
            loginCallback: LoginCallback?
        ) {
            if (isWholeUGCIncentiveEnabled()) {
                if (baseActivity != null) {
                    setReviewSection(baseActivity, itemView, item, loginCallback)
                    setBadge(baseActivity, itemView, item)
                    setDisclaimer(baseActivity, itemView)
                    setReviewShare(baseActivity, itemView, item)
                    // The rewarded marker also needs the android-specific flag. When that flag is
                    // off, only the rewarded container is hidden and the other sections stay
                    // shown.
                    if (isAandroidUGCIncentive()) {
                        setRewarded(baseActivity, itemView, item)
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.ll_rewarded_container).visibility = View.GONE
                    }
                } else {
                    hideAllSection(itemView)
                }
            } else {
                hideAllSection(itemView)
            }
        }

        /**
         * Wires the share icon. The link is built at click time from the item's current fields,
         * and the share_review template is filled with the mobile-web base URL, product id, review
         * id and profile link in that order, so its placeholders must follow that order.
         */
        private fun setReviewShare(baseActivity: BaseActivity, itemView: View, item: ItemsItem) {
            itemView.findViewById<View>(R.id.share_img).setOnClickListener {
                val reviewLink = String.format(
                    baseActivity.getString(R.string.share_review),
                    Paths.getMobileWebUrl(), item.productId,
                    item.id, item.customerProfileLink
                )
                baseActivity.share(
                    baseActivity.getString(R.string.share_rewards_code),
                    reviewLink, false
                )
                val bundle = Bundle()
                // ProductDetailActivity and ReviewsActivity both report s_pdp. Any other activity
                // besides ReviewDetailsActivity sends the event with only the action key and no
                // screen_name.
                if (baseActivity is ProductDetailActivity || baseActivity is ReviewsActivity) {
                    bundle.putString("screen_name", "s_pdp")
                } else if (baseActivity is ReviewDetailsActivity) {
                    bundle.putString("screen_name", "s_review_landing")
                }
                bundle.putString("action", "share")
                AnalyticsUtil.getInstance()
                    .logEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_REVIEW_SHARE)
                        .withBundle(bundle).build())
            }
        }

        /**
         * Makes the thumb icons and counts visible, draws the current vote state, and attaches one
         * click handler to both thumbs. The clicked view's id decides the vote direction, so the
         * same code serves up and down votes.
         */
        private fun setReviewSection(
            baseActivity: BaseActivity?,
            itemView: View?,
            item: ItemsItem?,
            loginCallback: LoginCallback?
    ) {
        val ivThumbDown = itemView?.findViewById<ImageView>(R.id.iv_thumb_down)
        val txtThumbUpCount = itemView?.findViewById<TextView>(R.id.tv_thumb_up_count)
        val txtThumbDownCount = itemView?.findViewById<TextView>(R.id.tv_thumb_down_count)
        val reportButton = itemView?.findViewById<TextView>(com.iherc.R.id.report_button)
        val ivThumbUp = itemView?.findViewById<ImageView>(R.id.iv_thumb_up)
        txtThumbUpCount?.visibility = View.VISIBLE
        txtThumbDownCount?.visibility = View.VISIBLE
        ivThumbUp?.visibility = View.VISIBLE
        ivThumbDown?.visibility = View.VISIBLE

        updateThumbView(item, ivThumbUp, txtThumbUpCount, ivThumbDown, txtThumbDownCount)

        // A tap votes only when the item and activity exist, the item id is not empty, hasThumbsUp
        // is still null (no earlier vote) and the tap is not a double click. Once a vote succeeds,
        // later taps on either thumb do nothing.
        listOf(ivThumbUp, ivThumbDown).forEach { thumbView ->
            thumbView?.setOnClickListener {
                // a non-null hasThumbsUp means the user has already voted
                if (item != null
                    && baseActivity != null && !TextUtils.isEmpty(item.id)
                        && item.hasThumbsUp == null
                        && !ClickEventUtils.isDoubleClick()) {
                    // Guests are sent into the login flow and the vote is dropped; after logging
                    // in they must tap again to vote.
                    if (!MelvoVanAccountManager.isLoggedIn()) {
                        LoginUtil.launchSecureAction(
                            baseActivity,
                            loginCallback
                        )
                        return@setOnClickListener
                    }
                    if (item.id != null) {
                        // The direction flag is true only for the up icon. The consumer is
                        // delivered on the main thread, so it can change views directly.
                        patchHelpfulReview(item.id!!, thumbView.id == R.id.iv_thumb_up,
                            Consumer { response ->
                                if (response != null && response.statusCode != null && response.statusCode == 200) {
                                    // Success requires status 200, a payload of true and no
                                    // businessViolations. A 200 that has violations goes to the
                                    // error branch, and any other status shows nothing.
                                    if (response.payload != null
                                        && response.payload == true
                                        && response.businessViolations == null) {
                                        // feedback_toast_tv is one view shared by the activity.
                                        // When an earlier error overwrote its text, the original
                                        // success text was saved in its tag, so it is restored
                                        // from the tag here before the snackbar is shown.
                                        val feedbackView = baseActivity.findViewById<TextView>(R.id.feedback_toast_tv)
                                        (feedbackView.tag as? CharSequence)?.let { feedbackView.text = it }
                                        feedbackView.showAsSnackBar()
                                        // Changes the local item instead of reloading it. For
                                        // example, with helpfulYes 4 and a successful up vote,
                                        // hasThumbsUp becomes true, helpfulYes becomes 5, the up
                                        // icon is filled, and further taps are ignored by the null
                                        // check above.
                                        item.hasThumbsUp = thumbView.id == R.id.iv_thumb_up
                                        when (thumbView.id) {
                                            R.id.iv_thumb_down -> item.helpfulNo += 1
                                            R.id.iv_thumb_up -> item.helpfulYes += 1
                                        }
                                        updateThumbView(
                                            item, ivThumbUp, txtThumbUpCount,
                                            ivThumbDown, txtThumbDownCount
                                        )
                                    } else if (response.businessViolations != null && response.businessViolations.isNotEmpty()) {
                                        // Only the first violation is read. Codes 100000, 100001
                                        // and 100002 map to messages; any other code, or a null
                                        // entry, leaves the id at -1 and no message is shown.
                                        val error = response.businessViolations[0]
                                        var errorMessageTextId = -1
                                        when(error?.code) {
                                            100001 ->
                                                errorMessageTextId = R.string.ids_voting_review_cannot_vote
                                            100000 ->
                                                errorMessageTextId = R.string.ids_voting_review_no_longer_exists
                                            100002 ->
                                                errorMessageTextId = R.string.ids_voting_no_purchase_order
                                        }
                                        if (errorMessageTextId != -1) {
                                            val feedbackView = baseActivity.findViewById<TextView>(R.id.feedback_toast_tv)
                                            // Stores the original text only once, before the first
                                            // error replaces it, so the success branch can put it
                                            // back later.
                                            if (feedbackView.tag == null) feedbackView.tag = feedbackView.text.toString()
                                            baseActivity.findViewById<TextView>(R.id.feedback_toast_tv)
                                                .setText(errorMessageTextId)
                                            baseActivity.findViewById<TextView>(R.id.feedback_toast_tv)
                                                .showAsSnackBar(ViewUtil.SnackBarType.Error)
                                        }
                                    }
                                }
                            })
                    }
                }
            }
        }

        // Adds the underline flag with an OR so that any other paint flags already set on the
        // report label are kept.
        reportButton?.let {
            it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

        /**
         * Resolves ApiService through Koin on each call and sends the auth header, the review id
         * and a ResponseStatus that wraps the direction. The work runs on the io scheduler and
         * results arrive on the main thread. An error is only logged, the consumer is not called,
         * and the row stays unchanged.
         */
        private fun patchHelpfulReview(
            reviewId: String,
            isThumbUp: Boolean,
            consumer: Consumer<ReviewThumbResponse?>?
    ): Disposable =
        KoinJavaComponent.get(ApiService::class.java).secureUgcApi.patchHelpfulReview(
            MelvoVanAccountManager.getAuthorizationHeader(),
            reviewId, ResponseStatus(isThumbUp)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(consumer, Consumer {
                LoggerEvents.sendException(LoggerException(it))
            })

        /**
         * Both icons are first reset to their lined versions, because the views may still show a
         * filled icon from an earlier state. Then hasThumbsUp picks the icon to fill: true fills
         * up, false fills down, and null leaves both lined. The counts are then rewritten from
         * helpfulYes and helpfulNo.
         */
        private fun updateThumbView(
            item: ItemsItem?,
            ivThumbUp: ImageView?,
            txtThumbUpCount: TextView?,
            ivThumbDown: ImageView?,
            txtThumbDownCount: TextView?) {
        ivThumbUp?.setImageResource(R.drawable.ic_lined_thumbs_up)
        ivThumbDown?.setImageResource(R.drawable.ic_lined_thumbs_down)
        if (item?.hasThumbsUp != null) {
            when (item.hasThumbsUp) {
                true ->
                    ivThumbUp?.setImageResource(R.drawable.ic_filled_thumb_up)
                false ->
                    ivThumbDown?.setImageResource(R.drawable.ic_filled_thumb_down)
                null -> Unit
            }
        }
        txtThumbUpCount?.text = item?.helpfulYes.toString()
        txtThumbDownCount?.text = item?.helpfulNo.toString()
    }

    /**
     * The marker shows only when hasRewarded is exactly true; false, null or a null item hide it.
     * Tapping it opens the badge popup anchored to the row with the rewarded-review texts.
     */
    private fun setRewarded(context: Context, itemView: View?, item: ItemsItem?) {
        val rewardedContainer = itemView?.findViewById<LinearLayout>(R.id.ll_rewarded_container)
        item?.let {
            if (it.hasRewarded == true) {
                rewardedContainer?.visibility = View.VISIBLE
                rewardedContainer?.setOnClickListener {
                    context.showReviewBadgePopUp(itemView,
                        context.getString(R.string.ids_ugc_rewards_rewarded_review),
                        context.getString(R.string.ids_ugc_rewards_rewarded_review_desc),
                        R.drawable.lined_star_badge)
                }
            } else {
                rewardedContainer?.visibility = View.GONE
            }
        } ?: run { rewardedContainer?.visibility = View.GONE }
    }

        /**
         * Public and called on its own, outside showNewItems. The icon and label follow
         * verifiedPurchase. The separator line needs both verifiedPurchase and hasRewarded ==
         * true; for example, a verified purchase with hasRewarded null shows the icon and label
         * but hides the line.
         */
        fun showVerifiedPurchaseIcon(itemView: View, productReviewModel: ItemsItem) {
        if (productReviewModel.verifiedPurchase) {
            itemView.findViewById<View>(R.id.verified_purchase_icon_V).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.qa_verified_purchase_tv).visibility = View.VISIBLE

        } else {
            itemView.findViewById<View>(R.id.verified_purchase_icon_V).visibility = View.GONE
            itemView.findViewById<View>(R.id.qa_verified_purchase_tv).visibility = View.GONE
        }
        if (productReviewModel.verifiedPurchase && productReviewModel.hasRewarded == true) {
            itemView.findViewById<View>(R.id.verified_line_v).visibility = View.VISIBLE
        } else {
            itemView.findViewById<View>(R.id.verified_line_v).visibility = View.GONE
        }
    }

    /**
     * A badge shows only when its type is 0 and its name is Gold or Silver, compared
     * case-insensitively. Any other type or name, or a missing profile or badge, hides the
     * container. The text shown is the translated name, not the raw name used for matching.
     */
    private fun setBadge(context: Context, itemView: View?, item: ItemsItem?) {
        val badgeContainer = itemView?.findViewById<RelativeLayout>(R.id.review_badge_container)
        val tvBadge = itemView?.findViewById<TextView>(R.id.tv_badge)
        val ivBadge = itemView?.findViewById<ImageView>(R.id.iv_badge)
        item?.profileInfo?.badge?.let { badge ->
            when {
                // Gold badge
                badge.type == 0 && "Gold".equalsIgnoreCase(badge.name) -> {
                    badgeContainer?.visibility = View.VISIBLE
                    badgeContainer?.background = Utils.getDrawable(context, R.drawable.background_gold_corners_24)
                    tvBadge?.text = badge.translation?.name
                    tvBadge?.setTextColor(ContextCompat.getColor(context, R.color.gold_x))
                    ivBadge?.setImageDrawable(Utils.getDrawable(context, R.drawable.lined_trophy))
                    badgeContainer?.setOnClickListener {
                        context.showReviewBadgePopUp(
                            itemView,
                            badge.translation?.title,
                            badge.translation?.description, R.drawable.lined_trophy
                        )
                    }
                }
                // Silver badge
                badge.type == 0 && "Silver".equalsIgnoreCase(badge.name) -> {
                    badgeContainer?.visibility = View.VISIBLE
                    badgeContainer?.background = Utils.getDrawable(itemView?.context, R.drawable.background_silver_corners_24)
                    tvBadge?.text = badge.translation?.name
                    tvBadge?.setTextColor(ContextCompat.getColor(context,R.color.gray35))
                    ivBadge?.setImageDrawable(Utils.getDrawable(itemView?.context, R.drawable.lined_rewards))
                    badgeContainer?.setOnClickListener {
                        context.showReviewBadgePopUp(
                            itemView,
                            badge.translation?.title,
                            badge.translation?.description, R.drawable.lined_rewards
                        )
                    }
                }
                else -> badgeContainer?.visibility = View.GONE
            }
        } ?: run { badgeContainer?.visibility = View.GONE }
    }

    /**
     * Builds one string of three parts: a red "Disclaimer:" prefix, the health-claim text padded
     * with spaces, and a read-more link. For example, an 11-character prefix and a 20-character
     * middle give a red span over 0–11 and a link from 31 to the end.
     */
    private fun setDisclaimer(baseActivity: FragmentActivity, itemView: View?) {
        val tvDisclaimer = itemView?.findViewById<TextView>(R.id.tv_disclaimer)
        tvDisclaimer?.visibility = View.VISIBLE

        val disclaimer = baseActivity.getString(R.string.disclaimer) + ":"
        val dontApply = " " + baseActivity.getString(R.string.ids_ugc_health_claim_disclaimer) + " "
        val readMore = "" + baseActivity.getString(R.string.ids_txt_read_more)

        // LinkMovementMethod is needed so that taps on the clickable span reach its handler
        // instead of being ignored by the TextView.
        tvDisclaimer?.movementMethod = LinkMovementMethod.getInstance()

        tvDisclaimer?.text = SpannableString("$disclaimer$dontApply$readMore")
            .apply {
                setSpan(ForegroundColorSpan(Utils.getColor(baseActivity, R.color.red_x)),
                    0, "$disclaimer".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }.apply {
                toLink("$disclaimer$dontApply".length, "$disclaimer$dontApply$readMore".length,
                    Utils.getColor(baseActivity, R.color.gray35)) {
                    // The dialog is shown through showForceDialog with only a first button, which
                    // dismisses it; the handlers for the second and third buttons do nothing. Its
                    // texts are passed under the message, messageTitle and button1 keys.
                    DialogUtil.showForceDialog(baseActivity, NewGenericCustomDialog.Factory.newInstance(
                        object : OnDialogAction {
                            override fun onButton1(dialogFragment: DialogFragment?) {
                                dialogFragment?.dismiss()
                            }

                            override fun onButton2(dialogFragment: DialogFragment) {
                            }

                            override fun onButton3(dialogFragment: DialogFragment?) {
                            }
                        },
                        Bundle().apply {
                            putString("message", baseActivity.getString(R.string.fda_disclaimer))
                            putString("messageTitle", baseActivity.getString(R.string.disclaimer))
                            putString("button1", baseActivity.getString(R.string.flash_deal_bin) + "!")
                        }))
                }
            }
    }

    /**
     * Sets every section that the bind helpers touch to gone, including the report label. The
     * share icon is not among them and keeps its current visibility.
     */
    private fun hideAllSection(itemView: View?) {
        val txtThumbUpCount = itemView?.findViewById<TextView>(R.id.tv_thumb_up_count)
        val txtThumbDownCount = itemView?.findViewById<TextView>(R.id.tv_thumb_down_count)
        val reportButton = itemView?.findViewById<TextView>(com.iherc.R.id.report_button)
        val tvDisclaimer = itemView?.findViewById<TextView>(R.id.tv_disclaimer)
        val reviewBadgeContainer = itemView?.findViewById<RelativeLayout>(R.id.review_badge_container)
        val ivThumbUp = itemView?.findViewById<ImageView>(R.id.iv_thumb_up)
        val ivThumbDown = itemView?.findViewById<ImageView>(R.id.iv_thumb_down)
        val llRewardedContainer = itemView?.findViewById<LinearLayout>(R.id.ll_rewarded_container)

        txtThumbUpCount?.visibility = View.GONE
        txtThumbDownCount?.visibility = View.GONE
        reportButton?.visibility = View.GONE
        tvDisclaimer?.visibility = View.GONE
        reviewBadgeContainer?.visibility = View.GONE
        ivThumbDown?.visibility = View.GONE
        ivThumbUp?.visibility = View.GONE
        llRewardedContainer?.visibility = View.GONE
    }

    /**
     * The banner shows only when both incentive flags are on; otherwise the whole view is gone.
     * The link starts after the tips text including its trailing space, so tips of 13 characters
     * and a 10-character button give a link over 13–23. Tapping it opens ReviewRewardDialog for
     * the given pid, which may be null.
     */
    fun initReviewRewardTipsView(view: View, baseActivity: BaseActivity, pid: String?) {
        if (isWholeUGCIncentiveEnabled()) {
            if (isAandroidUGCIncentive()) {
                view.visibility = View.VISIBLE
                val rewardTips = baseActivity.getString(R.string.ids_ugci_promo_banner) + " "
                val button = baseActivity.getString(R.string.ids_com_learn_more_btn_text)
                val rewardsReviewTv = view.findViewById<TextView>(R.id.rewards_review_tv)
                SpannableString(rewardTips + button)
                    .toLink(rewardTips.length,
                        rewardTips.length + button.length, Utils.getColor(baseActivity, R.color.green_pdp)) {
                    ReviewRewardDialog(baseActivity, pid).show()
                }.run {
                    // The movement method is set before the text so that the link span in the text
                    // is clickable.
                    rewardsReviewTv.movementMethod = LinkMovementMethod.getInstance()
                    rewardsReviewTv.text = this
                }
            } else {
                view.visibility = View.GONE
            }
        } else {
            view.visibility = View.GONE
        }
    }
    }
}

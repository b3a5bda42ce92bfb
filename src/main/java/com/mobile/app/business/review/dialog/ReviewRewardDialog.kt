/*
 * Builds an AlertDialog that promotes review rewards, with a read-more link to a rewards info web
 * page and, when a product id is given, a button that opens MyReviewsActivity for it. The
 * constructor inflates the layout, creates the dialog with a transparent inset window background
 * and then calls initView to style and wire the content. alertDialog has to be assigned before
 * initView runs because every click handler dismisses it. show() displays the dialog only when it
 * isn't already showing.
 */
package com.mobile.app.business.review.dialog

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.ShapeDrawable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.Paths
import com.melvovan.reviews.MyReviewsActivity
import com.melvovan.util.LoginUtil
import com.melvovan.util.Utils
import com.mobile.app.exts.toLink

class ReviewRewardDialog {
    private lateinit var alertDialog: AlertDialog
    private val baseActivity: BaseActivity
    private val pid: String?
    private val margin = Utils.dpToPx(23)

    constructor(baseActivity: BaseActivity, pid: String?) {
        this.baseActivity = baseActivity
        this.pid = pid

        val view = LayoutInflater.from(baseActivity)
            .inflate(R.layout.dialog_review_reward, null)
        alertDialog = AlertDialog.Builder(baseActivity)
            .setView(view)
            .create()
        // The transparent inset leaves a 23dp gap on the left and right so the white content keeps
        // clear of the screen edges.
        val insetDrawable = InsetDrawable(ColorDrawable(Color.TRANSPARENT), margin, 0, margin, 0)
        alertDialog.window?.setBackgroundDrawable(insetDrawable)
        alertDialog.setCanceledOnTouchOutside(true)
        alertDialog.setOnCancelListener { dialog ->
            dialog.dismiss()
        }
        initView(view)
    }

    private fun initView(view: View) {
        val background = ShapeDrawable()
        // A ShapeDrawable with no shape fills its whole bounds, and the path effect rounds that
        // rectangle's corners by 10dp.
        val pathEffect = CornerPathEffect(Utils.dpToPx(10).toFloat())
        background.apply {
            paint.color = Color.WHITE
            paint.pathEffect = pathEffect
        }
        view.background = background

        val contentTV = view.findViewById<TextView>(R.id.content_tv)
        val contentPrefix = baseActivity.getString(R.string.ids_ugci_promo_description) + " "
        val readMorePostfix = baseActivity.getString(R.string.ids_txt_read_more)
        val contentSpannableString = SpannableString(contentPrefix + readMorePostfix)
        // The span covers just the read-more text, from the prefix length, which counts the added
        // space, to the full length; e.g. a 20-character prefix and a 9-character link give the
        // range 20 to 29.
        val linkSpan =
            contentSpannableString.toLink(contentPrefix.length, contentPrefix.length + readMorePostfix.length, Utils.getColor(
                baseActivity, R.color.green_pdp)) {
                // The dialog is dismissed before the rewards info web view opens.
                alertDialog.dismiss()
                baseActivity.launchWebviewFromReview(
                    "", Paths.getMobileWebUrl() + "/ugc/rewardsinfo")
            }
        // Taps on the clickable span only reach its handler with LinkMovementMethod set.
        contentTV.movementMethod = LinkMovementMethod.getInstance()
        contentTV.text = linkSpan
        // With a null pid the start-reviewing button keeps its layout visibility and gets no click
        // listener.
        pid?.let { id ->
            val startReviewingTV = view.findViewById<TextView>(R.id.start_reviewing_tv)
            startReviewingTV.visibility = View.VISIBLE
            startReviewingTV.setOnClickListener {
                alertDialog.dismiss()
                val intent = Intent(baseActivity, MyReviewsActivity::class.java).apply {
                    putExtra("pid", id)
                }
                LoginUtil.launchSecureActivity(baseActivity, intent)
                // Sets the slide-in-from-bottom transition for the screen launched just above.
                baseActivity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
            }
        }
        view.findViewById<TextView>(R.id.cancel_tv).setOnClickListener {
            alertDialog.dismiss()
        }
    }

    fun show() {
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }
    }
}

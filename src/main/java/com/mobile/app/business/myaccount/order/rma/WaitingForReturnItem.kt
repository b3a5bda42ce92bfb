package com.mobile.app.business.myaccount.order.rma

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.melvovan.R
import com.melvovan.activities.myaccount.orderdetails.models.Label
import com.melvovan.activities.myaccount.orderdetails.models.RmaInfo
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.CustomDialogFragment2
import com.melvovan.dialog.DialogFactory
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.DialogUtil
import com.melvovan.util.Utils
import com.mobile.app.util.WeakRef

import timber.log.Timber

/**
 * Row for an RMA that is waiting for the return: it adds up to three shipping label rows and,
 * while fewer than three labels exist, a link to request another. initBrowserChooserDialog must
 * run before any track link is tapped, since showBrowserChooserDialog uses the activity and dialog
 * it stores.
 */
class WaitingForReturnItem(context: Context) : CommonRmaItem(context){
    /**
     * Bundle key that carries the tracking URL into the browser dialog's arguments; onButton2
     * reads it back under the same key.
     */
    private val urlKey = "BROWSER_URL"
    /**
     * Caps both how many label rows are shown and when the extra-label link appears.
     */
    private val maxLabelsCount = 3
    private var browserDialog: CustomDialogFragment2? = null
    /**
     * Set only by initBrowserChooserDialog and read when the browser dialog is shown.
     */
    private var activity: FragmentActivity by WeakRef()


    /**
     * Receives the RMA number when the extra-label link is tapped; while null, the tap does
     * nothing.
     */
    var addLabelListener: ((String) -> Unit)? = null

    /**
     * A null label list counts as zero labels. For example, 2 labels give two rows plus the link,
     * and 5 labels give three rows and no link.
     */
    override fun initItem(orderNumber: String, status: RmaInfo): CommonRmaItem {
        super.initItem(orderNumber, status)
        // Must follow super.initItem, which sets up the ll_extra_view container that the label
        // list layout is added to.
        inflate(context, R.layout.view_rma_label_list, findViewById(R.id.ll_extra_view))
        val labelsCount = status.labels?.size ?: 0
        if (labelsCount > 0) {
            initLabelListView(orderNumber, status.labels)
        }
        // The link shows for 0, 1 or 2 labels.
        if (labelsCount >= 0 && maxLabelsCount > labelsCount) {
            // add the get additional label view
            initGetLabelView(status.rmaNumber)
        }
        return this
    }


    private fun initGetLabelView(rmaNumber: String) {
        findViewById<TextView>(R.id.tv_get_label).visibility = View.VISIBLE
        // The prompt and the green underlined link text share one TextView, so a tap anywhere on
        // it fires the listener.
        val sb = SpannableStringBuilder(context.getText(R.string.ids_txt_more_than_one_box))
        val moreLabels = SpannableStringBuilder(context.getText(R.string.ids_btn_additional_shipping_label))
        moreLabels.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_rma)),
            0,
            moreLabels.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        moreLabels.setSpan(
            UnderlineSpan(),
            0,
            moreLabels.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.append(" ").append(moreLabels)
        findViewById<TextView>(R.id.tv_get_label).text = sb

        findViewById<TextView>(R.id.tv_get_label).setOnClickListener {
            addLabelListener?.invoke(rmaNumber)
        }
    }

    private fun initLabelListView(orderNumber: String, labels: MutableList<Label>?) {
        findViewById<LinearLayout>(R.id.ll_label_container).visibility = View.VISIBLE
        // Only the last three labels are kept and their index restarts at 0. With 5 labels, the
        // 3rd, 4th and 5th are shown and numbered 1, 2 and 3.
        labels?.takeLast(maxLabelsCount)?.forEachIndexed { index, label ->
            findViewById<LinearLayout>(R.id.ll_label_container).addView(
                createLabelView(
                    orderNumber,
                    label,
                    index
                )
            )
        }

    }

    private fun createLabelView(orderNumber: String, label: Label, index: Int): View {
        val labelView = View.inflate(context, R.layout.view_rma_label, null)
        // Each row gets a fixed 20dp height and an 8dp gap above it.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(20))
        params.topMargin = Utils.dpToPx(8)

        labelView.layoutParams = params

        // Assigning flags replaces every existing paint flag with underline alone, so
        // anti-aliasing is switched back on in the next line.
        labelView.findViewById<TextView>(R.id.tv_print_label).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        labelView.findViewById<TextView>(R.id.tv_print_label).paint.isAntiAlias = true
        // Appends the 1-based row number after the layout's label text.
        labelView.findViewById<TextView>(R.id.tv_print_label).append(" " + (index + 1))

        labelView.findViewById<TextView>(R.id.tv_track_it).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        labelView.findViewById<TextView>(R.id.tv_track_it).paint.isAntiAlias = true
        labelView.findViewById<TextView>(R.id.tv_print_label).setOnClickListener {
            printLabel(label)
        }

        labelView.findViewById<TextView>(R.id.tv_track_it).setOnClickListener {
            trackPackage(label.carrierTrackingUrl)
        }
        return labelView
    }

    private fun printLabel(label: Label) {
        // Nothing happens when the label has no shippingLabel.
        label.shippingLabel?.let {
            ShippingLabelActivity.launchActivity(context, it)
        }

    }

    private fun trackPackage(carrierTrackingUrl: String?) {
        // A null or empty tracking URL shows a "not available" toast instead of the dialog.
        if (!carrierTrackingUrl.isNullOrEmpty()) {
            showBrowserChooserDialog(carrierTrackingUrl)
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.not_available),
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    fun initBrowserChooserDialog(activity: FragmentActivity) {
        this.activity = activity
        // The dialog is built once and reused. Each show replaces its arguments with the current
        // tracking URL.
        browserDialog =
            DialogFactory.getDialogWithBundle(
                DialogFactory.ASK_EXTERNAL_BROWSER_DIALOG,
                null,
                object : OnDialogAction {
                    // Button 2 confirms: it dismisses the dialog and opens the chooser with the
                    // URL stored in the arguments. Button 1 only dismisses, and button 3 does
                    // nothing.
                    override fun onButton2(dialog: DialogFragment?) {
                        dialog?.dismiss()
                        dialog?.arguments?.getString(urlKey)?.let {
                            openBrowserChooser(it)
                        }
                    }

                    override fun onButton1(dialog: DialogFragment?) {
                        dialog?.dismiss()
                    }

                    override fun onButton3(dialog: DialogFragment?) {
                    }

                })
    }

    private fun openBrowserChooser(url: String) {
        // Any exception while building or starting the intent is logged and sent to analytics with
        // the URL, and the user sees no message.
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.data = uri
            // When no app can handle the view intent, a toast is shown instead of the chooser.
            if (intent.resolveActivity(context.packageManager) != null) {
                val sendIntent = Intent.createChooser(intent, "Choose Browser")
                context.startActivity(sendIntent)
            } else {
                Toast.makeText(context, "Browser not found", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Timber.v(e)
            AnalyticsUtil.getInstance().logEvent("Failed to parse the tracking url. URL:$url")
        }
    }

    private fun showBrowserChooserDialog(carrierTrackingUrl: String) {
        val bundle = Bundle()
        bundle.putString(urlKey, carrierTrackingUrl)
        // Relies on initBrowserChooserDialog having set browserDialog and activity.
        browserDialog?.arguments = bundle
        DialogUtil.showForceDialog(activity, browserDialog)
    }
}

/*
 * Builds the expandable part of a return (RMA) row that is waiting for the item to come back.
 * initItem runs the base setup and then inflates a label section. It adds one row for each of up
 * to three non-null labels, and shows an "additional label" link while fewer than three exist.
 * Each label row opens its shipping label or starts tracking. Tracking goes through a confirm
 * dialog that initBrowserChooserDialog must build first. The URL travels to that dialog in its
 * arguments Bundle under urlKey and is read back when the user confirms.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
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
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.CustomDialogFragment2
import com.melvovan.dialog.DialogFactory
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.DialogUtil
import com.melvovan.util.Utils
import com.mobile.app.business.myaccount.order.rma.ShippingLabelActivity
import com.mobile.app.business.myaccount.orderdetails.model.Label
import com.mobile.app.business.myaccount.orderdetails.model.RmaInfo
import com.mobile.app.util.WeakRef
import timber.log.Timber

class WaitingForReturnItem(context: Context) : CommonRMAItem(context) {

    private var activity : FragmentActivity? by WeakRef()
    /**
     * Created once in initBrowserChooserDialog and reused; each tracking tap overwrites its
     * arguments with the new URL.
     */
    private var browserDialog: CustomDialogFragment2? = null
    private val urlKey = "BROWSER_URL"
    /**
     * Caps the number of label rows shown and is also the count at which the "get label" link
     * stops being offered.
     */
    private val maxLabelsCount = 3
    /**
     * Receives the RMA number when the additional-label link is tapped; if it is left null, the
     * tap does nothing.
     */
    var addLabelListener: ((rmaId: String) -> Unit)? = null

    /**
     * Calls the base setup before adding its own views, and returns this so calls can be chained.
     */
    override fun initItem(orderNumber: String?, status: RmaInfo): CommonRMAItem {
        super.initItem(orderNumber, status)

        // inflate the expandable view
        inflate(context, R.layout.view_rma_label_list, findViewById<LinearLayout>(R.id.ll_extra_view))

        // handle the labels data
        val labelsCount = status.labels?.filterNotNull()?.count() ?: 0
        // Nulls are dropped before counting, so a list [a, null, b] counts as 2 and shows two
        // rows.
        if (labelsCount > 0)
            initLabelListView(orderNumber, status.labels?.filterNotNull())

        // handle the "get label" button
        if (labelsCount in 0 until maxLabelsCount)
            // The link is only shown and wired when rmaNumber is non-null.
            status.rmaNumber?.let { initGetLabelView(it) }

        return this
    }

    private fun initGetLabelView(rmaId: String) {

        findViewById<TextView>(R.id.tv_get_label).visibility = View.VISIBLE

        val mainText = SpannableStringBuilder(context.getText(R.string.ids_txt_more_than_one_box))

        val underlineText = SpannableStringBuilder(context.getText(R.string.ids_btn_additional_shipping_label))

        with(underlineText) {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_rma)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The whole TextView is clickable, not only the green underlined part.
        mainText.append(" ").append(underlineText)

        findViewById<TextView>(R.id.tv_get_label).text = mainText

        findViewById<TextView>(R.id.tv_get_label).setOnClickListener {
            addLabelListener?.invoke(rmaId)
        }

    }

    private fun initLabelListView(orderNumber: String?, labels: List<Label>?) {
        findViewById<LinearLayout>(R.id.ll_label_container).visibility = View.VISIBLE

        // With 5 labels, only labels 3 to 5 appear, numbered 1 to 3, because the index counts
        // within the trimmed list.
        labels?.takeLast(maxLabelsCount)?.forEachIndexed { index, label ->
            findViewById<LinearLayout>(R.id.ll_label_container).addView(createLabelView(orderNumber, label, index))
        }
    }

    private fun createLabelView(orderNumberStr: String?, label: Label, index: Int): View {
        // The view is inflated with no parent, so its layout params are set here: full width, 20dp
        // tall, 8dp top margin.
        val v = inflate(context, R.layout.view_rma_label, null)
        v.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(20)).apply {
            topMargin = Utils.dpToPx(8)
        }

        with(v.findViewById<TextView>(R.id.tv_print_label)) {
            // Assigning flags replaces every paint flag, so anti-aliasing has to be switched back
            // on afterwards.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
            // show the label index
            append(" ${index+1}")
        }


        with(v.findViewById<TextView>(R.id.tv_track_it)) {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }


        v.findViewById<TextView>(R.id.tv_print_label).setOnClickListener {
            printLabel(label)
        }

        v.findViewById<TextView>(R.id.tv_track_it).setOnClickListener {
            trackPackage(label.carrierTrackingUrl)
        }

        return v
    }

    /**
     * If the label has no shipping label, the tap does nothing.
     */
    private fun printLabel(label: Label) {
        label.shippingLabel?.let { shippingLabel ->
            ShippingLabelActivity.launchActivity(context, shippingLabel)
        }
    }

    private fun trackPackage(trackingUrl: String?) {
        // A null or empty URL shows a "not available" toast instead of the dialog.
        if (!trackingUrl.isNullOrEmpty()) {
            showBrowserChooserDialog(trackingUrl)
        } else
            Toast.makeText(context, context.getString(R.string.not_available), Toast.LENGTH_SHORT).show()
    }

    /**
     * Must be called before any tracking tap. Button 2 dismisses the dialog and opens the URL
     * stored in its arguments, button 1 only dismisses, and button 3 does nothing.
     */
    fun initBrowserChooserDialog(activity: FragmentActivity) {
        this.activity = activity
        browserDialog = DialogFactory.getDialogWithBundle(DialogFactory.ASK_EXTERNAL_BROWSER_DIALOG,
            null,
            object : OnDialogAction {
                override fun onButton2(dialogFragment: DialogFragment?) {
                    dialogFragment?.dismiss()
                    dialogFragment?.arguments?.getString(urlKey)?.let { openBrowserChooser(it) }
                }

                override fun onButton1(dialogFragment: DialogFragment?) {
                    dialogFragment?.dismiss()
                }

                override fun onButton3(dialogFragment: DialogFragment?) {
                }
            })

    }

    private fun openBrowserChooser(url: String) {
        // Any exception while building or launching the intent is logged and sent as an analytics
        // event with the URL, instead of propagating.
        try {

            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                data = uri
            }

            // Check if browser exists
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(Intent.createChooser(intent, "Choose Browser"))
            } else {
                Toast.makeText(context, "Browser not found", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Timber.v(e)
            AnalyticsUtil.getInstance().logEvent("Failed to parse the tracking url. URL:" + url)
        }
    }

    private fun showBrowserChooserDialog(url: String) {

        // A new Bundle is used on each call, so only the latest URL is kept.
        val bundle = Bundle()
        bundle.putString(urlKey, url)
        browserDialog?.arguments = bundle

        DialogUtil.showForceDialog(activity, browserDialog)
    }
}

/*
 * Shows a modal survey dialog that asks why an order is being cancelled, filled from the reason
 * model it is given. onCreate runs init, which styles the window, then inflates and binds the
 * views, sizes them and attaches listeners. The reason adapter calls back through
 * onCancelReasonOptionClick, which records the chosen code in cancelOrderReasonParam and keeps a
 * single radio checked. Pressing cancel stores the free text and then calls the fragment's
 * cancelOrder.
 */
package com.mobile.app.business.myaccount.orderdetails

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.melvovan.R
import com.melvovan.activities.myaccount.orderdetails.models.OrderCancelReasonDescriptions
import com.melvovan.activities.myaccount.orderdetails.view.OrderDetailFragment
import com.melvovan.customview.CustomRecyclerView
import com.melvovan.util.Utils
import com.mobile.app.business.myaccount.model.CancelOrderReasonParam
import com.mobile.app.util.ViewUtil

/**
 * Passes itself to the option adapter as the CancelReasonInteractor, so option taps come back to
 * this dialog.
 */
class CancelOrderSurveyDialog(private val mContext: Context, private val cancelReasonModel: OrderCancelReasonDescriptions, private val mOrderDetailFragment: OrderDetailFragment) : Dialog(mContext), CancelReasonInteractor {

    /**
     * Starts with a null reason code, which blocks cancelling until some option reports a code.
     */
    var cancelOrderReasonParam: CancelOrderReasonParam = CancelOrderReasonParam()

    lateinit var cancelOrderSurveyDialogWrapper: LinearLayout
    lateinit var keepOrderBtn: TextView
    lateinit var cancelOrderBtn: TextView
    lateinit var cancelTip: TextView
    lateinit var closeBtn: ImageView
    lateinit var surveyDescription: TextView
    lateinit var otherCancelDesc: EditText
    lateinit var cancelReasonOptionsWrapper: CustomRecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Views are bound in initCustomizedView, so bindEventHandler must run after it or the lateinit
     * fields throw when accessed.
     */
    fun init() {
        resetDialog()
        initCustomizedView()
        bindEventHandler()
    }

    private fun bindEventHandler() {
        closeBtn.setOnClickListener { dismiss() }

        keepOrderBtn.setOnClickListener { dismiss() }

        cancelOrderBtn.setOnClickListener {
            // With no reason chosen, the tip turns red as a prompt and the dialog stays open.
            if (cancelOrderReasonParam.cancelReasonCode == null) {
                cancelTip.setTextColor(ContextCompat.getColor(context, R.color.heavy_red))
                return@setOnClickListener
            }
            // Keeps at most the first 100 characters and stores null rather than an empty string,
            // unlike the editor listener, which stores "" for empty text.
            cancelOrderReasonParam.otherReason = otherCancelDesc.text?.toString()?.take(100)?.takeIf { it.isNotEmpty() }
            mOrderDetailFragment.cancelOrder()
            dismiss()
        }

        // Text is read when an editor action fires and again on cancelling, and the stored value
        // keeps at most the first 100 characters.
        otherCancelDesc.setOnEditorActionListener { textView, _, _ ->
            var newValue = textView?.text?.toString() ?: ""
            if (newValue.length > 100) {
                newValue = newValue.substring(0, 100)
            }

            if (newValue.isNotEmpty()) {
                otherCancelDesc.background = ContextCompat.getDrawable(context, R.drawable.background_light_green_border_corner_8)
            } else {
                otherCancelDesc.background = ContextCompat.getDrawable(context, R.drawable.background_light_gray_border_corner_8)
            }
            cancelOrderReasonParam.otherReason = newValue
            // Returning false marks the action as not consumed, so the editor's default handling
            // still runs.
            return@setOnEditorActionListener false
        }
    }

    private fun initCustomizedView() {
        // Inflated without a parent, so the widths set in adjustDialogAndContent decide the sizes.
        val dialogView = LayoutInflater.from(mContext).inflate(R.layout.cancel_order_survey_dialog_fragment, null)
        setContentView(dialogView)
        bindView(dialogView)
        adjustDialogAndContent()
        fillInContentFromModel()
    }

    private fun fillInContentFromModel() {
        surveyDescription.text = cancelReasonModel?.surveyDescription
        otherCancelDesc.hint = cancelReasonModel?.otherReasonHintText
        val cancelReasons = cancelReasonModel.cancelReasons
        // With a null or empty list no adapter is attached and the list shows no options.
        if (!cancelReasons.isNullOrEmpty()) {
            cancelReasonOptionsWrapper.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            cancelReasonOptionsWrapper.adapter = CancelReasonOptionAdapter(context, cancelReasons, this)
        }
    }

    // Widths are in dp, derived from the screen width
    private fun adjustDialogAndContent() {
        // Falls back to 360 when display metrics are unavailable, and that value still goes
        // through the pixel-to-dp conversion.
        val screenWidth = mContext.resources?.displayMetrics?.widthPixels ?: 360
        val dialogWidth = Utils.pxToDp(screenWidth) - 48
        // For example, a converted screen width of 360 gives a dialog of 312, two buttons of (312
        // - 48) / 2 = 132 each, and a text box of 312 - 69 = 243.
        val cancelReasonWidth = (dialogWidth - 16 - 32) / 2
        val otherCancelDescWidth = dialogWidth - 52 - 17
        ViewUtil.setViewWidth(otherCancelDesc, otherCancelDescWidth)
        ViewUtil.setViewWidth(cancelOrderSurveyDialogWrapper, dialogWidth)
        ViewUtil.setViewWidth(keepOrderBtn, cancelReasonWidth)
        ViewUtil.setViewWidth(cancelOrderBtn, cancelReasonWidth)
    }

    private fun bindView(dialogView: View) {
        cancelOrderSurveyDialogWrapper = dialogView.findViewById(R.id.cancel_order_survey_dialog_wrapper)
        keepOrderBtn = dialogView.findViewById(R.id.keep_order)
        cancelOrderBtn = dialogView.findViewById(R.id.cancel_order)
        cancelTip = dialogView.findViewById(R.id.cancel_tip)
        closeBtn = dialogView.findViewById(R.id.close_survey_dialog)
        surveyDescription = dialogView.findViewById(R.id.survey_description)
        otherCancelDesc = dialogView.findViewById(R.id.other_cancel_desc)
        cancelReasonOptionsWrapper = dialogView.findViewById(R.id.cancel_reason_options_wrapper)
    }

    private fun resetDialog() {
        if (window != null) {
            // The transparent background lets the layout's own shape show, and the 0.5 dim darkens
            // the screen behind at half strength.
            window?.setBackgroundDrawable(ColorDrawable(0))
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window?.setDimAmount(0.5f)
        }
    }

    /**
     * Clears the red warning tip and gives the cancel button its active background for every tap,
     * including one that passes a null code.
     */
    override fun onCancelReasonOptionClick(cancelReasonCode: Int?) {
        cancelTip.setTextColor(ContextCompat.getColor(context, R.color.zep_grey_1))
        cancelOrderBtn.background = ContextCompat.getDrawable(context, R.drawable.background_green_corners_8)
        uncheckOtherRadios(cancelReasonCode)
        // Code 5 is the reason that takes free text
        if (cancelReasonCode == 5) {
            otherCancelDesc.visibility = View.VISIBLE
        } else {
            otherCancelDesc.visibility = View.INVISIBLE
        }
        // Stored last; a null code puts the dialog back into the state where cancelling is
        // refused.
        cancelOrderReasonParam.cancelReasonCode = cancelReasonCode
    }

    private fun uncheckOtherRadios(skippedCode: Int?) {
        // Walks only the child views currently attached to the list, not every option in the
        // adapter.
        for (index in 0 until cancelReasonOptionsWrapper.childCount) {
            val optionRadio = cancelReasonOptionsWrapper.getChildAt(index).findViewById<View>(R.id.cancel_option_radio) as? RadioButton
            // A radio stays checked only when its tag equals the code, so all other attached
            // radios are cleared.
            optionRadio?.let { it.isChecked = (skippedCode == it.tag) }
        }
    }
}

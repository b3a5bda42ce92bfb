/*
 * Shows a cancel-order survey dialog and records the chosen reason in cancelOrderReasonParam.
 * onCreate runs init, which styles the window, inflates and sizes the layout, fills the texts and
 * reason list from the model, and only then attaches listeners. The listeners need the lateinit
 * views that bindView sets. Each reason row reports back through onCancelReasonOptionClick, which
 * stores the code, syncs the radio buttons and shows the free-text field only for code 5. The
 * cancel button calls cancelCallback and dismisses only once a code has been chosen.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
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
import androidx.recyclerview.widget.RecyclerView

import com.melvovan.R
import com.melvovan.customview.CustomRecyclerView
import com.melvovan.util.Utils
import com.mobile.app.business.myaccount.model.CancelOrderReasonParam
import com.mobile.app.business.myaccount.orderdetails.model.OrderCancelReasonDescriptions
import com.mobile.app.util.DebouncedOnClickListener
import com.mobile.app.util.ViewUtil

class CancelOrderDialog(private val mContext: Context, private val orderCancelReasonDescriptions: OrderCancelReasonDescriptions?,
                        private val cancelCallback: (() -> Unit)? = null) : Dialog(mContext), CancelReasonInteractor {
    lateinit var cancelOrderSurveyDialogWrapper : LinearLayout

    lateinit var keepOrderBtn : TextView
    lateinit var cancelOrderBtn : TextView
    lateinit var cancelTip : TextView
    lateinit var closeBtn : ImageView

    lateinit var surveyDescription : TextView
    lateinit var otherCancelDesc : EditText

    lateinit var cancelReasonOptionsWrapper : CustomRecyclerView
    /**
     * A null cancelReasonCode blocks cancelling; otherReason is filled from the text field.
     */
    var cancelOrderReasonParam : CancelOrderReasonParam = CancelOrderReasonParam()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * The order matters: bindEventHandler uses views that initCustomizedView binds, and touching
     * them earlier throws for uninitialized lateinit properties.
     */
    fun init() {
        resetDialog()
        initCustomizedView()
        bindEventHandler()
    }

    private fun bindEventHandler() {
        closeBtn.setOnClickListener { dismiss() }
        keepOrderBtn.setOnClickListener { dismiss() }
        cancelOrderBtn.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // With no reason picked, the dialog stays open and the tip turns red as a prompt.
                if (cancelOrderReasonParam.cancelReasonCode == null) {
                    cancelTip.setTextColor(ContextCompat.getColor(context, R.color.heavy_red))
                } else {
                    // The text is cut to 100 characters and blank becomes null. Because it is read
                    // again here, text typed without an editor action still counts.
                    cancelOrderReasonParam.otherReason = otherCancelDesc.text?.toString()?.take(100)?.takeIf { it.isNotEmpty() }
                    cancelCallback?.invoke()
                    dismiss()
                }
            }
        })

        // otherReason is stored on an editor action and again when the order is cancelled.
        otherCancelDesc.setOnEditorActionListener { view, _, _ ->
            var input = view?.text?.toString() ?: ""
            // This is the same 100-character cap, applied while editing.
            if (input.length > 100) { input = input.substring(0, 100)}
            if (input.isNotEmpty()) {
                otherCancelDesc.background = ContextCompat.getDrawable(context, R.drawable.background_light_green_border_corner_8)
            } else {
                otherCancelDesc.background = ContextCompat.getDrawable(context, R.drawable.background_light_gray_border_corner_8)
            }
            // An empty input is stored as an empty string here. The cancel click later replaces it
            // with null.
            cancelOrderReasonParam.otherReason = input
            false // the editor action is not consumed by this listener
        }
    }

    private fun initCustomizedView() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.cancel_order_survey_dialog_fragment, null)
        setContentView(view)
        bindView(view)
        adjustDialogAndContent()
        fillInContentFromModel()
    }

    private fun fillInContentFromModel() {
        surveyDescription.text = orderCancelReasonDescriptions?.surveyDescription
        otherCancelDesc.hint = orderCancelReasonDescriptions?.otherReasonHintText

        // The adapter is set only for a non-empty list. Without it no code can be chosen, and
        // cancel only turns the tip red.
        if (orderCancelReasonDescriptions?.cancelReasons?.isNotEmpty() == true) {
            cancelReasonOptionsWrapper.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Null reasons are dropped. The dialog itself receives the option clicks.
            cancelReasonOptionsWrapper.adapter = CancelReasonAdapter(context, orderCancelReasonDescriptions.cancelReasons!!.filterNotNull(), this)
        }
    }

    private fun adjustDialogAndContent() {
        // widths in dp, derived from the screen width (360 dp when unknown)
        val displayMetrics = mContext.resources?.displayMetrics
        val screenWidthInDp = Utils.pxToDp(displayMetrics?.widthPixels ?: 360)
        // 24 is taken off each side of the screen width, so a 360 screen gives 312.
        val dialogW = screenWidthInDp - 24*2
        // Two buttons share the rest after 8 per side and a 32 gap: (312-16-32)/2 = 132.
        val btnW = (dialogW -8*2 -32)/2

        // For a 312 dialog this gives 312-16-17-36 = 243.
        val fieldW = dialogW -16-17-4*9
        ViewUtil.setViewWidth(otherCancelDesc, fieldW)
        ViewUtil.setViewWidth(cancelOrderSurveyDialogWrapper, dialogW)
        ViewUtil.setViewWidth(keepOrderBtn, btnW)
        ViewUtil.setViewWidth(cancelOrderBtn, btnW)
    }

    private fun bindView(container: View) {
        cancelOrderSurveyDialogWrapper = container.findViewById(R.id.cancel_order_survey_dialog_wrapper)

        keepOrderBtn = container.findViewById(R.id.keep_order)
        cancelOrderBtn = container.findViewById(R.id.cancel_order)
        cancelTip = container.findViewById(R.id.cancel_tip)
        closeBtn = container.findViewById(R.id.close_survey_dialog)

        surveyDescription = container.findViewById(R.id.survey_description)
        otherCancelDesc = container.findViewById(R.id.other_cancel_desc)
        cancelReasonOptionsWrapper = container.findViewById(R.id.cancel_reason_options_wrapper)
    }

    private fun resetDialog() {
        // The transparent background means only the inflated layout is drawn, over a half-dimmed
        // screen.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setDimAmount(0.5f)
    }

    override fun onCancelReasonOptionClick(cancelReasonCode: Int?) {
        cancelTip.setTextColor(ContextCompat.getColor(context, R.color.zep_grey_1))
        // Picking any reason resets the red prompt and restyles the cancel button.
        cancelOrderBtn.background = ContextCompat.getDrawable(context, R.drawable.background_green_corners_8)
        uncheckOtherRadios(cancelReasonCode)
        // Only code 5 shows the free-text field. INVISIBLE keeps its space, so the layout does not
        // shift.
        if (cancelReasonCode != 5) {
            otherCancelDesc.visibility = View.INVISIBLE
        } else {
            otherCancelDesc.visibility = View.VISIBLE
        }
        cancelOrderReasonParam.cancelReasonCode = cancelReasonCode
    }

    private fun uncheckOtherRadios(cancelReasonCode: Int?) {
        // Only the rows currently attached to the RecyclerView are visited.
        for (ix in 0 until cancelReasonOptionsWrapper.childCount) {
            val child = cancelReasonOptionsWrapper.getChildAt(ix)
            val field = child.findViewById<View>(R.id.cancel_option_radio) as? RadioButton
            // A radio stays checked only when its tag equals the clicked code, so the tags must
            // hold the same Int codes.
            field?.isChecked = cancelReasonCode == field?.tag
        }
    }
}

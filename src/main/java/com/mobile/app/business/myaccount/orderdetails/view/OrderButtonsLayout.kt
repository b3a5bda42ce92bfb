/*
 * Builds the row of order action buttons shown on an order detail screen, appending views to this
 * vertical-or-horizontal LinearLayout one call at a time. setButtonStyleAndCallback maps a
 * ButtonType to a fixed label, text colour and background and attaches the caller's callback to
 * each new OrderButton. setCancelledButtonStyleAndCallback does the same for cancel actions, where
 * the label depends on the CancelType and the shipment index. Neither method removes existing
 * children, so every call adds to what earlier calls built, and a null callback adds nothing at
 * all.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.melvovan.R
import com.warkiz.widget.SizeUtils

class OrderButtonsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Appends the views for one button type. Tracking is the only type that can add several
     * buttons and the only one that hands a per-button index to the click listener; packSize and
     * paymentName are read only by the tracking and complete-payment branches.
     */
    fun setButtonStyleAndCallback(
        type: ButtonType,
        callback: ((Int?) -> Unit)?,
        packSize: Int? = null,
        paymentName: String? = null
    ) {
        // With no callback there is nothing to act on, so no view is added for this type.
        callback ?: return
        when (type) {
            // Complete-payment adds two children in order: an inflated reminder panel, then the
            // red button below it.
            ButtonType.ButtonComplete -> {
                addView(
                    LayoutInflater.from(context)
                        .inflate(R.layout.view_waiting_for_payment_reminder, null).apply {
                            findViewById<TextView>(R.id.tv_payment_reminder_title)
                                ?.apply {
                                    // paymentName fills the title format once; a null name is
                                    // formatted by String.format as the text "null".
                                    text = String.format(
                                        context.getString(R.string.ids_lbl_external_payment_not_complete),
                                        paymentName
                                    )
                                }

                            findViewById<TextView>(R.id.tv_payment_reminder_content)
                                ?.apply {
                                    // The content format receives the payment name three times,
                                    // once for each placeholder it may use.
                                    text = String.format(
                                        context.getString(R.string.ids_txt_external_payment_not_complete),
                                        paymentName, paymentName, paymentName
                                    )
                                }
                        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        .apply {
                            // Only the top margin is set, 16dp converted to pixels, to separate
                            // the panel from the views above it.
                            setMargins(
                                0,
                                SizeUtils.dp2px(context, 16f),
                                0,
                                0
                            )
                        }
                )

                addView(
                    OrderButton(context)
                        .setButtonText(R.string.complete_payment)
                        .setButtonTextColor(R.color.white)
                        .setBackground(R.drawable.button_order_background_red)
                        .setButtonOnClickListener(callback)
                        .setButtonType(ButtonType.ButtonComplete)
                )
            }
            ButtonType.ButtonUpdate -> {
                addView(
                    OrderButton(context)
                        .setButtonText(R.string.update_payment_info)
                        .setButtonTextColor(R.color.white)
                        .setBackground(R.drawable.button_order_background_red)
                        .setButtonOnClickListener(callback)
                        .setButtonType(ButtonType.ButtonUpdate)
                )
            }
            ButtonType.ButtonReorder -> {
                addView(
                    OrderButton(context)
                        .setButtonText(R.string.reorder)
                        .setButtonTextColor(R.color.black)
                        .setBackground(R.drawable.button_order_background_white)
                        .setButtonOnClickListener(callback)
                        .setButtonType(ButtonType.ButtonReorder))
            }
            ButtonType.ButtonNormalCancel -> {
                addView(
                    OrderButton(context)
                        .setButtonText(R.string.cancel_order)
                        .setButtonTextColor(R.color.black)
                        .setBackground(R.drawable.button_order_background_white)
                        .setButtonOnClickListener(callback)
                        .setButtonType(ButtonType.ButtonNormalCancel))
            }

            // Unlike the other branches, the label here is a literal string rather than a string
            // resource.
            ButtonType.ButtonEdit -> {
                addView(
                    OrderButton(context)
                        .setButtonText("Edit order")
                        .setButtonTextColor(R.color.black)
                        .setBackground(R.drawable.button_order_background_white)
                        .setButtonOnClickListener(callback)
                        .setButtonType(ButtonType.ButtonEdit))
            }

            ButtonType.ButtonTracking -> {
                // A null packSize, or one of zero or less, adds no tracking buttons.
                packSize?.let {
                    // One button per package; numbered only when there is more than one
                    for (i in 0 until it) {
                        // For packSize 3 this yields labels ending in " 1", " 2" and " 3"; for
                        // packSize 1 the label has no number.
                        val text = StringBuilder(context.getString(R.string.order_history_tack_shipment))
                        if (packSize > 1) {
                            text.append(" ")
                            text.append(i + 1)
                        }
                        addView(
                            OrderButton(context)
                                .setButtonText(text.toString())
                                .setButtonTextColor(R.color.white)
                                .setBackground(R.drawable.button_pdp_notifyme_background_melvovan)
                                .setButtonOnClickListener(callback, i)
                                .setButtonType(ButtonType.ButtonTracking))
                    }
                }
            }

            ButtonType.ButtonReturn -> {
                addView(OrderButton(context)
                    .setButtonText(R.string.ids_lbl_return)
                    .setButtonTextColor(R.color.black)
                    .setBackground(R.drawable.button_order_background_white)
                    .setButtonOnClickListener(callback)
                    .setButtonType(ButtonType.ButtonReturn)
                )
            }

            ButtonType.ButtonWaitingForIDValidation -> {
                addView(OrderButton(context)
                    .setButtonText(R.string.order_detail_update_id)
                    .setButtonTextColor(R.color.white)
                    .setBackground(R.drawable.button_order_background_red)
                    .setButtonOnClickListener(callback)
                    .setButtonType(ButtonType.ButtonWaitingForIDValidation))
            }
        }
    }

    /**
     * Adds one cancel button whose click is wired through setDelayedOrderButtonOnClickListener,
     * which receives the cancel type, callback and index together.
     */
    fun setCancelledButtonStyleAndCallback(
        cancelType: CancelType,
        callback: ((CancelType, Int) -> Unit)?,
        index: Int = 0
    ) {
        callback ?: return
        // Both whole-order cancel types share one label, and both shipment cancel types share
        // another, so the refund or review variant does not change the text.
        val wipStr = when (cancelType) {
            CancelType.WholeOrderCancelledAutoRefund,
            CancelType.WholeOrderCancelledManualReview -> {
                context.getString(R.string.ids_omf_cancel_order)
            }
            CancelType.ShipmentsCancelAutoRefund,
            CancelType.ShipmentsCancelManualReview -> {
                // Shipment label shows a 1-based number
                context.getString(R.string.ids_app_btn_cancel_shipment)
                    .replace("{0}", (index + 1).toString())
            }
        }
        addView(OrderButton(context)
            .setButtonText(wipStr)
            .setButtonTextColor(R.color.black)
            .setBackground(R.drawable.button_order_background_white)
            .setDelayedOrderButtonOnClickListener(cancelType, callback, index)
        )
    }
}

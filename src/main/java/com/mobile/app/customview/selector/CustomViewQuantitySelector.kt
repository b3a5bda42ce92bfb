/*
 * A plus/minus control that shows a quantity in a text view and changes it by one per click,
 * between 1 and a settable maximum. The layout is inflated in init, and the click handlers are
 * attached in onFinishInflate. Errors raised while attaching them are sent to Timber and to the
 * analytics logger instead of being thrown. The count lives only in the text view: each click
 * parses it, writes the new value back, and then restyles both buttons from that value.
 */
package com.mobile.app.customview.selector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.fullstory.instrumentation.InstrumentInjector
import com.melvovan.R
import com.melvovan.util.AnalyticsUtil

import timber.log.Timber

class CustomViewQuantitySelector
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    // Upper bound for the increase button, with a default of 144; it can be set directly or
    // through setMaxQuantity, and neither path restyles the buttons.
    var maximumProductQuantity = 144

    init {
        LayoutInflater.from(context).inflate(R.layout.view_custom_quantity_selector, this, true)
    }

    // The layout is inflated in init, so the child views exist by the time the listeners are
    // looked up here.
    override fun onFinishInflate() {
        super.onFinishInflate()
        try {
            initView()
        } catch (e: NumberFormatException) {
            // Each branch wraps the cause's message in a new exception so the logged message names
            // the failing step.
            logException(Exception("show RC message failed:tv_select_quantity is wrong format throw NumberFormatException" + e.message))
        } catch (e: ClassCastException) {
            logException(Exception("show RC message failed:tv_select_quantity's value is wrong format to Int throw ClassCastException" + e.message))
        } catch (e: Exception) {
            logException(Exception("show RC message failed:throw ${e.javaClass.simpleName} message:${e.message}"))
        }
    }

    private fun logException(e: Exception) {
        Timber.e(e)
        AnalyticsUtil.getInstance().logException(e)
    }

    private fun initView() {
        findViewById<ImageView?>(R.id.iv_decrease_btn)?.setOnClickListener {
            // The text must parse as an Int; at a count of 1 or below the click does nothing, so
            // the count never goes under 1.
            val currentQuantity: Int? = findViewById<TextView?>(R.id.tv_select_quantity)?.text?.toString()?.toInt()
            if (currentQuantity == null || currentQuantity <= 1) {
                return@setOnClickListener
            }
            findViewById<TextView>(R.id.tv_select_quantity).text = (currentQuantity - 1).toString()

            setButtonStyle()
        }
        findViewById<ImageView?>(R.id.iv_increase_btn)?.setOnClickListener {
            val currentQuantity: Int? = findViewById<TextView?>(R.id.tv_select_quantity)?.text?.toString()?.toInt()
            // Being at or above the maximum ignores the click, even when the add button still
            // looks enabled.
            if (currentQuantity == null || currentQuantity >= maximumProductQuantity) {
                return@setOnClickListener
            }
            findViewById<TextView>(R.id.tv_select_quantity).text = (currentQuantity + 1).toString()

            setButtonStyle()
        }
    }

    // Runs only after a click changes the count, so the buttons keep their layout styling until
    // the first click. Each button gets an enabled or greyed-out background and icon; for example,
    // with a maximum of 144 and a count of 144, minus is enabled and plus is greyed out.
    private fun setButtonStyle() {
        findViewById<TextView?>(R.id.tv_select_quantity)?.text?.toString()?.toInt()?.run {
            val isMinusButtonEnable: Boolean = this > 1
            // The add button is only disabled once a quantity above 1 has reached the maximum
            val isAddButtonEnable: Boolean = this <= 1 ||
                (2 <= this && maximumProductQuantity > this)

            findViewById<ImageView>(R.id.iv_decrease_btn).background =
                ContextCompat.getDrawable(context,
                    if (isMinusButtonEnable)
                        R.drawable.background_white_gradient_gray5
                    else R.drawable.background_gray_gradient_gray5
                )
            InstrumentInjector.Resources_setImageResource(
                findViewById(R.id.iv_decrease_btn),
                if (isMinusButtonEnable)
                    R.drawable.icon_lined_minus_grey_7 else R.drawable.icon_lined_minus_grey_5
            )
            findViewById<ImageView>(R.id.iv_increase_btn).background =
                ContextCompat.getDrawable(context,
                    if (isAddButtonEnable)
                        R.drawable.background_white_gradient_gray5
                    else R.drawable.background_gray_gradient_gray5
                )
            InstrumentInjector.Resources_setImageResource(
                findViewById(R.id.iv_increase_btn),
                if (isAddButtonEnable)
                    R.drawable.icon_lined_plus_grey_7 else R.drawable.icon_lined_plus_grey_5
            )
        }
    }

    // Only stores the limit; a count already above it stays until it is decreased.
    fun setMaxQuantity(quantity: Int) {
        maximumProductQuantity = quantity
    }
}

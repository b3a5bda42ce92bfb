/*
 * Builds one warning-message row for the cart: a companion function inflates a layout, sets its
 * icon and background by message type, and fills its text with the message followed by a tappable
 * details link. Tapping the link passes the message's display code and discount type to an
 * optional callback.
 */
package com.melvovan.customview

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melvovan.R
import com.melvovan.models.WarningMessage
import com.melvovan.util.Utils
import com.mobile.app.exts.toLink

class ProductCartAdapterHelper {
    companion object {

        /**
         * Returns new View inflated from promo_eligible_section_info.xml
         * @param act - context
         * @param promoEligibleSectionsWrapper - parent view
         * @param warningMsg - content, type, etc.
         * @param callback - fun(displayCode: String, discountType: Int?)
         * @return View? - null when there is no warning message to show
         */
        fun getViewOfWarningMessage(
            act: Context?, promoEligibleSectionsWrapper: LinearLayout?,
            warningMsg: WarningMessage?, callback: ((String, Int?) -> Unit)? = null
        ): View? {
            // A missing context, a missing message or blank message text yields no view at all.
            if (act == null || warningMsg == null || warningMsg.warningMsg.isNullOrBlank()) {
                return null
            }

            val linedInflater = act.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // attachToRoot is false, so the caller has to add the returned view to the wrapper
            // itself.
            val view = linedInflater.inflate(R.layout.promo_eligible_section_info
                    , promoEligibleSectionsWrapper, false)

            // set icon and background of warning by its type
            when (warningMsg.warningMsgType) {
                // Types other than 6 and 7 keep the icon and background defined in the layout.
                6 -> {
                    view?.findViewById<ImageView>(R.id.iv_icon)?.setImageDrawable(Utils.getDrawable(act, R.drawable.lined_info))
                    view?.findViewById<LinearLayout>(R.id.promo_eligible_lines_wrapper_bkg)?.background = Utils.getDrawable(act
                            , R.drawable.background_gray_border_gray_solid_corner_8)

                }

                7 -> {
                    view?.findViewById<ImageView>(R.id.iv_icon)?.setImageDrawable(Utils.getDrawable(act, R.drawable.lined_warning))
                    view?.findViewById<LinearLayout>(R.id.promo_eligible_lines_wrapper_bkg)?.background = Utils.getDrawable(act
                            , R.drawable.background_gray_border_yellow_solid_corner_8)
                }
            }

            // text
            val warningStr = warningMsg.warningMsg + " "
            val lastStr = act.getString(R.string.cart_promo_details)
            // For the message "Buy 2" the prefix is "Buy 2 " of 6 characters, so the range runs
            // from 6 to 6 plus the length of the details string and only the appended words get
            // the color, bold style and click block.
            val spanStr = SpannableString(warningStr + lastStr).toLink(warningStr.length, warningStr.length + lastStr.length
                    , Utils.getColor(act, R.color.zep_grey_1), StyleSpan(Typeface.BOLD)) {
                // Nothing fires when displayCode is null, even if a callback was given.
                warningMsg.displayCode?.let { callback?.invoke(it, warningMsg.discountType) }
            }
            view?.apply {
                // The movement method is what lets the clickable span in this text view receive
                // taps.
                findViewById<TextView>(R.id.warning_msg_section)?.movementMethod = LinkMovementMethod.getInstance()
                findViewById<TextView>(R.id.warning_msg_section)?.text = spanStr
            }

            return view
        }

    }
}

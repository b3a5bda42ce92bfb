/*
 * Fills the order review customs panel from CustomsViewData, after an optional check that the
 * customs name matches the shipping address name. updateCustomsView first sets the fragment flags
 * customInfoOK and customInfoType to a passing state. If fragment.needValidateName is set and the
 * trimmed names differ, it switches the fragment to the empty customs state and stops. Otherwise
 * showCustomsView shows or hides the name row and writes the customs id line, with a localized
 * label chosen by type.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.view

import android.view.View
import android.widget.TextView

import com.melvovan.R
import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsViewData
import com.mobile.app.business.checkout.orderreview.view.OrderReviewFragment
import com.mobile.app.util.getMaskedNumber

class DefaultCustomsView : ICustomsView {
    override fun updateCustomsView(customsData: CustomsViewData, fragment: OrderReviewFragment) {
        // These flags are set on every call, so a mismatch from an earlier call does not carry
        // over once the names match.
        fragment.customInfoOK = true
        fragment.customInfoType = 1

        if (fragment.needValidateName) {
            // Both sides are trimmed and compared with nullable equality, so " abc" and "abc "
            // match and two nulls also match. A null on only one side counts as a mismatch.
            if (customsData.name?.trim() != fragment.mOrderReviewModel?.shippingAddress?.fullName?.trim()) {
                fragment.customInfoOK = false
                fragment.customInfoType = 2
                fragment.showEmptyCustomsInformation(true)
                // Returning here leaves the name and id views holding whatever an earlier call
                // wrote.
                return
            }
        }

        showCustomsView(customsData, fragment)
    }

    private fun showCustomsView(customsData: CustomsViewData, fragment: OrderReviewFragment) {
        // A null or empty name hides the row. The else branch sets it visible again, so a row
        // hidden by an earlier call comes back.
        if (customsData.name.isNullOrEmpty()) {
            fragment.requireView().findViewById<View>(R.id.orderreview_panel_customsinformation).findViewById<TextView>(R.id.orderreview_customsinformation_name).visibility = View.GONE
        } else {
            fragment.requireView().findViewById<View>(R.id.orderreview_panel_customsinformation).findViewById<TextView>(R.id.orderreview_customsinformation_name).text = customsData.name.toString()
            fragment.requireView().findViewById<View>(R.id.orderreview_panel_customsinformation).findViewById<TextView>(R.id.orderreview_customsinformation_name).visibility = View.VISIBLE
        }

        // An empty id clears the id text but still calls showEmptyCustomsInformation(false), so
        // the panel shows with only a name.
        if (customsData.id.isNullOrEmpty()) {
            fragment.requireView().findViewById<View>(R.id.orderreview_panel_customsinformation).findViewById<TextView>(R.id.orderreview_customsinformation_customsid).text = ""
            fragment.showEmptyCustomsInformation(false)
        } else {
            customsData.id?.let {
                // With a null type the content is "", which blanks the id line while the panel
                // stays in its filled state.
                val content = if (customsData.type != null) {
                    when (customsData.type) {
                        CustomsViewData.Type.ID -> {
                            // For example, an ID becomes the customs_id string, then ": ", then
                            // getMaskedNumber(id, lastDigits = 4).
                            fragment.getString(R.string.customs_id) + ": " + getMaskedNumber(it, lastDigits = 4)
                        }
                        CustomsViewData.Type.PASSPORT -> {
                            // A null countryCode becomes "", so the label is followed directly by
                            // the masked number.
                            val formatPart1 = fragment.getString(R.string.passport) + ": " + (customsData.countryCode ?: "")
                            formatPart1 + getMaskedNumber(it, lastDigits = 3)
                        }
                        CustomsViewData.Type.ITIN -> {
                            val formatPart1 = fragment.getString(R.string.passport) + ": " + (customsData.countryCode ?: "")
                            formatPart1 + getMaskedNumber(it, lastDigits = 3)
                        }
                    }
                } else {
                    ""
                }
                fragment.requireView().findViewById<View>(R.id.orderreview_panel_customsinformation).findViewById<TextView>(R.id.orderreview_customsinformation_customsid).text = content
                fragment.showEmptyCustomsInformation(false)
            }
        }
    }
}

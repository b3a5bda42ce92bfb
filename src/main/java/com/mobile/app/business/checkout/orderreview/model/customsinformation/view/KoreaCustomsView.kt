/*
 * Renders customs data into the order review panel and checks the name the same way the default
 * view does. The display rules differ: the name text is always written, with "" for null, and the
 * row is never hidden. The id line is only updated when an id is present. ID entries use the pcc
 * label. Passport entries pass through removeKoreaPassportPrefix before getMaskedNumber.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.view

import android.view.View
import android.widget.TextView

import com.melvovan.R
import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsViewData
import com.mobile.app.business.checkout.orderreview.view.OrderReviewFragment
import com.mobile.app.util.getMaskedNumber
import com.mobile.app.util.removeKoreaPassportPrefix

class KoreaCustomsView : ICustomsView {
    override fun updateCustomsView(customsData: CustomsViewData, fragment: OrderReviewFragment) {
        // The flags start in the passing state on every call and only change if the name check
        // fails.
        fragment.customInfoOK = true
        fragment.customInfoType = 1

        if (fragment.needValidateName) {
            // This uses the same trimmed, null-aware comparison against mOrderReviewModel's
            // shipping address full name. On a mismatch, the method returns before any text is
            // written.
            if (customsData.name?.trim() != fragment.mOrderReviewModel?.shippingAddress?.fullName?.trim()) {
                fragment.customInfoOK = false
                fragment.customInfoType = 2
                fragment.showEmptyCustomsInformation(true)
                return
            }
        }

        showCustomsView(customsData, fragment)
    }

    private fun showCustomsView(customsData: CustomsViewData, fragment: OrderReviewFragment) {
        // Unlike the default view, this never changes the name row's visibility. A null name only
        // clears its text.
        fragment.requireView().findViewById<View>(R.id.orderreview_panel_customsinformation).findViewById<TextView>(R.id.orderreview_customsinformation_name).text = customsData.name?.toString() ?: ""

        // With a null id, nothing below runs. The id text and the empty or filled panel state stay
        // as an earlier call left them.
        customsData.id?.let {
            val content = if (customsData.type != null) {
                when (customsData.type) {
                    CustomsViewData.Type.ID -> {
                        fragment.getString(R.string.pcc) + ": " + getMaskedNumber(it, lastDigits = 4)
                    }
                    CustomsViewData.Type.PASSPORT -> {
                        // countryCode is concatenated as is, with no "" fallback here.
                        val formatPart1 = fragment.getString(R.string.passport) + ": " + customsData.countryCode
                        // getMaskedNumber receives the value after removeKoreaPassportPrefix, so
                        // lastDigits = 3 counts over the stripped string rather than the raw id.
                        val formatPart2 = removeKoreaPassportPrefix(it)
                        formatPart1 + getMaskedNumber(formatPart2, lastDigits = 3)
                    }
                    CustomsViewData.Type.ITIN -> {
                        val formatPart1 = fragment.getString(R.string.passport) + ": " + customsData.countryCode
                        val formatPart2 = removeKoreaPassportPrefix(it)
                        formatPart1 + getMaskedNumber(formatPart2, lastDigits = 3)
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
